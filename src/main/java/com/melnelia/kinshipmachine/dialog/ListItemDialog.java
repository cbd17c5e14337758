/*
 * Inflates one row per device into ll_list when constructed and never reads the list again. An
 * empty list gives a dialog with no rows.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.utils.glide.GlideUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.DeviceListDto;

import java.util.List;

/**
 * The bound family phones, one row each (avatar and name). A row's tag is its device id; taps go
 * to the caller's listener.
 */
public class ListItemDialog extends Dialog {

    public ListItemDialog(Activity activity, List<DeviceListDto> list, View.OnClickListener listener) {
        super(activity, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_list_item);
        LinearLayout llList = findViewById(R.id.ll_list);
        for (DeviceListDto device : list) {
            // Inflated with no parent, then attached by addView below.
            View row = View.inflate(activity, R.layout.item_list_dialog, null);
            GlideUtil.loadDef(device.getAvatar(), R.drawable.default_header, (ImageView) row.findViewById(R.id.iv_avatar));
            ((TextView) row.findViewById(R.id.tv_name)).setText(device.getName());
            // The listener receives the row as its View and reads the device id back with getTag;
            // the dialog does not close itself on a tap.
            row.setTag(device.getDeviceId());
            row.setOnClickListener(listener);
            llList.addView(row);
        }
    }
}

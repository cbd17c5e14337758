package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;

import java.util.Locale;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.wheelpicker.TimePicker;

/**
 * Hour and minute wheels (they open at the current time). Confirm hands the pick to the callback
 * as "HH:mm", e.g. "07:05", and closes; cancel only closes.
 */
public class TimeDialog extends Dialog {
    private final TimePicker mTimePicker;
    private Callback callback;

    public interface Callback {
        void callback(String time);
    }

    public TimeDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_time);
        mTimePicker = findViewById(R.id.time_picker);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (callback != null) {
                callback.callback(String.format(Locale.US, "%02d:%02d", mTimePicker.getHours(), mTimePicker.getMinutes()));
            }
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}

/*
 * Wraps a CityPickerLayout in a dialog. The confirm button reads the picker's current province,
 * city and area id when it is tapped and passes them to the optional callback.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.wheelpicker.CityPickerLayout;

/**
 * Province and city wheels. Confirm hands "province city" and the city's area id to the callback
 * and closes; cancel only closes.
 */
public class AddressDialog extends Dialog {
    private final CityPickerLayout mCityPicker;
    private Callback callback;

    public interface Callback {
        void onRetuanDate(String name, String code);
    }

    public AddressDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_address);
        mCityPicker = findViewById(R.id.city_picker);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (callback != null) {
                // Example: province A and city B give the name "A B". With no callback set,
                // confirm only closes the dialog.
                callback.onRetuanDate(mCityPicker.getProvince() + " " + mCityPicker.getCity(), mCityPicker.getAreaId());
            }
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}

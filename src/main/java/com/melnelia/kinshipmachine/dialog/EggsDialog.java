package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows an animated image with a close button and a choose button, and cannot be closed by
 * touching outside it. The caller sets the image with setId and a callback with
 * setOnSelectedListener. Close dismisses the dialog, while choose only calls the callback and
 * leaves the dialog open.
 */
public class EggsDialog extends Dialog {
    @BindView(R.id.iv_eggs)
    GifImageView mIvEggs;

    private onEggSelected selected;


    public EggsDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_eggs);
        ButterKnife.bind(this);
    }

    /**
     * Returns early when CheckUtil.isNull reports the id as null. Otherwise the resource is shown
     * in the GIF-capable image view.
     */
    public void setId(Integer id) {
        if (CheckUtil.isNull(id)) return;
        mIvEggs.setImageResource(id);
    }

    @OnClick({R.id.iv_close, R.id.btn_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_choose:
                // The listener has to be set before the choose button is tapped, because it is
                // called here without a check.
                selected.selected();
                break;
        }
    }

    public void setOnSelectedListener(onEggSelected selected) {
        this.selected = selected;
    }

    public interface onEggSelected {
        void selected();
    }
}

/*
 * Fills an EggsViewHolder's single GifImageView field from the row layout and clears it in unbind,
 * which throws IllegalStateException if called twice. The lookup throws an exception when the
 * iv_eggs view is missing or is not a GifImageView.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

import pl.droidsonroids.gif.GifImageView;

public class EggsAdapter$EggsViewHolder_ViewBinding implements Unbinder {
    private EggsAdapter.EggsViewHolder target;

    public EggsAdapter$EggsViewHolder_ViewBinding(EggsAdapter.EggsViewHolder target, View source) {
        this.target = target;

        target.mIvEggs = Utils.findRequiredViewAsType(source, R.id.iv_eggs, "field 'mIvEggs'", GifImageView.class);
    }

    @Override
    public void unbind() {
        EggsAdapter.EggsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvEggs = null;
    }
}

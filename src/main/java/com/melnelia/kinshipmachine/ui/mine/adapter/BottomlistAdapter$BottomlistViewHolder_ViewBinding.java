/*
 * Fills a BottomlistViewHolder's telLl, name and phone fields with the matching views from one row
 * layout, and clears them again in unbind, which may run only once. No click handling is set here;
 * BottomlistAdapter attaches the row click itself.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class BottomlistAdapter$BottomlistViewHolder_ViewBinding implements Unbinder{
    private BottomlistAdapter.BottomlistViewHolder target;

    public BottomlistAdapter$BottomlistViewHolder_ViewBinding(BottomlistAdapter.BottomlistViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception if the id is missing or the view has another type.
        target.telLl = Utils.findRequiredViewAsType(source, R.id.tel_ll, "field 'telLl'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomlistAdapter.BottomlistViewHolder target = this.target;
        // Guards against a second unbind, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.telLl = null;
        target.mTvName = null;
        target.mTvPhone = null;
    }
}

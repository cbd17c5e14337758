/*
 * Fills a DoNotDisturbViewHolder's time text, state check box and mRlState layout from one
 * item_do_not_disturb row, and clears them in unbind. A lookup throws an exception if its id is
 * missing or the view has another type. unbind throws IllegalStateException on a second call,
 * because target is null after the first.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class DoNotDisturbAdapter$DoNotDisturbViewHolder_ViewBinding implements Unbinder {
    private DoNotDisturbAdapter.DoNotDisturbViewHolder target;

    public DoNotDisturbAdapter$DoNotDisturbViewHolder_ViewBinding(DoNotDisturbAdapter.DoNotDisturbViewHolder target, View source) {
        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mCbState = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'mCbState'", CheckBox.class);
        target.mRlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'mRlState'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DoNotDisturbAdapter.DoNotDisturbViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mCbState = null;
        target.mRlState = null;
    }
}

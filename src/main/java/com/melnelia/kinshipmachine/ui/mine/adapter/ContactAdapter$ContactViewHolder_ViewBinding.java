/*
 * Fills a ContactViewHolder's name text, phone number text and relaLayout fields from one row's
 * views, and clears them in unbind. unbind may run only once; a repeated call throws
 * IllegalStateException. Each lookup throws an exception when the id is missing or the view has
 * another type.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class ContactAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private ContactAdapter.ContactViewHolder target;

    public ContactAdapter$ContactViewHolder_ViewBinding(ContactAdapter.ContactViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        // relaLayout is the view that ContactAdapter recolors to mark the selected row.
        target.relaLayout = Utils.findRequiredViewAsType(source, R.id.rela_layout, "field 'relaLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ContactAdapter.ContactViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvPhoneNumber = null;
        target.relaLayout = null;
    }
}

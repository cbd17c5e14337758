/*
 * Connects ConversationActivity to its layout. The constructor looks up nine views by id, casts
 * each to its declared type and assigns it to one of the activity's fields. It then attaches click
 * listeners to three more views, and all three forward to target.onViewClicked. The activity and
 * the three clickable views are kept here so unbind can null the activity's fields and detach the
 * listeners, after which the binding cannot be used again.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.DecoratorViewPager;
import com.melnelia.kinshipmachine.widget.DotTabView;

/**
 * 聊天界面
 */
public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    private View tvBackView;
    private View ivPhoneView;
    private View ivContactView;

    /**
     * With only the activity given, views are searched from its window's decor view, so the
     * activity's layout must already be set or every required lookup fails.
     */
    public ConversationActivity_ViewBinding(ConversationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class; the quoted
        // description names the field in that error.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.ivMemes = Utils.findRequiredViewAsType(source, R.id.iv_memes, "field 'ivMemes'", ImageView.class);
        target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.vpMemes = Utils.findRequiredViewAsType(source, R.id.vp_memes, "field 'vpMemes'", DecoratorViewPager.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlyMemes = Utils.findRequiredViewAsType(source, R.id.rly_memes, "field 'rlyMemes'", RelativeLayout.class);
        target.tabDot = Utils.findRequiredViewAsType(source, R.id.tabDot, "field 'tabDot'", DotTabView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        View view;
        // These three views have no field on the activity, so this binding holds the only
        // references unbind needs to detach their listeners.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
        // onViewClicked can tell the three apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onViewClicked'");
        ivContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        // Nulling target first means a second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.ivMemes = null;
        target.btnVoice = null;
        target.recyclerView = null;
        target.vpMemes = null;
        target.ivClose = null;
        target.rlyMemes = null;
        target.tabDot = null;
        target.layout = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners capture the activity and would keep it reachable from the views.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        ivContactView.setOnClickListener(null);
        ivContactView = null;
    }
}

/*
 * Wires the activity's views to its fields and to its click handler. The toolbar, web view, text
 * and image views are looked up by id in the source view. The like icon, back, share and
 * shop-strip views each get a debouncing listener that forwards to onViewClicked, which then
 * switches on the clicked id. The one-argument constructor uses the window's decor view as the
 * source, so it needs the content view to be set already. unbind nulls every field and detaches
 * all four listeners, and it may be called only once.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.NoScrollWebView;

public class FindDetailsActivity_ViewBinding implements Unbinder {
    private FindDetailsActivity target;

    /**
     * These fields hold the four clickable views so that unbind can remove their listeners; the
     * first one holds the iv_dig view, which also fills ivDig.
     */
    private View view7f090175;
    private View view7f09030d;
    private View view7f09018e;
    private View view7f090063;

    public FindDetailsActivity_ViewBinding(FindDetailsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public FindDetailsActivity_ViewBinding(final FindDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", NoScrollWebView.class);

        View view;
        // The like icon is both a field and a click source, so it is found once as a plain View,
        // cast to ImageView for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_dig, "field 'ivDig' and method 'onViewClicked'");
        target.ivDig = Utils.castView(view, R.id.iv_dig, "field 'ivDig'", ImageView.class);
        view7f090175 = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvDigNum = Utils.findRequiredViewAsType(source, R.id.tv_digNum, "field 'tvDigNum'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);

        // Back, share and the shop strip are bound only for clicks and have no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view7f09018e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.bg_gotoTB, "method 'onViewClicked'");
        view7f090063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    public void unbind() {

        FindDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.webView = null;
            target.ivDig = null;
            target.tvDigNum = null;
            target.ivPhoto = null;
            target.tvTitle = null;
            target.tvPrice = null;
            target.llLayout = null;
            // Listeners are cleared before the references are dropped, so the views no longer
            // point back at the activity.
            view7f090175.setOnClickListener(null);
            view7f090175 = null;
            view7f09030d.setOnClickListener(null);
            view7f09030d = null;
            view7f09018e.setOnClickListener(null);
            view7f09018e = null;
            view7f090063.setOnClickListener(null);
            view7f090063 = null;

        }

    }
}

/*
 * Connects GetBindingActivity's fields to views under a given root and routes clicks on iv_bind
 * and iv_buy to onViewClicked. unbind clears the fields and listeners.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class GetBindingActivity_ViewBinding implements Unbinder {
    private GetBindingActivity target;

    private View view2131296624;
    private View view2131296623;

    /**
     * Takes the root view explicitly; no constructor here derives it from a window.
     */
    public GetBindingActivity_ViewBinding(final GetBindingActivity target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Each image is both a field and a click target, so it is found once, cast to ImageView
        // for the field, and kept in a View field for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_bind, "field 'ivBind' and method 'onViewClicked'");
        target.ivBind = Utils.castView(view, R.id.iv_bind, "field 'ivBind'", ImageView.class);
        view2131296623 = view;
        // The debouncing listener filters repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
        target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
        view2131296624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
    }

    @Override
    public void unbind() {
        GetBindingActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.ivBind = null;
        target.ivBuy = null;
        target.tvCan = null;

        view2131296623.setOnClickListener(null);
        view2131296623 = null;
        view2131296624.setOnClickListener(null);
        view2131296624 = null;
    }
}

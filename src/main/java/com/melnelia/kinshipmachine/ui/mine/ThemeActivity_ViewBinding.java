/*
 * Binds ThemeActivity's title text and its two check-mark images to the activity's fields. Clicks
 * from the back view, the confirm button and both theme cards all go to the one onViewClicked,
 * which tells them apart by view id. Every listener is a ButterKnife DebouncingOnClickListener, so
 * closely spaced repeat clicks are ignored. The four clickable views are kept in fields only so
 * unbind can remove their listeners.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * desc   : 设置主题
 */
public class ThemeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to detect a binding that was
     * already cleared.
     */
    private ThemeActivity target;

    private View view2131297037;
    private View view2131296381;
    private View view2131296418;
    private View view2131296419;

    public ThemeActivity_ViewBinding(ThemeActivity target) {
        // Searches from the decor view, and findRequiredView throws if any listed id is missing
        // from the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_view_1, "method 'onViewClicked'");
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_view_2, "method 'onViewClicked'");
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ThemeActivity target = this.target;
        // A second unbind throws rather than silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mIv1 = null;
        target.mIv2 = null;

        // Listeners are cleared before the views are dropped, because each anonymous listener
        // captures the activity through the final target parameter.
        view2131297037.setOnClickListener(null);
        view2131297037 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
    }
}

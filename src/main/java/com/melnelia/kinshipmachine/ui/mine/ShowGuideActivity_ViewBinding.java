/*
 * Assigns ShowGuideActivity.viewPager from the layout view with id view_pager, searching from the
 * window's decor view when no root is given. unbind sets the field back to null. The lookup throws
 * if the view is missing or is not a ViewPager.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class ShowGuideActivity_ViewBinding implements Unbinder {
    private ShowGuideActivity target;

    public ShowGuideActivity_ViewBinding(ShowGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowGuideActivity_ViewBinding(ShowGuideActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShowGuideActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}

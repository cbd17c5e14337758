/*
 * Connects FindNewFragment's two view fields to views looked up by id in the given root view, and
 * clears them in unbind. The constructor throws if either view is missing or has another type.
 * unbind may run only once: a second call throws IllegalStateException, because target is already
 * null.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindNewFragment_ViewBinding implements Unbinder {
  private FindNewFragment target;

  public FindNewFragment_ViewBinding(FindNewFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}

/*
 * Connects a MineFragment to the views of its layout. The constructor looks up each required view
 * by id under source, casts it and stores it in the fragment's fields. Clicks on six views all go
 * to the fragment's single onViewClicked(View) handler. Those six clickable views are also kept in
 * this object's own fields so that unbind() can detach their listeners later. Construct first,
 * then call unbind() exactly once; a second call throws IllegalStateException.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NGridView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.MapContainer;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind() sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private MineFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind() can remove their
   * listeners. tv_switch and iv_add have no fragment field at all, so these fields are the only
   * references to them.
   */
  private View ivAvatarView;
  private View ivBindView;
  private View ivBuyView;
  private View llAddressView;
  private View tvSwitchView;
  private View ivAddView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // absent under source. A layout missing any of these ids therefore fails at bind time, not
    // with a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // Every listener here forwards the clicked View, so onViewClicked must switch on v.getId() to
    // tell the six sources apart. The debouncing base class drops a click that arrives while a
    // previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and a checked cast together. A view of a different
    // class under the id makes it throw IllegalStateException naming the field.
    target.mPbPower = Utils.findRequiredViewAsType(source, R.id.pb_power, "field 'mPbPower'", ProgressBar.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", MapContainer.class);
    target.llBindLayout = Utils.findRequiredViewAsType(source, R.id.ll_bind_layout, "field 'llBindLayout'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bind, "field 'ivBind' and method 'onViewClicked'");
    target.ivBind = Utils.castView(view, R.id.iv_bind, "field 'ivBind'", ImageView.class);
    ivBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
    ivBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
    target.llUnBindLayout = Utils.findRequiredViewAsType(source, R.id.ll_unBind_layout, "field 'llUnBindLayout'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // redView is bound as a plain View, so no cast is made and any view type under that id is
    // accepted.
    target.redView = Utils.findRequiredView(source, R.id.redView, "field 'redView'");
    // tv_switch and iv_add are only click sources: the fragment gets no field for them, only the
    // onViewClicked callback.
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before this.target is cleared, so the fields below can still be
    // nulled. The null check makes a second unbind() fail loudly instead of doing nothing.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views of a destroyed layout, so those
    // views can be collected.
    target.ivAvatar = null;
    target.mPbPower = null;
    target.tvPower = null;
    target.tvAddress = null;
    target.tvUpdateTime = null;
    target.mScrollView = null;
    target.mMapContainer = null;
    target.llBindLayout = null;
    target.tvContent = null;
    target.ivBind = null;
    target.tvBind = null;
    target.ivBuy = null;
    target.tvBuy = null;
    target.tvCan = null;
    target.llUnBindLayout = null;
    target.container = null;
    target.gv = null;
    target.llAddress = null;
    target.redView = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views
    // stop referencing the fragment.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivBindView.setOnClickListener(null);
    ivBindView = null;
    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}

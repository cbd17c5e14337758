/*
 * Connects MapActivity's layout to its fields and its click handler. The constructor looks up
 * every id under a root view and assigns each view to its field. Each clickable view gets a
 * debounced listener that passes the tapped view to onViewClicked, which must tell the views apart
 * by id. Each clickable view is also kept in a private field here, because unbind() needs it to
 * remove the listener after the activity's own fields have been nulled. One binding serves one
 * bind and one unbind.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

/**
 * Binds MapActivity's 23 view fields and sends the clicks of its 11 tool views (tv_lsgj and tv_dzwl
 * have no field) to onViewClicked(View). unbind() reverses this and may run only once.
 */
public class MapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind() nulls it first, so null means
   * the bindings are already cleared.
   */
  private MapActivity target;

  /**
   * One slot per view that has a click listener, kept apart from the activity's fields so unbind()
   * can still reach the views after those fields are nulled. tv_lsgj and tv_dzwl are held only
   * here.
   */
  private View viewIvLoc;
  private View viewIvHis;
  private View viewIvZoomIn;
  private View viewIvZoomOut;
  private View viewLvUpdate;
  private View viewTvBack;
  private View viewTvFallRecord;
  private View viewTvLocationMode;
  private View viewUtilsBtn;
  private View viewTvLsgj;
  private View viewTvDzwl;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the activity window's decor view as the root, so every id must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is missing or the view has another type. A layout change therefore shows
    // up as a crash while the binding is built, not later as a null field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.weatherLa = Utils.findRequiredViewAsType(source, R.id.weatherLa, "field 'weatherLa'", TextView.class);
    target.mTvPrecision = Utils.findRequiredViewAsType(source, R.id.tv_precision, "field 'mTvPrecision'", BGButton.class);
    target.mTvFirstAddress = Utils.findRequiredViewAsType(source, R.id.tv_first_address, "field 'mTvFirstAddress'", TextView.class);
    target.mTvTwoAddress = Utils.findRequiredViewAsType(source, R.id.tv_two_address, "field 'mTvTwoAddress'", TextView.class);
    // For a view that is both a field and a click target, the view is found once as a plain View
    // and then cast for the field, and that same instance gets the listener. The description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_loc, "field 'ivLoc' and method 'onViewClicked'");
    target.ivLoc = Utils.castView(view, R.id.iv_loc, "field 'ivLoc'", ImageView.class);
    viewIvLoc = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the current one, so a rapid double tap does not run onViewClicked twice. p0 is the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_his, "field 'ivHis' and method 'onViewClicked'");
    target.ivHis = Utils.castView(view, R.id.iv_his, "field 'ivHis'", ImageView.class);
    viewIvHis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_in, "field 'ivZoomIn' and method 'onViewClicked'");
    target.ivZoomIn = Utils.castView(view, R.id.iv_zoom_in, "field 'ivZoomIn'", ImageView.class);
    viewIvZoomIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_out, "field 'ivZoomOut' and method 'onViewClicked'");
    target.ivZoomOut = Utils.castView(view, R.id.iv_zoom_out, "field 'ivZoomOut'", ImageView.class);
    viewIvZoomOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_update, "field 'lvUpdate' and method 'onViewClicked'");
    target.lvUpdate = Utils.castView(view, R.id.lv_update, "field 'lvUpdate'", ImageView.class);
    viewLvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.utilLy = Utils.findRequiredViewAsType(source, R.id.util_ly, "field 'utilLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fall, "field 'tvFallRecord' and method 'onViewClicked'");
    target.tvFallRecord = Utils.castView(view, R.id.tv_fall, "field 'tvFallRecord'", TextView.class);
    viewTvFallRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dwms, "field 'tvLocationMode' and method 'onViewClicked'");
    target.tvLocationMode = Utils.castView(view, R.id.tv_dwms, "field 'tvLocationMode'", TextView.class);
    viewTvLocationMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.utilsBtn, "field 'utilsBtn' and method 'onViewClicked'");
    target.utilsBtn = Utils.castView(view, R.id.utilsBtn, "field 'utilsBtn'", BGButton.class);
    viewUtilsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navigateBtn = Utils.findRequiredViewAsType(source, R.id.navigateBtn, "field 'navigateBtn'", BGButton.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", BGButton.class);
    // redView is bound as a plain View, so a view of any type with that id is accepted.
    target.redView = Utils.findRequiredView(source, R.id.redView, "field 'redView'");
    target.eFenceView = Utils.findRequiredViewAsType(source, R.id.eFenceView, "field 'eFenceView'", LinearLayout.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'navBar'", LinearLayout.class);
    // tv_lsgj and tv_dzwl have no field in the activity, so only the listener is set, and the view
    // is remembered here for unbind().
    view = Utils.findRequiredView(source, R.id.tv_lsgj, "method 'onViewClicked'");
    viewTvLsgj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dzwl, "method 'onViewClicked'");
    viewTvDzwl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind() fails here rather than calling setOnClickListener on the view slots below,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object lives
    // on. Code that reads these fields after unbind() sees null.
    target.container = null;
    target.weatherLa = null;
    target.mTvPrecision = null;
    target.mTvFirstAddress = null;
    target.mTvTwoAddress = null;
    target.ivLoc = null;
    target.ivHis = null;
    target.ivZoomIn = null;
    target.ivZoomOut = null;
    target.tvMode = null;
    target.lvUpdate = null;
    target.tvCount = null;
    target.tvBack = null;
    target.tvUpdate = null;
    target.utilLy = null;
    target.tvFallRecord = null;
    target.tvLocationMode = null;
    target.utilsBtn = null;
    target.navigateBtn = null;
    target.shareBtn = null;
    target.redView = null;
    target.eFenceView = null;
    target.navBar = null;

    // Each listener reaches the activity through target, so it is detached before its slot is
    // dropped.
    viewIvLoc.setOnClickListener(null);
    viewIvLoc = null;
    viewIvHis.setOnClickListener(null);
    viewIvHis = null;
    viewIvZoomIn.setOnClickListener(null);
    viewIvZoomIn = null;
    viewIvZoomOut.setOnClickListener(null);
    viewIvZoomOut = null;
    viewLvUpdate.setOnClickListener(null);
    viewLvUpdate = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvFallRecord.setOnClickListener(null);
    viewTvFallRecord = null;
    viewTvLocationMode.setOnClickListener(null);
    viewTvLocationMode = null;
    viewUtilsBtn.setOnClickListener(null);
    viewUtilsBtn = null;
    viewTvLsgj.setOnClickListener(null);
    viewTvLsgj = null;
    viewTvDzwl.setOnClickListener(null);
    viewTvDzwl = null;
  }
}

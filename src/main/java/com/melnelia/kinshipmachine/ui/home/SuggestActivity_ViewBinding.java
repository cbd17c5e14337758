/*
 * Binds SuggestActivity's message and contact inputs, labels, country-code row, album image and
 * send button from its layout. Clicks on the album image, the send button and the back label go to
 * onViewClicked(View), which tells them apart by id. unbind clears the bound fields and those
 * three listeners, and throws if called twice.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * These three references keep the clickable views so that unbind can remove their listeners.
   * tvBackView is the binding's only reference to the back label, since the activity has no field
   * for it.
   */
  private View ivAlbumView;

  private View btnSendView;

  private View tvBackView;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'mEtSuggest'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing view's error reports each use. findRequiredView throws when the id is absent, and
    // castView throws when the type does not match.
    view = Utils.findRequiredView(source, R.id.iv_album, "field 'mIvAlbum' and method 'onViewClicked'");
    target.mIvAlbum = Utils.castView(view, R.id.iv_album, "field 'mIvAlbum'", ImageView.class);
    ivAlbumView = view;
    // The debouncing listener drops further clicks until the main thread has run again, so a fast
    // double tap on send reaches sendFeedBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", BGButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // contactTypeLa and phoneCodeView are bound without listeners here, because the activity's
    // init attaches their click handlers itself.
    target.contactTypeLa = Utils.findRequiredViewAsType(source, R.id.contactTypeLa, "field 'contactTypeLa'", TextView.class);
    target.phoneCodeLa = Utils.findRequiredViewAsType(source, R.id.phoneCodeLa, "field 'phoneCodeLa'", TextView.class);
    target.phoneCodeView = Utils.findRequiredViewAsType(source, R.id.phoneCodeView, "field 'phoneCodeView'", LinearLayout.class);
    target.contentValue = Utils.findRequiredViewAsType(source, R.id.contentValue, "field 'contentValue'", EditText.class);
    // The back label is looked up only to attach the click listener. Nothing is stored on the
    // activity, so unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSuggest = null;
    target.mIvAlbum = null;
    target.mBtnSend = null;
    target.mTvContent = null;
    target.contactTypeLa = null;
    target.phoneCodeLa = null;
    target.phoneCodeView = null;
    target.contentValue = null;

    ivAlbumView.setOnClickListener(null);
    ivAlbumView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

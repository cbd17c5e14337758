/*
 * Binds ContactDialog's list view by id from the dialog's window, or from a given root view.
 * unbind clears that field and can run only once.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class ContactDialog_ViewBinding implements Unbinder {
  private ContactDialog target;

  public ContactDialog_ViewBinding(ContactDialog target) {
    // The decor view holds the inflated layout only once ContactDialog has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ContactDialog_ViewBinding(ContactDialog target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ContactDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the field drops the dialog's reference to the view, so later use of mListView sees
    // null.
    target.mListView = null;
  }
}

/*
 * Looks up the fragment's grid view in its inflated layout and assigns it, then clears that field
 * again on unbind.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class EggsFragment_ViewBinding implements Unbinder {
	private EggsFragment target;

	public EggsFragment_ViewBinding(EggsFragment target, View source) {
		this.target = target;

		// Throws, naming the field, if the layout has no GridView with this id.
		target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
	}

	@Override
	public void unbind() {
		EggsFragment target = this.target;
		// target is nulled on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mGridView = null;
	}
}

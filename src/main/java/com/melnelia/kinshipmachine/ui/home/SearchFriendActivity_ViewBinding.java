/*
 * Connects `SearchFriendActivity` to its layout by looking up the three annotated views and
 * routing back and search clicks to `onViewClicked`. It keeps the clickable views so that `unbind`
 * can detach their listeners and clear the activity's view fields.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
    private SearchFriendActivity target;

    private View tvBackView;
    private View ivSearchView;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * layout.
     */
    public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws if the id is missing or has another type; the quoted
        // field name is used in that error message.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NListView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        // The debouncing listener drops a second click that comes right after the first, so a
        // quick double tap triggers one search or one back press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchFriendActivity target = this.target;
        // A second call to unbind throws, because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mListView = null;
        target.mTvContent = null;

        // Removing the listeners drops the anonymous classes, which hold references to the
        // activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}

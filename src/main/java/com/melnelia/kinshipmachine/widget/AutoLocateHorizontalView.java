/*
 * Snaps a horizontal RecyclerView so one row rests in the centre. Side padding of half the spare
 * width lets the first and last rows reach that centre. Selection changes in three ways: the snap
 * helper's resting row when scrolling stops, the first layout, and each data change. Each change
 * restyles every visible row through the adapter and tells the listener. The adapter must
 * implement IAutoLocateHorizontalView, and the layout manager must be a LinearLayoutManager,
 * because both are cast.
 */
package com.melnelia.kinshipmachine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that settles with one item in the middle: that item is the selected one. The
 * adapter (an IAutoLocateHorizontalView) styles each row as selected or not, and the listener hears
 * of every new selection, and again when the data changes.
 */
public class AutoLocateHorizontalView extends RecyclerView {

    public interface IAutoLocateHorizontalView {
        /**
         * A row of the list, to size the margins that let the first and last rows reach the middle.
         */
        View getItemView();

        void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth);
    }

    public interface OnSelectedPositionChangedListener {
        void selectedPositionChanged(int pos);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int selectedPos;
    /**
     * Makes sure the first layout announces the starting selection just once.
     */
    private boolean centred;
    private OnSelectedPositionChangedListener listener;

    public AutoLocateHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows can then be drawn inside the centring padding, so the first and last rows stay
        // visible there.
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Styles each row as it is attached, so recycled rows show the current selected
                // state.
                style(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    /**
     * Only stores the position. Rows are restyled and the listener is told when select next runs
     * with it, for example at the first layout or on a data change.
     */
    public void setInitPos(int pos) {
        selectedPos = pos;
    }

    public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // always is true, so the listener hears again even when the position has not
                // changed. The call is posted so it runs after the new rows are laid out.
                post(() -> select(selectedPos, true));
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View item = getAdapter() == null ? null : ((IAutoLocateHorizontalView) getAdapter()).getItemView();
        if (item == null || item.getWidth() == 0) {
            return;
        }
        // For example, a list 1080 wide with rows 200 wide gets 440 on each side, so a row at the
        // padding edge has its centre at 540.
        int padding = (getWidth() - item.getWidth()) / 2;
        if (padding != getPaddingLeft()) {
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(selectedPos, 0);
        }
        if (!centred) {
            centred = true;
            post(() -> select(selectedPos, true));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(getLayoutManager());
            if (view != null) {
                // always is false, so settling on the row already selected does not notify the
                // listener again.
                select(getChildAdapterPosition(view), false);
            }
        }
    }

    private void select(int pos, boolean always) {
        if (pos == NO_POSITION || (pos == selectedPos && !always)) {
            return;
        }
        selectedPos = pos;
        for (int i = 0; i < getChildCount(); i++) {
            style(getChildAt(i));
        }
        if (listener != null) {
            listener.selectedPositionChanged(pos);
        }
    }

    private void style(View view) {
        int pos = getChildAdapterPosition(view);
        // Rows being removed have no adapter position and are skipped.
        if (pos != NO_POSITION) {
            ((IAutoLocateHorizontalView) getAdapter()).onViewSelected(pos == selectedPos, pos, getChildViewHolder(view), view.getWidth());
        }
    }
}

/*
 * Touch events pass through pulled twice: from onInterceptTouchEvent while the wrapped view still
 * handles the gesture, and from onTouchEvent once this layout has taken the gesture over. A
 * qualifying pull sets refreshing, which blocks further triggers until setRefreshing(false). The
 * wrapped view must be the only child from XML, since the spinner is added after it.
 */
package com.library.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling view. Pulling it down past its top calls onPullDownToRefresh, pulling it up
 * past its end (direction BOTH) calls onPullUpToRefresh; a spinner shows at that edge until
 * setRefreshing(false).
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private RefreshLayoutDirection direction = RefreshLayoutDirection.BOTH;
    private OnRefreshListener listener;
    private final ProgressBar spinner;
    private final float pullDistance;
    private boolean refreshing;
    private float downY;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        // 48dp in pixels, for example 144 at density 3.
        pullDistance = 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation, the spinner is child 1 and draws over the wrapped view at index
        // 0.
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(RefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // The public form always places the spinner at the top edge, even when a pull-up started
        // the refresh.
        setRefreshing(refreshing, Gravity.TOP);
    }

    private void setRefreshing(boolean refreshing, int edge) {
        this.refreshing = refreshing;
        ((LayoutParams) spinner.getLayoutParams()).gravity = edge | Gravity.CENTER_HORIZONTAL;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        // The gravity was changed in place, so a new layout pass is needed to move the spinner.
        spinner.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pulled(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pulled(event);
        // Returning true keeps move events coming to this layout after it has intercepted the
        // gesture.
        return true;
    }

    /**
     * Starts a refresh when ev moves a pull far enough past an edge of the wrapped view.
     */
    private boolean pulled(MotionEvent ev) {
        // Fewer than two children means there is no wrapped view beside the spinner.
        if (refreshing || listener == null || getChildCount() < 2) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View target = getChildAt(0);
            float dy = ev.getY() - downY;
            // At density 2, pullDistance is 96, so a finger moving from y 300 to y 400 gives dy
            // 100 and starts a refresh when the view cannot scroll further up.
            if (dy > pullDistance && !target.canScrollVertically(-1)) {
                setRefreshing(true, Gravity.TOP);
                listener.onPullDownToRefresh();
                return true;
            }
            if (dy < -pullDistance && direction == RefreshLayoutDirection.BOTH && !target.canScrollVertically(1)) {
                setRefreshing(true, Gravity.BOTTOM);
                listener.onPullUpToRefresh();
                return true;
            }
        }
        return false;
    }
}

/*
 * The tip view is added as the last child once the XML children have inflated, and every state
 * change goes through show. show hides the other children and picks which part of the tip appears.
 * Because show clears the tip's click listener each time, only showNetError, which sets a listener
 * afterwards, makes the tip react to taps.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnelia.kinshipmachine.R;

/**
 * Wraps a screen's content and shows instead of it a loading, empty or network-error state. In
 * the network-error state a tap on it calls the OnReloadClick. It starts showing the content.
 */
public class TipLayout extends FrameLayout {

    public interface OnReloadClick {
        void onReload();
    }

    private View tipView;
    private View progress;
    private TextView text;
    private OnReloadClick onReloadClick;

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is false so the view can be added explicitly; as the last child it draws
        // over the content.
        tipView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tip, this, false);
        progress = tipView.findViewById(R.id.tip_progress);
        text = tipView.findViewById(R.id.tip_text);
        addView(tipView);
        showContent();
    }

    public void setOnReloadClick(OnReloadClick onReloadClick) {
        this.onReloadClick = onReloadClick;
    }

    public void showContent() {
        show(false, 0);
    }

    public void showLoading() {
        show(true, 0);
    }

    public void showEmpty() {
        show(false, R.string.lib_empty);
    }

    public void showNetError() {
        show(false, R.string.lib_net_error);
        tipView.setOnClickListener(v -> {
            if (onReloadClick != null) {
                onReloadClick.onReload();
            }
        });
    }

    private void show(boolean loading, int textRes) {
        // The tip shows for loading or for a text; for example, showEmpty passes false and
        // lib_empty, which gives tip true.
        boolean tip = loading || textRes != 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != tipView) {
                // INVISIBLE keeps the content's layout size while the tip covers it.
                child.setVisibility(tip ? INVISIBLE : VISIBLE);
            }
        }
        tipView.setVisibility(tip ? VISIBLE : GONE);
        tipView.setOnClickListener(null);
        // In the loading and empty states taps therefore pass through; the listener set in
        // showNetError makes the tip clickable again.
        tipView.setClickable(false);
        progress.setVisibility(loading ? VISIBLE : GONE);
        text.setVisibility(textRes != 0 ? VISIBLE : GONE);
        if (textRes != 0) {
            text.setText(textRes);
        }
    }
}

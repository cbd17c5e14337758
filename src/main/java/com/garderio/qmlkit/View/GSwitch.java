/*
 * A toggle switch built as a ConstraintLayout with one child view as the thumb. Clicking flips the
 * state through setOn. setOn rebuilds the thumb's constraints so it is pinned to the right edge
 * when on or the left edge when off, passes the view to TransitionManager, repaints through
 * makeStyle, and then notifies the listener. Both constructors end in initView, so any attributes
 * read from XML are already in the fields when the first setOn runs.
 */
package com.garderio.qmlkit.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garderio.qmlkit.R;

public class GSwitch extends ConstraintLayout {
    private boolean enable = true;
    private boolean on = false;
    /**
     * Each background comes as a pair: a Drawable that wins whenever it is non-null, and a colour
     * that makeStyle uses only when the Drawable is null.
     */
    private Drawable onBackgroud = null;
    private int onBackgroudColor = Color.parseColor("#FBB800");
    private Drawable offBackgroud = null;
    private int offBackgroudColor = Color.parseColor("#DDDDDD");
    private Drawable disableBackgroud = null;
    private int disableBackgroudColor = Color.parseColor("#808080");
    private Drawable thumbBackgroud = null;
    private int thumbBackgroudColor = Color.parseColor("#FFFFFF");
    /**
     * Gap in pixels between the thumb and each of the switch's four edges. The default of 5 is raw
     * pixels, while an XML value is converted by getDimensionPixelSize.
     */
    private int thumbSpan = 5;
    /**
     * Fixed id given to thumbView in initView. Every ConstraintSet call in setOn addresses the
     * thumb through this id, so the two must stay equal.
     */
    private final int thumbId = 8209;
    private View thumbView;

    public GSwitch(Context context) {
        super(context);
        initView(context);
    }

    public GSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GSwitch);
        enable = array.getBoolean(R.styleable.GSwitch_enable, true);
        on = array.getBoolean(R.styleable.GSwitch_on, false);
        onBackgroud = array.getDrawable(R.styleable.GSwitch_onBackgroud);
        // The colour is read from the same attribute only when no Drawable came back, and the
        // current field value is kept as the fallback. The three blocks below follow the same
        // pattern.
        if(onBackgroud == null) {
            onBackgroudColor = array.getColor(R.styleable.GSwitch_onBackgroud, onBackgroudColor);
        }
        offBackgroud = array.getDrawable(R.styleable.GSwitch_offBackgroud);
        if(offBackgroud == null) {
            offBackgroudColor = array.getColor(R.styleable.GSwitch_offBackgroud, offBackgroudColor);
        }
        disableBackgroud = array.getDrawable(R.styleable.GSwitch_disableBackgroud);
        if(disableBackgroud == null) {
            disableBackgroudColor = array.getColor(R.styleable.GSwitch_disableBackgroud, disableBackgroudColor);
        }
        thumbBackgroud = array.getDrawable(R.styleable.GSwitch_thumbBackgroud);
        if(thumbBackgroud == null) {
            thumbBackgroudColor = array.getColor(R.styleable.GSwitch_thumbBackgroud, thumbBackgroudColor);
        }
        thumbSpan = array.getDimensionPixelSize(R.styleable.GSwitch_thumbSpan, thumbSpan);
        // The array is recycled before initView because nothing reads it after this point.
        array.recycle();
        // Must come after parsing so that setOn inside initView applies the parsed on, enable and
        // thumbSpan values.
        initView(context);
    }

    void initView(Context context) {
        thumbView = new View(context);
        thumbView.setId(thumbId);
        addView(thumbView);
        // Positions and paints the thumb for the initial state. onStatusChangedListener is still
        // null during construction, so this first call notifies nobody.
        setOn(on);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling blocks only user clicks. A direct setOn call still changes the state.
                if(!enable) return;
                setOn(!on);
            }
        });
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Repaints only. The thumb keeps its current side.
        makeStyle();
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        // A fresh ConstraintSet on each call means only one horizontal side of the thumb is ever
        // constrained, so the thumb sits against that side.
        ConstraintSet constraintSet = new ConstraintSet();
        if(on) {
            constraintSet.connect(thumbId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        } else {
            constraintSet.connect(thumbId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        }
        // Top and bottom constraints with thumbSpan margins fit the thumb vertically, and the 1:1
        // ratio ties its width to its height. For example, if a 40px-tall switch uses thumbSpan 5
        // and the thumb fills the space between the margins, the thumb is 30px square and sits 5px
        // from the chosen edge.
        constraintSet.connect(thumbId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(thumbId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.setDimensionRatio(thumbId, "1:1");
        constraintSet.setMargin(thumbId, ConstraintSet.TOP, thumbSpan);
        constraintSet.setMargin(thumbId, ConstraintSet.BOTTOM, thumbSpan);
        constraintSet.setMargin(thumbId, ConstraintSet.LEFT, thumbSpan);
        constraintSet.setMargin(thumbId, ConstraintSet.RIGHT, thumbSpan);
        // Constraints are applied first and the transition call comes second, with this view as
        // the scene root.
        constraintSet.applyTo(this);
        TransitionManager.go(new Scene(this));
        // Styling and notification come last, so the listener sees the background already updated.
        // The callback fires on every call, even when the value did not change.
        makeStyle();
        if(onStatusChangedListener != null) onStatusChangedListener.statusChangedTo(this.on);
    }

    /**
     * Resets the thumb's background, then picks the switch background. Disabled takes priority
     * over on and off, and within each state a Drawable takes priority over a colour.
     */
    private void makeStyle() {
        if(thumbBackgroud != null) {
            thumbView.setBackground(thumbBackgroud);
        } else {
            thumbView.setBackgroundColor(thumbBackgroudColor);
        }
        if(enable) {
            if(on) {
                if(onBackgroud != null) {
                    setBackground(onBackgroud);
                } else {
                    setBackgroundColor(onBackgroudColor);
                }
            } else {
                if(offBackgroud != null) {
                    setBackground(offBackgroud);
                } else {
                    setBackgroundColor(offBackgroudColor);
                }
            }
        } else {
            if(disableBackgroud != null) {
                setBackground(disableBackgroud);
            } else {
                setBackgroundColor(disableBackgroudColor);
            }
        }
    }

    /**
     * Receives the new state after each setOn call, including calls triggered by clicks.
     */
    public interface OnStatusChangedListener {
        public void statusChangedTo(boolean on);
    }

    /**
     * Holds only one listener. Each call to the setter replaces it, and passing null stops
     * notifications.
     */
    private OnStatusChangedListener onStatusChangedListener;

    public void setOnStatusChangedListener(OnStatusChangedListener onStatusChangedListener) {
        this.onStatusChangedListener = onStatusChangedListener;
    }
}

/*
 * Builds a horizontal slider from three child views. A full-width track sits underneath, a
 * progress bar anchored to the track's left edge shows value on a 0..100 scale through its width,
 * and a thumb is pinned to the progress bar's right end. setValue converts value into a pixel
 * width from the track's current width, and onMeasure reapplies it on each measure. onTouch maps
 * the touch's x position to a value and reports it to the listener. setEnable swaps the progress
 * and thumb drawables between the active and disabled sets.
 */
package com.garderio.qmlkit.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garderio.qmlkit.R;

public class GSlider extends ConstraintLayout implements View.OnTouchListener {
    private final String TAG = "GSlider";

    /**
     * Height, in pixels, of both the track and the progress bar.
     */
    private int proWidth = 12;
    /**
     * Side length of the square thumb. It is also the minimum progress width, which keeps the
     * thumb from passing the track's left edge.
     */
    private int thumbWidth = 42;
    private boolean enable = true;
    private int value = 50;

    /**
     * Fixed ids let the progress bar constrain to the track and the thumb constrain to the
     * progress bar.
     */
    private int bgId = 4147;
    private int proId = 4148;

    private View proView;
    private View bgView;
    private View thumbView;
    Context mContext;

    public GSlider(Context context) {
        super(context);

        this.mContext = context;

        initView(context);
    }

    public GSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GSlider);

        proWidth = t.getDimensionPixelSize(R.styleable.GSlider_proWidth, proWidth);
        thumbWidth = t.getDimensionPixelSize(R.styleable.GSlider_thumbWidth, thumbWidth);
        enable = t.getBoolean(R.styleable.GSlider_enable, true);
        value = t.getInteger(R.styleable.GSlider_value, value);

        t.recycle();

        initView(context);
    }

    /**
     * Children are added in the order track, progress, thumb, so each one draws over the one
     * before.
     */
    private void initView(Context context) {
        bgView = new View(context);
        bgView.setId(bgId);
        Drawable bg = context.getResources().getDrawable(R.drawable.bg_slider_bg);
        bgView.setBackground(bg);
        LayoutParams bgLp = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, proWidth);
        bgLp.leftToLeft = LayoutParams.PARENT_ID;
        bgLp.rightToRight = LayoutParams.PARENT_ID;
        bgLp.topToTop = LayoutParams.PARENT_ID;
        bgLp.bottomToBottom = LayoutParams.PARENT_ID;
        addView(bgView, bgLp);

        proView = new View(context);
        proView.setId(proId);
        // Starts at width 0 with only its left edge pinned, so the width setValue assigns alone
        // decides how far it reaches.
        LayoutParams proLp = new Constraints.LayoutParams(0, proWidth);
        proLp.leftToLeft = bgId;
        proLp.topToTop = bgId;
        proLp.bottomToBottom = bgId;
        addView(proView, proLp);

        thumbView = new View(context);
        LayoutParams thumbLp = new Constraints.LayoutParams(thumbWidth, thumbWidth);
        // Aligning the thumb's right edge to the progress bar's right edge makes the thumb ride
        // the end of the bar.
        thumbLp.rightToRight = proId;
        thumbLp.topToTop = proId;
        thumbLp.bottomToBottom = proId;
        addView(thumbView, thumbLp);

        setStyle();

        setOnTouchListener(this);
    }

    /**
     * Needs proView and thumbView to exist, so it runs only after initView has created them.
     */
    void setStyle() {
        Drawable pro = mContext.getResources().getDrawable(enable ?
                R.drawable.bg_slider_pro
                :
                R.drawable.bg_slider_disable
        );
        proView.setBackground(pro);

        Drawable thumb = mContext.getResources().getDrawable(enable ?
                R.drawable.bg_slider_thumb
                :
                R.drawable.bg_slider_thumb_disable
        );
        thumbView.setBackground(thumb);
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Only the drawables change; value and the progress width stay as they are.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;

        setStyle();
    }

    public int getValue() {
        return value;
    }

    /**
     * Clamps to 0..100, maps the value onto the track width minus one thumb, then adds the thumb
     * back. With a 500 px track, a 42 px thumb and value 50, the width is 458*50/100 + 42 = 271.
     */
    public void setValue(int value) {
        this.value = Math.min(Math.max(value, 0), 100);

        double mW = (double) ((bgView.getWidth() - thumbWidth) * this.value);

        LayoutParams proLp = ((LayoutParams) proView.getLayoutParams());
        proLp.width = (int) (mW / 100.0) + thumbWidth;
        // Reassigning the params requests a new layout so the new width shows.
        proView.setLayoutParams(proLp);

        Log.e(TAG, "onMeasure: " + proLp.width);
    }

    /**
     * Reapplies the stored value on each measure, so the progress width is recomputed from the
     * track's current width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setValue(value);
        Log.e(TAG, "onMeasure: ");
    }

    private OnValueChangedListener onValueChangedListener;

    public interface OnValueChangedListener {
        void valueChangedTo(int value);
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    /**
     * Maps touch x linearly onto 0..100 across the track width minus one thumb. For example, x 229
     * on a 500 px track with a 42 px thumb gives 50. setValue clamps touches beyond either end,
     * and the listener gets the clamped value after every touch event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!enable) {
            return false;
        }

        setValue((int)
                (motionEvent.getX() * 100.0f / (float) (bgView.getWidth() - thumbWidth)));

        if (onValueChangedListener!=null){
            onValueChangedListener.valueChangedTo(getValue());
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {

            }
            break;
            case MotionEvent.ACTION_MOVE: {

            }
            break;
        }

        return true;
    }
}

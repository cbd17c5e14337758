/*
 * Draws a circular dial: a full background ring, a gradient arc that starts at the 3 o'clock
 * position and sweeps clockwise by value degrees, a filled cap at the arc's start and a thumb dot
 * at its end. A touch sets value to the touch point's angle around the centre. onDraw recomputes
 * the centre on every frame and stores it in c_x and c_y. onTouch reads those fields, so touches
 * map correctly only after a first draw. setEnable and setValue both store their argument and
 * schedule a redraw.
 */
package com.garderio.qmlkit.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.garderio.qmlkit.R;

public class GCircularView extends View implements View.OnTouchListener {

    final String TAG = "GCircularView";
    private Paint mPaint = new Paint();

    /**
     * Centre of the view in pixels. onDraw writes it and onTouch reads it to turn a touch point
     * into an angle.
     */
    private float c_x;
    private float c_y;
    private int strokeWidth = 45;
    private int bgColor = Color.parseColor("#DFDFDF");
    private int thumbColor = Color.parseColor("#FFFFFF");
    private int startColor = Color.parseColor("#FBB800");
    private int endColor = Color.parseColor("#F55B1D");
    private boolean enable = true;
    /**
     * Sweep of the arc in degrees, which is also the thumb's clockwise angle from 3 o'clock. The
     * XML constructor replaces this with 100 when the attribute is absent.
     */
    private int value = 300;

    public GCircularView(Context context) {
        super(context);
        makeInit(context);
    }

    public GCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray is recycled right after these reads, so every attribute value must be
        // copied out before that.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GCircularView);

        strokeWidth = t.getDimensionPixelSize(R.styleable.GCircularView_strokeWidth, 45);
        enable = t.getBoolean(R.styleable.GCircularView_enable, true);
        value = t.getInteger(R.styleable.GCircularView_value, 100);

        t.recycle();

        // When disabled, both gradient stops get the same colour, so the arc and cap draw flat.
        if (enable) {
            startColor = Color.parseColor("#FBB800");
            endColor = Color.parseColor("#F55B1D");
        } else {
            startColor = Color.parseColor("#808080");
            endColor = Color.parseColor("#808080");
        }

        makeInit(context);
    }

    /**
     * Shared tail of both constructors: it sets up the ring paint and registers the view as its
     * own touch listener.
     */
    void makeInit(Context context) {
        setupPaint();
        setOnTouchListener(this);
    }

    /**
     * onDraw calls this again on every frame because the arc, cap and thumb steps change the style
     * and colour of this same Paint object.
     */
    void setupPaint() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setColor(bgColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Swaps the gradient pair and redraws. onTouch also ignores input while enable is false.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;

        if (enable) {
            startColor = Color.parseColor("#FBB800");
            endColor = Color.parseColor("#F55B1D");
        } else {
            startColor = Color.parseColor("#808080");
            endColor = Color.parseColor("#808080");
        }

        invalidate();
    }

    public int getValue() {
        return value;
    }

    /**
     * Stores the angle without a range check and schedules a redraw. onTouch calls this with each
     * converted touch angle.
     */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = this.getWidth();
        int h = this.getHeight();

        c_x = (float) ((double) w / 2.0);
        c_y = (float) ((double) h / 2.0);

        // The radius is pulled in by half the stroke so the thick stroke stays inside the shorter
        // side. For example, a 300x200 px view with stroke 45 gives 100 - 22.5 = 77.5.
        double r = (Math.min(w, h) / 2.0) - ((double) strokeWidth / 2.0);

        float radius = (float) r;

        canvas.save();
        setupPaint();
        canvas.drawCircle(c_x, c_y, radius, mPaint);
        canvas.restore();

        float start = 0;
        float sweepAngle = value;

        canvas.save();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setAntiAlias(true);

        // With null positions, the two colours spread evenly around the full circle, starting at 0
        // degrees. An arc of value degrees therefore shows only the part of the gradient up to
        // that angle.
        SweepGradient gradient = new SweepGradient(
                c_x, c_y,
                new int[]{
                        startColor,
                        endColor,
                },
                null
        );

        mPaint.setShader(gradient);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // The bounding square matches the ring's circle, so the arc lies exactly over the
        // background ring.
        canvas.drawArc(new RectF(c_x - radius, c_y - radius, c_x + radius, c_y + radius),
                start,
                sweepAngle,
                false,
                mPaint);
        canvas.restore();

        canvas.save();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(startColor);
        mPaint.setShader(null);
        // The cap's radius equals half the stroke, so it fills the rounded start of the arc with
        // the plain start colour.
        float capRadius = (float) ((double) strokeWidth / 2.0);

        // These coordinates match the arc's 0-degree point (c_x + radius, c_y).
        canvas.drawCircle(
                c_x + radius,
                c_y,
                capRadius,
                mPaint
        );
        canvas.restore();

        canvas.save();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(thumbColor);
        mPaint.setShader(null);
        // The thumb is 6 px smaller in radius than half the stroke, which leaves a rim of arc
        // colour around it. With stroke 45 the thumb radius is 16.5 px.
        float subRadius = (float) ((double) strokeWidth / 2.0) - 6;

        // Screen y grows downward, so cos and sin place the thumb clockwise from 3 o'clock,
        // matching drawArc's direction. For value 90 the thumb sits at (c_x, c_y + radius), the
        // bottom of the ring.
        double radians = value * Math.PI / 180;

        canvas.drawCircle(
                c_x + radius * (float) Math.cos(radians),
                c_y + radius * (float) Math.sin(radians),
                subRadius,
                mPaint
        );
        canvas.restore();
    }

    /**
     * Turns the touch point into a clockwise angle about the centre, in whole degrees, and sets it
     * as value. Returning true keeps later events of the same gesture coming.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!enable){
            return false;
        }

        float mPosX = motionEvent.getX();
        float mPosY = motionEvent.getY();

        // asin of dy over this distance gives only -90..90 degrees, which tells the vertical side
        // but not the horizontal side. The branches below pick the quadrant.
        float mRawPos_to_c = (float) Math.sqrt((float) Math.pow(mPosX - c_x, 2) + (float) Math.pow(mPosY - c_y, 2));
        float arcSinVal = (float) (Math.asin((mPosY - c_y) / mRawPos_to_c) * 180 / Math.PI);

        float beginAngle = arcSinVal;

        if (mPosX > c_x) {
            beginAngle = 0 + arcSinVal;
        }

        // Both left-hand quadrants use 180 - asin. For example, a point left of the centre and 45
        // degrees above it has asin -45, which gives 225.
        if (mPosX < c_x && mPosY >= c_y) {
            beginAngle = 180 - arcSinVal;
        }

        if (mPosX < c_x && mPosY < c_y) {
            beginAngle = 180 - arcSinVal;
        }

        // Right and above gives a negative asin, so adding 360 keeps the result positive. For
        // example, -30 becomes 330.
        if (mPosX > c_x && mPosY < c_y) {
            beginAngle = 360 + arcSinVal;
        }

        // The int cast truncates the fraction, so value only ever holds whole degrees.
        setValue((int) beginAngle);

        Log.e(TAG, "onTouch: " + value);
        return true;
    }
}

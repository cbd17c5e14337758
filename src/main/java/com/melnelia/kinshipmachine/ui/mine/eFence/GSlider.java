/*
 * A horizontal slider made of three child views built in code inside a ConstraintLayout: a
 * full-width track, a progress bar anchored to the track's left edge, and a square thumb pinned to
 * the progress bar's right end, so the thumb moves only when the progress bar is resized. value is
 * clamped to 0..100, and setValue turns it into the progress width. onMeasure reapplies it so the
 * width follows the track's measured size. Touches set the value while dragging, and the listener
 * is told only when the finger lifts.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Constraints;

import com.melnelia.kinshipmachine.R;

public class GSlider extends ConstraintLayout implements View.OnTouchListener{
    private final String TAG="GSlider";
    private int proWidth=12,thumbWidth=42;
    private boolean enable=true;
    private int value=50;
    /**
     * Fixed ids let the progress and thumb constraints point at the track and progress views; they
     * must not clash with other ids in the same layout.
     */
    private int bgId=0x1033,proId=0x1034;
    Context mContext;

    public interface OnValueChangedListener {
        public void valueChangedTo(int value);
    }

    private OnValueChangedListener onValueChangedListener;

    public GSlider(Context context) {
        super(context);
        this.mContext=context;
        initView(context);
    }

    public GSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GSlider);
        // Attributes are read by position in R.styleable.GSlider, so these indices depend on the
        // order there; value is not clamped here, but setValue clamps it during the next measure.
        proWidth=ta.getDimensionPixelSize(1,12);
        thumbWidth=ta.getDimensionPixelSize(2,42);
        enable=ta.getBoolean(0,true);
        value=ta.getInteger(3,50);
        ta.recycle();
        initView(context);
    }

    private View bgView,thumbView,proView;

    private void initView(Context context) {
        //底色
        bgView=new View(context);
        bgView.setId(bgId);
        Drawable drawable=context.getResources().getDrawable(R.drawable.bg_slider_bg);
        bgView.setBackground(drawable);
        Constraints.LayoutParams bgparams=new Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT,proWidth);
        bgparams.leftToLeft=ConstraintSet.PARENT_ID;
        bgparams.rightToRight=ConstraintSet.PARENT_ID;
        bgparams.topToTop=ConstraintSet.PARENT_ID;
        bgparams.bottomToBottom=ConstraintSet.PARENT_ID;
        addView(bgView,bgparams);
        //进度
        proView=new View(context);
        proView.setId(proId);
        // The width starts at 0 and setValue gives the real width.
        Constraints.LayoutParams proparams=new Constraints.LayoutParams(0,proWidth);
        proparams.leftToLeft=bgId;
        proparams.topToTop=bgId;
        proparams.bottomToBottom=bgId;
        addView(proView,proparams);
        //滑块
        thumbView=new View(context);
        // The thumb's right edge sits on the progress bar's right edge, centered vertically on it.
        Constraints.LayoutParams thumbparams=new Constraints.LayoutParams(thumbWidth,thumbWidth);
        thumbparams.rightToRight=proId;
        thumbparams.topToTop=proId;
        thumbparams.bottomToBottom=proId;
        addView(thumbView,thumbparams);

        setStyle();

        setOnTouchListener(this);
    }

    /**
     * Swaps between the enabled and disabled drawables; it runs at init and on every setEnable
     * call.
     */
    void setStyle(){
        Drawable proDrawable=mContext.getResources().getDrawable(enable?R.drawable.bg_slider_pro:R.drawable.bg_slider_disable);
        proView.setBackground(proDrawable);
        Drawable thumbDrawable=mContext.getResources().getDrawable(enable?R.drawable.bg_slider_thumb:R.drawable.bg_slider_thumb_disable);
        thumbView.setBackground(thumbDrawable);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        setStyle();
    }

    public int getValue() {
        return value;
    }

    /**
     * The progress spans thumbWidth plus value percent of the track width minus the thumb. For
     * example, a 600px track, a 42px thumb and value 50 give 558*50/100 = 279, plus 42, for 321px.
     * At 0 the bar is only as wide as the thumb, and at 100 it fills the track.
     */
    public void setValue(int value) {
        this.value = Math.min(Math.max(value,0),100);

        double w=(bgView.getWidth()-thumbWidth)*this.value;
        ConstraintLayout.LayoutParams proparams= (LayoutParams) proView.getLayoutParams();
        proparams.width=(int) (w/100)+thumbWidth;
        proView.setLayoutParams(proparams);
        Log.e(TAG, "onMeasure: "+proparams.width );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reapplies value after every measure so the progress width tracks the current track
        // width.
        setValue(value);
        Log.e(TAG, "onMeasure: " );
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false when disabled leaves the value unchanged and lets the touch pass on.
        if(!enable){
            return false;
        }
        // Maps the touch x onto the same span that setValue uses; for example, x = 279 over a
        // 558px span gives 50, and an x outside the span is clamped by setValue.
        setValue((int) (event.getX()*100/(bgView.getWidth()-thumbWidth)));

        // The listener hears only the value at release, not each move.
        if(event.getAction()== MotionEvent.ACTION_UP){
            if(onValueChangedListener!=null){
                onValueChangedListener.valueChangedTo(getValue());
            }
        }
        // Returning true on the down event is what makes later move and up events arrive here.
        return true;
    }
}

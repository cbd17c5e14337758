/*
 * Draws the dots itself from three values: the page count, the dot spacing, and a fractional page
 * position kept up to date by a pager listener. setViewPager must run first; until then the count
 * is 0 and nothing is drawn.
 */
package com.melnelia.kinshipmachine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page, centred; the highlighted dot follows the pager as it slides.
 */
public class DotTabView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    /**
     * Distance between the centres of two dots, in pixels.
     */
    private int space;
    private float position;

    public DotTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, int count, int space) {
        this.count = count;
        this.space = space;
        position = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float pageOffset, int pageOffsetPixels) {
                // Between pages the position is fractional: halfway from page 1 to page 2 gives
                // 1.5.
                position = page + pageOffset;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is at most a third of the spacing, so neighbouring dots never touch.
        float radius = Math.min(getHeight() / 4f, space / 3f);
        // This is the centre of the first dot. With width 200, 3 dots and spacing 40 it is (200 -
        // 80) / 2 = 60, so the dots sit at 60, 100 and 140.
        float first = (getWidth() - (count - 1) * space) / 2f;
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(first + i * space, y, radius, paint);
        }
        if (count > 0) {
            paint.setColor(Color.DKGRAY);
            // The dark dot slides between grey dots: position 1.5 puts it at 60 + 1.5 * 40 = 120.
            canvas.drawCircle(first + position * space, y, radius, paint);
        }
    }
}

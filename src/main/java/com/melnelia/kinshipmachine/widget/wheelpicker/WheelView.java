/*
 * Renders the wheel directly from the adapter, the current item, and a pixel offset for drag.
 * Gestures and the Scroller both feed scrollItems, which moves the offset and moves to the next or
 * previous item each time it passes half a row. When a release or fling ends, justify animates the
 * offset back to 0. Listeners hear each change of current item that select makes, but setAdapter's
 * clamp changes it without telling them.
 */
package com.melnelia.kinshipmachine.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items: VISIBLE rows with the current item highlighted between
 * two lines in the middle, turned by drag and fling and settling on the nearest item. A cyclic
 * wheel wraps from the last item to the first.
 */
public class WheelView extends View {

    private static final int VISIBLE = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * A row is twice the text size high, and VISIBLE rows set the default height.
     */
    private final int itemHeight;
    /**
     * How far the items are dragged off their rest place, in pixels (down is positive).
     */
    private int offset;
    private final Scroller scroller;
    /**
     * The Scroller reports absolute positions, so this holds the last one and computeScroll can
     * pass only the change.
     */
    private int lastScrollY;
    private final GestureDetector detector;

    public WheelView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.set(paint);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTypeface(Typeface.DEFAULT_BOLD);
        linePaint.setColor(Color.LTGRAY);
        itemHeight = (int) (textSize * 2);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a fling, so a touch catches the moving wheel.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old position minus the new one, so it is negated to make a
                // downward drag positive.
                scrollItems((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The fling starts at 0 with very wide bounds, so the Scroller never clips it.
                // Ends of a non-cyclic wheel are handled in scrollItems.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= count()) {
            // Keeps the current item within a shorter list, or at 0 when the list is empty.
            currentItem = Math.max(0, count() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out of range, a cyclic wheel wraps the index and any other wheel ignores it.
     */
    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // With 12 items, -1 wraps to 11 and 13 wraps to 1.
            index = (index % count + count) % count;
        }
        offset = 0;
        select(index);
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void select(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Iterates over a copy, so a listener may add listeners during its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Moves the items by dy pixels; the item nearest the middle becomes the current one.
     */
    private void scrollItems(int dy) {
        int count = count();
        if (count == 0) {
            return;
        }
        offset += dy;
        int item = currentItem;
        // With rows 100 high, offset 0 and dy 130, the offset becomes 130. That passes 50, so the
        // item goes back one and the offset becomes 30: dragging down shows earlier items.
        while (offset > itemHeight / 2) {
            item--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2) {
            item++;
            offset += itemHeight;
        }
        if (cyclic) {
            item = (item % count + count) % count;
        } else if (item <= 0 && (item < 0 || offset > 0)) {
            item = 0;
            offset = 0;
            scroller.forceFinished(true);
        } else if (item >= count - 1 && (item > count - 1 || offset < 0)) {
            item = count - 1;
            offset = 0;
            scroller.forceFinished(true);
        }
        select(item);
        invalidate();
    }

    /**
     * Settles the wheel on the current item.
     */
    private void justify() {
        if (offset != 0) {
            lastScrollY = 0;
            // Scrolls the offset back to 0 over 200 ms: an offset of 30 scrolls by -30.
            scroller.startScroll(0, 0, 0, -offset, 200);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        // The detector returns true on a release that ended in a fling; then the fling's end in
        // computeScroll settles the wheel. A plain release settles it here.
        if (!detector.onTouchEvent(event)
                && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        scrollItems(y - lastScrollY);
        lastScrollY = y;
        if (scroller.isFinished()) {
            // When the fling ends, the wheel settles. Once that animation ends, justify finds
            // offset 0 and does nothing, which ends the loop.
            justify();
        } else {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = adapter == null || count() == 0 ? 2 : adapter.getMaximumLength();
        // Allows one digit width on each side of the widest item. With no items it allows for 2
        // characters.
        int width = (int) (selectedPaint.measureText("0") * (length + 2));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * VISIBLE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, linePaint);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, linePaint);
        // Draws one extra row above and below the VISIBLE rows, so rows sliding in are drawn while
        // the wheel is offset.
        for (int i = -VISIBLE / 2 - 1; count > 0 && i <= VISIBLE / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            Paint p = i == 0 ? selectedPaint : paint;
            // Subtracting half of ascent plus descent centres the text vertically on its row
            // instead of placing its baseline there.
            float y = middle + i * itemHeight + offset - (p.descent() + p.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, p);
        }
    }
}

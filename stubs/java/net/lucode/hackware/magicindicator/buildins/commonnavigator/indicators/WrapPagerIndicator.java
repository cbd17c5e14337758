/*
 * Stand-in for MagicIndicator's WrapPagerIndicator, which no registry serves: a filled rounded
 * rect around the selected title's text, sliding to the next title as the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
        invalidate();
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        if (position < 0 || position >= titles.size()) {
            rect.setEmpty();
        } else {
            RectF from = wrap(titles.get(position));
            RectF to = position + 1 < titles.size() ? wrap(titles.get(position + 1)) : from;
            rect.set(from.left + (to.left - from.left) * positionOffset, from.top,
                    from.right + (to.right - from.right) * positionOffset, from.bottom);
        }
        invalidate();
    }

    /** The title's text with half its line height of margin around it. */
    private static RectF wrap(View title) {
        float textWidth = title.getWidth();
        float textHeight = title.getHeight();
        if (title instanceof TextView) {
            TextView text = (TextView) title;
            textWidth = Math.min(textWidth, text.getPaint().measureText(text.getText().toString()));
            textHeight = Math.min(textHeight, text.getLineHeight());
        }
        float cx = (title.getLeft() + title.getRight()) / 2f;
        float cy = (title.getTop() + title.getBottom()) / 2f;
        // The margin around the text comes from the title's line height. The library's
        // WrapPagerIndicator pads the title content by its own horizontal and vertical padding
        // settings, which this stub does not offer.
        float w = Math.min(title.getWidth(), textWidth + textHeight) / 2f;
        float h = Math.min(title.getHeight(), textHeight * 1.5f) / 2f;
        return new RectF(cx - w, cy - h, cx + w, cy + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
    }
}

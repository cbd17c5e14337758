/*
 * Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview), which no registry serves: bound to a
 * target view, it draws the number or text in a filled circle / rounded rect over the target (in
 * the target's overlay), placed by gravity and offsets. Number 0 hides it.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private Drawable layer;
    private String text;
    private int gravity = Gravity.END | Gravity.TOP;
    private int offsetX;
    private int offsetY;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(11, TypedValue.COMPLEX_UNIT_SP));
        offsetX = offsetY = (int) px(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    /** Draws the badge over target from now on, in the target's overlay. */
    public Badge bindTarget(View target) {
        // The library's bindTarget puts the target inside a badge container that takes its place
        // in the parent. This stub leaves the view tree as it is and only draws in the target's
        // overlay, so this QBadgeView itself is never added to any layout.
        this.target = target;
        layer = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                drawBadge(canvas);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
        layer.setBounds(0, 0, 1 << 14, 1 << 14);
        target.getOverlay().add(layer);
        return this;
    }

    private void drawBadge(Canvas canvas) {
        if (text == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        int height = (int) (text.isEmpty() ? textHeight / 2 : textHeight * 1.2f);
        int width = Math.max(height, (int) (textPaint.measureText(text) + textHeight * 0.6f));
        Rect container = new Rect(0, 0, target.getWidth(), target.getHeight());
        Rect out = new Rect();
        int absolute = Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection());
        Gravity.apply(absolute, width, height, container, offsetX, offsetY, out);
        canvas.drawRoundRect(new RectF(out), height / 2f, height / 2f, backgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, out.exactCenterX(), out.exactCenterY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private Badge changed() {
        if (layer != null) {
            layer.invalidateSelf();
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        // A negative number shows as its digits with a minus sign, and anything over 99 always
        // shows as "99+". The library's QBadgeView draws a plain dot for a negative number, and
        // shows the exact count above 99 when its exact mode is set.
        text = number == 0 ? null : number > 99 ? "99+" : String.valueOf(number);
        return changed();
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        return changed();
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        backgroundPaint.setShadowLayer(showShadow ? px(1, TypedValue.COMPLEX_UNIT_DIP) : 0, 0, 0, 0x55000000);
        return changed();
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        return changed();
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        return changed();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSp) {
        textPaint.setTextSize(isSp ? px(size, TypedValue.COMPLEX_UNIT_SP) : size);
        return changed();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return changed();
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDp) {
        this.offsetX = (int) (isDp ? px(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX);
        this.offsetY = (int) (isDp ? px(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY);
        return changed();
    }
}

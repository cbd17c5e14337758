/*
 * Stand-in for BadgeView's Badge interface (q.rorbin.badgeview), which no registry serves: the
 * settings the app gives a badge drawn over a target view.
 */
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeNumber(int number);

    /** Text shown instead of a number; "" draws a plain dot, null hides the badge. */
    Badge setBadgeText(String text);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSp);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDp);
}

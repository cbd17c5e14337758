/*
 * Stand-in for the bundled map SDK's Icon (the SDK's map part is not in the tree): an image for a
 * marker, made from a drawable resource by Icon.Factory.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Icon {

    final Drawable drawable;

    Icon(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Icons made from resources are drawn at their own size. */
    public double getScale() {
        return 1;
    }

    public static class Factory {
        public static Icon fromResources(Context context, int resId) {
            return new Icon(context.getDrawable(resId));
        }
    }
}

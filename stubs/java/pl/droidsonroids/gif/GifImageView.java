/*
 * Plain stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif; its decoder is
 * native): an ImageView, so a GIF resource shows as its first frame.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

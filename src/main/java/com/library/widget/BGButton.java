/*
 * A Button subclass that only adds the constructor used when it is inflated from XML.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button.
 */
public class BGButton extends Button {

    public BGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

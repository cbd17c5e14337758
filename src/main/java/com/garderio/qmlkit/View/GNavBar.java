/*
 * Builds a navigation bar that holds a single centred title TextView. The title's text and bold
 * style come from XML attributes when given, otherwise from defaults. Both constructors end in
 * makeView, which clears the layout and recreates the title. setTitle relies on the titleLa view
 * that makeView creates.
 */
package com.garderio.qmlkit.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garderio.qmlkit.R;
import com.garderio.qmlkit.Tools.GDisplay;

public class GNavBar extends ConstraintLayout {
    private String title = "";
    private int heightByDiP = 50;
    private int titleColor = Color.parseColor("#333333");
    private int titleSize = 17;
    private boolean boldTitle = true;

    protected TextView titleLa;
    private final int TITLE_ID = 0x1012;

    public GNavBar(Context context) {
        super(context);

        makeView();
    }

    public GNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GNavBar);

        // An absent or empty title attribute is replaced below by a fixed placeholder text, so the
        // bar never shows a blank title.
        title = t.getString(R.styleable.GNavBar_title);

        if (TextUtils.isEmpty(title)) {
            title = "请指定标题";
        }

        boldTitle = t.getBoolean(R.styleable.GNavBar_boldTitle, true);

        t.recycle();

        makeView();
    }

    /**
     * Removing the existing children first keeps repeated calls from stacking title views.
     */
    void makeView() {
        removeAllViews();

        titleLa = new TextView(getContext());
        titleLa.setId(TITLE_ID);
        titleLa.setText(title);
        titleLa.setTextColor(titleColor);
        titleLa.setGravity(Gravity.CENTER);
        titleLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);

        if (boldTitle) {
            titleLa.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            titleLa.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The width is MATCH_PARENT and the height is the fixed dp height converted to pixels.
        LayoutParams layoutParams = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, GDisplay.dip2px(getContext(), heightByDiP));

        // Pinning the title to all four parent edges centres it both horizontally and vertically.
        layoutParams.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams.rightToRight = LayoutParams.PARENT_ID;
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        // The side margins reuse the bar's height in pixels. At 50 dp the title keeps 50 dp clear
        // on each side, which confines long titles to the middle.
        int d = GDisplay.dip2px(getContext(), heightByDiP);
        layoutParams.setMargins(d, 0, d, 0);

        addView(titleLa, layoutParams);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Updates both the stored title and the live TextView.
     */
    public void setTitle(String title) {
        this.title = title;

        titleLa.setText(this.title);
    }
}

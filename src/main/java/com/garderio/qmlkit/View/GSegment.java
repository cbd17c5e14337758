/*
 * Lays out a row of text items inside an inner ConstraintLayout and highlights one of them as
 * selected, optionally with an underline view that slides to it. Item views get the id BASE_L_ID
 * plus their index, and every lookup converts between index and id this way. setItems builds the
 * views through makeView and then selects selectedIndex. A click goes through onClick to
 * setSelectedIndex, which restyles the items via showView, moves the underline with a ChangeBounds
 * transition and notifies the listener. The inner layout is created once and reused, so later
 * setItems calls only replace its children.
 */
package com.garderio.qmlkit.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.transition.ChangeBounds;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garderio.qmlkit.R;

public class GSegment extends ConstraintLayout implements View.OnClickListener {

    private final static String TAG = "GSegment";

    /**
     * Fixed ids for the inner layout, the first item (items use consecutive ids from BASE_L_ID)
     * and the underline. All constraints refer to views by these ids.
     */
    private final int LAYOUT_ID = 0x1010;
    private final int BASE_L_ID = 0x12;
    private final int LINE_ID = 0x1015;

    private boolean showBottomLine = true;
    private int lineHeight = 2;
    private int lineColor = Color.parseColor("#FBB800");
    /**
     * Horizontal inset, in pixels, applied on both sides of the underline.
     */
    private int lineSpan = 0;
    // negative: items stretch across the width; otherwise items wrap and are separated by this margin
    private int itemSpan = -1;
    /**
     * When a drawable is read from XML, it is used for the underline background instead of
     * lineColor.
     */
    private Drawable lineBackgroud;
    private boolean enable = true;

    private int defaultTextColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.parseColor("#333333");

    /**
     * Sizes are kept in pixels and applied with COMPLEX_UNIT_PX after an int cast. XML values come
     * through getDimension, so they are already converted to pixels.
     */
    private float defaultTextSize = 48;
    private float selectedTextSize = 48;

    private int textTopPadding = 30;
    private int textLeftPadding = 0;
    private int textRightPadding = 0;
    private int textBottomPadding = 30;

    /**
     * Index of the highlighted item. makeView also uses it as the underline's anchor when the
     * views are rebuilt.
     */
    private int selectedIndex = 0;

    private View line = null;

    private String[] items = new String[]{};

    private OnSelectedIndexChangedListener onSelectedIndexChangedListener;

    /**
     * Receives the zero-based index of the selected item.
     */
    public interface OnSelectedIndexChangedListener {
        public void selectedIndexChanged(int index);
    }

    public GSegment(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GSegment);

        enable = t.getBoolean(R.styleable.GSegment_enable, enable);

        showBottomLine = t.getBoolean(R.styleable.GSegment_showBottomLine, showBottomLine);
        lineHeight = t.getDimensionPixelSize(R.styleable.GSegment_lineHeight, lineHeight);
        lineBackgroud = t.getDrawable(R.styleable.GSegment_lineBackgroud);

        // When no drawable was read, the same attribute is tried as a colour, and the default
        // lineColor stays if it is absent.
        if (lineBackgroud == null) {
            lineColor = t.getColor(R.styleable.GSegment_lineBackgroud, lineColor);
        }

        lineSpan = t.getDimensionPixelSize(R.styleable.GSegment_lineSpan, lineSpan);

        // A zero resource id means no items array was given, so no item views are built in this
        // constructor.
        int arrayId = t.getResourceId(R.styleable.GSegment_items, 0);
        if (arrayId != 0) {
            items = getResources().getStringArray(arrayId);
            // The item views are built once the attributes below have been read.
        }

        defaultTextColor = t.getColor(R.styleable.GSegment_defaultTextColor, defaultTextColor);
        selectedTextColor = t.getColor(R.styleable.GSegment_selectedTextColor, selectedTextColor);
        selectedIndex = t.getInt(R.styleable.GSegment_selectedIndex, selectedIndex);

        defaultTextSize = t.getDimension(R.styleable.GSegment_defaultTextSize, defaultTextSize);
        selectedTextSize = t.getDimension(R.styleable.GSegment_selectedTextSize, selectedTextSize);

        textTopPadding = t.getDimensionPixelSize(R.styleable.GSegment_textTopPadding, textTopPadding);
        textLeftPadding = t.getDimensionPixelSize(R.styleable.GSegment_textLeftPadding, textLeftPadding);
        textRightPadding = t.getDimensionPixelSize(R.styleable.GSegment_textRightPadding, textRightPadding);
        textBottomPadding = t.getDimensionPixelSize(R.styleable.GSegment_textBottomPadding, textBottomPadding);

        // The default -1 keeps the stretched layout unless a spacing is set in XML.
        itemSpan = t.getDimensionPixelSize(R.styleable.GSegment_itemSpan, -1);

        // Building only after every attribute has been read lets the views pick up the colours,
        // sizes, paddings and spacing above.
        if (arrayId != 0) {
            setItems(items);
        }

        t.recycle();
    }

    /**
     * Segments built in code use the field defaults for all styling, because no attributes are
     * read.
     */
    public GSegment(Context context, String[] items) {
        super(context);

        setItems(items);
    }

    /**
     * After rebuilding, the stored selectedIndex is applied again. setSelectedIndex skips an index
     * at or past the new length, and the old value stays.
     */
    public void setItems(String[] items) {
        this.items = items;

        makeView();
        setSelectedIndex(selectedIndex);
    }

    private ConstraintLayout layout;

    private void makeView() {
        // A non-negative itemSpan makes the row wrap its content with items side by side.
        // Otherwise the row matches the parent width and the items form a spread chain.
        boolean useMargins = itemSpan >= 0;

        if (layout == null) {
            layout = new ConstraintLayout(getContext());
            layout.setId(LAYOUT_ID);

            LayoutParams layoutParams = new LayoutParams(useMargins ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            if (!useMargins) {
                layoutParams.rightToRight = LayoutParams.PARENT_ID;
            }

            addView(layout, layoutParams);
        } else {
            // Reusing the inner layout keeps its constraints to this view. Only its children are
            // replaced.
            layout.removeAllViews();
        }

        // The underline is added before the items but constrained to the selected item's id, which
        // ConstraintLayout resolves once that item exists. Its width of 0 stretches it between the
        // item's left and right edges.
        if (showBottomLine) {
            line = new View(getContext());
            if (lineBackgroud != null) {
                line.setBackground(lineBackgroud);
            } else {
                line.setBackgroundColor(lineColor);
            }
            line.setId(LINE_ID);

            LayoutParams lineLp = new LayoutParams(0, lineHeight);
            lineLp.leftToLeft = BASE_L_ID + selectedIndex;
            lineLp.rightToRight = BASE_L_ID + selectedIndex;
            lineLp.topToBottom = BASE_L_ID + selectedIndex;

            lineLp.setMargins(lineSpan, 0, lineSpan, 0);

            layout.addView(line, lineLp);
        } else {
            if (line != null) {
                layout.removeView(line);
                line = null;
            }
        }

        // Each item constrains itself to its neighbours by id, which forms a horizontal chain.
        // Item 0 is the chain head and carries the chain style.
        for (int i = 0; i < items.length; i++) {
            TextView t = new TextView(getContext());
            t.setId(BASE_L_ID + i);
            t.setText(items[i]);
            t.setTextColor(defaultTextColor);

            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) defaultTextSize);
            t.setPadding(textLeftPadding,
                    textTopPadding,
                    textRightPadding,
                    textBottomPadding);

            t.setOnClickListener(this);

            // Width MATCH_CONSTRAINT (0) lets the chain stretch items evenly. WRAP_CONTENT keeps
            // each item at its text width.
            LayoutParams lp = new LayoutParams(useMargins ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_CONSTRAINT,
                    LayoutParams.WRAP_CONTENT);
            // The first item anchors to the parent's left and top edges. The others align their
            // baselines to it, so the row shares one text line.
            if (i == 0) {
                t.setGravity(Gravity.CENTER);
                lp.horizontalChainStyle = LayoutParams.CHAIN_SPREAD_INSIDE;
                lp.leftToLeft = LayoutParams.PARENT_ID;
                lp.topToTop = LayoutParams.PARENT_ID;
                if (!useMargins) {
                    // Linking forward to the next item supplies the two-way links that a chain
                    // needs.
                    lp.rightToLeft = BASE_L_ID + i + 1;
                }
            } else if (i == items.length - 1) {
                t.setGravity(Gravity.CENTER);
                lp.leftToRight = BASE_L_ID + i - 1;
                lp.baselineToBaseline = BASE_L_ID;
                if (!useMargins) {
                    lp.rightToRight = LayoutParams.PARENT_ID;
                }
            } else {
                t.setGravity(Gravity.CENTER);
                lp.leftToRight = BASE_L_ID + i - 1;
                lp.rightToLeft = BASE_L_ID + i + 1;
                lp.baselineToBaseline = BASE_L_ID;
            }

            // In wrap mode, each item after the first is pushed right by itemSpan. For example,
            // three items with itemSpan 20 have a 20 px gap between each pair.
            if (useMargins && i != 0) {
                lp.setMargins(itemSpan, 0, 0, 0);
            }

            layout.addView(t, lp);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * An index at or past the item count returns without change, as does an index whose id matches
     * no view. The inner layout must already exist, so setItems has to run first.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex >= items.length) {
            return;
        }

        View v = layout.findViewById(BASE_L_ID + selectedIndex);

        if (v == null) {
            return;
        }

        this.selectedIndex = selectedIndex;

        // The previous view is captured before showView replaces currentView, so the check below
        // can tell a re-selection from a change.
        View previous = currentView;
        showView(v);

        // Every other item re-aligns its baseline to the selected item, whose text size may
        // differ. The selected item drops its baseline link and anchors to the parent's top
        // instead.
        for (int i = 0; i < items.length; i++) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)
                    ((TextView) layout.findViewById(BASE_L_ID + i)).getLayoutParams();
            if (i != selectedIndex) {
                lp.baselineToBaseline = BASE_L_ID + selectedIndex;
            } else {
                lp.baselineToBaseline = LayoutParams.UNSET;
                lp.topToTop = LayoutParams.PARENT_ID;
            }
        }

        // This fires for a re-selection of the current one.
        // showView notifies when the view changes.
        if (onSelectedIndexChangedListener != null && previous == v) {
            onSelectedIndexChangedListener.selectedIndexChanged(selectedIndex);
        }
    }

    /**
     * The item currently styled as selected. It is null until the first selection.
     */
    View currentView = null;

    /**
     * Returns early when v is already current, so a repeated selection neither restyles, notifies
     * nor animates from here.
     */
    private void showView(View v) {
        if (currentView != null) {
            if (currentView.equals(v)) {
                return;
            } else {
                ((TextView) currentView).setTextColor(defaultTextColor);
                ((TextView) currentView).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        (int) defaultTextSize);
            }
        }

        currentView = v;

        int id = v.getId();
        // The index is recovered from the id. For example, id BASE_L_ID + 2 gives 2.
        if (onSelectedIndexChangedListener != null) {
            onSelectedIndexChangedListener.selectedIndexChanged(id - BASE_L_ID);
        }

        TextView e = (TextView) v;
        e.setTextColor(selectedTextColor);
        e.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) selectedTextSize);

        if (!showBottomLine) {
            return;
        }

        // Cloning copies the inner layout's current constraints, so only the underline's left and
        // right links change.
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);

        set.connect(line.getId(), ConstraintSet.LEFT, id, ConstraintSet.LEFT);
        set.connect(line.getId(), ConstraintSet.RIGHT, id, ConstraintSet.RIGHT);

        Transition transition = new ChangeBounds();

        transition.addListener(new Transition.TransitionListener() {
                                   @Override
                                   public void onTransitionStart(Transition transition) {

                                   }

                                   @Override
                                   public void onTransitionEnd(Transition transition) {

                                   }

                                   @Override
                                   public void onTransitionCancel(Transition transition) {

                                   }

                                   @Override
                                   public void onTransitionPause(Transition transition) {

                                   }

                                   @Override
                                   public void onTransitionResume(Transition transition) {

                                   }
                               }
        );

        // go() records the current bounds first, so the constraint change applied right after is
        // animated by ChangeBounds as the underline moves from the old item to the new one.
        TransitionManager.go(new Scene(layout), transition);
        set.applyTo(layout);
    }

    /**
     * Disabled segments ignore taps. Otherwise the tapped view's id is mapped back to its index.
     */
    @Override
    public void onClick(View view) {
        if (!enable) {
            return;
        }

        int index = view.getId() - BASE_L_ID;

        setSelectedIndex(index);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns
     * notifications off.
     */
    public void setOnSelectedIndexChangedListener(OnSelectedIndexChangedListener onSelectedIndexChangedListener) {
        this.onSelectedIndexChangedListener = onSelectedIndexChangedListener;
    }
}

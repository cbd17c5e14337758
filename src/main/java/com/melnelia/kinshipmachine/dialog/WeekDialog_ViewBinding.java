/*
 * Binds a WeekDialog's seven day checkboxes for ButterKnife. Each is found by id under the source
 * view, cast to CheckBox, stored in the matching dialog field and given a click listener that
 * calls the dialog's onViewClicked, which then updates the chosen-days array. A separate View
 * field per day keeps each view so unbind can remove its listener after the dialog's fields are
 * nulled. Each binding can be unbound once; a second call throws.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class WeekDialog_ViewBinding implements Unbinder {
    private WeekDialog target;

    private View sundayView;
    private View mondayView;
    private View tuesdayView;
    private View wednesdayView;
    private View thursdayView;
    private View fridayView;
    private View saturdayView;

    /**
     * The decor view is searched, so this works only after setContentView; WeekDialog binds right
     * after it.
     */
    public WeekDialog_ViewBinding(WeekDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public WeekDialog_ViewBinding(final WeekDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view that is not a CheckBox throws here, naming the field from this
        // message, so a layout mismatch shows when the dialog is created rather than on first
        // click.
        view = Utils.findRequiredView(source, R.id.cb_sunday, "field 'mCbSunday' and method 'onViewClicked'");
        target.mCbSunday = Utils.castView(view, R.id.cb_sunday, "field 'mCbSunday'", CheckBox.class);
        sundayView = view;
        // The debounce state is shared by every debounced view: after one click fires, others are
        // ignored until a posted re-enable runs, so of two days tapped in the same frame only the
        // first reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_monday, "field 'mCbMonday' and method 'onViewClicked'");
        target.mCbMonday = Utils.castView(view, R.id.cb_monday, "field 'mCbMonday'", CheckBox.class);
        mondayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_tuesday, "field 'mCbTuesday' and method 'onViewClicked'");
        target.mCbTuesday = Utils.castView(view, R.id.cb_tuesday, "field 'mCbTuesday'", CheckBox.class);
        tuesdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wednesday, "field 'mCbWednesday' and method 'onViewClicked'");
        target.mCbWednesday = Utils.castView(view, R.id.cb_wednesday, "field 'mCbWednesday'", CheckBox.class);
        wednesdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The Thursday box uses id thursday, not the cb_ pattern; the same id must appear in the
        // layout and in WeekDialog's @OnClick list.
        view = Utils.findRequiredView(source, R.id.thursday, "field 'mCbThursday' and method 'onViewClicked'");
        target.mCbThursday = Utils.castView(view, R.id.thursday, "field 'mCbThursday'", CheckBox.class);
        thursdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_friday, "field 'mCbFriday' and method 'onViewClicked'");
        target.mCbFriday = Utils.castView(view, R.id.cb_friday, "field 'mCbFriday'", CheckBox.class);
        fridayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_saturday, "field 'mCbSaturday' and method 'onViewClicked'");
        target.mCbSaturday = Utils.castView(view, R.id.cb_saturday, "field 'mCbSaturday'", CheckBox.class);
        saturdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeekDialog target = this.target;
        // The target is taken and cleared first, so a repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields lets the checkbox views be released while the dialog object
        // stays referenced.
        target.mCbSunday = null;
        target.mCbMonday = null;
        target.mCbTuesday = null;
        target.mCbWednesday = null;
        target.mCbThursday = null;
        target.mCbFriday = null;
        target.mCbSaturday = null;

        // Removing each listener drops its captured dialog reference, and nulling the View field
        // releases the view from this binder.
        sundayView.setOnClickListener(null);
        sundayView = null;
        mondayView.setOnClickListener(null);
        mondayView = null;
        tuesdayView.setOnClickListener(null);
        tuesdayView = null;
        wednesdayView.setOnClickListener(null);
        wednesdayView = null;
        thursdayView.setOnClickListener(null);
        thursdayView = null;
        fridayView.setOnClickListener(null);
        fridayView = null;
        saturdayView.setOnClickListener(null);
        saturdayView = null;
    }
}

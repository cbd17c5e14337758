/*
 * Binds SwitchMachineActivity's list and content text to its fields and routes clicks on the back
 * view and the add-machine button to its onViewClicked. Each click goes through ButterKnife's
 * DebouncingOnClickListener, so closely spaced repeat clicks are ignored. The binding keeps both
 * clickable views so that unbind can detach their listeners, and unbind may run only once per
 * binding.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;

public class SwitchMachineActivity_ViewBinding implements Unbinder {
    private SwitchMachineActivity target;

    private View view2131297037;
    private View view2131296373;

    /**
     * Uses the window's decor view as the search root, so every required id may sit anywhere in
     * the activity's content.
     */
    public SwitchMachineActivity_ViewBinding(SwitchMachineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SwitchMachineActivity_ViewBinding(final SwitchMachineActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NListView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_machine, "method 'onViewClicked'");
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SwitchMachineActivity target = this.target;
        // The target field doubles as the bound flag, so a second unbind finds it null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mTvContent = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity before the
        // view references are released.
        view2131297037.setOnClickListener(null);
        view2131297037 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
    }
}

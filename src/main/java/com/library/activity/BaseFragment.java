/*
 * Keeps the host screen from onAttach and routes scheduling, navigation and toasts through it, so
 * the fragment must live in a BaseActivity. EventBus registration follows the view: it starts in
 * onCreateView and ends in onDestroyView, so a fragment whose view is rebuilt registers again each
 * time.
 */
package com.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.library.http.JsonResult;
import com.library.widget.TipLayout;
import com.melnelia.kinshipmachine.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Base of the app's fragments, the counterpart of BaseActivity: onCreateView inflates getViewId(),
 * binds the views, then calls init and initListener. The views are unbound in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host screen.
     */
    protected BaseActivity context;
    protected TipLayout tipLayout;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity.
        this.context = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to container
        // itself.
        View root = inflater.inflate(getViewId(), container, false);
        // The unbinder is kept so onDestroyView can release the views bound to this fragment's
        // fields.
        unbinder = ButterKnife.bind(this, root);
        // Looked up in root rather than in the activity, so it is null when this fragment's layout
        // has no tipLayout.
        tipLayout = root.findViewById(R.id.tipLayout);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        init(savedInstanceState);
        initListener();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    protected abstract int getViewId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract String getPageName();

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    public <T> Observable.Transformer<JsonResult<T>, JsonResult<T>> applySchedulers() {
        // Delegates to the host, so it works only after onAttach has set context.
        return context.applySchedulers();
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        context.startActivity(bundle, cls);
    }

    public void showMessage(String message) {
        BaseActivity.showMessage(message);
    }
}

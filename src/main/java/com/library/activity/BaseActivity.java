/*
 * Gives every screen one lifecycle. It registers itself with AppManager on creation and removes
 * itself on destruction. It can subscribe to EventBus so that posted EventCenter objects reach
 * onEventComing on the main thread, and it shares a single lazily built loading dialog. Subclasses
 * also get navigation helpers that wrap a Bundle in an Intent, and an Rx transformer that moves
 * server requests off the main thread.
 */
package com.library.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.library.http.JsonResult;
import com.library.utils.AppManager;
import com.library.widget.TipLayout;
import com.melnelia.kinshipmachine.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the app's screens. onCreate sets getViewId() as the content, binds the views, hands the
 * extras (when there are any) to onGetBundle, then calls init and initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The screen itself, kept so subclasses and fragments can pass it where a Context or a
     * BaseActivity is needed.
     */
    protected BaseActivity context;
    /**
     * The layout's view with id tipLayout, or null when it has none.
     */
    protected TipLayout tipLayout;
    /**
     * Built on first use and reused; it is dismissed when the screen is destroyed.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registered before the content is set, so the screen can already be closed through
        // AppManager while init runs.
        AppManager.get().addActivity(this);
        setContentView(getViewId());
        // Binding follows setContentView because the bound views must exist in the inflated
        // layout.
        ButterKnife.bind(this);
        tipLayout = findViewById(R.id.tipLayout);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            onGetBundle(extras);
        }
        // Registration happens before init, so events posted while init runs already reach this
        // screen.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        init(savedInstanceState);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the screen.
        dismissLoadingDialog();
        // The check covers screens that never registered because isBindEventBusHere returned
        // false.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.get().removeActivity(this);
    }

    protected abstract int getViewId();

    protected abstract void onGetBundle(Bundle extras);

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initListener();

    /**
     * The page label for analytics.
     */
    protected abstract String getPageName();

    /**
     * True registers this screen with EventBus; events then reach onEventComing.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String message) {
        // A closing screen gets no dialog, since its window is going away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.layout_tip);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The text is reset on each call, so a message from an earlier call never lingers; null
        // hides the text view.
        TextView text = loadingDialog.findViewById(R.id.tip_text);
        text.setText(message);
        text.setVisibility(message == null ? View.GONE : View.VISIBLE);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static void showMessage(String message) {
        showMessage(message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String message, int duration) {
        // Uses the application context so a toast can be shown from static code.
        Toast.makeText(BaseApplication.getContext(), message, duration).show();
    }

    /**
     * Runs a server request on the io scheduler and delivers its answer on the main thread. T is
     * the answer's payload type (callers may name it: context.<EmptyDto>applySchedulers()).
     */
    public <T> Observable.Transformer<JsonResult<T>, JsonResult<T>> applySchedulers() {
        // Operators the caller adds after this transformer also run on the main thread, since they
        // follow observeOn.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        startActivity(intentFor(bundle, cls));
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        startActivityForResult(intentFor(bundle, cls), requestCode);
    }

    private Intent intentFor(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the Intent has no extras, so a BaseActivity target skips onGetBundle.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void finishResult() {
        // The result is set before finish so the caller's onActivityResult receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}

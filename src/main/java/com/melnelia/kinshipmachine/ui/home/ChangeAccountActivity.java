/*
 * Drives the first step of changing the account's phone number. It shows the phone stored in Hawk
 * under "phone", requests a verification code for that number, checks the code the user types, and
 * on success opens NewPhoneActivity and closes itself. Both requests read the number back from
 * mTvPhone, so init must have filled it before either button is handled. A successful code request
 * starts a countdown that disables the get-code button and writes the remaining seconds on it.
 * mCountDisposable holds that countdown so onDestroy can stop it.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.dialog.VerifyDialog;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ChangeAccountActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_get_code)
    BGButton mBtnGetCode;
    @BindView(R.id.btn_next)
    BGButton mBtnNext;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private VerifyDialog mVerifyDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_change_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.change_account));
        // The number shown here is later read back from the view and sent with both requests, so
        // the user cannot change which phone receives the code.
        String phone = Hawk.get("phone");
        mTvPhone.setText(phone);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected String getPageName() {
        return "更换手机号";
    }

    @OnClick({R.id.tv_back, R.id.btn_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_get_code:
                // The code is requested for the displayed number, not for anything the user typed.
                String phoneCode = mTvPhone.getText().toString();
                // Both success and fail dismiss this dialog, so each outcome of the request clears
                // it.
                showLoadingDialog();

                // prex is read from Hawk on each click and passed unchanged as the third argument.
                String prex = Hawk.get("prex");
                Http.http.createApi(AuthApi.class)
                        .getCode(phoneCode, 1,prex)
                        .compose(applySchedulers())
                        .subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto emptyDto) {
                                dismissLoadingDialog();
                                // The countdown starts only after the server accepts the request,
                                // so a failed request leaves the button enabled for a retry.
                                startCount();
                            }

                            @Override
                            public void fail(int code, String message) {
                                // Failure handling is handed to OfflineUtil with the server's code
                                // and message before the dialog is closed.
                                OfflineUtil.dealOffline(context, message, code);
                                dismissLoadingDialog();
                            }
                        });
                break;
            case R.id.btn_next:
                String code = mEtCode.getText().toString();
                String phone = mTvPhone.getText().toString();
                // An empty code is rejected locally with a message, and no request is sent.
                if (CheckUtil.isNull(code)) {
                    showMessage(getString(R.string.code_can_not_be_null));
                } else {
                    // No loading dialog is shown here, and each tap that passes the check sends a
                    // new verification request.
                    Http.http.createApi(AuthApi.class)
                            .getVaildMsg(phone, code)
                            .compose(applySchedulers())
                            .subscribe(new RequestCallBack<EmptyDto>() {
                                @Override
                                public void success(EmptyDto emptyDto) {
                                    // Calling finish() after starting NewPhoneActivity removes
                                    // this screen, so going back from the next screen does not
                                    // return to the verification step.
                                    startActivity(null, NewPhoneActivity.class);
                                    finish();
                                }

                                @Override
                                public void fail(int code, String message) {
                                    OfflineUtil.dealOffline(context, message, code);
                                }
                            });

                }
                break;
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * This is the countdown's starting value in seconds, and it also sets how many ticks are
     * taken.
     */
    private int mCount = 60; // 倒计时数字

    /**
     * Holds the countdown subscription so onDestroy can cancel it. Each call to startCount
     * replaces it.
     */
    private Disposable mCountDisposable;

    /**
     * interval(0, 1, SECONDS) emits 0, 1, 2, … starting at once. With mCount at 60, take(mCount +
     * 1) keeps 61 ticks, and the map turns tick t into 60 - t. The button therefore shows 60 down
     * to 0, and onComplete runs about 60 seconds after the start. observeOn(mainThread) moves
     * these updates onto the UI thread before they touch the button.
     */
    private void startCount() {
        Observable.interval(0,1, TimeUnit.SECONDS)
                .take(mCount+1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@io.reactivex.annotations.NonNull Long tick) throws Exception {
                        return mCount - tick;
                    }
                }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The button is disabled when the countdown subscribes, before the first tick, so
                // no second countdown can start while one runs.
                mBtnGetCode.setEnabled(false);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCountDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long tick) {
                        // The label is the remaining seconds followed by the R.string.s text, for
                        // example 42 and then that suffix.
                        mBtnGetCode.setText(tick + getResources().getString(R.string.s));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Restores the label and re-enables the button so a new code can be
                        // requested. This does not run if the countdown is disposed first.
                        mCount = 60;
                        mBtnGetCode.setText(getResources().getString(R.string.get_code));
                        mBtnGetCode.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The disposable stays null until the first successful code request, hence the check.
        // Disposing it stops ticks from updating a button on a destroyed activity.
        if (mCountDisposable != null) {
            mCountDisposable.dispose();
        }
        super.onDestroy();
    }
}

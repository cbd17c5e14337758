/*
 * Sets a new phone number in three steps: pick a country prefix from PickNewTelPrxActivity,
 * request an SMS code, then submit the number with the code. The chosen prefix comes back through
 * onActivityResult into tvPrxNumber, and getCode reads that view when it sends the request. A
 * successful code request starts a once-per-second countdown on the get-code button, which stays
 * disabled until the countdown completes. The subscription is kept so that onDestroy can stop it.
 * A successful change stores the number in Hawk and returns to MainActivity.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.dto.CountryDto;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.auth.PickNewTelPrxActivity;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 设置新手机号码界面
 */
public class NewPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_get_code)
    BGButton mBtnGetCode;
    @BindView(R.id.btn_finish)
    BGButton mBtnFinish;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_pick)
    RelativeLayout rlPick;
    @BindView(R.id.tv_prx_number)
    TextView tvPrxNumber;
    @BindView(R.id.tv_country)
    TextView tvCountry;

    /**
     * Length of the countdown in seconds: take(mCount + 1) passes 61 ticks, and onComplete sets it
     * back to 60.
     */
    private int mCount = 60;

    /**
     * Set in onSubscribe and disposed in onDestroy.
     */
    private Disposable mCountDisposable;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.change_account));
    }

    @Override
    protected String getPageName() {
        return "设置新的手机号";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_phone;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.tv_back,
            R.id.btn_get_code,
            R.id.btn_finish,
            R.id.rl_pick
    })
    public void onViewClicked(View view) {
        // A single handler serves all four bound views and picks the action by view id.
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.rl_pick:
                // Request code 500 must match the check in onActivityResult; no extras are passed.
                startForResult(null, 500, PickNewTelPrxActivity.class);
                break;
            case R.id.btn_get_code:
                String phone = mEtPhone.getText().toString();
                //检验手机号
                if (CheckUtil.isNull(phone)) {
                    showMessage(getString(R.string.mobile_not_empty));
                    return;
                }
                getCode(phone);
                break;
            case R.id.btn_finish:
                String mPhone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                // The phone is checked first, so when both fields are empty only the phone message
                // appears.
                if (CheckUtil.isNull(mPhone)) {
                    showMessage(getString(R.string.mobile_not_empty));
                } else if (CheckUtil.isNull(code)) {
                    showMessage(getString(R.string.code_can_not_be_null));
                } else {
                    changePhone(mPhone, code);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code or with no data are ignored. A null "country" value
        // leaves both text views unchanged.
        if (requestCode == 500 && data != null) {
            Bundle bundle = data.getExtras();
            CountryDto mCountry = (CountryDto) bundle.getSerializable("country");
            if (!CheckUtil.isNull(mCountry)) {
                tvCountry.setText(mCountry.getName());
                tvPrxNumber.setText(mCountry.getCode());
            }
        }
    }

    /**
     * 获取短信验证码
     */
    private void getCode(String phone) {
        Http.http.createApi(AuthApi.class)
                .getCode(phone, 0,tvPrxNumber.getText().toString())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        // The countdown starts only after the server accepts the code request.
                        startCount();
                    }

                    @Override
                    public void fail(int errCode, String message) {
                        OfflineUtil.dealOffline(context, message, errCode);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 修改手机号码
     */
    private void changePhone(String phone, String code) {
        Http.http.createApi(AuthApi.class)
                .setNewPhone(phone, code)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        showMessage(getString(R.string.succeed));
                        // Stored under the key "phone" so that later reads from Hawk see the new
                        // number.
                        Hawk.put("phone", phone);
                        AppManager.get().finishActivityOnlyWithClsActivity(MainActivity.class);
                        // After AppManager handles the open MainActivity, a fresh MainActivity is
                        // started.
                        startActivity(null, MainActivity.class);
                    }

                    @Override
                    public void fail(int errCode, String message) {
                        OfflineUtil.dealOffline(context, message, errCode);
                    }
                });
    }

    /**
     * 获取短信验证码时, 使用RXjava对按钮进行倒计时, 时间是60秒
     */
    private void startCount() {
        // Interval emits 0, 1, 2… once per second, starting immediately. The map turns these into
        // 60, 59, …, and take(61) stops after the value 0. For example, tick 5 shows "55" followed
        // by the seconds suffix.
        Observable.interval(0, 1, TimeUnit.SECONDS).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return 60 - aLong;
            }
        }).take(mCount + 1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The button is disabled as soon as the countdown subscribes, so another
                        // code request cannot start a second countdown while this one runs.
                        mBtnGetCode.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCountDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mBtnGetCode.setText(aLong + getResources().getString(R.string.s));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mCount = 60;
                        mBtnGetCode.setText(getResources().getString(R.string.get_code));
                        mBtnGetCode.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops onNext and onComplete from touching views after the activity is
        // destroyed.
        if (mCountDisposable != null) {
            mCountDisposable.dispose();
        }
        super.onDestroy();
    }
}

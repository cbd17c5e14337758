/*
 * Runs the phone-and-password sign-in screen. On first launch a protocol dialog must be accepted
 * or the screen closes. init then restores the last phone number, dial prefix and country saved by
 * a previous login, and loads the dial-prefix list in the background. Tapping the country row
 * opens a picker whose result replaces the prefix and country. A login request sends phone,
 * password, platform, a language code and the shown prefix; on success saveData writes the session
 * and profile into Hawk storage and then replaces any running MainActivity with a new one.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.dto.CountryDto;
import com.melnelia.kinshipmachine.dto.CountryTelDto;
import com.melnelia.kinshipmachine.dto.LoginDto;
import com.melnelia.kinshipmachine.sharedprefer.UserSharedper;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.utils.TelPrxUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate from the ids in activity_login.
     */
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.btn_login)
    BGButton mBtnLogin;
    @BindView(R.id.btn_register)
    BGButton mBtnRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.rl_pick)
    RelativeLayout rlPick;
    @BindView(R.id.tv_prx_number)
    TextView tvPrxNumber;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    /**
     * Receives the dial-prefix list loaded by initTel; entries are appended rather than replacing
     * earlier ones.
     */
    private List<CountryTelDto> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The flag defaults to true, so the dialog appears on every launch until the user accepts
        // it once.
        if (Hawk.get("first_in", true)) {
            showProtocol();
        }
    }

    void showProtocol() {
        ProtocolDialog protocolDialog = new ProtocolDialog(this);
        protocolDialog.show();
        protocolDialog.setOnProtocolDialogListener(new ProtocolDialog.OnProtocolDialogListener() {
            @Override
            public void didClickCancel() {
                // Cancel keeps the flag set and finishes this activity, so the next launch shows
                // the dialog again.
                Hawk.put("first_in", true);
                protocolDialog.dismiss();
                finish();
            }

            @Override
            public void didClickDone() {
                protocolDialog.dismiss();
                Hawk.put("first_in", false);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // setFlags replaces all paint flags with the underline flag to underline the
        // forgot-password link.
        mTvForgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // This is the phone number saveData stored after the last successful login; when present,
        // the cursor is placed at its end.
        String phone = Hawk.get("phone");
        if (!CheckUtil.isNull(phone)) {
            mEtPhoneNumber.setText(phone);
            mEtPhoneNumber.setSelection(phone.length());
        }
        // Prefix and country fall back to +86 and the country string resource, because saveData
        // writes both keys only after a successful login.
        tvPrxNumber.setText(Hawk.get("prex", "+86"));
        tvCountry.setText((String) Hawk.get("prex_country", getString(R.string.country)));
        initTel();
    }

    private void initTel() {
        // The prefix list is read on an io thread and delivered on the main thread, where data is
        // touched; the loading dialog closes on the delivered list or on an error.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<CountryTelDto>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CountryTelDto>> emitter) throws Exception {
                emitter.onNext(TelPrxUtil.getTelList(context));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CountryTelDto>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CountryTelDto> list) {
                        dismissLoadingDialog();
                        data.addAll(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * Request code shared by the picker launch in initListener and the check in onActivityResult.
     */
    public static final int REQUEST_CODE = 500;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the country picker result is handled, and a null intent or null CountryDto leaves
        // the current prefix and country unchanged. The picked country's code becomes the prefix
        // text that login later sends.
        if (requestCode == REQUEST_CODE && data != null) {
            CountryDto country = (CountryDto) data.getExtras().getSerializable("country");
            if (CheckUtil.isNull(country))
                return;
            tvCountry.setText(country.getName());
            tvPrxNumber.setText(country.getCode());
        }
    }

    /**
     * True while the password is shown as plain text; toggled by the eye icon.
     */
    private boolean isShowPwd;

    @Override
    protected String getPageName() {
        return "登录";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        // Opens the prefix picker; its result arrives in onActivityResult under REQUEST_CODE.
        rlPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(null, REQUEST_CODE, PickNewTelPrxActivity.class);
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.iv_eye, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Phone is checked before password, so only the first empty field is reported, and
                // nothing is sent until both are non-empty.
                String phone = mEtPhoneNumber.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showMessage(getResources().getString(R.string.phone_number_can_no_be_null));
                    return;
                }
                String pwd = mEtPwd.getText().toString();
                if (CheckUtil.isNull(pwd)) {
                    showMessage(getResources().getString(R.string.pwd_can_not_be_null));
                    return;
                }
                login(phone, pwd);
                break;
            case R.id.btn_register:
                startActivity(null, RegisterActivity.class);
                break;
            case R.id.iv_eye:
                // Switching the input type toggles masking, and the icon and isShowPwd change with
                // it so the next tap takes the other branch. In both cases the cursor is then
                // moved to the end of the text and the default typeface is applied.
                if (isShowPwd) {
                    //隐藏密码
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mIvEye.setImageResource(R.mipmap.b_icon_20);
                    isShowPwd = false;
                } else {
                    //显示密码
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvEye.setImageResource(R.mipmap.b_icon_19);
                    isShowPwd = true;
                }
                //密码长度
                int length = mEtPwd.getText().toString().length();
                //光标重定位
                mEtPwd.setSelection(length);
                //将密码字体设置为默认字体。
                mEtPwd.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_forget_pwd:
                startActivity(null, ForgetPasswordActivity.class);
                break;
        }
    }

    /**
     * Maps the stored UI language name to the numeric code passed to the login API, then sends the
     * request on the schedulers from applySchedulers.
     */
    private void login(String phone, String pwd) {
        showLoadingDialog();
        int loginLan;
        int lanIndex = -1;
        // Defaults to ENGLISH when nothing is stored. Prefixing an empty string turns a stored
        // null into the text null, so the String switch never receives null and such a value keeps
        // lanIndex at -1.
        String lan = "" + (String) Hawk.get("lan", "ENGLISH");
        switch (lan) {
            case "简体中文":lanIndex = 0;break;
            case "ENGLISH":lanIndex = 1;break;
            case "ITALIAN":lanIndex = 2;break;
            case "GERMAN":lanIndex = 3;break;
            case "JAPANESE":lanIndex = 4;break;
            case "FRANCE":lanIndex = 5;break;
        }
        // Index 0 to 5 becomes code 1 to 6, and an unknown name (lanIndex -1) becomes 1; for
        // example, ENGLISH gives index 1 and code 2.
        switch (lanIndex) {
            case 0:
                loginLan = 1;
                break;
            case 1:
                loginLan = 2;
                break;
            case 2:
                loginLan = 3;
                break;
            case 3:
                loginLan = 4;
                break;
            case 4:
                loginLan = 5;
                break;
            case 5:
                loginLan = 6;
                break;
            default:
                loginLan = 1;
                break;
        }

        // The prefix is read from the view at request time, so the country picked in this session
        // is what the server receives, along with the fixed platform string android.
        Http.http.createApi(AuthApi.class).login(phone, pwd, "android",loginLan,tvPrxNumber.getText().toString()).compose(context.applySchedulers()).subscribe(new RequestCallBack<LoginDto>() {
            @Override
            public void success(LoginDto dto) {
                dismissLoadingDialog();
                // A null body only closes the loading dialog, and the user stays on this screen.
                if (dto != null) {
                    Hawk.put(Contanst.APPUSERID, dto.getTopic());
                    saveData(dto);
                }
            }

            @Override
            public void fail(int code, String message) {
                dismissLoadingDialog();
                // Failures go to OfflineUtil.dealOffline with the server's code and message.
                OfflineUtil.dealOffline(context, message, code);
            }
        });
    }

    /**
     * 保存接口数据
     */
    private void saveData(LoginDto dto) {
        // Stores the session and profile for later screens and for the next visit here, where init
        // reads phone, prex and prex_country back.
        Hawk.put("user_session", dto.getSessionId());
        Hawk.put("avatar", dto.getAvatar());
        Hawk.put("birthday", dto.getBirthday());
        Hawk.put("location", dto.getLocation());
        Hawk.put("phone", dto.getPhone());
        Hawk.put("sex", dto.getSex());
        Hawk.put(Contanst.APPUSERID, dto.getTopic());
        Hawk.put("userName", dto.getUserName());
        Hawk.put("is_login", true);
        Hawk.put("prex", tvPrxNumber.getText().toString());
        Hawk.put("prex_country", tvCountry.getText().toString());
        // Clears the cached nickname and raises refresh_device_list in UserSharedper.
        UserSharedper.getInstance().putString("nick_name", "");
        UserSharedper.getInstance().putBoolean("refresh_device_list", true);
        showMessage(getResources().getString(R.string.login_success));
        // Any running MainActivity is finished first so the one started next is the only instance,
        // and this screen finishes so it leaves the back stack.
        AppManager.get().finishActivity(MainActivity.class);
        startActivity(null, MainActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Registers a phone account in two server calls. getCode asks AuthApi to send a verification code
 * for the typed number. submit sends the number, password, code, dialing prefix and language to
 * AuthApi.register. The prefix and country shown on screen come from Hawk at start, can be
 * replaced by picking a country (PickNewTelPrxActivity, answered in onActivityResult), and are
 * written back to Hawk on success. msgType and submit are the overridable steps; this class sends
 * code type 0 and opens PerfectUserInfoActivity after storing the session.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.content.Intent;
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
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.dto.CountryDto;
import com.melnelia.kinshipmachine.dto.LoginDto;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 注册: a code is sent to the phone, the account is made with it, and the new session is kept the
 * way LoginActivity keeps it; the profile is filled in next (PerfectUserInfoActivity).
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_finish)
    BGButton mBtnFinish;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Holds the dialing prefix. getCode and submit send whatever text it shows at tap time, so a
     * pick from the country list changes both requests.
     */
    @BindView(R.id.tv_prx_number)
    TextView tvPrxNumber;
    @BindView(R.id.tv_country)
    TextView tvCountry;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getString(R.string.register));
        mBtnFinish.setText(getString(R.string.register));
        // Both labels start from the values saved by the last successful submit, or from "+86" and
        // the country string when Hawk has none.
        tvPrxNumber.setText(Hawk.get("prex", "+86"));
        tvCountry.setText((String) Hawk.get("prex_country", getString(R.string.country)));
    }

    @Override
    protected String getPageName() {
        return "注册";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.rl_pick, R.id.btn_get_code, R.id.btn_finish})
    public void onViewClicked(View view) {
        String phone = mEtPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.rl_pick:
                // LoginActivity.REQUEST_CODE is reused as this screen's request code, and
                // onActivityResult matches on the same value.
                startForResult(null, LoginActivity.REQUEST_CODE, PickNewTelPrxActivity.class);
                break;
            case R.id.btn_get_code:
                if (CheckUtil.isNull(phone)) {
                    showMessage(getString(R.string.mobile_not_empty));
                    return;
                }
                getCode(phone);
                break;
            // Fields are checked in the order phone, code, password, and only the first empty one
            // is reported. submit runs only when CheckUtil.isNull passes all three.
            case R.id.btn_finish:
                String code = mEtCode.getText().toString();
                String pwd = mEtPwd.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showMessage(getString(R.string.mobile_not_empty));
                } else if (CheckUtil.isNull(code)) {
                    showMessage(getString(R.string.code_can_not_be_null));
                } else if (CheckUtil.isNull(pwd)) {
                    showMessage(getString(R.string.pwd_can_not_be_null));
                } else {
                    submit(phone, code, pwd);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying an Intent is read, whatever its resultCode. When CheckUtil.isNull
        // reports the "country" extra as null, both labels stay as they were.
        if (requestCode == LoginActivity.REQUEST_CODE && data != null) {
            CountryDto country = (CountryDto) data.getSerializableExtra("country");
            if (!CheckUtil.isNull(country)) {
                tvCountry.setText(country.getName());
                tvPrxNumber.setText(country.getCode());
            }
        }
    }

    /**
     * The msgType of the code: 0 for a new account.
     */
    protected int msgType() {
        return 0;
    }

    private void getCode(String phone) {
        // The code type comes from msgType() and the prefix from the label, so an override of
        // msgType reuses this request unchanged. A failure goes to OfflineUtil.dealOffline with
        // the server's code and message.
        Http.http.createApi(AuthApi.class).getCode(phone, msgType(), tvPrxNumber.getText().toString())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        showMessage(getString(R.string.code_sent));
                    }

                    @Override
                    public void fail(int code, String message) {
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    /**
     * Sends the form: here it makes the account.
     */
    protected void submit(String phone, String code, String pwd) {
        // The loading dialog is dismissed as the first step of both success and fail.
        showLoadingDialog();
        Http.http.createApi(AuthApi.class)
                .register(phone, pwd, code, "android", tvPrxNumber.getText().toString(), langType())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto dto) {
                        dismissLoadingDialog();
                        // Kept as LoginActivity.saveData keeps it; "is_login" is set once the
                        // profile is filled in (PerfectInfoActivity).
                        Hawk.put("user_session", dto.getSessionId());
                        Hawk.put("avatar", dto.getAvatar());
                        Hawk.put("birthday", dto.getBirthday());
                        Hawk.put("location", dto.getLocation());
                        Hawk.put("phone", dto.getPhone());
                        Hawk.put("sex", dto.getSex());
                        Hawk.put(Contanst.APPUSERID, dto.getTopic());
                        Hawk.put("userName", dto.getUserName());
                        // Prefix and country are saved from the labels, so the next init of this
                        // screen shows the same choice.
                        Hawk.put("prex", tvPrxNumber.getText().toString());
                        Hawk.put("prex_country", tvCountry.getText().toString());
                        // finish() after starting the profile screen keeps back navigation from
                        // returning to this form.
                        startActivity(null, PerfectUserInfoActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    /**
     * The server's language code of the stored "lan" label, as LoginActivity.login maps it.
     */
    static int langType() {
        // Concatenating with "" turns whatever Hawk holds into its string form before matching.
        // For example, "GERMAN" gives 4, a missing value falls back to "ENGLISH" and gives 2, and
        // any unlisted label gives 1.
        switch ("" + Hawk.get("lan", "ENGLISH")) {
            case "ENGLISH": return 2;
            case "ITALIAN": return 3;
            case "GERMAN": return 4;
            case "JAPANESE": return 5;
            case "FRANCE": return 6;
            default: return 1;
        }
    }
}

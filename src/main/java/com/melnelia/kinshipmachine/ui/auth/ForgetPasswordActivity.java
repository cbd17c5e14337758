package com.melnelia.kinshipmachine.ui.auth;

import android.os.Bundle;

import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

/**
 * 忘记密码: the form of RegisterActivity; a code is sent to the phone and a new password is set with
 * it; then back to sign-in.
 */
public class ForgetPasswordActivity extends RegisterActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTvContent.setText(getString(R.string.forget_password));
        mBtnFinish.setText(getString(R.string.confirm));
    }

    @Override
    protected String getPageName() {
        return "忘记密码";
    }

    /**
     * msgType 1: a code for an existing account, as ChangeAccountActivity asks it.
     */
    @Override
    protected int msgType() {
        return 1;
    }

    @Override
    protected void submit(String phone, String code, String pwd) {
        showLoadingDialog();
        Http.http.createApi(AuthApi.class).forgetPass(phone, code, pwd, langType())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoadingDialog();
                        showMessage(getString(R.string.modify_success));
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }
}

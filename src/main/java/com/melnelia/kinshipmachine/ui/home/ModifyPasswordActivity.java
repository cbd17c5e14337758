/*
 * Collects the old password and the new one typed twice, checks them locally and sends them to
 * AuthApi.resetPsw, closing the screen once the server accepts. Clicks arrive through the
 * ButterKnife binding at onViewClicked, which either goes back or validates and calls modify;
 * modify shows a loading dialog that both callbacks dismiss.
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
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password (AuthApi.resetPsw): the old one, the new one twice.
 */
public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;

    @Override
    protected int getViewId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void onGetBundle(Bundle extras) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getString(R.string.l2_modify_pwd));
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Only back and confirm are bound here, so other ids fall through without effect.
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                String oldPwd = mEtOldPwd.getText().toString();
                String newPwd = mEtNewPwd.getText().toString();
                // When CheckUtil.isNull flags either field, that message wins and the confirm
                // field is never compared.
                if (CheckUtil.isNull(oldPwd) || CheckUtil.isNull(newPwd)) {
                    showMessage(getString(R.string.pwd_can_not_be_null));
                    return;
                }
                // Only the new password is compared with the confirm field, exactly and
                // case-sensitively: new "abc" with confirm "abC" shows modify_pwd_not_same and
                // sends nothing.
                if (!newPwd.equals(mEtConfirmPwd.getText().toString())) {
                    showMessage(getString(R.string.modify_pwd_not_same));
                    return;
                }
                modify(oldPwd, newPwd);
                break;
        }
    }

    private void modify(String oldPwd, String newPwd) {
        Map<String, Object> params = new HashMap<>();
        // The request body keys are oldPassword and newPassword; the confirm value is never sent.
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        showLoadingDialog();
        Http.http.createApi(AuthApi.class).resetPsw(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        showMessage(getString(R.string.modify_success));
                        // finish() runs only on success, so after a failure the user stays on the
                        // screen with the typed fields kept.
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "修改密码";
    }
}

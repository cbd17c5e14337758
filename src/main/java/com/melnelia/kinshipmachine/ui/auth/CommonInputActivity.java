/*
 * Reuses one input screen for several tasks chosen by an int flag from the starting bundle. Flag
 * 100 checks a family phone number, 200 and 300 change a name, 400 sets a new SIM number, and any
 * other value binds by id. onGetBundle fills mFlag and reset, and init sets the title, hint,
 * filters and button text to match. A click on the bind button validates the text and sends the
 * matching server request. Each success handler shows a message, posts events or sets a result,
 * then finishes the screen, and failures go to OfflineUtil.dealOffline.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.ui.mine.MachineSettingActivity;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import org.greenrobot.eventbus.EventBus;

public class CommonInputActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.btn_bind)
    BGButton mBtnBind;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Selects the mode. It stays 0 when no bundle arrives, which falls into the bind-by-id branch
     * in both init and onViewClicked.
     */
    private int mFlag;
    /**
     * Created on the first click and reused by bind() to pass flag 100 to the next screen.
     */
    private Bundle mBundle;
    private PersonCenterApi mApi =  Http.http.createApi(PersonCenterApi.class);
    private MachineApi machineApi =  Http.http.createApi(MachineApi.class);
    /**
     * Text captured on the last bind-button click. The requests send this value, and
     * updateUserName returns it as the username extra.
     */
    private String mContent;

    /**
     * 90001 makes the bind-by-id branch call changeBinding instead of bind.
     */
    private int reset;
    @Override
    protected void init(Bundle savedInstanceState) {
        // init reads mFlag, so it relies on onGetBundle having set it. With the default 0, the
        // bind-by-id layout is shown.
        if (mFlag == 100) {
            mTvContent.setText(context.getResources().getString(R.string.perfect_family_info));
            mEtContent.setHint(getResources().getString(R.string.input_family_phone));
            // Limits the input to 11 characters, the same limit as in the SIM branch.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            mEtContent.setFilters(filters);
            mEtContent.setInputType(InputType.TYPE_CLASS_PHONE);
            mBtnBind.setText(getResources().getString(R.string.verify));
        } else if (mFlag == 200 || mFlag == 300) {
            mTvContent.setText(R.string.chang_name);
            mEtContent.setHint(R.string.input_name);
            mBtnBind.setText(getResources().getString(R.string.confirm));
        } else if (mFlag == 400){
            mTvContent.setText(context.getResources().getString(R.string.change_sim));
            mEtContent.setHint(getResources().getString(R.string.input_new_phone_number));
            mEtContent.setInputType(InputType.TYPE_CLASS_PHONE);
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            mEtContent.setFilters(filters);
            mBtnBind.setText(getResources().getString(R.string.verify));
        }else {
            mTvContent.setText(context.getResources().getString(R.string.perfect_family_info));
            mEtContent.setHint(getResources().getString(R.string.input_family_id));
            mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            mBtnBind.setText(getResources().getString(R.string.bind));
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 for a missing key. An absent flag therefore selects the default
            // branch, and an absent reset leads to bind().
            mFlag = bundle.getInt("flag");
            reset = bundle.getInt("reset");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_common_input;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected String getPageName() {
        return "完善亲情机信息";
    }

    @OnClick({R.id.tv_back, R.id.btn_bind})
    public void onViewClicked(View view) {
        // bind() writes into mBundle in its success callback, so it must exist before any request
        // starts.
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        switch (view.getId()) {
            case R.id.btn_bind:
                mContent = mEtContent.getText().toString();

                // When CheckUtil.isNull reports the text as empty, the message follows the same
                // flag mapping as init and no request is sent.
                if (CheckUtil.isNull(mContent)) {
                    if (mFlag == 100) {
                        showMessage(getString(R.string.mobile_not_empty));
                    } else if (mFlag == 200 || mFlag == 300) {
                        showMessage(getString(R.string.name_not_empty));
                    } else  if(mFlag==400) {
                        showMessage(getString(R.string.sim_not_empty));
                    }
                    else {
                        showMessage(getString(R.string.id_not_empty));
                    }
                } else {
                    if (mFlag == 100) {
                        if (CheckUtil.isNull(mEtContent.getText().toString())) {
                            showMessage(getString(R.string.mobile_not_empty));
                        } else {
                            checkPhone();

                        }
                    } else if (mFlag == 200 || mFlag == 300) {
                        updateUserName(mFlag);
                    } else if(mFlag==400)
                    {
                        if (CheckUtil.isNull(mEtContent.getText().toString())) {
                            showMessage(getString(R.string.mobile_not_empty));
                        } else {
                            bindNewSIM(mEtContent.getText().toString());
                        }
                    }
                    else {
                        // Example: reset 90001 from the bundle leads to changeBinding(mContent);
                        // any other value, including the default 0, leads to bind().
                        if (reset != 90001) {
                            bind();
                        } else {
                            changeBinding(mContent);
                        }
                    }
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }

    }

    private void changeBinding(String content) {
        // The builder is made before the request so the success callback can fill in the
        // data_trans message and two buttons, then show it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Http.http.createApi(AuthApi.class).changBinding(content)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        builder.setMessage(R.string.data_trans);
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirm sends 1 and cancel sends 0 to agreeCopyData; either way
                                // the dialog closes.
                                transData(1);
                                dialog.dismiss();
                            }

                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                transData(0);
                            }

                        });
                        builder.show();


                    }

                    @Override
                    public void fail(int code, String message) {
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    private void transData(int i) {

        // On success it closes the recorded setting screen if any, posts event 5009, finishes only
        // the open ScanActivity instances, shows the bind message and finishes this screen.
        Http.http.createApi(AuthApi.class).agreeCopyData(i).compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        if (MachineSettingActivity.lastActivity != null) {
                            MachineSettingActivity.lastActivity.finish();
                        }
                        EventBus.getDefault().post(new EventCenter(5009));
                        AppManager.get().finishActivityOnlyWithClsActivity(ScanActivity.class);
                        showMessage(getString(R.string.bind_succeed));
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    /*
        绑定新的亲情机-sim卡
     */
    private void bindNewSIM(String newSim)
    {

        // Unlike the other requests, no loading dialog is shown. Success posts events 5009 and
        // 5007 before finishing.
        machineApi.resetSIM(newSim).compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto response) {                //关闭相关页面
                            showMessage(getString(R.string.reset_succeed));
                            EventBus.getDefault().post(new EventCenter(5009));
                            EventBus.getDefault().post(new EventCenter(5007));

                            finish();

                    }

                    @Override
                    public void fail(int code, String message) {
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }
    /**
     * 修改名字
     * 200 修改亲情机名字
     * 300 修改用户昵称
     */
    private void updateUserName(int flag) {
        showLoadingDialog();
        // onViewClicked calls this only with 200 or 300. Flag 200 goes through MachineApi and 300
        // through PersonCenterApi, and both return the new name to the caller with RESULT_OK.
        if (flag==200)
        {
            machineApi.updateUserName(mContent).compose(applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {

                        @Override
                        public void success(EmptyDto response) {
                            dismissLoadingDialog();
                            Intent data = new Intent();
                            data.putExtra("username", mContent);
                            setResult(RESULT_OK, data);
                            finish();
                        }

                        @Override
                        public void fail(int code, String message) {
                            // The loading dialog is dismissed on failure as well, before the
                            // offline handling.
                            dismissLoadingDialog();
                            OfflineUtil.dealOffline(context, message, code);
                        }
                    });
        }else if (flag==300)
        {
            mApi.updateUserName(mContent).compose(context.applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto response) {
                            dismissLoadingDialog();
                            Intent data = new Intent();
                            data.putExtra("username", mContent);
                            setResult(RESULT_OK, data);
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

    /**
     * 绑定亲情机
     */
    private void bind() {
        showLoadingDialog();
        Http.http.createApi(AuthApi.class).binding(mContent).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        showMessage(getString(R.string.bind_succeed));
                        // Starts this screen again in flag-100 mode, so after binding the user
                        // goes on to enter the family phone number.
                        mBundle.putInt("flag", 100);

                        // Earlier setting and scan screens are closed through their static
                        // lastActivity references when set, and event 5011 is posted before the
                        // new screen starts.
                        if (MachineSettingActivity.lastActivity != null) {
                            MachineSettingActivity.lastActivity.finish();
                        }
                        if (ScanActivity.lastActivity != null) {
                            ScanActivity.lastActivity.finish();
                        }
                        EventBus.getDefault().post(new EventCenter(5011));
                        startActivity(mBundle, CommonInputActivity.class);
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
     * 校验家庭电话号
     */
    private void checkPhone() {
        showLoadingDialog();

        Http.http.createApi(AuthApi.class).checkPhone(mContent).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        Bundle bundle = new Bundle();
                        // Opens PerfectUserInfoActivity with tag 1, then finishes, so going back
                        // does not return to this screen.
                        bundle.putInt("tag", 1);
                        startActivity(bundle, PerfectUserInfoActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message,code);
                    }
                });
    }
}

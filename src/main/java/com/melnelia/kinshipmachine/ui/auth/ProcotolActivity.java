package com.melnelia.kinshipmachine.ui.auth;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;

/**
 * 用户协议: the user agreement (R.string.user_agreement, set in the layout).
 */
public class ProcotolActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected String getPageName() {
        return "用户协议";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_procotol;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}

package com.melnelia.kinshipmachine.ui;

import android.os.Bundle;

import com.library.activity.BaseActivity;
import com.library.activity.UMengPageNames;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.auth.LoginActivity;
import com.orhanobut.hawk.Hawk;

/**
 * The launcher screen: opens MainActivity when a user is signed in (Hawk is_login, written on
 * login and logout), else LoginActivity.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onGetBundle(Bundle extras) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        startActivity(null, Hawk.get("is_login", false) ? MainActivity.class : LoginActivity.class);
        finish();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected String getPageName() {
        return UMengPageNames.SplashActivity;
    }
}

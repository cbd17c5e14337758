/*
 * Screen with four entries for adding a friend: back, scan, code and search. Each click goes to
 * onViewClicked, which either closes the screen or starts another activity. The scan and search
 * entries pass a bundle that the activity keeps across clicks. Scanning first requests the camera
 * permission and opens the scan screen only once the permission is granted.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.auth.ScanActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

public class AddFriendActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_scan)
    TextView mTvScan;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Created on the first click and reused afterwards, so a key put by one branch (mFlag or type)
     * is still present when another branch starts its screen.
     */
    private Bundle mBundle;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.add_new_firend));

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.tv_scan, R.id.tv_code, R.id.tv_search})
    public void onViewClicked(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_scan:
                // The result arrives in the subscriber, possibly after a system dialog; a refusal
                // only shows a message and starts nothing.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (!aBoolean) {
                        showMessage(getString(R.string.granted_permission));
                    } else {
                        mBundle.putInt("mFlag", 100);
                        startActivity(mBundle, ScanActivity.class);
                    }
                });
                break;
            case R.id.tv_code:
                // Starts the code screen with no bundle at all.
                startActivity(null, CodeActivity.class);
                break;
            case R.id.tv_search:
                mBundle.putInt("type", 1);
                startActivity(mBundle,SearchFriendActivity.class);
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "添加好友";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_friend;
    }
}

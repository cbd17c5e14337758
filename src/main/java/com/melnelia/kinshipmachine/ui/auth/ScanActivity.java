package com.melnelia.kinshipmachine.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.home.SearchFriendActivity;

/**
 * 扫一扫. "mFlag" 5015 binds a family phone by its device number (CommonInputActivity, which gets
 * these extras, "reset" 90001 among them, and closes this screen once bound); 100 adds a friend by
 * the phone number of their code (SearchFriendActivity). Without a camera the number is typed.
 * "from" 102 (sign-up): leaving, or binding, goes on to MainActivity.
 */
public class ScanActivity extends BaseActivity {
    /**
     * The open scanner, for CommonInputActivity to close.
     */
    public static Activity lastActivity;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.btn_input)
    BGButton mBtnInput;

    private Bundle mBundle = new Bundle();
    private int mFlag;
    private int from;

    @Override
    protected void init(Bundle savedInstanceState) {
        lastActivity = this;
        if (mFlag == 100) {
            mTvContent.setText(getString(R.string.add_friend));
            mBtnInput.setText(getString(R.string.l2_search_by_phone));
        } else {
            mTvContent.setText(getString(R.string.l2_bind_machine));
        }
        mTvSkip.setVisibility(from == 102 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getPageName() {
        return "扫一扫";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mBundle = bundle;
        mFlag = bundle.getInt("mFlag");
        from = bundle.getInt("from");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.tv_skip, R.id.btn_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_skip:
                onBackPressed();
                break;
            case R.id.btn_input:
                if (mFlag == 100) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(bundle, SearchFriendActivity.class);
                    finish();
                } else {
                    // Signed up: MainActivity opens under the binding screens, which close onto it.
                    if (from == 102) onBackPressed();
                    startActivity(mBundle, CommonInputActivity.class);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (from != 102) {
            super.onBackPressed();
            return;
        }
        // Signed up and signed in (PerfectInfoActivity): the binding can wait.
        startActivity(null, MainActivity.class);
        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lastActivity == this) {
            lastActivity = null;
        }
    }
}

/*
 * Fragment screen with four bound views; tapping the bind image opens ScanActivity with the int
 * extras tag 1 and mFlag 5015.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseFragment;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.auth.ScanActivity;

public class GetBindingActivity extends BaseFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_bind)
    ImageView ivBind;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.tv_can)
    TextView tvCan;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_get_binding;
    }

    @Override
    protected String getPageName() {
        return "绑定亲情机";
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_bind, R.id.iv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bind:
                // The extras reach ScanActivity under the keys "tag" and "mFlag";
                // FriendManagerActivity sends tag 0 to NewFriendActivity under the same key name.
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                bundle.putInt("mFlag", 5015);
                startActivity(bundle, ScanActivity.class);
                break;
            case R.id.iv_buy:
                break;
        }
    }
}

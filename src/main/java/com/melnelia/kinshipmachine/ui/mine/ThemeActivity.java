/*
 * Lets the user choose one of two machine themes and save the choice. The bundle's theme sets
 * which of the two check images starts visible. Tapping a card moves the mark and updates value.
 * Confirm sends value under the key "theme" through MachineApi. On success it posts an EventCenter
 * with code 5009 on the default EventBus and closes; on failure it hides the dialog and hands the
 * error code to OfflineUtil.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 设置主题
 */

public class ThemeActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.iv_2)
    ImageView mIv2;

    /**
     * value is what confirm sends and changes with every card tap; theme is only the starting
     * choice read from the bundle.
     */
    private String value = "", theme = "";
    private MachineApi api = Http.http.createApi(MachineApi.class);

    @Override
    protected void onGetBundle(Bundle b) {
        // A missing or empty theme becomes "0", which matches neither branch in init, so both
        // marks stay as the layout sets them and value stays empty until a card is tapped.
        theme = b.getString("theme");
        if (TextUtils.isEmpty(theme)) {
            theme = "0";
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_theme;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getResources().getString(R.string.theme));
        if (theme.equals("1")) {
            mIv1.setVisibility(View.VISIBLE);
            mIv2.setVisibility(View.INVISIBLE);
            value = "1";
        } else if (theme.equals("2")) {
            mIv1.setVisibility(View.INVISIBLE);
            mIv2.setVisibility(View.VISIBLE);
            value = "2";
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.card_view_1, R.id.card_view_2, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_view_1:
                mIv1.setVisibility(View.VISIBLE);
                mIv2.setVisibility(View.INVISIBLE);
                value = "1";
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.card_view_2:
                mIv1.setVisibility(View.INVISIBLE);
                mIv2.setVisibility(View.VISIBLE);
                value = "2";
                break;
            case R.id.btn_confirm:
                // The analytics event is logged before the request, and value may still be empty
                // here if no card was chosen.
                MobclickAgent.onEvent(this, "MM_ReMoCtrl_Thema_Save");
                setMachineSetting("theme", value);
                break;
            default:
                break;
        }
    }

    private void setMachineSetting(String key, String value) {
        showLoadingDialog();
        api.setMachineSetting(key, value).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                // Posting code 5009 lets EventBus subscribers react to the saved setting; finish
                // runs only on success, so a failed save keeps the user here to retry.
                EventBus.getDefault().post(new EventCenter(5009));
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void fail(int code, String error) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, error, code);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "亲情机主题";
    }
}

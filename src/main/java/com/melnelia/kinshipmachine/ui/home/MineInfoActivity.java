/*
 * Shows the signed-in user's profile summary and opens related pages from its rows. init fetches
 * the profile once, and an event with code 5002 fetches it again. Each successful fetch refreshes
 * the avatar, name, sex icon, phone and step count and keeps the result in mDto. onViewClicked
 * passes mDto to the profile page, so that page gets whatever the latest successful fetch
 * returned, or null before the first one.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.glide.GlideUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.MeDto;
import com.melnelia.kinshipmachine.ui.auth.ProcotolActivity;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

public class MineInfoActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_step_number)
    TextView mTvStepNumber;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.rl_myCode)
    RelativeLayout rlMyCode;
    /**
     * Empty bundle handed to the step page; nothing is put into it here.
     */
    Bundle bundle = new Bundle();
    private MeDto mDto;
    /**
     * Created on the first click and reused for later clicks.
     */
    private Bundle mBundle;
    private MeDto.StepsBean bean;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.me));
        userInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers this page for events, which then reach onEventComing.
        return true;
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // 5002: user info changed, reload it
        if (eventCenter.getCode() == 5002) {
            userInfo();
        }
    }

    private void userInfo() {
        // Builds the API on each call; a null body changes nothing on screen.
        Http.http.createApi(PersonCenterApi.class).userInfo()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<MeDto>() {
                    @Override
                    public void success(MeDto dto) {
                        if (dto != null) {
                            mDto = dto;
                            // The avatar URL is also stored in Hawk under "avatar".
                            Hawk.put("avatar", mDto.getUserInfo().getAvatar());
                            GlideUtil.loadDef(mDto.getUserInfo().getAvatar(), R.drawable.default_header, mIvAvatar);
                            mTvName.setText(mDto.getUserInfo().getUserName());
                            // Sex 0 shows the boy icon and 1 the girl icon; any other value leaves
                            // the current icon.
                            if (mDto.getUserInfo().getSex() == 0) {
                                mIvSex.setImageResource(R.mipmap.b_ic_boy);
                            } else if (mDto.getUserInfo().getSex() == 1) {
                                mIvSex.setImageResource(R.mipmap.b_ic_girl);
                            }
                            mTvPhoneNumber.setText(mDto.getUserInfo().getPhone());
                            // String.valueOf turns the step count into display text.
                            mTvStepNumber.setText(String.valueOf(mDto.getSteps().getSteps()));
                        }
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // Failures only go to the shared offline handler; the views keep their
                        // previous content.
                        OfflineUtil.dealOffline(context, msg, errorCode);
                    }
                });
    }

    @OnClick({R.id.tv_back, R.id.ll_me, R.id.rl_step, R.id.rl_comment, R.id.rl_myCode, R.id.rl_sys_msg, R.id.rl_interphone})
    public void onViewClicked(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.ll_me:
                // mDto stays null until a fetch succeeds, and in that case the extra is null.
                mBundle.putSerializable("MeDto", mDto);
                startActivity(mBundle, PersonInfoActivity.class);
                break;
            case R.id.rl_step:
                startActivity(bundle, StepActivity.class);
                break;

            case R.id.rl_myCode:
                startActivity(null, CodeActivity.class);

                break;
            case R.id.rl_comment:
                startActivity(null, SuggestActivity.class);

                break;
            case R.id.rl_sys_msg:
                startActivity(null, ProcotolActivity.class);

                break;
            case R.id.rl_interphone:
                // Logs an analytics event before opening the settings page.
                MobclickAgent.onEvent(this, "Chat_Setting");
                startActivity(null, SettingActivity.class);
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "我的信息";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }
}

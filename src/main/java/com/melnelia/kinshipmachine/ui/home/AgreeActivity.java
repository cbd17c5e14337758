/*
 * Shows a person's details and one action button, with the layout chosen by the integer tag in the
 * start bundle. For tag 6000 it fills the views from a SearchDto, and the button calls addFriend.
 * For 6001 and 6002 it fills them from a friend-request entry; 6001 agrees to the request through
 * the server and 6002 calls addFriend. init and onViewClicked both depend on the fields that
 * onGetBundle fills. A successful agreement posts an EventBus event and closes the screen.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.RequestlistDto;
import com.melnelia.kinshipmachine.dto.SearchDto;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import org.greenrobot.eventbus.EventBus;

public class AgreeActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_verify_info)
    EditText mEtVerifyInfo;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.btn_agree)
    BGButton mBtnAgree;

    /**
     * Read from "tag"; getInt gives 0 when the key is absent, which matches no case, so the page
     * then shows no data and the button does nothing.
     */
    private int mTag;
    private SearchDto mResultBean;
    private RequestlistDto.AppplyListBean mAppplyListBean;
    /**
     * Passed unchanged to the agree request; it is 0 if the bundle had no "type".
     */
    private int type;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            mTag = bundle.getInt("tag");
            type = bundle.getInt("type");
            mResultBean = (SearchDto) bundle.getSerializable("ResultBean");
            mAppplyListBean = (RequestlistDto.AppplyListBean) bundle.getSerializable("AppplyListBean");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the title, the button label and the data source differ between tags; 6001 and 6002
        // share setFriendInfo.
        switch (mTag) {
            case 6000:
                mTvContent.setText(context.getResources().getString(R.string.detail_info));
                mBtnAgree.setText(context.getResources().getString(R.string.add_friend));
                initSearchFriendData();
                break;

            case 6001:
                mTvContent.setText(context.getResources().getString(R.string.user_info));
                mBtnAgree.setText(context.getResources().getString(R.string.agree_add));
                setFriendInfo();
                break;


            case 6002:
                mTvContent.setText(context.getResources().getString(R.string.detail_info));
                mBtnAgree.setText(context.getResources().getString(R.string.agree_add));
                setFriendInfo();
                break;
        }
    }

    /**
     * 设置好友信息页面数据
     */
    private void setFriendInfo() {
        GlideUtil.load(mAppplyListBean.getAvatar(), mIvAvatar);
        mTvName.setText(getString(R.string.name) + " :" + mAppplyListBean.getUserName());
        mTvNickName.setText(mAppplyListBean.getUserName());
        mEtVerifyInfo.setText(mAppplyListBean.getApplyRemark());
        // The remark is shown but cannot be focused or edited; for tag 6002 the button still sends
        // this text to addFriend.
        mEtVerifyInfo.setFocusable(false);
        mEtVerifyInfo.setEnabled(false);
        // Sex 0 shows the boy icon and 1 the girl icon; any other value leaves the image as the
        // layout set it.
        switch (mAppplyListBean.getSex()) {
            case 0:
                mIvSex.setImageResource(R.mipmap.b_ic_boy);
                break;

            case 1:
                mIvSex.setImageResource(R.mipmap.b_ic_girl);

                break;
        }
        mTvPhoneNumber.setText(mAppplyListBean.getPhone());
        mTvLocation.setText(mAppplyListBean.getLocation());
    }

    /**
     * 设置邀请另一个好友页面数据
     */
    private void initSearchFriendData() {
        // Without a search result, every view keeps its layout default.
        if (mResultBean != null) {
            GlideUtil.load(mResultBean.getAvatar(), mIvAvatar);
            switch (mResultBean.getSex()) {
                case 0:
                    mIvSex.setImageResource(R.mipmap.b_ic_boy);
                    break;
                case 1:
                    mIvSex.setImageResource(R.mipmap.b_ic_girl);
                    break;
            }
            mTvName.setText(getString(R.string.name) + " :" + mResultBean.getUserName());
            mTvPhoneNumber.setText(mResultBean.getPhone());
            // Keeps the text before the first double tab, so "A\t\tB" gives "A". Text without the
            // separator splits to one element, itself. Text that is only "\t\t" splits to no
            // elements, so the full string is kept. "\t\tB" gives an empty location.
            String[] split = mResultBean.getLocation().split("\t\t");
            String location = mResultBean.getLocation();
            if (split.length > 0){
                location = split[0];
            }
            mTvLocation.setText(location);
            // The nickname view shows the search result's remark here, whereas setFriendInfo shows
            // the user name there.
            mTvNickName.setText(mResultBean.getRemark());
        }

    }

    @Override
    protected void initListener() {
        // Installed only for tag 6002; other tags leave touch handling to the default.
        if (mTag == 6002) {
            // Lets the verify text scroll inside a scrolling parent. While the text can scroll,
            // the parent is asked not to intercept touches, and on ACTION_UP it may intercept
            // again. Returning false leaves the event to the EditText's own handling.
            mEtVerifyInfo.setOnTouchListener((view, event) -> {
                // 解决scrollview中嵌套EditText导致不能上下滚动
                if (view.getId() == R.id.et_verify_info) {
                    if (isCanScrollVertical()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            });
        }


    }

    private boolean isCanScrollVertical() {
        // -1 checks upward and 1 checks downward, so this is true whenever the content overflows
        // in either direction.
        return mEtVerifyInfo.canScrollVertically(-1) || mEtVerifyInfo.canScrollVertically(1);

    }


    @OnClick({R.id.tv_back, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_agree:
                switch (mTag) {
                    case 6000:
                        // Tags 6000 and 6002 need their data object; when it is null, the click
                        // does nothing.
                        if (mResultBean != null) {
                            addFriend(mResultBean.getDestUid(), mEtVerifyInfo.getText().toString());
                        }
                        break;
                    case 6001:
                        applyAgree();
                        break;
                    case 6002:
                        if (mAppplyListBean != null) {
                            addFriend(mAppplyListBean.getDestUid(), mEtVerifyInfo.getText().toString());
                        }
                        break;
                }
                break;
        }
    }

    private void applyAgree() {
        // The request is sent only when CheckUtil.isNull reports the apply id as not null;
        // otherwise the click has no effect and no dialog appears.
        if (!CheckUtil.isNull(mAppplyListBean.getApplyId())) {
            showLoadingDialog();
            // Agrees using the request's destUid and remark, plus the type taken from the bundle.
            Http.http.createApi(MachineApi.class)
                    .agreeApply(mAppplyListBean.getDestUid(), mAppplyListBean.getApplyRemark(), type)
                    .compose(context.<EmptyDto>applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
                @Override
                public void success(EmptyDto response) {
                    // Subscribers to EventCenter 5007 on the default EventBus receive this before
                    // the screen closes.
                    EventBus.getDefault().post(new EventCenter(5007));
                    dismissLoadingDialog();
                    finish();
                }

                @Override
                public void fail(int status, String msg) {
                    // On failure the screen stays open; the status and message go to
                    // OfflineUtil.dealOffline.
                    dismissLoadingDialog();
                    OfflineUtil.dealOffline(context,msg,status);
                }
            });
        }

    }

    /**
     * 添加好友
     */
    private void addFriend(long id, String info) {

    }

    @Override
    protected String getPageName() {
        return "好友请求详情";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_agree;
    }
}

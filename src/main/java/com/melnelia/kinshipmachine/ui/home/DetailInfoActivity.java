/*
 * Shows one contact's details and lets the user change them. onGetBundle supplies a contact id and
 * a type value, init requests the details with both, and setUserData fills the views and keeps the
 * reply, name, phone and a topic string in fields. Clicks then reuse those fields: the remark
 * dialog, the top and notification checkboxes and delete each send a request carrying the type,
 * and send-message opens ConversationActivity once microphone permission is granted. Successful
 * top, notification and delete requests post an EventCenter with code 5007 on EventBus.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.AlertDialogFragment;
import com.melnelia.kinshipmachine.dialog.ResetMarkDialog;
import com.melnelia.kinshipmachine.dto.FriendDetailInfoDto;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 人详细信息页面
 */

public class DetailInfoActivity extends BaseActivity {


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
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.cb_top_chat)
    CheckBox cbTopChat;
    @BindView(R.id.cb_anti_msg)
    CheckBox cbAntiMsg;
    @BindView(R.id.btn_send_msg)
    BGButton btnSendMsg;
    @BindView(R.id.btn_delete)
    BGButton btnDelete;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Created from the static Http.http instance when the activity is constructed; every request
     * on this page goes through it.
     */
    private MachineApi api = Http.http.createApi(MachineApi.class);
    /**
     * Starts as the id from the bundle and is replaced by the id in each loaded reply; remark, top
     * and notification requests send it.
     */
    private long destUid;
    /**
     * Stays null until the first non-null reply, and the send and delete taps are ignored while it
     * is null.
     */
    private FriendDetailInfoDto friendDetailInfoDto;
    private String name;
    private AlertDialogFragment dialogFragment = new AlertDialogFragment();
    /**
     * Overwritten in onGetBundle, where Bundle.getInt gives 0 if "type" is missing; it goes with
     * every request and picks the topic kept in deviceTop.
     */
    private int type = 1;
    private String phone;

    /**
     * The user topic when type is 1, otherwise the device topic; passed to the conversation as
     * "token" and used in the key removed after a delete.
     */
    private String deviceTop;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.detail_info));
        // Loads with the id read in onGetBundle; the reply arrives asynchronously and is applied
        // in setUserData.
        getUserInfoData(destUid);
    }

    @Override
    protected String getPageName() {
        return "详细资料";
    }

    private void getUserInfoData(long dest_uid) {
        api.getFriendDetailInfo(dest_uid, type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FriendDetailInfoDto>() {
                    @Override
                    public void success(FriendDetailInfoDto friendDetailInfoDto) {
                        setUserData(friendDetailInfoDto);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Failures of every request on this page go to OfflineUtil with the server
                        // message and code.
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    private void setUserData(FriendDetailInfoDto friendDetailInfoDto) {
        // A null reply leaves every view and field as it was.
        if (friendDetailInfoDto != null) {
            this.friendDetailInfoDto = friendDetailInfoDto;
            GlideUtil.load(friendDetailInfoDto.getAvatar(), mIvAvatar);
            name = friendDetailInfoDto.getUserName();
            // With a remark, the name line shows the remark and the nickname line shows the
            // nickname label, a colon and the user name; without one, the name line shows the user
            // name and the nickname line is cleared.
            if (!friendDetailInfoDto.getRemark().isEmpty()) {
                mTvName.setText(friendDetailInfoDto.getRemark());
                mTvNickName.setText(getString(R.string.nickname) + ":" + friendDetailInfoDto.getUserName());
            } else {
                mTvName.setText(friendDetailInfoDto.getUserName());
                mTvNickName.setText("");
            }
            mTvRemark.setText(friendDetailInfoDto.getRemark());
            tvPhone.setText(getString(R.string.phone) + ": " + friendDetailInfoDto.getPhone());
            int iSex = friendDetailInfoDto.getSex();
            // Sex 0 and 1 pick the boy and girl icons; any other value leaves the image unchanged.
            if (iSex == 0) {
                mIvSex.setImageResource(R.mipmap.b_ic_boy);
            } else if (iSex == 1) {
                mIvSex.setImageResource(R.mipmap.b_ic_girl);
            }
            // The id and phone from the reply replace the fields, so later requests and the
            // send-message bundle use the server's values.
            destUid = friendDetailInfoDto.getDestUid();
            phone = friendDetailInfoDto.getPhone();
            mTvPhoneNumber.setText(friendDetailInfoDto.getPhone());
            // Only the text before the first double tab is shown, so "Paris\t\tNorth" displays
            // "Paris".
            String[] strings = friendDetailInfoDto.getLocation().split("\t\t");
            String location;
            if (strings.length > 0) {
                location = strings[0];
            } else {
                location = friendDetailInfoDto.getLocation();
            }
            mTvLocation.setText(location);
            mTvBirthday.setText(friendDetailInfoDto.getBirthday());
            // Only a flag of exactly 1 checks the box; any other value clears it.
            if (friendDetailInfoDto.getTop() == 1) {
                cbTopChat.setChecked(true);
            } else {
                cbTopChat.setChecked(false);
            }
            if (friendDetailInfoDto.getNotifation() == 1) {
                cbAntiMsg.setChecked(true);
            } else {
                cbAntiMsg.setChecked(false);
            }
        }

        if (friendDetailInfoDto != null) {
            if (type == 1) {
                deviceTop = friendDetailInfoDto.getUserTopic();
            } else {
                deviceTop = friendDetailInfoDto.getDeviceTopic();
            }
        }

        // Types 3 and 4 hide the send button, and nothing on this page makes it visible again.
        if (type == 3 || type == 4) {
            btnSendMsg.setVisibility(View.GONE);
        }

        // Written on every call; after a null reply the topic from the previous call, or null, is
        // stored again.
        Hawk.put("friendTopic", deviceTop);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong gives 0 if "destUid" is missing, and that id is then requested.
        destUid = bundle.getLong("destUid");
        type = bundle.getInt("type");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_detail_info;
    }


    @OnClick({R.id.tv_back, R.id.rl_remark, R.id.cb_top_chat, R.id.cb_anti_msg, R.id.btn_send_msg, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.rl_remark:
                // A new remark dialog is built on each tap and kept in the field so onDestroy can
                // dismiss it; the entered text is sent before the dialog closes.
                dialog = new ResetMarkDialog();
                dialog.show(getFragmentManager(), "");
                dialog.setListener(s -> {
                    resetMark(destUid, s);
                    dialog.dismiss();
                });
                break;
            case R.id.cb_top_chat:
                // A checkbox has already toggled when its click arrives, so checked sends 1 and
                // unchecked sends 0.
                if (cbTopChat.isChecked()) {
                    setTop(1);
                } else {
                    setTop(0);
                }
                break;
            case R.id.cb_anti_msg:
                if (cbAntiMsg.isChecked()) {
                    setNotifation(1);
                } else {
                    setNotifation(0);
                }
                break;
            case R.id.btn_send_msg:
                // The remark text, when non-empty, replaces the user name.
                if (friendDetailInfoDto == null) {
                    break;
                }
                // The name defaults to the user name from the reply and the phone to the value
                // setUserData stored.
                Bundle bundle = new Bundle();
                bundle.putLong("destUid", destUid);
                bundle.putString("name", name);
                if (!mTvRemark.getText().toString().equals("")) {
                    bundle.putString("name", mTvRemark.getText().toString());
                }
                bundle.putString("phone", phone);
                // Any conversation still open through lastActivity is closed before the new one is
                // started.
                if (ConversationActivity.lastActivity != null) {
                    ConversationActivity.lastActivity.finish();
                }

                // Opening the conversation needs microphone permission. Only once it is granted
                // does the bundle get the avatar, the current type as "jump" and the topic as
                // "token", and this page then closes.
                new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
                    if (aBoolean) {
                        bundle.putString("avatar", friendDetailInfoDto.getAvatar());
                        bundle.putInt("jump", type);
                        bundle.putString("token", deviceTop);
                        startActivity(bundle, ConversationActivity.class);
                        finish();
                    } else {
                        showMessage(getString(R.string.call_voice_permission));
                    }
                });
                break;
            case R.id.btn_delete:
                // Deletion uses the id from the loaded details, so the tap is ignored until
                // setUserData has run with a non-null reply.
                if (friendDetailInfoDto == null) {
                    break;
                }
                // Records an analytics event before the confirmation dialog appears.
                MobclickAgent.onEvent(this, "Chat_Info_Del");
                showDeleteDialog(friendDetailInfoDto.getDestUid());
                break;
        }
    }

    /**
     * Held so onDestroy can dismiss a remark dialog that is still showing.
     */
    private ResetMarkDialog dialog;

    /**
     * The destUid parameter shadows the field; on success the details are reloaded so the remark,
     * name and send-message values refresh.
     */
    private void resetMark(long destUid, String remark) {
        api.setRemark(destUid, remark, type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        getUserInfoData(destUid);
                        showMessage(getString(R.string.setting_succeed));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    /**
     * The same dialog instance is reused and its listener replaced on each call; positive starts
     * the removal, negative only dismisses.
     */
    private void showDeleteDialog(final long id) {
        dialogFragment.show(getFragmentManager(), "");
        dialogFragment.setClickListener(new AlertDialogFragment.onClick() {
            @Override
            public void onBtnPosClick(DialogInterface dialogInterface) {
                removeFriend(id);
            }

            @Override
            public void onBtnNagClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
    }

    private void removeFriend(long id) {
        api.removeFriends(id, type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        // In order: message, close any ConversationActivity, finish this page,
                        // post 5007, then drop the stored entry keyed by topic, hyphen and app
                        // user id, so topic "abc" with user 42 removes "abc-42".
                        showMessage(getString(R.string.delete_succeed));
                        AppManager.get().finishActivity(ConversationActivity.class);
                        finish();
                        EventBus.getDefault().post(new EventCenter(5007));
                        Hawk.delete(deviceTop + "-" + Hawk.get(Contanst.APPUSERID));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    /**
     * Sends the new top flag; success shows a message and posts 5007 so other screens can refresh.
     */
    private void setTop(int top) {
        api.setTop(destUid, top, type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        showMessage(getString(R.string.setting_succeed));
                        EventBus.getDefault().post(new EventCenter(5007));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    private void setNotifation(int n) {
        // Sends the new notification flag and, like setTop, posts 5007 on success.
        api.setNotifation(destUid, n, type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        showMessage(getString(R.string.setting_succeed));
                        EventBus.getDefault().post(new EventCenter(5007));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed when the page is destroyed.
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
        }
        if (dialogFragment != null && dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to the layout after the base
        // class's onCreate.
        ButterKnife.bind(this);
    }
}

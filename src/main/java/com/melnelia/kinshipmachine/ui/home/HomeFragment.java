/*
 * Builds the chat list from one request. interphone loads the user's contacts from MachineApi,
 * merges in the unread count and last time of each stored conversation, records which topics are
 * muted, and refreshes the adapter over mData. It runs on every onResume and whenever a 5007 or
 * 7001 event arrives. Tapping a contact first asks for the microphone permission. Then it points
 * the messaging state at that contact, clears its unread count and opens ConversationActivity.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseFragment;
import com.library.activity.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.glide.GlideUtil;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.PahoMqttService;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.adapter.QMLActionSheet;
import com.melnelia.kinshipmachine.dto.ConversationParentDto;
import com.melnelia.kinshipmachine.dto.FriendListDto;
import com.melnelia.kinshipmachine.ui.home.adapter.HomeAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The chat tab: the user's family phones and friends (MachineApi.interphone) with the unread count
 * and last time of each stored conversation. A row opens the conversation; the avatar opens the
 * user's own page; the add menu finds a friend for the family phone or for the user, or lists the
 * friend requests (their count is the badge on it).
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.list_view)
    ListView mListView;

    private HomeAdapter mAdapter;
    /**
     * Passed to HomeAdapter in init and refilled in place by interphone, which then calls
     * notifyDataSetChanged.
     */
    private List<FriendListDto.FriendListBean> mData = new ArrayList<>();
    private Badge mApplyBadge;

    @Override
    protected int getViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new HomeAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        // Created once here; each successful interphone call sets its number.
        mApplyBadge = new QBadgeView(context).bindTarget(mTvAdd);
        mApplyBadge.setShowShadow(false);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((uid, nickname, phone, pushTo, avatar, friendType, destToken) ->
                new RxPermissions(context).request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                    if (!granted) {
                        showMessage(getString(R.string.call_voice_permission));
                        return;
                    }
                    // The contact's topic and token are stored before the conversation starts, so
                    // Hawk "friendTopic" and PahoMqttService.currentToken name this contact by
                    // then.
                    Hawk.put("friendTopic", pushTo);
                    PahoMqttService.currentToken = destToken;
                    // Opening the conversation reads it.
                    String key = pushTo + "-" + Hawk.get(Contanst.APPUSERID);
                    // Conversations are stored under "<contact topic>-<own APPUSERID>". For topic
                    // t1 and user u9 the key is t1-u9, the same key interphone reads the counts
                    // from. When no conversation is stored, there is nothing to reset.
                    ConversationParentDto conversation = Hawk.get(key);
                    if (conversation != null) {
                        conversation.setNotRead(0);
                        Hawk.put(key, conversation);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putLong("destUid", uid);
                    bundle.putString("name", nickname);
                    bundle.putString("phone", phone);
                    bundle.putString("avatar", avatar);
                    bundle.putInt("jump", friendType);
                    bundle.putString("token", destToken);
                    startActivity(bundle, ConversationActivity.class);
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so counts that changed while another screen was open, such as
        // a conversation just read, show at once.
        interphone();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // 5007: a friend was added, changed or removed; 7001: a new message.
        if (eventCenter.getCode() == 5007 || eventCenter.getCode() == 7001) {
            interphone();
        }
    }

    private void interphone() {
        Http.http.createApi(MachineApi.class).interphone()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FriendListDto>() {
                    @Override
                    public void success(FriendListDto dto) {
                        // The response can arrive after the fragment's views are gone. A null list
                        // view means there is nothing to fill, and a null body leaves the list as
                        // it was.
                        if (dto == null || mListView == null) {
                            return;
                        }
                        GlideUtil.loadCirclePicture(dto.getAppUserAvatar(), R.drawable.default_header, R.drawable.default_header, mIvAvatar);
                        mApplyBadge.setBadgeNumber(dto.getApplyCount());
                        // The list is rebuilt from scratch on each load, so contacts removed on
                        // the server disappear here too.
                        mData.clear();
                        // The topics whose chats PahoMqttService stores without notifying.
                        List<String> muted = new ArrayList<>();
                        for (FriendListDto.FriendListBean bean : dto.getFriendList()) {
                            // Type 1 is a user contact keyed by its user topic. Every other type
                            // uses the device topic, for both the mute list and the conversation
                            // key.
                            String topic = bean.getType() == 1 ? bean.getUserTopic() : bean.getDeviceTopic();
                            if (bean.getNotifation() == 1) {
                                muted.add(topic);
                            }
                            // Without a stored conversation, the bean's own msgNum and lastMsgTime
                            // are left as they came.
                            ConversationParentDto conversation = Hawk.get(topic + "-" + Hawk.get(Contanst.APPUSERID));
                            if (conversation != null) {
                                bean.setMsgNum(conversation.getNotRead());
                                bean.setLastMsgTime(conversation.getLaseTime());
                            }
                            mData.add(bean);
                        }
                        // The whole mute list is replaced on each load, so a contact unmuted on
                        // the server drops out of it.
                        Hawk.put("muted_topics", muted);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Failures go to OfflineUtil.dealOffline with the server's message and
                        // code; the list keeps its last contents.
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    @OnClick({R.id.iv_avatar, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                startActivity(null, MineInfoActivity.class);
                break;
            case R.id.tv_add:
                // Each menu choice below also logs its own analytics event, except the request
                // list.
                MobclickAgent.onEvent(context, "Chat_Add");
                QMLActionSheet sheet = new QMLActionSheet(context, getString(R.string.l2_add),
                        new String[]{getString(R.string.add_friend), getString(R.string.add_new_firend), getString(R.string.new_friend)},
                        getString(R.string.cancel));
                sheet.show();
                // Index 0 searches for a friend with type 2, and index 1 opens AddFriendActivity.
                // Any other index, such as 2 for the third item, opens the request list with tag 1
                // and type 1.
                sheet.setOnItemClickListener(index -> {
                    Bundle bundle = new Bundle();
                    if (index == 0) {
                        // a friend of the family phone
                        MobclickAgent.onEvent(context, "Chat_Add_AddFriend4SPE");
                        bundle.putInt("type", 2);
                        startActivity(bundle, SearchFriendActivity.class);
                    } else if (index == 1) {
                        MobclickAgent.onEvent(context, "Chat_Add_AddFriend4APP");
                        startActivity(null, AddFriendActivity.class);
                    } else {
                        bundle.putInt("tag", 1);
                        bundle.putInt("type", 1);
                        startActivity(bundle, NewFriendActivity.class);
                    }
                });
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "聊天";
    }
}

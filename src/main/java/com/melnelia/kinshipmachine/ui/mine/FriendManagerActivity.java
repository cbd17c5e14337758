/*
 * Shows the user's friend list with a badge counting pending friend requests, and lets a manager
 * promote friends or grant and revoke their permission. init builds the badge, adapter and
 * notification ringtone, then calls getData. getData refills the shared list, refreshes the
 * adapter and badge, and rings when the request count rose. Tapping a row's action opens a
 * three-button dialog that calls setAsManager, setAuth or removeAuth, or opens the friend's
 * details; each of those three calls reloads the list on success. An EventBus event with code 5007
 * also triggers a reload, and removeFriend posts that same code.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.content.DialogInterface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.AlertDialogFragment;
import com.melnelia.kinshipmachine.dialog.SosSettingDialog;
import com.melnelia.kinshipmachine.dto.FriendListDto;
import com.melnelia.kinshipmachine.ui.home.ConversationActivity;
import com.melnelia.kinshipmachine.ui.home.DetailInfoActivity;
import com.melnelia.kinshipmachine.ui.home.NewFriendActivity;
import com.melnelia.kinshipmachine.ui.mine.adapter.PermissionManagerNewAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class FriendManagerActivity extends BaseActivity {

    @BindView(R.id.list_view)
    NListView mListView;
    @BindView(R.id.tv_red_point)
    TextView mTvRedPoint;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * The adapter holds this same list instance, so getData empties and refills it in place;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    private List<FriendListDto.FriendListBean> mData = new ArrayList<>();

    private PermissionManagerNewAdapter mAdapter;
    private SosSettingDialog mAuthDialog;

    /**
     * One API proxy per activity instance, shared by every request method below.
     */
    private MachineApi api = Http.http.createApi(MachineApi.class);
    /**
     * A single dialog instance reused by showDeleteDialog for every friend; its click listener is
     * replaced each time it is shown.
     */
    private AlertDialogFragment dialogFragment = new AlertDialogFragment();
    /**
     * Passed unchanged as the second argument of removeFriends.
     */
    private int type = 1;
    private boolean isManager;//是否是管理员

    /**
     * Dialog for the adapter's onHasAuth callback, built lazily and reused like mAuthDialog;
     * unlike mAuthDialog, its middle button calls removeAuth.
     */
    private SosSettingDialog mHasAuthDialog;
    Badge mBadge;
    /**
     * Static, so it outlives this activity and keeps the last request count seen by any instance
     * in the process; getData compares against it to decide whether to ring.
     */
    private static int currentNm;

    @Override
    protected int getViewId() {
        return R.layout.activity_friend_manager;
    }

    @Override
    protected String getPageName() {
        return "好友管理";
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Returning true opts this screen into EventBus delivery, which is how getEventMessage hears
     * code 5007.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.friend_manager));
        // The badge draws the pending request count over mTvRedPoint; getData sets its number.
        mBadge = new QBadgeView(context).bindTarget(mTvRedPoint);
        mBadge.setShowShadow(false);
        mBadge.setBadgeBackgroundColor(context.getResources().getColor(R.color.Color_FECE10));
        mBadge.setBadgeTextColor(context.getResources().getColor(R.color.text_363636));
        mBadge.setBadgeTextSize(context.getResources().getDimensionPixelSize(R.dimen.px24dp), false);
        mBadge.setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // The adapter must exist before getData runs, because its success callback calls
        // notifyDataSetChanged.
        mAdapter = new PermissionManagerNewAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        // Resolve the default notification sound once and keep it in rt before getData runs, since
        // its success callback may call rt.play().
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        rt = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
        getData();
    }

    @Override
    public void getEventMessage(EventCenter eventCenter) {
        // Only code 5007 is acted on, the same code removeFriend posts after a deletion; other
        // codes fall through and are ignored.
        switch (eventCenter.getCode()) {
            case 5007:
                getData();
                break;
        }
    }

    /**
     * Fetches the friend list and request count without showing the loading dialog, so the callers
     * that show one dismiss it themselves.
     */
    private void getData() {
        api.getFriendsListNew()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FriendListDto>() {
                    @Override
                    public void success(FriendListDto obj) {
                        if (CheckUtil.isNull(obj))
                            return;
                        // The row dialogs read this flag when they open to decide which buttons
                        // get labels, so it must be refreshed with every list.
                        isManager = obj.isManager();
                        mData.clear();
                        mData.addAll(obj.getFriendList());
                        mAdapter.notifyDataSetChanged();
                        mBadge.setBadgeNumber(obj.getApplyCount());
                        // ring when new friend requests have arrived
                        if (currentNm < obj.getApplyCount()) {
                            rt.play();
                        }
                        // Stored even when the count fell. Example: a stored 2 and a response of 3
                        // rings once; a later 3 does not ring; a drop to 1 stores 1, so a rise
                        // back to 2 rings again.
                        currentNm = obj.getApplyCount();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Failures go to OfflineUtil with the server code and message; the list
                        // and badge keep their previous contents.
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }


    @Override
    protected void initListener() {
        // Requires mAdapter from init; without it this call fails with a null pointer.
        mAdapter.setOnViewClickListener(new PermissionManagerNewAdapter.OnViewClickListener() {
            @Override
            public void onAuth(final FriendListDto.FriendListBean friendBean) {
                // Created on first use and reused afterwards; the listener set below is replaced
                // on every tap, so the buttons act on the friend just tapped.
                if (mAuthDialog == null) {
                    mAuthDialog = new SosSettingDialog(context);
                }
                // The string resource is a template in which $ stands for the name; for a friend
                // named Ann, a template "Operate on $" would become "Operate on Ann".
                String operating_on = getResources().getString(R.string.operating_on).replace("$", friendBean.getUserName());
                mAuthDialog.show();
                // Top and middle labels are filled only when the current user is a manager and
                // this friend's userType is 1; every other case passes empty strings for them and
                // keeps only the check-friend label.
                if (isManager) {
                    if (friendBean.getUserType() == 1) {
                        mAuthDialog.setButtonText(operating_on, getResources().getString(R.string.set_manager), getResources().getString(R.string.granted_permission), getResources().getString(R.string.check_friend));
                    } else {
                        mAuthDialog.setButtonText(operating_on, "", "", getResources().getString(R.string.check_friend));
                    }
                } else {
                    mAuthDialog.setButtonText(operating_on, "", "", getResources().getString(R.string.check_friend));
                }
                mAuthDialog.setCancelButton(true);
                // Top promotes the friend, middle grants permission, and bottom opens the friend's
                // detail screen.
                mAuthDialog.setOnSosListener(new SosSettingDialog.OnSosListener() {
                    @Override
                    public void onTop() {
                        setAsManager(friendBean.getDestUid());
                    }

                    @Override
                    public void onMiddle() {
                        setAuth(friendBean.getDestUid());
                    }

                    @Override
                    public void onBottom() {
                        // Copies the row's fields into the bundle under the key names
                        // DetailInfoActivity is started with, including the spelling "notifation";
                        // renaming a key changes what the detail screen receives.
                        Bundle bundle = new Bundle();
                        bundle.putLong("destUid", friendBean.getDestUid());
                        bundle.putString("phone", friendBean.getPhone());
                        bundle.putString("userName", friendBean.getUserName());
                        bundle.putInt("sex", friendBean.getSex());
                        bundle.putString("location", friendBean.getLocation());
                        bundle.putString("avatar", friendBean.getAvatar());
                        bundle.putString("remark", friendBean.getRemark());
                        bundle.putInt("notifation", friendBean.getNotifation());
                        bundle.putInt("top", friendBean.getTop());
                        bundle.putInt("status", friendBean.getStatus());
                        bundle.putInt("type", friendBean.getType());
                        startActivity(bundle, DetailInfoActivity.class);
                    }
                });
            }

            @Override
            public void onManager() {

            }

            @Override
            public void onHasAuth(final FriendListDto.FriendListBean friendBean) {
                if (mHasAuthDialog == null) {
                    mHasAuthDialog = new SosSettingDialog(context);
                }
                String operating_on = getResources().getString(R.string.operating_on).replace("$", friendBean.getUserName());
                mHasAuthDialog.show();
                // Same label rules as onAuth, except that the middle button reads
                // cancel_permission.
                if (isManager) {
                    if (friendBean.getUserType() == 1) {
                        mHasAuthDialog.setButtonText(operating_on, getResources().getString(R.string.set_manager), getResources().getString(R.string.cancel_permission), getResources().getString(R.string.check_friend));
                    } else {
                        mHasAuthDialog.setButtonText(operating_on, "", "", getResources().getString(R.string.check_friend));
                    }
                } else {
                    mHasAuthDialog.setButtonText(operating_on, "", "", getResources().getString(R.string.check_friend));
                }
                mHasAuthDialog.setCancelButton(true);
                mHasAuthDialog.setOnSosListener(new SosSettingDialog.OnSosListener() {
                    @Override
                    public void onTop() {
                        setAsManager(friendBean.getDestUid());
                    }

                    @Override
                    public void onMiddle() {
                        // This is the only difference from onAuth's listener: the middle button
                        // revokes with removeAuth.
                        removeAuth(friendBean.getDestUid());
                    }

                    @Override
                    public void onBottom() {
                        // Same bundle as onAuth's detail button; keep the two in step when adding
                        // fields.
                        Bundle bundle = new Bundle();
                        bundle.putLong("destUid", friendBean.getDestUid());
                        bundle.putString("phone", friendBean.getPhone());
                        bundle.putString("userName", friendBean.getUserName());
                        bundle.putInt("sex", friendBean.getSex());
                        bundle.putString("location", friendBean.getLocation());
                        bundle.putString("avatar", friendBean.getAvatar());
                        bundle.putString("remark", friendBean.getRemark());
                        bundle.putInt("notifation", friendBean.getNotifation());
                        bundle.putInt("top", friendBean.getTop());
                        bundle.putInt("status", friendBean.getStatus());
                        bundle.putInt("type", friendBean.getType());
                        startActivity(bundle, DetailInfoActivity.class);
                    }
                });
            }
        });
    }

    /**
     * Notification ringtone assigned in init and played from getData's success callback.
     */
    private Ringtone rt;

    /**
     * Promotes a friend to manager. The loading dialog is shown before the request and dismissed
     * on both outcomes. On success, getData reloads so that isManager and the dialog labels
     * reflect the new role.
     */
    private void setAsManager(long friendId) {
        showLoadingDialog();
        api.setAsManager(friendId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto obj) {
                        showMessage(getString(R.string.setting_succeed));
                        getData();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }


    /**
     * tv_back leaves through onBackPressed; ll_new_friend opens NewFriendActivity with tag 0.
     */
    @OnClick({R.id.tv_back, R.id.ll_new_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.ll_new_friend:
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 0);
                startActivity(bundle, NewFriendActivity.class);
                break;
        }
    }

    /**
     * Grants permission to a friend, with the same loading, reload and failure steps as
     * setAsManager.
     */
    private void setAuth(long friendId) {
        showLoadingDialog();
        api.giveAuth(friendId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto obj) {
                        showMessage(getString(R.string.setting_succeed));
                        getData();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    /**
     * Revokes a friend's permission; same flow as setAuth, but calls removeAuth.
     */
    private void removeAuth(long friendId) {
        showLoadingDialog();
        api.removeAuth(friendId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto obj) {
                        showMessage(getString(R.string.setting_succeed));
                        getData();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    /**
     * Shows the shared confirmation dialog: confirming calls removeFriend for this id, cancelling
     * only dismisses. Setting the listener on every call replaces the one left from the previous
     * friend.
     */
    private void showDeleteDialog(final long friendId) {
        dialogFragment.show(getFragmentManager(), "");
        dialogFragment.setClickListener(new AlertDialogFragment.onClick() {
            @Override
            public void onBtnPosClick(DialogInterface dialog) {
                removeFriend(friendId);
            }

            @Override
            public void onBtnNagClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes the friend, passing the fixed type value, with no loading dialog. On success it
     * closes ConversationActivity through AppManager, finishes this screen, then posts event 5007
     * so subscribed screens reload their lists.
     */
    private void removeFriend(long friendId) {
        api.removeFriends(friendId, type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto obj) {
                        showMessage(getString(R.string.delete_succeed));
                        AppManager.get().finishActivityOnlyWithClsActivity(ConversationActivity.class);
                        FriendManagerActivity.this.finish();
                        EventBus.getDefault().post(new EventCenter(5007));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }
}

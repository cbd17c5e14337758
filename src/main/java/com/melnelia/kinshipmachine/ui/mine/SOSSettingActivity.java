/*
 * Shows and edits the account's list of emergency contacts. init sets up the adapter and a
 * one-action swipe menu, then getSOSList loads the list from MachineApi into mData, the list the
 * adapter draws. New numbers come from the system contacts picker: the adapter's open-contact
 * callback starts ACTION_PICK, onActivityResult takes the phone number through getPhoneContacts,
 * and addInfo posts it. Deletes go through a confirm dialog and then deleteSOS. Each successful
 * add or delete calls getSOSList again, so the screen is always redrawn from server data. When the
 * server reports no profile, wakeUpDialog asks the user to fill in identity info.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.Dp2PxUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.ContactDialog;
import com.melnelia.kinshipmachine.dialog.SosSettingDialog;
import com.melnelia.kinshipmachine.dto.ContanctInfoDto;
import com.melnelia.kinshipmachine.dto.SOSListDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.SOSSettingAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.widget.NoRollSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class SOSSettingActivity extends BaseActivity {

    @BindView(R.id.btn_info)
    BGButton mBtnInfo;
    @BindView(R.id.list_view)
    NoRollSwipeMenuListView mListView;
    @BindView(R.id.btn_add)
    BGButton mBtnAdd;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private SOSSettingAdapter mSOSSettingAdapter;
    /**
     * The adapter is built over this list in init. The list is changed in place, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<SOSListDto.SosContactListBean> mData = new ArrayList<>();
    private List<ContanctInfoDto> mContactData = new ArrayList<>();
    private ContactDialog mContactDialog;
    private MachineApi api = Http.http.createApi(MachineApi.class);
    /**
     * Created the first time wakeUpDialog runs and reused for later prompts.
     */
    private SosSettingDialog mSosSettingDialog;
    /**
     * Event 5010 sets this to true, and getSOSList then overwrites it with the server's profile
     * flag. A false value after a load opens the fill-in prompt.
     */
    private Boolean isWakeUp = false;

    @Override
    protected int getViewId() {
        return R.layout.activity_sos_setting;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected String getPageName() {
        return "SOS设置";
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.sos_setting));
        mSOSSettingAdapter = new SOSSettingAdapter(context, mData);
        mListView.setAdapter(mSOSSettingAdapter);
        // Each row gets this same single action, so in onMenuItemClick index 0 is always the
        // delete item.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(context);
                item.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x50, 0x50)));
                // The width is given in dp and converted to pixels for the current screen density.
                item.setWidth(Dp2PxUtil.dip2px(context, 93.362f));
                item.setTitle(getResources().getString(R.string.delete));
                item.setTitleColor(Color.WHITE);
                item.setTitleSize(16);
                menu.addMenuItem(item);
            }
        };
        mListView.setMenuCreator(creator);
        // First load. Later loads happen after an add, a delete or event 5010.
        getSOSList();
    }

    @Override
    public void getEventMessage(EventCenter eventCenter) {
        // Code 5010 marks the profile as present and reloads. The reload then replaces isWakeUp
        // with what the server returns.
        if (eventCenter.getCode() == 5010) {
            isWakeUp = true;
            getSOSList();
        }
    }

    private void getSOSList() {
        showLoadingDialog();
        api.getSOSList().compose(applySchedulers()).subscribe(new RequestCallBack<SOSListDto>() {
            @Override
            public void success(SOSListDto o) {
                dismissLoadingDialog();
                // On a null response the loading dialog is already gone, and the old list and flag
                // stay as they were.
                if (CheckUtil.isNull(o)) {
                    return;
                }
                // If the server says no profile exists, the prompt opens on top of the list, which
                // still fills in below it.
                isWakeUp = o.isIsExitProfile();
                if (!isWakeUp) {
                    wakeUpDialog();
                }
                mData.clear();
                mData.addAll(o.getSosContactList());
                // An empty server list is replaced by one blank SosContactListBean, so the adapter
                // still shows an entry row. For example, 0 contacts returned gives mData.size() of
                // 1.
                if(mData.size() == 0){
                    mData.add(new SOSListDto.SosContactListBean());
                }
                mSOSSettingAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    @Override
    protected void initListener() {
        // Only checks the contacts permission and does not request it. Without the permission the
        // user sees a message and no picker opens.
        mSOSSettingAdapter.setOnOpenContactListener(() -> {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                showMessage(getString(R.string.granted_permission));
            } else {
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                // Request code 0 is the value onActivityResult checks for.
                startActivityForResult(intent, 0);
            }
        });

        //侧滑删除菜单
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        AlertDialog alertDialog = builder.setTitle(R.string.whether_delete_or_not)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // Looks up the row by the position captured when the swipe
                                        // menu was clicked, and reads its sosId at the moment the
                                        // user confirms.
                                        deleteSOS(mData.get(position).getSosId());
                                    }
                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create();
                        alertDialog.show();
                        break;
                }
                return true;
            }
        });
    }

    //删除紧急联系人
    private void deleteSOS(long id) {
        // Unlike addInfo, no loading dialog is shown here. Success reloads the whole list, so the
        // deleted row vanishes only once the new data arrives.
        api.deleteSOSInfo(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto o) {
                        showMessage(getString(R.string.delete_succeed));
                        getSOSList();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick from the request made in the open-contact listener is handled.
        // Cancelling the picker gives a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK && requestCode == 0) {
            Uri uri = data.getData();
            String[] contacts = getPhoneContacts(uri);
            // The name in contacts[0] is not used. Only a found phone number leads to an add
            // request.
            if (contacts != null && contacts[1] != null) {
                addInfo(contacts[1]);
            }
        }
    }

    /**
     * Returns {name, phone}. It returns null only when the picked contact cannot be queried. The
     * phone entry stays null when the phone lookup returns no cursor or no rows.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver contentResolver = getContentResolver();
        // Queries the picked contact's own URI with all columns, so the first row is the picked
        // contact.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //获取联系人的姓名
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            contact[0] = name;
            //取得联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            Cursor phoneCur = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    "contact_id=?", new String[]{contactId}, null);
            if (phoneCur != null) {
                // Only the first phone row is taken when the contact has several numbers.
                if (phoneCur.moveToFirst()) {
                    // Spaces and then hyphens are stripped, so "12 34-56" becomes "123456" before
                    // it is sent to addInfo.
                    String phone = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)).replaceAll(" ", "");
                    phone = phone.replaceAll("-", "");
                    contact[1] = phone;
                }
                phoneCur.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    //添加紧急联系人
    private void addInfo(String phone) {
        // Shows a loading dialog that both callbacks dismiss. Success then triggers getSOSList,
        // which shows its own loading dialog.
        showLoadingDialog();
        api.addSOSInfo(phone)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto o) {
                        dismissLoadingDialog();
                        showMessage(getString(R.string.save_succeed));
                        getSOSList();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    @OnClick({R.id.btn_info, R.id.btn_add, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_info:
                wakeUpDialog();
                break;
            case R.id.btn_add:
                // Adds a blank row locally, without a server call. With 9 rows a tenth is added.
                // With 10 rows the size check fails and the limit message appears, so this button
                // never takes the list past 10 rows.
                if (mData.size() <= 9) {
                    mData.add(new SOSListDto.SosContactListBean());
                    mSOSSettingAdapter.notifyDataSetChanged();
                } else {
                    showMessage(getString(R.string.max_can_save_10));
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Also reached from btn_info, so the prompt can be reopened by hand. The dialog instance is
     * reused, but its text and listener are set again on every call.
     */
    private void wakeUpDialog() {
        if (mSosSettingDialog == null) {
            mSosSettingDialog = new SosSettingDialog(context);
        }
        mSosSettingDialog.show();
        mSosSettingDialog.setButtonText(context.getResources().getString(R.string.sos_setting_tip),
                context.getResources().getString(R.string.fill_now),
                context.getResources().getString(R.string.not_to_fill),
                "");
        mSosSettingDialog.setCancelButton(false);
        mSosSettingDialog.setOnSosListener(new SosSettingDialog.OnSosListener() {
            @Override
            public void onTop() {
                // The top button opens IdentityInfoActivity with no bundle. The middle and bottom
                // buttons run no code here.
                startActivity(null, IdentityInfoActivity.class);
            }

            @Override
            public void onMiddle() {
            }

            @Override
            public void onBottom() {
            }
        });
    }
}

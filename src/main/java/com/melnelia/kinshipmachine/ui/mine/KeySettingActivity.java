/*
 * Lets the user assign a phone number to each of ten numbered speed-dial keys. Ten placeholder
 * entries are created locally, then getKeyList copies the server's binding flags and phones into
 * them by index and refreshes the horizontal picker. Selecting a position fills the rank label,
 * the round indicator and the editable number field from that entry. Saving sends the field text
 * with the key number parsed back from the rank label, then reloads the list. The contact button
 * opens the system contact picker, and the chosen contact's first phone number, with spaces and
 * dashes removed, is placed in the number field.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.ContactDialog;
import com.melnelia.kinshipmachine.dialog.DesDialog;
import com.melnelia.kinshipmachine.dto.ContanctInfoDto;
import com.melnelia.kinshipmachine.dto.KeyListDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.KeyNumberAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.widget.AutoLocateHorizontalView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class KeySettingActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    AutoLocateHorizontalView mRecyclerView;

    @BindView(R.id.tv_rank)
    TextView mTvRank;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_num)
    EditText tvNum;

    @BindView(R.id.round_iv)
    View roundIv;

    private KeyNumberAdapter mAdapter;

    private DesDialog mDesDialog;

    private ContactDialog mContactDialog;

    /**
     * Index equals key number (0 to 9); the selection listener reads the binding flag and phone
     * from it by position, and getKeyList updates it in place.
     */
    private List<KeyListDto.FastKeyDtoListBean> mData = new ArrayList<>();

    private MachineApi api = Http.http.createApi(MachineApi.class);

    /**
     * Request code that onActivityResult matches to recognise the contact picker's reply.
     */
    private final static int REQUEST_CONTANCT = 0;

    private List<ContanctInfoDto> mContactData = new ArrayList<>();

    @Override
    protected String getPageName() {
        return "快捷键设置";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_key_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.add_phone_number));
        // Creates keys "0" through "9", each unbound with an empty phone, so slots 0 to 9 exist
        // before any server reply arrives.
        for (int i = 0; i < 10; i++) {
            mData.add(new KeyListDto.FastKeyDtoListBean(String.valueOf(i), false, ""));
        }

        mAdapter = new KeyNumberAdapter(context, mData);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The picker starts on key 0.
        mRecyclerView.setInitPos(0);
        mRecyclerView.setAdapter(mAdapter);

        // Created once here and reused for the life of the activity.
        if (null == mContactDialog) {
            mContactDialog = new ContactDialog(context);
        }
        getKeyList();

    }

    private void getKeyList() {
        showLoadingDialog();
        api.getdKeyList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<KeyListDto>() {
                    @Override
                    public void success(KeyListDto dto) {
                        dismissLoadingDialog();
                        if (CheckUtil.isNull(dto)) {
                            return;
                        }
                        // Server entries are applied by index, so entry i updates slot i; only the
                        // binding flag and phone are copied, and the local key labels are kept.
                        for (int i = 0; i < dto.getFastKeyDtoList().size(); i++) {
                            mData.get(i).setIsBinding(dto.getFastKeyDtoList().get(i).isIsBinding());
                            mData.get(i).setPhone(dto.getFastKeyDtoList().get(i).getPhone());
                        }

                        // The entries were changed in place, so the adapter must be told to redraw
                        // them.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        // Failures go to OfflineUtil with the server message and code.
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        // Runs each time the centred key changes and mirrors that key's stored state into the
        // detail views.
        mRecyclerView.setOnSelectedPositionChangedListener(position -> {
            mTvRank.setText(String.valueOf(position));
            // A bound key gets the bound drawable, an unbound one the plain drawable.
            if (mData.get(position).isIsBinding()) {
                roundIv.setBackgroundResource(R.drawable.shape_key_bind_number);
            } else {
                roundIv.setBackgroundResource(R.drawable.shape_key_number);
            }
            // Shows the stored phone, which is an empty string for a key never bound.
            tvNum.setText(mData.get(position).getPhone());
        });
    }

    @OnClick({R.id.tv_back, R.id.btn_des, R.id.btn_save, R.id.iv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_des:
                if (null == mDesDialog) {
                    mDesDialog = new DesDialog(context);
                }
                // The dialog is shown before its text is set.
                mDesDialog.show();
                mDesDialog.setDes(getResources().getString(R.string.key_des));
                break;
            case R.id.btn_save:
                MobclickAgent.onEvent(this, "MM_ReMoCtrl_SpeedDial");
                // The key number comes from the rank label, which the selection listener sets; for
                // example, label "3" gives saveKey(phone, 3).
                saveKey(tvNum.getText().toString(), Integer.valueOf(mTvRank.getText().toString()));
                break;
            case R.id.iv_contact:  //选择联系人
                // Without READ_CONTACTS only a message is shown; the picker is not launched.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    showMessage(getString(R.string.granted_permission));
                } else {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, REQUEST_CONTANCT);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CONTANCT) { //选择自带联系人界面返回数据
                // Index 1 holds the phone number and index 0 the name, which is not used here; a
                // null result leaves the field unchanged.
                String[] mContanct = getPhoneContacts(data.getData());
                if (mContanct != null) {
                    tvNum.setText(mContanct[1]);
                }
            }
        }
    }

    /**
     * 得到手机通讯录联系人信息
     */
    private String[] getPhoneContacts(Uri uri) {
        // contact[1] stays null if the phone query returns no cursor or no rows.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        // The picked contact's display name and _ID come from its first row, and the _ID then
        // selects that contact's rows in the phone table.
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                // Only the first phone row is used; for example, "138 1234-5678" becomes
                // "13812345678".
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contact[1] = contact[1].replaceAll(" ", "");
                    contact[1] = contact[1].replaceAll("-", "");
                }
                // The inner cursor is closed before the outer one.
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * Sends the phone for the given key number; on success it marks the indicator as bound and
     * reloads the list so mData matches the server.
     */
    public void saveKey(String phone, int position) {

        showLoadingDialog();
        api.addKey(phone, position)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoadingDialog();
                        // The indicator changes at once, before the reloaded list arrives.
                        roundIv.setBackgroundResource(R.drawable.shape_key_bind_number);
                        getKeyList();
                        showMessage(getString(R.string.setting_succeed));
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }
}

/*
 * Shows and edits a stored personal profile. On start it loads the profile from the server into
 * eleven text fields, and the save button sends the current field values back. init attaches
 * NoSymbolsFilter to five free-text fields and then calls getData. formInfo collects every field
 * into the shared map, using the same keys the loaded profile is read by, and posts it; on success
 * it posts an EventCenter with code 5010 on the default EventBus and closes the page. The contact
 * icon opens the system contact picker when READ_CONTACTS is held, and onActivityResult writes the
 * picked contact's first phone number, stripped of dashes and spaces, into the contact field.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.ContactDialog;
import com.melnelia.kinshipmachine.dto.ContanctInfoDto;
import com.melnelia.kinshipmachine.dto.IndentityInfoDto;
import com.melnelia.kinshipmachine.dto.SOSUserInfoDto;
import com.melnelia.kinshipmachine.ui.mine.utils.NoSymbolsFilter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdentityInfoActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.btn_save)
    BGButton mBtnSave;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.et_height)
    EditText mEtHeight;
    @BindView(R.id.et_weight)
    EditText mEtWeight;
    @BindView(R.id.et_blood_type)
    EditText mEtBloodType;
    @BindView(R.id.et_health)
    EditText mEtHealth;
    @BindView(R.id.et_drug)
    EditText mEtDrug;
    @BindView(R.id.et_identify)
    EditText mEtIdentify;
    @BindView(R.id.iv_contact)
    ImageView mIvContact;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_case_address)
    EditText mEtCaseAddress;
    @BindView(R.id.ed_contact)
    EditText edContact;
    /**
     * One API instance per activity, shared by the load in getData and the save in formInfo.
     */
    private MachineApi api = Http.http.createApi(MachineApi.class);
    private List<ContanctInfoDto> mContactData = new ArrayList<>();
    /**
     * Kept across saves; each save puts the same eleven keys again, so a later save replaces the
     * values of an earlier one instead of adding to them.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ContactDialog mContactDialog;

    @Override
    protected String getPageName() {
        return "身份信息";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_identity_info;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the name, health, drug, address and case-address fields get this filter; age,
        // height, weight, blood type, ID and contact accept any input.
        mEtName.setFilters(new InputFilter[]{new NoSymbolsFilter()});
        mEtHealth.setFilters(new InputFilter[]{new NoSymbolsFilter()});
        mEtDrug.setFilters(new InputFilter[]{new NoSymbolsFilter()});
        mEtAddress.setFilters(new InputFilter[]{new NoSymbolsFilter()});
        mEtCaseAddress.setFilters(new InputFilter[]{new NoSymbolsFilter()});
        // The load runs after the filters are attached, so text that getData puts into a filtered
        // field with setText also passes through that field's filter.
        getData();
    }

    private void getData() {
        // Both callbacks below dismiss this dialog first, so it closes whether the request
        // succeeds or fails.
        showLoadingDialog();
        api.getFormInfo().compose(applySchedulers()).subscribe(new RequestCallBack<IndentityInfoDto>() {
            @Override
            public void success(IndentityInfoDto response) {
                dismissLoadingDialog();
                // A null response leaves every field as it was, with the dialog already closed.
                if (CheckUtil.isNull(response))
                    return;
                mEtName.setText(response.getRelname());
                // A stored age of "0" shows as an empty field and any other value, e.g. "67",
                // shows as is; saving that empty field later sends "" rather than "0".
                if (response.getAge().equals("0"))
                    mEtAge.setText("");
                else
                    mEtAge.setText(response.getAge());
                mEtBloodType.setText(response.getBlood());
                mEtWeight.setText(response.getWeight());
                mEtHealth.setText(response.getHealth());
                mEtAddress.setText(response.getAddress());
                mEtIdentify.setText(response.getIdcard());
                edContact.setText(response.getContact());
                mEtDrug.setText(response.getAllergy());
                mEtCaseAddress.setText(response.getMedical());
                mEtHeight.setText(response.getStature());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                // On failure the message and code go to OfflineUtil, and the fields keep whatever
                // they held before.
                OfflineUtil.dealOffline(context, msg, code);
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.btn_save, R.id.iv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_save:
                formInfo();
                break;
            case R.id.iv_contact:
                // The dialog is created on the first tap on the contact icon and kept for later
                // taps.
                if (mContactDialog == null)
                    mContactDialog = new ContactDialog(context);
                // Without READ_CONTACTS only a message is shown and the picker is not opened.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    showMessage(getString(R.string.granted_permission));
                } else {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    // Request code 0 is the case that onActivityResult handles.
                    startActivityForResult(intent, 0);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code, so the contact field keeps its text.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    //处理返回的data,获取选择的联系人信息
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);
                    // Only the number slot is used. For example, "138-1234 5678" becomes
                    // "13812345678". When the contact has no phone row the slot is null and the
                    // field is left unchanged.
                    if (contacts != null && contacts[1] != null) {
                        edContact.setText(contacts[1].replace("-", "").replace(" ", "").replace("  ", ""));
                    }
                    break;
            }
        }
    }

    /**
     * Returns {display name, phone number} for the picked contact, or null when the contact query
     * gives no cursor. Only the first row of each cursor is read. The number slot stays null when
     * the phone query gives no cursor or no row.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row is read; the picker result points at a single contact.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers are held in a separate table keyed by contact ID, so this second query
            // looks them up with the _ID read from the first cursor.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    private void formInfo() {
        // These keys match the fields read in getData (relname, age, stature, weight and so on),
        // so a loaded value is saved back under the same key.
        map.put("relname", mEtName.getText().toString());
        map.put("age", mEtAge.getText().toString());
        map.put("stature", mEtHeight.getText().toString());
        map.put("weight", mEtWeight.getText().toString());
        map.put("blood", mEtBloodType.getText().toString());
        map.put("health", mEtHealth.getText().toString());
        map.put("allergy", mEtDrug.getText().toString());
        map.put("contact", edContact.getText().toString());
        map.put("address", mEtAddress.getText().toString());
        map.put("medical", mEtCaseAddress.getText().toString());
        map.put("idcard", mEtIdentify.getText().toString());
        showLoadingDialog();
        api.formInfo(map).compose(applySchedulers()).subscribe(new RequestCallBack<SOSUserInfoDto>() {
            @Override
            public void success(SOSUserInfoDto response) {
                dismissLoadingDialog();
                // The event is posted before finish(), so subscribers on the default bus receive
                // it while this page is still open.
                EventBus.getDefault().post(new EventCenter(5010));
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                // After a failure the page stays open with the user's input intact, so save can be
                // pressed again.
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }


}

/*
 * Collects a feedback message, a contact detail and an optional image, and sends them with
 * MachineApi.sendFeedBack. The isPhone flag, switched through an action sheet, decides whether the
 * contact field takes an email or a phone number. For a phone number, the country code is picked
 * in PickNewTelPrxActivity. makeContactView redraws the inputs from that flag. A picture chosen
 * from the album is uploaded first, and the returned path is kept in imgPath to be sent with the
 * feedback. Both pickers report back through onActivityResult, which tells them apart by request
 * code.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.PictureUtils;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.adapter.QMLActionSheet;
import com.melnelia.kinshipmachine.dto.CountryDto;
import com.melnelia.kinshipmachine.ui.auth.PickNewTelPrxActivity;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.utils.UploadUtil;
import com.garderio.qmlkit.Dialog.GActionSheet;

import java.util.List;

public class SuggestActivity extends BaseActivity {
    /**
     * Request code for the country-code picker. The album uses OPEN_ALBUM (100), so
     * onActivityResult can tell the two results apart.
     */
    public static final int REQUEST_CODE = 500;
    @BindView(R.id.et_suggest)
    EditText mEtSuggest;
    @BindView(R.id.iv_album)
    ImageView mIvAlbum;
    @BindView(R.id.btn_send)
    BGButton mBtnSend;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.contactTypeLa)
    TextView contactTypeLa;
    @BindView(R.id.phoneCodeLa)
    TextView phoneCodeLa;
    @BindView(R.id.phoneCodeView)
    LinearLayout phoneCodeView;
    @BindView(R.id.contentValue)
    EditText contentValue;
    private final String TAG = SuggestActivity.class.getSimpleName();
    private MachineApi api = Http.http.createApi(MachineApi.class);
    /**
     * Path returned by the last image upload. It stays null when no image was picked and is then
     * sent as null.
     */
    private String imgPath;
    private final static int OPEN_ALBUM = 100;
    /**
     * false means email contact and true means phone. It starts as email and is read by
     * makeContactView and sendFeedBack.
     */
    boolean isPhone = false;

    @Override
    protected String getPageName() {
        return "意见与建议";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // makeContactView runs here so that the inputs match the initial email mode before the
        // user touches anything.
        mTvContent.setText(context.getResources().getString(R.string.suggest));
        makeContactView();
        contactTypeLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showContactSheet();
            }
        });
        phoneCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startForResult(null, REQUEST_CODE, PickNewTelPrxActivity.class);
            }
        });
    }
    void showContactSheet() {
        String tip = getResources().getString(R.string.feedback_contact);
        String cancel = getResources().getString(R.string.cancel);
        String phone = getResources().getString(R.string.feedback_tel);
        String email = getResources().getString(R.string.feedback_email);
        // The items are ordered email then phone, so index 1 selects phone and any other index
        // falls back to email. The flag is set before makeContactView, so the redraw uses the new
        // choice.
        QMLActionSheet qmlActionSheet = new QMLActionSheet(SuggestActivity.this, tip, new String[]{email, phone}, cancel);
        qmlActionSheet.show();
        qmlActionSheet.setOnItemClickListener(new GActionSheet.OnItemClickListener() {
            @Override
            public void itemClick(int index) {
                isPhone = index==1?true:false;
                makeContactView();
            }
        });
    }
    void makeContactView(){
       // Phone mode shows the country-code row and uses a phone keypad. Email mode hides that row
       // and uses email input. Each mode sets its own hint, and the text already typed in
       // contentValue stays when the mode changes.
       if (isPhone){
           contactTypeLa.setText(R.string.feedback_tel);
           phoneCodeView.setVisibility(View.VISIBLE);
           contentValue.setInputType(InputType.TYPE_CLASS_PHONE);
           contentValue.setHint(R.string.feedback_tel_hint);
       }else{
           contactTypeLa.setText(R.string.feedback_email);
           phoneCodeView.setVisibility(View.GONE);
           contentValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
           contentValue.setHint(R.string.feedback_email_hint);
       }
    }

    private void sendFeedBack() {
        // The message is checked before the contact, so when both are empty only the empty-message
        // notice shows. The contact notice reuses the hint text of the current mode.
        if (CheckUtil.isNull(mEtSuggest.getText().toString())) {
            showMessage(getString(R.string.message_not_empty));
            return;
        }
        if (CheckUtil.isNull(contentValue.getText().toString())){
            showMessage(getString(isPhone?R.string.feedback_tel_hint:R.string.feedback_email_hint));
            return;
        }
        showLoadingDialog();
        String contact=contentValue.getText().toString();
        // In phone mode the contact becomes the shown country code, a space and the number, e.g.
        // "+1" and "5551234" give "+1 5551234". In email mode the typed text is sent unchanged.
        if (isPhone){

            contact= phoneCodeLa.getText()+" "+contentValue.getText().toString();
        }
        // The contact type is sent as 2 for phone and 1 for email. The screen closes only after a
        // successful reply.
        api.sendFeedBack(mEtSuggest.getText().toString(), isPhone?2:1,contact, imgPath).compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        showMessage(getString(R.string.succeed));
                        finish();
                    }

                    @Override
                    public void fail(int i, String msg) {
                        dismissLoadingDialog();
                        // On failure the screen stays open with its input intact, so the user can
                        // send again.
                        OfflineUtil.dealOffline(context,msg, i);

                    }
                });
    }

    /**
     * tv_back, btn_send and iv_album share this handler, so the view id picks the action.
     */
    @OnClick({R.id.tv_back, R.id.btn_send, R.id.iv_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.iv_album:
                PictureUtils.openAluamOneNoCrop(context,OPEN_ALBUM);
                break;
            case R.id.btn_send:
                sendFeedBack();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick ends here for both request codes.
        if (resultCode != RESULT_OK) return;
        if (requestCode == OPEN_ALBUM) {
            // Only the first selected picture is used, and only its compressed path. When that
            // path is null, nothing is uploaded.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            String path = images.get(0).getCompressPath();
            if (path != null) {
                upload(path);
            }
        }
        // The picker returns a CountryDto under the "country" key. Its code replaces the prefix
        // shown in phoneCodeLa, which is later joined into the phone contact.
        if (requestCode==REQUEST_CODE&&data!=null){
            CountryDto dto = (CountryDto) data.getExtras().getSerializable("country");
            if (!CheckUtil.isNull(dto)){
                phoneCodeLa.setText(dto.getCode());
            }
        }
    }

    private void upload(String s) {
        // The callback receives a list of paths. The first one becomes imgPath and is shown in
        // mIvAlbum. A null list leaves the previous image and path in place.
        UploadUtil.upLoadImg(context, s, list -> {
            if (list != null) {
                imgPath = list.get(0);
                GlideUtil.load(list.get(0), mIvAlbum);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }
}

/*
 * Shows the user's own QR code. init sets the title text and asks the server for the data. The
 * phone in the response is then encoded into a bitmap with QRCodeUtil and shown in mIvCode. The
 * loading dialog shown before the request is closed on both success and failure, and failures go
 * to OfflineUtil. The back text calls onBackPressed.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.LogUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.CodeDto;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.utils.QRCodeUtil;

public class CodeActivity extends BaseActivity {


    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getViewId() {
        return R.layout.activity_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.my_code));
        myQRCode();
    }

    private void myQRCode() {
        showLoadingDialog();
        Http.http.createApi(PersonCenterApi.class)
                .myQRCode()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<CodeDto>() {
                    @Override
                    public void success(CodeDto codeDto) {
                        dismissLoadingDialog();
                        // A null response body leaves the image empty and shows no message.
                        if (codeDto != null) {
                            try {

                                // Only the phone field of the response is encoded. If encoding
                                // throws WriterException, the stack trace is printed and the image
                                // stays unset.
                                Bitmap bitmap = QRCodeUtil.Create2DCode(codeDto.getPhone());
                                LogUtil.e("phone", codeDto.getPhone());
                                mIvCode.setImageBitmap(bitmap);
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected String getPageName() {
        return "我的二维码";
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}

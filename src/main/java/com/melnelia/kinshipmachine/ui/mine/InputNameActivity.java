/*
 * Shows a page for entering a name for a contact added by recording. init fills the content label
 * from the input_name string resource. Clicks on the play, record-again and back views all go to
 * onViewClicked, and back leaves the page through onBackPressed.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;

//录音添加通讯录姓名
public class InputNameActivity extends BaseActivity {
    /**
     * These views are assigned by InputNameActivity_ViewBinding, so they stay null until binding
     * runs and again after unbind.
     */
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_record_time)
    TextView mTvRecordTime;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_record_again)
    LinearLayout mLlRecordAgain;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected String getPageName() {
        return "录音添加通讯录（输入姓名）";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_input_name;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.input_name));
    }

    @Override
    protected void initListener() {

    }


    /**
     * The three views share one handler, which tells them apart by view ID.
     */
    @OnClick({R.id.iv_play, R.id.ll_record_again, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                break;
            case R.id.ll_record_again:
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }


}

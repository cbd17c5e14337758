/*
 * Takes the text of a reminder typed by hand and passes it to TimedSettingActivity. The page is
 * started with a bundle: "input" fills the text field and "id" is carried forward when it is not
 * empty. Save rejects blank text; otherwise it opens TimedSettingActivity for a result under code
 * 1001, and when that returns RESULT_OK this page calls finishResult.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

//手动填写
public class InputRecordingContentActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.et_alarm)
    EditText mEtAlarm;
    @BindView(R.id.btn_save)
    BGButton mBtnSave;
    /**
     * Request code for TimedSettingActivity; onActivityResult handles only this code.
     */
    private final int RESULT_CODE = 1001;
    private String input;
    private String id;

    /**
     * 带值启动该页面
     *
     * @param context 上下文
     * @param bun     携带的参数
     */
    public static void startInputActivity(BaseActivity context, Bundle bun) {
        // The bundle keys read here are "input" for the prefilled text and "id" for the reminder
        // being edited.
        context.startActivity(bun, InputRecordingContentActivity.class);
    }

    @Override
    protected String getPageName() {
        return "输入提醒内容";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_input_recording_content;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys fall back to "", so a new reminder starts with a blank field and no id.
        // mEtAlarm must already be bound when this runs.
        input = bundle.getString("input", "");
        mEtAlarm.setText(input);
        id = bundle.getString("id", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.manually_fill_in));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled TimedSettingActivity leaves this page open so the text can be edited again.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case RESULT_CODE:
                finishResult();
                break;
        }
    }

    @OnClick({R.id.tv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_save:
                // The text is trimmed before the check and before it is sent. For example, "  call
                // home  " becomes "call home", and input made only of spaces becomes "".
                String content = mEtAlarm.getText().toString().trim();
                if (CheckUtil.isNull(content)) {
                    showMessage(getString(R.string.conten_not_empty));
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("remark", content);
                    // The id is passed on only when this page received a non-empty one.
                    if (!CheckUtil.isNull(id))
                        bundle.putString("id", id);
                    startForResult(bundle,RESULT_CODE,TimedSettingActivity.class);
                }
                break;
        }
    }
}

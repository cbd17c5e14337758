/*
 * Gathers three profile values through pickers and passes them on. onGetBundle reads tag, and init
 * uses it to choose the title, so tag must be read before init runs. Each row tap shows a picker
 * dialog; the dialogs are built lazily and reused. Their callbacks fill mSex, mBirthDay and
 * mLocation and echo the choice on screen. btn_next refuses to continue until all three are set,
 * then starts PerfectInfoActivity with them and the tag. This screen is not finished, so returning
 * to it keeps the choices.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dialog.AddressDialog;
import com.melnelia.kinshipmachine.dialog.UpdateInfoDialog;
import com.melnelia.kinshipmachine.dialog.WheelPickerDialog;

/**
 * 完善用户信息: sex, birthday and region of the user (or, with "tag" 1, of the family phone being
 * bound), handed on to PerfectInfoActivity with the tag.
 */
public class PerfectUserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_dist)
    TextView mTvDist;

    /**
     * The three dialogs are created on the first tap of their row and then reused on later taps.
     */
    private UpdateInfoDialog mSexDialog;
    private WheelPickerDialog mWheelPickerDialog;
    private AddressDialog mAddressDialog;
    /**
     * 0 male, 1 female, as PersonInfoActivity sends it; -1 until chosen.
     */
    private int mSex = -1;
    /**
     * Null until the birthday picker calls back, which is what the btn_next check relies on.
     */
    private String mBirthDay;
    /**
     * Null until the region picker calls back; only the region's name is ever stored here.
     */
    private String mLocation;
    /**
     * Bundle.getInt returns 0 when the key is absent, so a caller that sends no tag gets the
     * user-info title.
     */
    private int tag; // 1 - 设备资料

    @Override
    protected void init(Bundle savedInstanceState) {
        // For example, tag 1 shows the family-info title, and any other value, including 0, shows
        // the user-info title.
        mTvContent.setText(getString(tag == 1 ? R.string.perfect_family_info : R.string.user_info));
    }

    @Override
    protected String getPageName() {
        return "完善用户信息";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_perfect_user_info;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        tag = bundle.getInt("tag");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.rl_sex, R.id.rl_birthday, R.id.rl_dist, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.rl_sex:
                if (mSexDialog == null) {
                    mSexDialog = new UpdateInfoDialog(context);
                }
                // The listener is set again on every tap, after show, so it always writes into
                // this activity's current fields.
                mSexDialog.show();
                mSexDialog.setButtonText(getString(R.string.male), getString(R.string.female));
                mSexDialog.setOnUpdateInfoListener(new UpdateInfoDialog.OnUpdateInfoListener() {
                    @Override
                    public void onTop() {
                        // Choosing the top button stores 0 and the middle button stores 1. A later
                        // choice overwrites an earlier one.
                        mSex = 0;
                        mTvSex.setText(getString(R.string.male));
                    }

                    @Override
                    public void onMiddle() {
                        mSex = 1;
                        mTvSex.setText(getString(R.string.female));
                    }

                    // The third button changes nothing, so mSex keeps whatever it held and stays
                    // -1 if nothing was ever chosen.
                    @Override
                    public void onEnd() {

                    }
                });
                break;
            case R.id.rl_birthday:
                if (mWheelPickerDialog == null) {
                    mWheelPickerDialog = new WheelPickerDialog(context);
                }
                mWheelPickerDialog.show();
                mWheelPickerDialog.setCallback((date, postDate) -> {
                    // Two forms of the same date: postDate is stored and sent on, while date is
                    // only shown.
                    mBirthDay = postDate;
                    mTvBirthday.setText(date);
                });
                break;
            case R.id.rl_dist:
                if (mAddressDialog == null) {
                    mAddressDialog = new AddressDialog(context);
                }
                mAddressDialog.show();
                mAddressDialog.setCallback((name, code) -> {
                    // Only the name is kept; the code handed to the callback is not used.
                    mLocation = name;
                    mTvDist.setText(name);
                });
                break;
            case R.id.btn_next:
                // PerfectInfoActivity puts all three into a @FieldMap, which takes no null value.
                if (mSex < 0 || CheckUtil.isNull(mBirthDay) || CheckUtil.isNull(mLocation)) {
                    // For example, with sex and birthday chosen but no region, mLocation is still
                    // null, so this message shows and nothing is started.
                    showMessage(getString(R.string.perfect_user_info_empty));
                    return;
                }
                Bundle bundle = new Bundle();
                // These keys are read back by PerfectInfoActivity, so renaming one here must be
                // matched there.
                bundle.putInt("sex", mSex);
                bundle.putString("birthDay", mBirthDay);
                bundle.putString("location", mLocation);
                bundle.putInt("tag", tag);
                // No finish() follows, so back from the next screen returns here with the choices
                // still set.
                startActivity(bundle, PerfectInfoActivity.class);
                break;
        }
    }
}

package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;

/**
 * desc   : 翻盖彩蛋. Hosts the egg pages of EggsFragment by type: 0 daily, 1 festivals, 2 blessings;
 * a tab shows its page.
 */
public class EggsActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rg_type)
    RadioGroup mRgType;

    @Override
    protected int getViewId() {
        return R.layout.activity_eggs;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getString(R.string.eggs));
    }

    @Override
    protected void initListener() {
        mRgType.setOnCheckedChangeListener((group, checkedId) -> {
            // The tabs are in type order, so a tab's index is the type of its page.
            int type = group.indexOfChild(group.findViewById(checkedId));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, EggsFragment.getFragment(type)).commit();
        });
        mRgType.check(R.id.rb_daily);
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected String getPageName() {
        return "翻盖彩蛋";
    }
}

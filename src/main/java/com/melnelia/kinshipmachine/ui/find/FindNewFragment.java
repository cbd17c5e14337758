/*
 * Builds a two-tab screen: a ViewPager holding a FindChildFragment and a ProblemFragment, with a
 * MagicIndicator tab strip above it. init calls initViewPager, which installs the pager adapter
 * and then calls initPeriodIndicator, so the pager already has pages when the indicator is bound
 * to it. Tab titles, colours and click handling are all set up in initPeriodIndicator. The titles
 * array and the fragment list are matched by index, so each tab belongs to the page at the same
 * position. The two view fields are filled through FindNewFragment_ViewBinding and must be set
 * before init runs.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.find.adapter.MainVeiwPageAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FindNewFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    //小区
    private FindChildFragment mFindChlidFragment;
    //百科
    private ProblemFragment mProblemFragment;

    @Override
    protected int getViewId() {
        return R.layout.fragment_find_new;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // List order fixes page positions: index 0 is FindChildFragment and index 1 is
        // ProblemFragment, and the titles in initPeriodIndicator must follow the same order.
        List<Fragment> mFragments = new ArrayList<>();
        mFindChlidFragment = new FindChildFragment();
        mProblemFragment = new ProblemFragment();
        mFragments.add(mFindChlidFragment);
        mFragments.add(mProblemFragment);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment's.
        MainVeiwPageAdapter mainVeiwPageAdapter = new MainVeiwPageAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mainVeiwPageAdapter);
        // Runs after setAdapter so that ViewPagerHelper.bind at its end links the indicator to a
        // pager that already has pages.
        initPeriodIndicator();
    }


    /**
     * 初始化mi
     */
    private void initPeriodIndicator() {
        // Two titles, so getCount returns 2 and the strip shows one tab per page.
        final String[] titles = {getString(R.string.community), getString(R.string.common_question)};
        final int selectedColor = ContextCompat.getColor(getActivity(), R.color.white);
        final int normalColor = ContextCompat.getColor(getActivity(), R.color.color_aaaaaa);
        final int fillColor = ContextCompat.getColor(getActivity(), R.color.color_424242);
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs across the full width, and with getTitleWeight returning
        // 1.0 for each, the two tabs get equal halves.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A ColorTransitionPagerTitleView blends its text from normalColor to
                // selectedColor as its page scrolls into view.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setNormalColor(normalColor);
                colorTransitionPagerTitleView.setSelectedColor(selectedColor);
                // The dimension is already in pixels, so it is passed with COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.px28dp));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each tab moves the pager to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a shape filled with fillColor behind the selected title, following it as
                // the pager scrolls.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(fillColor);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(navigator);
        // The limit of 5 is above the page count of 2, so both pages stay created while the other
        // is showing.
        viewPager.setOffscreenPageLimit(5);
        // Forwards the pager's scroll and selection events to the indicator, keeping the
        // highlighted tab in step with swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected String getPageName() {
        // The same fixed page name that ProblemFragment returns.
        return "发现";
    }

}

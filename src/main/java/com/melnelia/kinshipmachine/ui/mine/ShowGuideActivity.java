/*
 * Shows a full-screen guide of six drawables in a ViewPager. init builds one ImageView per
 * drawable into viewList, and GuidePageAdapter gives those same views to the pager by position,
 * adding each one to the container and removing it again. Tapping a page moves forward, tapping
 * the last page finishes the activity, and Back steps one page backward.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;

import java.util.ArrayList;

public class ShowGuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The order of this array is the page order. Its length is the page count that
     * GuidePageAdapter reports.
     */
    private Integer[] pages = {R.drawable.s1s, R.drawable.s2s, R.drawable.s3s,
            R.drawable.s4s, R.drawable.s5s, R.drawable.s6s};
    private ArrayList<View> viewList;

    @Override
    protected int getViewId() {
        return R.layout.activity_show_guide;
    }

    @Override
    protected String getPageName() {
        return "提示语";
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.
                LayoutParams.FLAG_FULLSCREEN);
        viewList = new ArrayList<>();
        GuidePageAdapter adapter = new GuidePageAdapter();
        // The adapter is attached before viewList is filled. getCount reads pages.length, and the
        // pager asks for views only when it lays out, after init has filled the list.
        viewPager.setAdapter(adapter);
        for (Integer i : pages) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(i);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // FIT_XY stretches each image to the view's bounds and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            viewList.add(imageView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back only moves the pager one page toward the start.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself, so a page's key and its view are the
            // same object.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the cached view rather than discarding it. instantiateItem re-adds that same
            // ImageView when the page comes back into range.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = viewList.get(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index 5 is the last of the six pages. On pages 0 to 4 a tap only advances by
                    // one page.
                    if (viewPager.getCurrentItem() == 5) {
                        ShowGuideActivity.this.finish();
                    }
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            });
            container.addView(view);
            return view;
        }
    }

}

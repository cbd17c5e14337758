/*
 * Supplies the Banner view with one full-size ImageView per page, each filled from a URL string in
 * the list.
 */
package com.melnelia.kinshipmachine.ui.find.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.utils.glide.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages, one picture (by its URL) each.
 */
public class MyBannerAdapter extends BannerAdapter<String, MyBannerAdapter.BannerViewHolder> {

    public MyBannerAdapter(List<String> images) {
        super(images);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every page is built in code rather than inflated. The view fills the page and is
        // center-cropped, so pictures of any shape cover it without bars.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String url, int position, int size) {
        // Loads the URL at this page's position into the reused view; the holder keeps that view,
        // so no lookup is needed.
        GlideUtil.load(url, holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}

/*
 * Lists saved fences, with each row showing the fence name as its label and its longitude,
 * latitude and radius on one line. newView keeps a ViewHolder in the row's tag, and holderView
 * rebuilds both texts on every bind.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.trackListDto;

import java.util.List;

public class RemarkSettingAdapter extends MBaseAdapter<trackListDto.FenceListBean> {
    public RemarkSettingAdapter(Context context, List<trackListDto.FenceListBean> listData) {
        super(context, listData, R.layout.item_mark_his);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, trackListDto.FenceListBean itemObject, int position) {
        // The holder is the one set by newView; both texts are rewritten here because rows are
        // reused for other fences.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Labels come from string resources, so they follow the app's locale, while the values are
        // appended as the getters return them.
        StringBuilder builder = new StringBuilder();
        // Three label-value pairs joined by single spaces, with no trailing space. For example,
        // lng 113.2, lat 22.5 and radius 200 give "Lng: 113.2 Lat: 22.5 Radius: 200".
        builder.append(context.getString(R.string.tv_lng)).append(itemObject.getLocLng()).append(" ")
                .append(context.getString(R.string.tv_lat)).append(itemObject.getLocLat()).append(" ")
                .append(context.getString(R.string.tv_radius)).append(itemObject.getRadius());
        holder.tvLocation.setText(builder.toString());
        holder.tvLabel.setText(itemObject.getFencename());
    }

    class ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_location)
        TextView tvLocation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

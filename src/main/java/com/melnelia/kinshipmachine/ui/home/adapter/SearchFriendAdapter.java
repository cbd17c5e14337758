/*
 * List adapter that shows search results as rows with avatar, name, sex icon, phone number and
 * location, plus a verification text box and an agree button. MBaseAdapter calls newView when a
 * row view is made, which stores a view holder as the view's tag. It calls holderView on each
 * bind, which reads that tag back and fills it from one SearchDto. Pressing agree hands the row's
 * data and the typed text to the listener set through setOnViewDetailListener.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.SearchDto;

import java.util.List;

/**
 * 朋友界面Adapter
 */

public class SearchFriendAdapter extends MBaseAdapter<SearchDto> {

    /**
     * One listener shared by every row; while it is null, agree clicks do nothing.
     */
    private OnViewDetailListener mOnViewDetailListener;

    public SearchFriendAdapter(Context context, List<SearchDto> list) {
        super(context, list, R.layout.item_search_friend);
    }

    @Override
    protected void newView(View convertView, int position) {
        SearchFriendViewHolder viewHolder = new SearchFriendViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final SearchDto data, int position) {
        final SearchFriendViewHolder holder = (SearchFriendViewHolder) convertView.getTag();
        GlideUtil.load(data.getAvatar(), holder.ivAvatar);
        holder.tvNickName.setText(data.getUserName());

        // Every branch sets the sex image, since a reused row would otherwise keep an earlier
        // item's icon; values other than 0 and 1 clear it.
        if (data.getSex() == 0) {
            holder.ivSex.setImageResource(R.mipmap.b_ic_boy);
        } else if (data.getSex() == 1) {
            holder.ivSex.setImageResource(R.mipmap.b_ic_girl);
        } else {
            holder.ivSex.setImageDrawable(null);
        }
        holder.tvPhoneNumber.setText(data.getPhone());
        // Only the part before the first pair of tab characters is shown, e.g. "CityA" followed by
        // two tabs and "Street" gives "CityA"; a value made only of separators splits to an empty
        // array, so the whole string is kept.
        String[] addressArray = data.getLocation().split("\t\t");
        String address = data.getLocation();
        if (addressArray.length > 0) {
            address = addressArray[0];
        }
        holder.tvLocation.setText(address);

        /**
         * 点击同意验证信息
         */
        holder.btnAgree.setOnClickListener(v -> {
            if (mOnViewDetailListener != null) {
                mOnViewDetailListener.onViewDetail(data, holder.etVerifyInfo.getText().toString());
            }
        });
    }

    public void setOnViewDetailListener(OnViewDetailListener onViewDetailListener) {
        this.mOnViewDetailListener = onViewDetailListener;
    }

    class SearchFriendViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.et_verify_info)
        EditText etVerifyInfo;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.btn_agree)
        BGButton btnAgree;

        private SearchFriendViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnViewDetailListener {
        void onViewDetail(SearchDto searchDto, String verifyInfo);
    }
}

/*
 * Feeds a horizontal scrolling dial of fast keys. Each item_key_number row shows one
 * FastKeyDtoListBean's fast key in a TextView. The adapter also implements
 * AutoLocateHorizontalView's interface: getItemView hands that view a sample row, and
 * onViewSelected restyles rows. The selected entry becomes larger, white and centered, while the
 * others become smaller and bottom-aligned.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.KeyListDto;
import com.melnelia.kinshipmachine.widget.AutoLocateHorizontalView;

import java.util.List;

/**
 * 滚动拨号 适配器
 */
public class KeyNumberAdapter extends RecyclerView.Adapter<KeyNumberAdapter.AgeViewHolder> implements AutoLocateHorizontalView.IAutoLocateHorizontalView{

    /**
     * Overwritten on each onCreateViewHolder, so it holds the most recently inflated row and is
     * null until the first row is created.
     */
    private View view;
    private Context context;
    /**
     * The same list object the caller passed in, not a copy; its size and items are read from it
     * on each call.
     */
    private List<KeyListDto.FastKeyDtoListBean> ages;

    public KeyNumberAdapter(Context context, List<KeyListDto.FastKeyDtoListBean> data) {
        this.context = context;
        ages = data;
    }

    @Override
    public KeyNumberAdapter.AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_key_number, parent, false);
        KeyNumberAdapter.AgeViewHolder holder = new KeyNumberAdapter.AgeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(KeyNumberAdapter.AgeViewHolder holder, int position) {
        // Only the text is set here; color, size and gravity come from onViewSelected.
        holder.tvAge.setText(ages.get(position).getFastKey());
    }

    @Override
    public int getItemCount() {
        return ages.size();
    }

    @Override
    public View getItemView() {
        return view;
    }

    @Override
    public void onViewSelected(boolean focus, int position, RecyclerView.ViewHolder holder, int itemWidth) {
        if (focus) {
            AgeViewHolder ageHolder = (AgeViewHolder) holder;
            ageHolder.tvAge.setTextColor(context.getResources().getColor(R.color.white));
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels; sp or
            // dp units would scale the value a second time.
            ageHolder.tvAge.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.px24dp));
            ageHolder.tvAge.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        } else {
            AgeViewHolder ageHolder = (AgeViewHolder) holder;
            ageHolder.tvAge.setTextColor(context.getResources().getColor(R.color.C_55363636));
            ageHolder.tvAge.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.px18dp));
            // Unselected keys sit at the bottom of their TextView instead of the center.
            ageHolder.tvAge.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }
    }

    static class AgeViewHolder extends RecyclerView.ViewHolder {
        TextView tvAge;
        AgeViewHolder(View itemView) {
            super(itemView);
            tvAge = itemView.findViewById(R.id.tv_number);
        }
    }
}

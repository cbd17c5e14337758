/*
 * Shows each LigthtDto as one image row from marsor_item, choosing one of two sun icons by the
 * item's check flag. bindView binds the img field to the row being bound, and bindDataToItemView
 * then sets that row's image, relying on the base class calling them in that order.
 */
package com.melnelia.kinshipmachine.widget.Adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.LigthtDto;

import java.util.List;

public class MyAdapter extends MBaseRecyclerAdapter<LigthtDto> {

    @BindView(R.id.img)
    ImageView img;

    public MyAdapter(List<LigthtDto> data) {
        super(data);
    }

    @Override
    public void bindDataToItemView(LigthtDto dto, int position) throws Exception {
        if (dto.getCheck()) {
            img.setImageResource(R.mipmap.d6_ic_sun3);
        } else {
            img.setImageResource(R.mipmap.d6_ic_sun2);
        }
    }

    @Override
    public void bindView(BaseViewHolder viewHolder) throws Exception {
        ButterKnife.bind(this, viewHolder.getView());
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.marsor_item;
    }
}

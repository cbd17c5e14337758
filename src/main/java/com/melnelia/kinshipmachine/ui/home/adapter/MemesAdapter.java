/*
 * Shows animated images from a list of drawable resource ids and reports the tapped item's
 * position to an onMemeSelect listener. ivGif is one adapter field that bindView points at a
 * holder's view and that bindDataToItemView then writes through.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.Adapter.MBaseRecyclerAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MemesAdapter extends MBaseRecyclerAdapter<Integer> {
    @BindView(R.id.iv_gif)
    GifImageView ivGif;

    private onMemeSelect memeSelect;

    public MemesAdapter(List<Integer> list) {
        super(list);
    }

    @Override
    protected int getContentView(int position) {
        return R.layout.item_memes;
    }

    @Override
    public void bindDataToItemView(Integer resId, int position) throws Exception {
        ivGif.setImageResource(resId);
        // The position is kept in the view tag and read at click time, so one listener per view
        // stays correct after the view is rebound to another item. The hasOnClickListeners check
        // stops a second listener from being set.
        ivGif.setTag(position);
        if (memeSelect != null && !ivGif.hasOnClickListeners()) {
            ivGif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    memeSelect.onSelect((Integer) v.getTag());
                }
            });
        }
    }

    @Override
    public void bindView(BaseViewHolder viewHolder) throws Exception {
        ButterKnife.bind(MemesAdapter.this, viewHolder.getView());
    }

    public interface onMemeSelect {
        void onSelect(int position);
    }

    public void setOnSelectedListener(onMemeSelect memeSelect) {
        this.memeSelect = memeSelect;
    }

}

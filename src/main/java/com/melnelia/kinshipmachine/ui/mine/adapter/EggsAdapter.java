/*
 * Shows a list of drawable resource ids as item_eggs rows, each in a GifImageView, and reports the
 * tapped id and its position to an optional listener. newView builds each holder once per row and
 * stores it in the row's tag, and holderView fetches it from there.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class EggsAdapter extends MBaseAdapter<Integer> {

    public OnEggsClickListener mOnEggsClickListener;

    public EggsAdapter(Context context, List<Integer> list) {
        super(context, list, R.layout.item_eggs);
    }

    @Override
    protected void newView(View view, int position) {
        EggsViewHolder holder = new EggsViewHolder(view);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, final Integer itemObject, final int position) {
        EggsViewHolder holder = (EggsViewHolder) view.getTag();
        // The Integer is unboxed and used as a resource id, so each list entry must be a non-null
        // drawable id.
        holder.mIvEggs.setImageResource(itemObject);
        // Replaced on every bind, so the captured item and position are those of the current item.
        // When no listener is set, taps are ignored.
        holder.mIvEggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnEggsClickListener != null) {
                    mOnEggsClickListener.onEggsClick(itemObject, position);
                }
            }
        });
    }

    class EggsViewHolder{
        @BindView(R.id.iv_eggs)
        GifImageView mIvEggs;

        public EggsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnEggsClickListener(OnEggsClickListener onEggsClickListener) {
        mOnEggsClickListener = onEggsClickListener;
    }

    public interface OnEggsClickListener {
        void onEggsClick(Integer item,int position);
    }
}

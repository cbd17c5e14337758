/*
 * Shows a list of strings, each put into the phone text of an item_top_list row. newView stores a
 * holder as the row's tag and holderView reads it back to fill the text. A tap on the row's edit
 * icon calls OnInputNameListener.onJump if one is set.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;

import java.util.List;

public class ToplistAdapter extends MBaseAdapter<String> {

    /**
     * Public and also set by setOnInputNameListener; while null, edit taps are ignored.
     */
    public OnInputNameListener mOnInputNameListener;

    public ToplistAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_top_list);
    }

    public void setOnInputNameListener(OnInputNameListener onInputNameListener) {
        mOnInputNameListener = onInputNameListener;
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new ToplistViewHolder(view));
    }

    @Override
    protected void holderView(View view, String itemObject, int position) {
        ToplistViewHolder viewHolder = (ToplistViewHolder) view.getTag();
        viewHolder.mTvPhone.setText(itemObject);
        // The listener is replaced on each bind. onJump gets no position or text, so the receiver
        // cannot tell which row's edit icon was tapped.
        viewHolder.mIvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnInputNameListener!=null){
                    mOnInputNameListener.onJump();
                }
            }
        });
    }

    public interface OnInputNameListener {
        void onJump();
    }

    class ToplistViewHolder {
        /**
         * Bound but never used in holderView, so its look stays as the layout defines it.
         */
        @BindView(R.id.iv_play)
        ImageView mIvPlay;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;

        public ToplistViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

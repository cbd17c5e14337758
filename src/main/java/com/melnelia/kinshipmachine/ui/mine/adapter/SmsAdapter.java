/*
 * Shows a list of message beans as rows built from the item_sms layout. newView stores a new
 * holder as the row's tag, and holderView casts that tag back and writes the phone, creation time
 * and content into it. holderView therefore relies on newView having already run for the same
 * view, or the cast gets null.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.MessageDto;

import java.util.List;

public class SmsAdapter extends MBaseAdapter<MessageDto.MessageListBean> {
    public SmsAdapter(Context context, List<MessageDto.MessageListBean> list) {
        super(context, list, R.layout.item_sms);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new SmsViewHolder(view));
    }

    @Override
    protected void holderView(View view, MessageDto.MessageListBean itemObject, int position) {
        SmsViewHolder smsViewHolder = (SmsViewHolder) view.getTag();
        // The field named for a name shows the phone number.
        smsViewHolder.mTvName.setText(itemObject.getPhone());
        smsViewHolder.mTvTime.setText(itemObject.getCreateTime());
        smsViewHolder.mTvMsg.setText(itemObject.getContent());
    }

    class SmsViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_msg)
        TextView mTvMsg;

        /**
         * ButterKnife.bind fills the three annotated fields from view, so they stay null until
         * this constructor has run.
         */
        public SmsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.NotDisturbDto;

import java.util.List;

/**
 * Do-not-disturb time rows, each with a checkbox that reports on or off for its entry id.
 */
public class DoNotDisturbAdapter extends MBaseAdapter<NotDisturbDto.NdisturbListBean> {
    private onCheckClick checkClick;

    public DoNotDisturbAdapter(Context context, List<NotDisturbDto.NdisturbListBean> list) {
        super(context, list, R.layout.item_do_not_disturb);
    }

    @Override
    protected void newView(View view, int position) {
        // The holder is created once per inflated row and read back from the tag in holderView.
        DoNotDisturbViewHolder viewHolder = new DoNotDisturbViewHolder(view);
        view.setTag(viewHolder);
    }

    @Override
    protected void holderView(View view, final NotDisturbDto.NdisturbListBean itemObject, int position) {
        DoNotDisturbViewHolder holder = (DoNotDisturbViewHolder) view.getTag();
        holder.mTvTime.setText(itemObject.getNdisturbTime());

        // Only an enable value of 1 shows as checked; any other value shows as unchecked. A
        // reused row still holds the listener of the item it showed before, so it is dropped
        // first: else setChecked would switch that item.
        holder.mCbState.setOnCheckedChangeListener(null);
        if (itemObject.getEnable()==1){//开启
            holder.mCbState.setChecked(true);
        }else {
            holder.mCbState.setChecked(false);
        }

        // This listener is attached after setChecked, so binding sends no state back through
        // onCheck. The id passed is that of the item bound here.
        holder.mCbState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkClick.onCheck(itemObject.getNdisturbId(),1);//开启
                } else {
                    checkClick.onCheck(itemObject.getNdisturbId(), 2);
                }
            }
        });

    }

    /**
     * Set this before any checkbox can be toggled, because the change handler calls the listener
     * directly.
     */
    public void setListener(onCheckClick listener) {
        this.checkClick = listener;
    }

    public interface onCheckClick {
        /**
         * enable is 1 for on and 2 for off.
         */
        void onCheck(long ndisturbId,int enable);
    }

    class DoNotDisturbViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.cb_state)
        CheckBox mCbState;
        @BindView(R.id.rl_state)
        RelativeLayout mRlState;

        public DoNotDisturbViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Fills a grid of calendar cells from a list of Date objects, one cell per position. A parallel
 * list of DateDto entries gives each day its enabled and checked state. newView stores a
 * CalendarViewHolder as the cell's tag, and holderView reads it back to set the day number, text
 * colour, enabled state and selection background. setMonth and setCheckedList must be called
 * before cells are bound.
 */
package com.melnelia.kinshipmachine.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.DateDto;

import java.util.Date;
import java.util.List;

/**
 * 日历适配器
 */

public class CalendarAdapter extends MBaseAdapter<Date> {

    /**
     * Shown month, counted from 1, so it is compared with Date.getMonth() + 1.
     */
    private int month;
    private List<DateDto> mCheckedList;
    public OnCalendarClickListener mOnCalendarClickListener;

    public CalendarAdapter(Context context, List<Date> list) {
        super(context, list, R.layout.item_calendar);
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    protected void newView(View v, int type) {
        CalendarViewHolder holder = new CalendarViewHolder(v);
        v.setTag(holder);
    }

    @Override
    protected void holderView(View v, final Date itemObject, final int position) {
        CalendarViewHolder holder = (CalendarViewHolder) v.getTag();
        holder.tvDate.setText(String.valueOf(itemObject.getDate()));

        // Date.getMonth() counts from 0, so a March date gives 2 + 1 = 3. With month set to 3 that
        // date gets the dark colour, and a neighbouring-month date gets the grey one.
        if (itemObject.getMonth() + 1 != month) {
            holder.tvDate.setTextColor(Color.parseColor("#b6b6b6"));
        } else {
            holder.tvDate.setTextColor(Color.parseColor("#67696b"));
        }

        // Indexed by the same position as the date list, so mCheckedList must be set and be at
        // least as long. Days outside the shown month stay disabled even when their entry is
        // enabled.
        if(mCheckedList.get(position).isEnabled()&&itemObject.getMonth() + 1 == month){
            holder.mLlContainer.setEnabled(true);
        }else {
            holder.mLlContainer.setEnabled(false);
        }

        if(mCheckedList.get(position).isChecked()){
            holder.tvDate.setBackgroundResource(R.drawable.shape_date_choose);
        }else {
            holder.tvDate.setBackground(null);
        }

        // Reports the cell's position and its time in milliseconds, taken from the captured Date;
        // a disabled container does not deliver the click.
        holder.mLlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCalendarClickListener != null){
                    mOnCalendarClickListener.onCalendarClick(position,itemObject.getTime());
                }
            }
        });
    }

    public void setCheckedList(List<DateDto> checkedList){
        mCheckedList = checkedList;
    }

    class CalendarViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_container)
        LinearLayout mLlContainer;

        CalendarViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener){
        this.mOnCalendarClickListener = listener;
    }

    public interface OnCalendarClickListener{
        void onCalendarClick(int position,long time);
    }

}

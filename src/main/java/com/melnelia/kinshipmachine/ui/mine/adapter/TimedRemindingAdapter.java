/*
 * Lists timed reminders as rows from the item_timed_reminding layout. Each bind shows the alarm
 * time, an on or off check image, and either a recorded clip with its length or a text remark.
 * Taps on the check image go to an OnItemClickListener with the row position. Taps on the
 * recording play the raw audio into the play icon. newView stores the holder as the row tag, and
 * holderView casts it back, so the two run as a pair for each view.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.AlarmDto;
import com.melnelia.kinshipmachine.utils.VoiceViewUtil;

import java.util.List;

public class TimedRemindingAdapter extends MBaseAdapter<AlarmDto.AlarmListBean> {
    /**
     * When true, each bind sets the play icon background to d_ic_11; when false, holderView does
     * not touch that background.
     */
    public boolean isRelease;
    /**
     * Set through setListener; while it is null, taps on the check image do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public TimedRemindingAdapter(Context context, List<AlarmDto.AlarmListBean> list) {
        super(context, list, R.layout.item_timed_reminding);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new TimeRemindingViewHolder(view));
    }

    @Override
    protected void holderView(final View view, final AlarmDto.AlarmListBean itemObject, final int position) {
        final TimeRemindingViewHolder viewHolder = (TimeRemindingViewHolder) view.getTag();
        if (isRelease) {
            viewHolder.mIvPlay.setBackgroundResource(R.mipmap.d_ic_11);
        }
        viewHolder.mTvTime.setText(itemObject.getAlarmStr());
        // Only an enable value of exactly 1 shows b_btn_01; 0 or any other value shows b_btn_02.
        if(itemObject.getEnable()==1) {
            viewHolder.ivCheck.setImageResource(R.mipmap.b_btn_01);
        }else{
            viewHolder.ivCheck.setImageResource(R.mipmap.b_btn_02);
        }
        // An empty remark means the reminder is a recording, so the clip row is shown with its
        // length, for example a duration of 12 shows "12s". Otherwise only the remark text is
        // shown.
        if(CheckUtil.isNull(itemObject.getRemark())){
            viewHolder.mLlRecord.setVisibility(View.VISIBLE);
            viewHolder.mTvRemindText.setVisibility(View.GONE);
            viewHolder.mTvRecordTime.setText(itemObject.getDuration()+"s");
        }else{
            viewHolder.mLlRecord.setVisibility(View.GONE);
            viewHolder.mTvRemindText.setVisibility(View.VISIBLE);
            viewHolder.mTvRemindText.setText(itemObject.getRemark());
        }
        // A new listener is set on every bind and replaces the old one, so a reused row always
        // reports the position it was last bound to.
        viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=onItemClickListener){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // This handler captures the item from the current bind, so playback always uses the audio
        // of the row as last bound.
        viewHolder.mLlRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no raw audio address, a short toast is shown and nothing is played.
                if(CheckUtil.isNull(itemObject.getRaw())){
                    Toast.makeText(context, "链接为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The play icon goes along with the address, so VoiceViewUtil can work on the same
                // ImageView whose background isRelease sets.
                VoiceViewUtil.playAudio(itemObject.getRaw(), viewHolder.mIvPlay);
            }
        });
    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Gets the position of the row whose check image was tapped, so the caller can look up and
     * toggle that reminder.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class TimeRemindingViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_play)
        ImageView mIvPlay;
        @BindView(R.id.tv_record_time)
        TextView mTvRecordTime;
        @BindView(R.id.ll_record)
        LinearLayout mLlRecord;
        @BindView(R.id.tv_remind_text)
        TextView mTvRemindText;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public TimeRemindingViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

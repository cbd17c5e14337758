/*
 * Binds a shared list of ConversationDto to two row layouts picked by message direction, filling
 * each row's time, avatar and one of three bodies chosen by the message type. getItemViewType
 * decides the side and onBindViewHolder reuses that choice for the avatar key, voice icon and tap
 * behaviour. The list is held by reference, so the caller changes it and notifies the adapter; the
 * played flag set on a tap is written into the same dto.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.utils.glide.GlideUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.ConversationParentDto.ConversationDto;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * The chat: sent messages on the right with the user's avatar (Hawk "avatar"), received ones on
 * the left with the friend's (Hawk "FRIAVATAR"). A message is a voice (102: the clip's URL and
 * seconds), a meme (103: "1".."12") or a text. A received voice not yet played carries a red dot;
 * a tap marks it played and hands it to onLeft, a tap on a sent voice goes to onRight.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    /**
     * View types double as the side: RIGHT selects the right-hand layout, LEFT the left-hand one.
     */
    private static final int RIGHT = 0;
    private static final int LEFT = 1;
    /**
     * The memes in the order of their names "1".."12", as MemesFragment offers them.
     */
    private static final int[] MEMES = {R.drawable.ziya, R.drawable.fadai, R.drawable.haixiu, R.drawable.huaji,
            R.drawable.huaixiao, R.drawable.kuqi, R.drawable.qinqin, R.drawable.shengqi, R.drawable.songhua,
            R.drawable.touxiao, R.drawable.weixiao, R.drawable.yihuo};

    private final Context context;
    private final List<ConversationDto> list;
    /**
     * Stays null until setSpeakClick; voice taps are ignored while it is null.
     */
    private onSpeakClick mSpeakClick;

    public ConversationAdapter(Context context, List<ConversationDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only MessageType.Send counts as sent; any other type, including null, is drawn on the
        // left.
        return list.get(position).getMessageType() == ConversationDto.MessageType.Send ? RIGHT : LEFT;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == RIGHT ? R.layout.item_conversation_right : R.layout.item_conversation_left;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConversationDto dto = list.get(position);
        boolean left = getItemViewType(position) == LEFT;
        holder.tvTime.setText(dto.getTime());
        GlideUtil.loadCirclePicture(Hawk.get(left ? "FRIAVATAR" : "avatar"), R.drawable.default_header,
                R.drawable.default_header, holder.ivAvatar);
        // Holders are recycled between rows of different types, so all three bodies and the unread
        // dot are hidden first and only the matching ones are shown again.
        holder.tvContent.setVisibility(View.GONE);
        holder.llVoice.setVisibility(View.GONE);
        holder.ivMeme.setVisibility(View.GONE);
        holder.vUnread.setVisibility(View.GONE);
        switch (dto.getType()) {
            case 102:
                holder.llVoice.setVisibility(View.VISIBLE);
                holder.ivVoice.setBackgroundResource(left ? R.drawable.left_ic_03 : R.drawable.right_ic_03);
                // A length of 7 is shown as 7 followed by a double quote, the seconds mark.
                holder.tvLength.setText(dto.getLength() + "\"");
                if (left && !dto.isPlayed()) {
                    holder.vUnread.setVisibility(View.VISIBLE);
                }
                // The listener is replaced on every bind and captures this row's dto and holder,
                // so a recycled holder never plays an older message.
                holder.llVoice.setOnClickListener(v -> {
                    if (mSpeakClick == null) {
                        return;
                    }
                    if (left) {
                        // The flag is set before onLeft is called and lives in the dto, so the dot
                        // stays hidden on later binds; with no callback set the early return
                        // leaves the message unread.
                        dto.setPlayed(true);
                        holder.vUnread.setVisibility(View.GONE);
                        mSpeakClick.onLeft(dto.getContent(), holder.ivVoice, dto);
                    } else {
                        mSpeakClick.onRight(dto.getContent(), holder.ivVoice);
                    }
                });
                break;
            case 103:
                int meme = parseMeme(dto.getContent());
                // Names outside 1..12 show nothing: "0", "13", "abc" and null all leave the row
                // with every body hidden, while "3" maps to MEMES[2].
                if (meme > 0 && meme <= MEMES.length) {
                    holder.ivMeme.setVisibility(View.VISIBLE);
                    holder.ivMeme.setImageResource(MEMES[meme - 1]);
                }
                break;
            default:
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(dto.getContent());
                break;
        }
    }

    private static int parseMeme(String name) {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            // Any unparsable name, null included, becomes 0, which the range check in
            // onBindViewHolder rejects.
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setSpeakClick(onSpeakClick speakClick) {
        mSpeakClick = speakClick;
    }

    public interface onSpeakClick {
        void onLeft(String url, ImageView view, ConversationDto dto);

        void onRight(String url, ImageView view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        ImageView ivAvatar;
        TextView tvContent;
        View llVoice;
        ImageView ivVoice;
        TextView tvLength;
        View vUnread;
        ImageView ivMeme;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvContent = view.findViewById(R.id.tv_content);
            llVoice = view.findViewById(R.id.ll_voice);
            ivVoice = view.findViewById(R.id.iv_voice);
            tvLength = view.findViewById(R.id.tv_length);
            vUnread = view.findViewById(R.id.v_unread);
            ivMeme = view.findViewById(R.id.iv_meme);
        }
    }
}

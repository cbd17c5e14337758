/*
 * Shows menu entries as rows with a top icon, a title and a red count badge, and dims and disables
 * entries whose isBlack flag is false. newView builds a ViewHolder once per inflated row and keeps
 * it in the view's tag, and holderView reads it back on every bind. Badge counts come from each
 * entry unless a RedPointDto has been set, which replaces them for entries whose realPos is 0, 1
 * or 2. Taps report the entry's realPos, not its list position, to the registered onMenuItemClick.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.MenuDto;
import com.melnelia.kinshipmachine.dto.RedPointDto;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MenuAdapter extends MBaseAdapter<MenuDto> {
    private onMenuItemClick onMenuItemClickListener;

    /**
     * Optional live counts, read only while rows are bound, so a new value shows on rows bound
     * after setDto.
     */
    private RedPointDto dto;

    public void setDto(RedPointDto dto) {
        this.dto = dto;
    }

    public MenuAdapter(Context context, List<MenuDto> listData) {
        super(context, listData, R.layout.item_menu);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, final MenuDto itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        Drawable drawable = ContextCompat.getDrawable(context, itemObject.getImg());
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first; without this the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        holder.tvContent.setCompoundDrawables(null, drawable, null, null);
        holder.tvContent.setText(itemObject.getTitle());
        // The entry's own count is the fallback; the dto switch below overwrites it for realPos 0
        // to 2.
        holder.badge.setBadgeNumber(itemObject.getShowRed());
        if (itemObject.isBlack()) {
            holder.tvContent.setAlpha(1);
            convertView.setEnabled(true);
        } else {
            holder.tvContent.setAlpha(0.2f);
            // A disabled view does not perform clicks, so the listener set below never fires for
            // dimmed entries.
            convertView.setEnabled(false);
        }
        if (dto != null) {
            // Example: realPos 1 shows dto.getContactCount(), while realPos 3 or higher keeps
            // getShowRed().
            switch (itemObject.getRealPos()) {
                case 0:
                    holder.badge.setBadgeNumber(dto.getDeviceApplyCount());
                    break;
                case 1:
                    holder.badge.setBadgeNumber(dto.getContactCount());
                    break;
                case 2:
                    holder.badge.setBadgeNumber(dto.getMessageCount());
                    break;
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onItem(itemObject.getRealPos());
                }
            }
        });
    }

    public void setOnMenuItemClickListener(onMenuItemClick onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public interface onMenuItemClick {
        void onItem(int position);
    }

    class ViewHolder {
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.tvContent)
        TextView tvContent;
        Badge badge;

        /**
         * bind must run first, because the badge attaches to layout, which bind fills.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            badge = new QBadgeView(context).bindTarget(layout);
            badge.setShowShadow(false);
            badge.setBadgeBackgroundColor(context.getResources().getColor(R.color.Color_FF0000));
            badge.setBadgeTextColor(context.getResources().getColor(R.color.white));
            badge.setBadgeTextSize(context.getResources().getDimensionPixelSize(R.dimen.px24dp), false);
            badge.setBadgeGravity(Gravity.END | Gravity.TOP);
            // Offsets are 20 and 10 in dp because the last argument is true, while the text size
            // above is in pixels since its flag is false.
            badge.setGravityOffset(20, 10, true);
        }
    }
}

/*
 * Lists ring type names as radio buttons and checks only the row whose position equals choosePos.
 * A tap reports the row position to the onRingType listener. The adapter does not change choosePos
 * itself, so the caller sets it and refreshes the list to move the check.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;

import java.util.List;

public class RingTypeAdapter extends MBaseAdapter<String> {
    /**
     * -1 matches no position, so no row is checked until a choice is made.
     */
    public int choosePos = -1;
    private onRingType type;

    public RingTypeAdapter(Context context, List<String> listData) {
        super(context, listData, R.layout.item_ring_type);
    }

    @Override
    protected void newView(View convertView, int position) {
        RingViewHolder holder = new RingViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, final String itemObject, final int position) {
        RingViewHolder holder = (RingViewHolder) convertView.getTag();
        holder.rbTitle.setText(itemObject);

        // The checked state is set both ways because a recycled row would otherwise keep a
        // previous row's check.
        if (choosePos == position) {
            holder.rbTitle.setChecked(true);
        } else {
            holder.rbTitle.setChecked(false);
        }
        holder.rbTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type must be set with setListener before any row is tapped, because it is called
                // here without a null check.
                type.ringSelected(position);
            }
        });
    }

    public void setListener(onRingType type) {
        this.type = type;
    }

    public interface onRingType {
        void ringSelected(int position);
    }

    class RingViewHolder {
        @BindView(R.id.rb_title)
        RadioButton rbTitle;

        public RingViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists contacts in a bottom list, one item_bottom_list row per ContactListBean showing its name
 * and phone, and reports the tapped row's bean to the listener set through setOnSelectListener.
 * newView builds a holder once per inflated row and stores it as the row's tag. holderView reads
 * that holder back on every bind, so a recycled row needs no new view lookups.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.ContactListDto;

import java.util.List;

public class BottomlistAdapter extends MBaseAdapter<ContactListDto.ContactListBean> {
    /**
     * Precondition: set through setOnSelectListener before the first tap, since each row click
     * calls it directly.
     */
    private onTelSelected mSelected;

    public BottomlistAdapter(Context context, List<ContactListDto.ContactListBean> list) {
        super(context, list, R.layout.item_bottom_list);
    }

    @Override
    protected void newView(View view, int position) {
        BottomlistViewHolder viewHolder = new BottomlistViewHolder(view);
        view.setTag(viewHolder);
    }

    @Override
    protected void holderView(View view, final ContactListDto.ContactListBean itemObject, int position) {
        BottomlistViewHolder holder = (BottomlistViewHolder) view.getTag();
        holder.mTvName.setText(itemObject.getName());
        holder.mTvPhone.setText(itemObject.getPhone());
        // A new listener is attached on each bind and replaces the one from the row's previous
        // item, so a tap always reports the bean currently shown.
        holder.telLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelected.onSelected(itemObject);
            }
        });

    }

    public void setOnSelectListener(onTelSelected listener){
        this.mSelected=listener;
    }

    public interface onTelSelected{
        void onSelected(ContactListDto.ContactListBean bean);
    }

    class BottomlistViewHolder {
        @BindView(R.id.tel_ll)
        LinearLayout telLl;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;

        /**
         * ButterKnife.bind finds the matching _ViewBinding class, which fills the three fields
         * from the row view.
         */
        public BottomlistViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

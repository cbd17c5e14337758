/*
 * Shows ContanctInfoDto entries as item_contact rows with a name and mobile number, and highlights
 * the one row whose position equals selectPos. newView creates the holder once per inflated row
 * and stores it in the row's tag, and holderView reads it back from there.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.ContanctInfoDto;

import java.util.List;

public class ContactAdapter extends MBaseAdapter<ContanctInfoDto> {
    /**
     * Position of the highlighted row. The value -1 matches no row, since positions start at 0.
     * Callers write this field directly, and the change shows only when rows are bound again.
     */
    public int selectPos = -1;
    private onNumberSelect select;

    public ContactAdapter(Context context, List<ContanctInfoDto> list) {
        super(context, list, R.layout.item_contact);
    }

    @Override
    protected void newView(View view, int position) {
        ContactViewHolder viewHolder = new ContactViewHolder(view);
        view.setTag(viewHolder);
    }

    @Override
    protected void holderView(View view, ContanctInfoDto itemObject, int position) {
        ContactViewHolder holder = (ContactViewHolder) view.getTag();
        holder.mTvName.setText(itemObject.getName());
        holder.mTvPhoneNumber.setText(itemObject.getMobileNumber());
        // Both branches set a color because a reused row keeps the background of its last item.
        // Example: with selectPos 2, row 2 gets #FEBE22, while rows 0, 1 and 3 get #FFFFFF.
        if (selectPos == position) {
            holder.relaLayout.setBackgroundColor(Color.parseColor("#FEBE22"));
        } else {
            holder.relaLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    public void setListener(onNumberSelect select) {
        this.select = select;
    }

    class ContactViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone_number)
        TextView mTvPhoneNumber;
        @BindView(R.id.rela_layout)
        RelativeLayout relaLayout;

        public ContactViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onNumberSelect {
        void onSelect(int position);
    }
}

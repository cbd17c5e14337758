/*
 * Adapts a list of CountryDto entries to rows of the item_city layout, each showing the name, the
 * code unless it equals "+0", and a letter header. The header letter is the upper-cased first
 * character of the name. getSectionForPosition and getPositionForSection both use that same
 * character code, so only the first row of each letter group shows the header.
 */
package com.melnelia.kinshipmachine.ui.auth.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.MBaseAdapter;
import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.CountryDto;

import java.util.List;
import java.util.Locale;

public class CitySelectAdapter extends MBaseAdapter<CountryDto> implements SectionIndexer{

    public CitySelectAdapter(Context context, List<CountryDto> data) {
        super(context, data, R.layout.item_city);
    }

    @Override
    protected void newView(View view, int position) {
        // The holder is stored as the row's tag once, when the row is created, and holderView
        // reads it back.
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, CountryDto item, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.addressName.setText(item.getName());
        holder.catalog.setText(((String)item.getName().subSequence(0,1)).toUpperCase(Locale.ENGLISH));
        if(!CheckUtil.checkEquels("+0",item.getCode())){
            holder.addressCode.setText(item.getCode());
        }else{
            holder.addressCode.setText("");
        }

        // Example: for names Aland, Austria, Brazil at positions 0 to 2 the sections are 65, 65,
        // 66; section 65 maps back to position 0, so row 1 hides its header and rows 0 and 2 show
        // theirs.
        int sectionForPosition = getSectionForPosition(position);
        if(position == getPositionForSection(sectionForPosition)){
            holder.catalog.setVisibility(View.VISIBLE);
        }else{
            holder.catalog.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan returns the first index whose section matches, or -1 if none does, so each
        // call costs O(n) and each bound row pays it.
        for (int i = 0; i < data.size(); i++) {
            if(sectionIndex == getSectionForPosition(i)){
                return i;
            }
        }

        return -1;
    }

    // The section is the char code of the upper-cased first letter of the name
    @Override
    public int getSectionForPosition(int position) {
        return data.get(position).getName().substring(0, 1).toUpperCase(Locale.ENGLISH).charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    class ViewHolder {
        @BindView(R.id.catalog)
        TextView catalog;
        @BindView(R.id.address_name)
        TextView addressName;
        @BindView(R.id.address_code)
        TextView addressCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

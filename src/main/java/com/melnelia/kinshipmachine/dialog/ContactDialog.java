/*
 * Shows a list of contacts and reports which row the user taps. setData refills the list the
 * adapter was built with, and a tap marks that row in the adapter and forwards its position to the
 * onNumberSelect listener. The dialog stays open after a selection.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.ContanctInfoDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactDialog extends Dialog {
    @BindView(R.id.list_view)
    ListView mListView;

    private onNumberSelect select;
    private ContactAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter and refilled by setData, and is never
     * replaced.
     */
    private List<ContanctInfoDto> mData = new ArrayList<>();

    public ContactDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_contact);
        ButterKnife.bind(this);
        mAdapter = new ContactAdapter(context, mData);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectPos is set before notifyDataSetChanged so that the redraw picks up the new
                // selection.
                mAdapter.selectPos = position;
                mAdapter.notifyDataSetChanged();
                // A listener has to be set through setListener before the first tap, because
                // select is called here without a check.
                select.onSelect(position);
            }
        });
    }

    /**
     * The list is cleared and refilled in place, then the adapter is notified. data must be
     * non-null because addAll throws on null.
     */
    public void setData(List<ContanctInfoDto> data) {
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    public void setListener(onNumberSelect listener) {
        select = listener;
    }

    public interface onNumberSelect {

        void onSelect(int position);
    }
}

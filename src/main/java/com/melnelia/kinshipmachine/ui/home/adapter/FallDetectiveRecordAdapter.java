/*
 * Binds each FallDetectiveRecord to a row showing its address and its createTime formatted as
 * year.month.day hour:minute in the device's default time zone, and registers btn_operate so its
 * taps reach the adapter's child click listener rather than the row click.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.home.model.FallDetectiveRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Fall records: where and when (createTime in ms), with an operate button (a child click).
 */
public class FallDetectiveRecordAdapter extends BaseQuickAdapter<FallDetectiveRecord, BaseViewHolder> {

    public FallDetectiveRecordAdapter(int layoutResId, List<FallDetectiveRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FallDetectiveRecord item) {
        helper.setText(R.id.tv_address, item.address)
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(item.createTime)))
                .addOnClickListener(R.id.btn_operate);
    }
}

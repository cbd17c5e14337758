/*
 * Lists SOS contact numbers as editable rows and saves a changed number to the server after the
 * user confirms. Each row shows its 1-based rank and current phone. The save button and the
 * keyboard's Done action both read the field, reject an empty entry with a toast, and open a
 * confirm dialog. Confirming calls addInfo, which sends the number through MachineApi.editSOSInfo
 * and, on success, posts an EventCenter event and shows a success message; failures go to
 * OfflineUtil. The contact icon only forwards to the OnOpenContactListener.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.activity.BaseApplication;
import com.library.activity.EventCenter;
import com.library.adapter.MBaseAdapter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.SOSDialogFragment;
import com.melnelia.kinshipmachine.dialog.TipDialog;
import com.melnelia.kinshipmachine.dto.SOSListDto;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SOSSettingAdapter extends MBaseAdapter<SOSListDto.SosContactListBean> {
    /**
     * The API client is built once when the adapter is created and is shared by all saves.
     */
    private MachineApi api = Http.http.createApi(MachineApi.class);
    private TipDialog mTipDialog;
    private SOSDialogFragment fragment = new SOSDialogFragment();
    public OnOpenContactListener mOnOpenContactListener;

    public SOSSettingAdapter(Context context, List<SOSListDto.SosContactListBean> listData) {
        super(context, listData, R.layout.item_sos_setting);
    }

    @Override
    protected void newView(View convertView, int position) {
        SOSSettingViewHolder holder = new SOSSettingViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, SOSListDto.SosContactListBean itemObject, int position) {
        SOSSettingViewHolder holder = (SOSSettingViewHolder) convertView.getTag();
        // Rank is 1-based: position 0 shows "1".
        holder.mTvRank.setText(String.valueOf(position + 1));
        holder.edNum.setText(itemObject.getPhone());
        // Listeners are reassigned on every bind so that a reused row acts on its current entry's
        // sosId.
        holder.mIvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnOpenContactListener != null) {
                    // No row index or sosId is passed, so the listener cannot tell from this call
                    // which row was tapped.
                    mOnOpenContactListener.onOpenContact();
                }
            }
        });
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at tap time, so the user's unsaved edits are sent, not the phone
                // that was bound.
                String num = holder.edNum.getText().toString();
                if (CheckUtil.isNull(num)) {
                    ToastUtils.s(context, context.getString(R.string.please_input_phone_number));
                    return;
                }
                showSaveTipDialog(num, itemObject.getSosId());
            }
        });
        holder.edNum.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String num = holder.edNum.getText().toString();
                if (CheckUtil.isNull(num)) {
                    ToastUtils.s(context, context.getString(R.string.please_input_phone_number));
                    // Returning true marks Done as handled, so the text view skips its default
                    // handling even when the input is rejected.
                    return true;
                }
                showSaveTipDialog(num, itemObject.getSosId());
                return true;
            }
            // Other actions return false and keep their default behavior.
            return false;
        });
    }

    private void showSaveTipDialog(final String tel, final long sosId) {
        // Rebuilt on every call so the confirm button saves the current number and entry
        mTipDialog = new TipDialog(context);
        mTipDialog.setTitle(context.getString(R.string.tip)).setMessage(context.getString(R.string.whether_save_sos_number))
                .setLeftButton(context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTipDialog.dismiss();
                    }
                }).setRightButton(context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.dismiss();
                // The request is sent only after confirmation; cancel just closes the dialog.
                addInfo(tel, sosId);
            }
        }).setRightButtonTextColor(context.getResources().getColor(R.color.mainColor));
        mTipDialog.show();
    }

    private void addInfo(String tel, long sosId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", tel);
        // A sosId of 0 is left out of the request; any other value is sent along with the phone.
        if (sosId != 0) {
            map.put("sosId", sosId);
        }
        api.editSOSInfo(map).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                // Subscribers registered for event code 5010 react to the saved number, so this
                // code must match the one they expect.
                EventBus.getDefault().post(new EventCenter(5010));
                BaseActivity.showMessage(BaseApplication.getContext().getString(R.string.save_succeed));
            }

            @Override
            public void fail(int code, String string) {
                // The failure code and message are handed to OfflineUtil with the context; no
                // toast is shown here.
                OfflineUtil.dealOffline(context, string, code);
            }
        });
    }

    public void setOnOpenContactListener(OnOpenContactListener listener) {
        mOnOpenContactListener = listener;
    }

    public interface OnOpenContactListener {
        void onOpenContact();
    }

    class SOSSettingViewHolder {
        @BindView(R.id.tv_rank)
        TextView mTvRank;
        @BindView(R.id.iv_contact)
        ImageView mIvContact;
        @BindView(R.id.ed_num)
        EditText edNum;
        @BindView(R.id.btnSave)
        Button btnSave;

        public SOSSettingViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

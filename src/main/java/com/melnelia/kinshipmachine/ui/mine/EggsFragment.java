/*
 * Shows a grid of images picked by a type argument and lets the user attach either a recorded
 * voice clip or a typed remark to the tapped item, then posts it to the server. A tap opens a
 * selection dialog. Its callbacks either drive the audio recorder or send the text straight away.
 * A finished recording goes through uploadFile, and the media URL it returns is passed on to
 * buryEgg. The fields eggName, duration and dialogFragment are set by earlier steps and read by
 * later asynchronous ones, so voiceStart must run before a recording stops for the right name to
 * be sent.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dialog.EggSelectDialogFragment;
import com.melnelia.kinshipmachine.dialog.RecordAudioAnimDialog;
import com.melnelia.kinshipmachine.dto.MediaUploadDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.EggsAdapter;
import com.melnelia.kinshipmachine.utils.AudioRecoderUtils;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 彩蛋
 */

public class EggsFragment extends BaseFragment {

    @BindView(R.id.grid_view)
    GridView mGridView;
    /**
     * Drawable resource ids shown in the grid, index-aligned with strings, so the adapter position
     * picks both the image and its label.
     */
    private List<Integer> mData = new ArrayList<>();
    private EggsAdapter mAdapter;
    /**
     * Replaced on every grid tap; buryEgg dismisses whichever instance is current when a request
     * succeeds.
     */
    private EggSelectDialogFragment dialogFragment;
    private MachineApi api = Http.http.createApi(MachineApi.class);
    private MineApi mineApi = Http.http.createApi(MineApi.class);
    /**
     * Recording length in whole seconds, written by both recorder callbacks and sent as text with
     * a voice item; for example, 7450 ms becomes 7.
     */
    private long duration;//时长
    private String rawUrl;
    /**
     * Set in voiceStart so the later asynchronous upload knows which item the recording belongs
     * to.
     */
    String eggName;
    AudioRecoderUtils mAudioRecoderUtils;
    RecordAudioAnimDialog recordAudioAnimDialog;
    String[] strings;

    /**
     * Stores type (0, 1 or 2) in the arguments; init reads it back to choose the image set and
     * labels.
     */
    public static EggsFragment getFragment(int type) {
        EggsFragment fragment = new EggsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return "彩蛋";
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_eggs;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A type other than 0, 1 or 2 matches no case, which leaves mData empty and strings null.
        int type = getArguments().getInt("type");
        mAudioRecoderUtils = new AudioRecoderUtils();
        recordAudioAnimDialog = new RecordAudioAnimDialog(context);
        // mData is a field created once, so clearing it keeps a repeated init on the same instance
        // from adding duplicates.
        mData.clear();
        switch (type){
            case 0:
                mData.add(R.drawable.chimamaxiang);
                mData.add(R.drawable.duanlian);
                mData.add(R.drawable.geixinxin);
                mData.add(R.drawable.guilian);
                mData.add(R.drawable.huahaoyueyuan);
                mData.add(R.drawable.xiuxi);
                strings = new String[]{"吃麻麻香","锻炼","给心心","鬼脸","花好月圆","休息"};
                break;
            case 1:
                mData.add(R.drawable.dongzhi);
                mData.add(R.drawable.duanwu);
                mData.add(R.drawable.fuqinjie);
                mData.add(R.drawable.guoqing);
                mData.add(R.drawable.muqinjie);
                mData.add(R.drawable.xinnian);
                mData.add(R.drawable.yuandan);
                mData.add(R.drawable.yuanxiao);
                mData.add(R.drawable.zhongqiu);
                mData.add(R.drawable.chongyang);
                strings = new String[]{"冬至","端午","父亲节","国庆","母亲节","新年","元旦","元宵","中秋","重阳"};
                break;
            case 2:
                mData.add(R.drawable.fu);
                mData.add(R.drawable.shou);
                mData.add(R.drawable.changshoumian);
                strings = new String[]{"福","寿","长寿面"};
                break;
        }
        mAdapter = new EggsAdapter(context, mData);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Any selection dialog still showing is closed before the reference is replaced, so only
        // the latest dialog is tracked.
        mAdapter.setOnEggsClickListener((item, position) -> {
            if (dialogFragment != null && dialogFragment.isShowing()) {
                dialogFragment.dismiss();
            }
            dialogFragment = new EggSelectDialogFragment(context);
            dialogFragment.showWindow(mGridView);
            dialogFragment.setOnEggClickListener(new EggSelectDialogFragment.EggSelectClicked() {
                @Override
                public void voiceStart() {
                    eggName = strings[position];
                    recordAudioAnimDialog.showRecordingDialog();
                    // The count of 10 matches the 10-second limit checked in onUpdate.
                    recordAudioAnimDialog.startCount(10);
                    mAudioRecoderUtils.startRecord();
                }

                @Override
                public void voiceClick() {
                    recordAudioAnimDialog.dismissDialog();
                    mAudioRecoderUtils.stopRecord();
                }

                @Override
                public void voiceCancel() {
                    recordAudioAnimDialog.dismissDialog();
                    mAudioRecoderUtils.cancelRecord();
                }

                @Override
                public void sendClick(String text) {
                    // Type 1 sends the item's label with the typed text as the remark and no
                    // media.
                    buryEgg("", strings[position], text, "", 1);
                }
            });
        });
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(String path, double db, long time) {
                // Time arrives in milliseconds and integer division truncates, so the limit
                // triggers once 10000 ms is reached; 9999 ms still gives 9.
                duration = time / 1000;
                if (duration >= 10) {
                    showMessage(getString(R.string.voice_max_10));
                    recordAudioAnimDialog.dismissDialog();
                    mAudioRecoderUtils.stopRecord();
                }
            }

            @Override
            public void onStop(String url, long longTime) {
                duration = longTime / 1000;
                // An empty path means there is no file to upload, so nothing is sent.
                if (CheckUtil.isNull(url)) {
                    return;
                }
                uploadFile(url);
            }
        });

    }

    /**
     * Sends the recorded file as the multipart field "media". On success, the returned media URL
     * and the stored eggName and duration go to buryEgg as a type 0 voice item.
     */
    public void uploadFile(String url) {
        context.showLoadingDialog();
        File file = new File(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("media", file.getName(), requestBody);
        mineApi.mediaUpload(body)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MediaUploadDto>() {
                    @Override
                    public void success(MediaUploadDto mediaUploadDto) {
                        context.dismissLoadingDialog();
                        // A null body only closes the loading dialog; no item is created.
                        if (mediaUploadDto != null) {
                            rawUrl = mediaUploadDto.getMediaUrl();
                            buryEgg(rawUrl, eggName, "", String.valueOf(duration), 0);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        context.dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, errorCode);
                    }
                });
    }

    /**
     * Always puts eggName. Type 0 adds rawUrl and duration, type 1 adds remark, and any other type
     * sends only the name. The loading dialog opened below is closed in both callbacks.
     */
    final void buryEgg(String rawUrl, String eggName, String remark, String duration, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("eggName", eggName);
        switch (type) {
            case 0:
                params.put("rawUrl", rawUrl);
                params.put("duration", duration);
                break;
            case 1:
                params.put("remark", remark);
                break;
        }
        context.showLoadingDialog();
        api.buryEggs(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        context.dismissLoadingDialog();
                        // Closes the selection dialog opened by the most recent tap, which is the
                        // one the request came from unless another tap happened meanwhile.
                        dialogFragment.dismiss();
                        showMessage(getString(R.string.add_successfully));
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        context.dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, errorCode);
                    }
                });
    }
}

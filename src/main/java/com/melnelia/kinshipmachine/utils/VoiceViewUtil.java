/*
 * Marks the message icon being played by swapping still images instead of running an animation:
 * d_ic_10 while the voice URL plays through MediaManger, and d_ic_11 once it completes or another
 * message takes over. Only the most recent view is tracked, in a static field.
 */
package com.melnelia.kinshipmachine.utils;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.library.utils.LogUtil;
import com.melnelia.kinshipmachine.R;

public class VoiceViewUtil {
    public static View mAnimView;

    public static void playAudio(final String voiceUrl, final ImageView view){
        if(mAnimView != null){
            mAnimView.setBackgroundResource(R.mipmap.d_ic_11);
            mAnimView=null;
        }
        mAnimView = view;
        mAnimView.setBackgroundResource(R.mipmap.d_ic_10);
        // Unlike the other voice helpers, this one sets no ConversationActivity flags, and its
        // onPrepared only logs.
        MediaManger.playSound(voiceUrl, new MediaManger.CallBack() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                LogUtil.e("onBufferingUpdate", "onBufferingUpdate"+percent);
            }

            @Override
            public void onCompletion(MediaPlayer player) {
                if (mAnimView != null)
                    mAnimView.setBackgroundResource(R.mipmap.d_ic_11);
            }

            @Override
            public void onPrepared(MediaPlayer player) {
                LogUtil.e("onBufferingUpdate", "onPrepared");
            }
        });

    }
  }

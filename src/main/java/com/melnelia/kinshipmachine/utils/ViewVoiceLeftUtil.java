/*
 * Left-side counterpart of ViewVoiceIconUtil: it plays a voice URL through MediaManger while
 * animating the tapped icon with voice_left, and restores left_ic_03 when playback ends or another
 * message starts. Its static view and animation are separate from the right-side ones, but both
 * classes set the same ConversationActivity flags.
 */
package com.melnelia.kinshipmachine.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.library.utils.LogUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.home.ConversationActivity;

public class ViewVoiceLeftUtil {
    public static View mAnimView;
    public static AnimationDrawable anim;
    public static void playAudio(String voiceUrl, ImageView view){
        if(mAnimView != null){
            mAnimView.setBackgroundResource(R.drawable.left_ic_03);
            mAnimView=null;
        }
        mAnimView = view;
        mAnimView.setBackgroundResource(R.drawable.voice_left);
        anim = (AnimationDrawable)mAnimView.getBackground();
        MediaManger.playSound(voiceUrl, new MediaManger.CallBack() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                LogUtil.e("onBufferingUpdate", "onBufferingUpdate"+percent);
            }

            @Override
            public void onCompletion(MediaPlayer player) {
                if (mAnimView != null) {
                    // isReady and isOnRecording are cleared only when playback finishes on its
                    // own, not by stop().
                    anim.stop();
                    ConversationActivity.isReady=false;
                    ConversationActivity.isOnRecording=false;
                    mAnimView.setBackgroundResource(R.drawable.left_ic_03);
                }
            }

            @Override
            public void onPrepared(MediaPlayer player) {
                LogUtil.e("onBufferingUpdate", "onPrepared");
                // isReady becomes true only once the player has prepared, and the icon animation
                // starts at the same moment as the audio.
                ConversationActivity.isReady = true;
                anim.start();
            }
        });
    }
    public static void stop(){
        if (anim!=null) {
            anim.stop();
        }
        MediaManger.stop();
    }
}

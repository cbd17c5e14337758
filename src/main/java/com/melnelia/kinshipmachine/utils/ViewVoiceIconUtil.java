/*
 * Plays a voice message and animates the right-side speaker icon of the one message currently
 * playing. That icon and its AnimationDrawable are kept in static fields shared across calls.
 * Playback progress is mirrored into ConversationActivity's static isReady and isOnRecording
 * flags.
 */
package com.melnelia.kinshipmachine.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.library.utils.LogUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.home.ConversationActivity;

public class ViewVoiceIconUtil {
    /**
     * Holds the icon of the message now playing, or null before the first playback; the next
     * playAudio call puts this view back to its idle image.
     */
    public static View mAnimView;
    public static AnimationDrawable anim;
    public static void playAudio(String voiceUrl, ImageView view){
        // 重置上一个正在播放的语音图标
        if(mAnimView != null){
            mAnimView.setBackgroundResource(R.drawable.right_ic_03);
            mAnimView=null;
        }
        mAnimView = view;
        mAnimView.setBackgroundResource(R.drawable.voice_right);
        // The voice_right drawable must be an AnimationDrawable for this cast to work, and the
        // animation is started only in onPrepared, once the audio is ready.
        anim = (AnimationDrawable)mAnimView.getBackground();
        MediaManger.playSound(voiceUrl, new MediaManger.CallBack() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                LogUtil.e("onBufferingUpdate", "onBufferingUpdate"+percent);
            }

            @Override
            public void onCompletion(MediaPlayer player) {
                if (mAnimView != null) {
                    anim.stop();
                    ConversationActivity.isReady=false;
                    ConversationActivity.isOnRecording=false;
                    mAnimView.setBackgroundResource(R.drawable.right_ic_03);
                }
            }

            @Override
            public void onPrepared(MediaPlayer player) {
                LogUtil.e("onBufferingUpdate", "onPrepared");
                ConversationActivity.isReady = true;
                anim.start();
            }
        });
    }
    /**
     * Stops the animation and the shared MediaManger player but leaves the icon's background and
     * the ConversationActivity flags as they are.
     */
    public static void stop(){
        if (anim!=null) {
            anim.stop();
        }
        MediaManger.stop();
    }
}

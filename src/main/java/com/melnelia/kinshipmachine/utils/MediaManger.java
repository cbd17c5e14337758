/*
 * Keeps one static MediaPlayer and a pause flag that all methods share; after release clears the
 * player, the next playSound builds a new one. Playback starts only when asynchronous preparation
 * ends, and the caller's CallBack hears of buffering, completion and preparation.
 */
package com.melnelia.kinshipmachine.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One shared player for voice clips (a file path or a URL). playSound starts a clip from the
 * beginning; pause and start hold and resume it.
 */
public class MediaManger {

    private static MediaPlayer player;
    /**
     * Set only by pause. isPlaying is false while paused, so this flag is what tells a paused clip
     * from a stopped one, and start resumes only when it is set.
     */
    private static boolean isPause;

    public interface CallBack {
        void onBufferingUpdate(MediaPlayer player, int percent);

        void onCompletion(MediaPlayer player);

        void onPrepared(MediaPlayer player);
    }

    public static void playSound(String path, final CallBack callBack) {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            // Returns a used player to its idle state, which setDataSource needs.
            player.reset();
        }
        isPause = false;
        player.setOnBufferingUpdateListener(callBack::onBufferingUpdate);
        player.setOnCompletionListener(callBack::onCompletion);
        player.setOnPreparedListener(mp -> {
            mp.start();
            callBack.onPrepared(mp);
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // A source that cannot be opened is reported as a completion, so the caller ends its
            // playing state as if the clip had finished.
            callBack.onCompletion(player);
        }
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static boolean isPause() {
        return isPause;
    }

    public static void pause() {
        if (isPlaying()) {
            player.pause();
            isPause = true;
        }
    }

    public static void start() {
        if (player != null && isPause) {
            player.start();
            isPause = false;
        }
    }

    public static void stop() {
        if (isPlaying()) {
            player.stop();
        }
        isPause = false;
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        isPause = false;
    }
}

/*
 * One shared instance owns at most one MediaPlayer. Each play releases the last player before it
 * builds a new one, so a new sound cuts off the old one. The source is parsed as a Uri and opened
 * with the application context, and playback begins only when asynchronous preparation ends.
 */
package com.melnelia.kinshipmachine.utils;

import android.media.MediaPlayer;
import android.net.Uri;

import com.library.activity.BaseApplication;

import java.io.IOException;

/**
 * Plays one sound at a time: a file path, a URL or an android.resource:// URI.
 */
public class PlayAudioUtil {

    private static final PlayAudioUtil instance = new PlayAudioUtil();
    private MediaPlayer player;
    /**
     * Optional; when it is null, preparation still starts playback and only the notice is skipped.
     */
    private onVoicePrepare prepare;

    public interface onVoicePrepare {
        void onPrepare();
    }

    public static PlayAudioUtil get() {
        return instance;
    }

    /**
     * Called once the sound is ready and playing.
     */
    public void setPrepare(onVoicePrepare prepare) {
        this.prepare = prepare;
    }

    public void play(String url) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (prepare != null) {
                prepare.onPrepare();
            }
        });
        try {
            player.setDataSource(BaseApplication.getContext(), Uri.parse(url));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A source that cannot be opened is only logged. No callback runs, and the player
            // stays held until the next play or release.
            e.printStackTrace();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

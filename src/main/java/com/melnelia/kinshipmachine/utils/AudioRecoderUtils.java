package com.melnelia.kinshipmachine.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.library.activity.BaseApplication;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to a file in the cache dir. While recording, onUpdate reports the level
 * (dB) and the length so far (ms) every UPDATE ms on the main thread; stopRecord ends with
 * onStop(file, length in ms); cancelRecord ends without it and deletes the file.
 */
public class AudioRecoderUtils {

    private static final int UPDATE = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener listener;

    public interface OnAudioStatusUpdateListener {
        void onUpdate(String path, double db, long time);

        void onStop(String filePath, long length);
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            int amplitude = recorder.getMaxAmplitude();
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            handler.postDelayed(this, UPDATE);
            if (listener != null) {
                listener.onUpdate(filePath, db, System.currentTimeMillis() - startTime);
            }
        }
    };

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        filePath = new File(BaseApplication.getContext().getCacheDir(), System.currentTimeMillis() + ".m4a").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            end();
            return;
        }
        startTime = System.currentTimeMillis();
        handler.postDelayed(update, UPDATE);
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        long length = System.currentTimeMillis() - startTime;
        if (end() && listener != null) {
            listener.onStop(filePath, length);
        }
    }

    public void cancelRecord() {
        if (recorder == null) {
            return;
        }
        end();
        new File(filePath).delete();
    }

    /**
     * Returns whether the recorder stopped with a usable file; when it did not, the file is deleted.
     */
    private boolean end() {
        handler.removeCallbacks(update);
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was written
            e.printStackTrace();
            new File(filePath).delete();
            stopped = false;
        }
        recorder.release();
        recorder = null;
        return stopped;
    }
}

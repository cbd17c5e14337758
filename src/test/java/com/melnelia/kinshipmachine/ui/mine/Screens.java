package com.melnelia.kinshipmachine.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.melnelia.kinshipmachine.utils.AudioRecoderUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Test helpers for the family-phone management screens (the general ones are in TestSupport). */
final class Screens {

    private Screens() {
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS);
    }

    /**
     * Hands the screen's recorder (field) a finished recording of ms, a small audio file, the way
     * AudioRecoderUtils reports one.
     */
    static void recorded(Object screen, String field, long ms) throws Exception {
        File file = File.createTempFile("rec", ".m4a");
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        Field l = AudioRecoderUtils.class.getDeclaredField("listener");
        l.setAccessible(true);
        AudioRecoderUtils.OnAudioStatusUpdateListener listener = (AudioRecoderUtils.OnAudioStatusUpdateListener) l.get(f.get(screen));
        listener.onUpdate(file.getPath(), 0, ms);
        listener.onStop(file.getPath(), ms);
    }
}

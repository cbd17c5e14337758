package com.melnelia.kinshipmachine.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.melnelia.kinshipmachine.utils.AudioRecoderUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Test helpers for the family-phone management screens. */
final class Screens {

    private Screens() {
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS);
    }

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that from started last (checking it is the expected one). */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps; idling lets ButterKnife's debouncing take the next tap. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Row i as the list shows it (in a swipe list: the row, then its delete button). */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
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

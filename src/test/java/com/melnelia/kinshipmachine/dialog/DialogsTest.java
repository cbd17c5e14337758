/*
 * Builds two dialogs on a plain AppCompatActivity and checks their own view state, without going
 * through any app screen. SosSettingDialog is given button texts: a choice whose text is empty
 * must be GONE, while one with text stays VISIBLE. RecordAudioAnimDialog shows its countdown in
 * tv_count. It starts at 15s when no start is given, and from a given start it drops one second
 * per second of main-looper time. Dismissing the dialog must leave it not showing.
 */
package com.melnelia.kinshipmachine.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnelia.kinshipmachine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of dialogs that no screen test reaches: the choices a non-manager is not offered, the recording countdown. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through resume, so the dialogs have a live window to attach
        // to.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void sosSettingDialogHidesChoicesGivenNoText() {
        SosSettingDialog dialog = new SosSettingDialog(activity);
        // The two empty strings fill the top and middle choices, which must become GONE; the
        // bottom choice has text and stays VISIBLE.
        dialog.setButtonText("Operating on Ann", "", "", "Check friend");
        dialog.setCancelButton(true);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_top).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_middle).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_bottom).getVisibility());
    }

    @Test
    public void recordAudioAnimDialogCountsDownFromFifteenOrTheGivenSeconds() {
        RecordAudioAnimDialog dialog = new RecordAudioAnimDialog(activity);
        TextView count = dialog.findViewById(R.id.tv_count);
        dialog.showRecordingDialog();
        dialog.startCount();
        assertEquals("15s", count.getText().toString());
        dialog.startCount(10);
        // Starting from 10 and advancing the main looper's clock by 3000 ms takes the text to 7s,
        // one step per elapsed second.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        assertEquals("7s", count.getText().toString());
        dialog.dismissDialog();
        assertEquals(false, dialog.isShowing());
    }
}

/*
 * Covers two family-phone features. The first is burying eggs: the festival tab shows a grid,
 * tapping an egg opens a popup, and a typed text or a recorded voice is sent. The second is
 * received text messages, which the server reports for the phone and the screen lists and deletes.
 * The egg test runs with the AndroidBitmapFactory shadow so the popup can be shown under
 * Robolectric's legacy graphics.
 */
package com.melnelia.kinshipmachine.ui.mine;

import static com.melnelia.kinshipmachine.TestSupport.*;
import static com.melnelia.kinshipmachine.ui.mine.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MineApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/** Eggs (EggsActivity, EggsFragment) and received text messages (MessageReceiverActivity). */
@RunWith(RobolectricTestRunner.class)
public class EggsAndSmsTest {

    /**
     * BitmapFactory as on Android, where decoding a resource that is no image (the egg popup's colour
     * background) gives null; Robolectric's legacy graphics throw instead. (Its native graphics decode as
     * Android does, but are not built for every machine, e.g. Linux on Arm.)
     */
    @Implements(BitmapFactory.class)
    public static class AndroidBitmapFactory extends ShadowBitmapFactory {
        /**
         * Replaces BitmapFactory.decodeResource where the shadow is configured. It delegates to
         * Robolectric's decoding and turns any NotFoundException into null.
         */
        @Implementation
        protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
            try {
                return ShadowBitmapFactory.decodeResource(res, id, options);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }

    /**
     * The shadow applies to this test only.
     */
    @Config(shadows = AndroidBitmapFactory.class)
    @Test
    public void aTextEggAndAVoiceEggAreBuried() throws Exception {
        TestSupport.signInWithPhone("13700000401", "M1-EGGS");
        EggsActivity eggs = open(EggsActivity.class);
        tap(eggs, R.id.rb_festival);
        EggsFragment page = (EggsFragment) eggs.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        GridView grid = page.getView().findViewById(R.id.grid_view);
        // The festival page must have loaded its 10 egg cells before any is tapped.
        assertEquals(10, grid.getAdapter().getCount());

        tap(grid.getChildAt(0).findViewById(R.id.iv_eggs));
        // The popup is a PopupWindow, found as the application's latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.tv_send)).setText("Happy winter solstice");
        tap(popup.findViewById(R.id.btn_send));
        assertEquals(eggs.getString(R.string.add_successfully), ShadowToast.getTextOfLatestToast());

        // Resetting the toasts makes the next check depend only on the voice egg.
        ShadowToast.reset();
        tap(grid.getChildAt(1).findViewById(R.id.iv_eggs));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(window.getContentView().findViewById(R.id.iv_voice));
        // Pressing the voice button starts a recording. recorded then ends it through the
        // fragment's recorder field, after which the egg is added and the popup closes.
        window.getContentView().findViewById(R.id.btn_voice)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        recorded(page, "mAudioRecoderUtils", 3000);
        assertEquals(eggs.getString(R.string.add_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(window.isShowing());
    }

    @Test
    public void receivedMessagesAreListedAndDeleted() {
        TestSupport.signInWithPhone("13700000402", "M1-SMS");
        // The message is stored on the phone's server record before the screen opens, so the first
        // load lists it.
        TestSupport.server().report("M1-SMS", "messages",
                "{\"phone\":\"10086\",\"createTime\":\"2024-05-01 09:30\",\"content\":\"Your balance is 12.50\"}");
        MessageReceiverActivity sms = open(MessageReceiverActivity.class);
        ListView rows = sms.findViewById(R.id.list_view);
        assertEquals("Your balance is 12.50", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());

        // The row's second child acts as its delete control. Afterwards the adapter and the
        // server's list must both be empty.
        tap(((ViewGroup) rows.getChildAt(0)).getChildAt(1));
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(TestSupport.call(Http.http.createApi(MineApi.class).listMessage()).getMessageList().isEmpty());
    }
}

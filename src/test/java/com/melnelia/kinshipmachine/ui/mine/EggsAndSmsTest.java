package com.melnelia.kinshipmachine.ui.mine;

import static com.melnelia.kinshipmachine.ui.mine.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Eggs (EggsActivity, EggsFragment) and received text messages (MessageReceiverActivity). */
@RunWith(RobolectricTestRunner.class)
public class EggsAndSmsTest {

    /** Native graphics: like Android, decoding the popup's colour background gives null, not an error. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void aTextEggAndAVoiceEggAreBuried() throws Exception {
        TestSupport.signInWithPhone("13700000401", "M1-EGGS");
        EggsActivity eggs = open(EggsActivity.class, null);
        tap(eggs, R.id.rb_festival);
        EggsFragment page = (EggsFragment) eggs.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        GridView grid = page.getView().findViewById(R.id.grid_view);
        assertEquals(10, grid.getAdapter().getCount());

        tap(grid.getChildAt(0).findViewById(R.id.iv_eggs));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.tv_send)).setText("Happy winter solstice");
        tap(popup.findViewById(R.id.btn_send));
        assertEquals(eggs.getString(R.string.add_successfully), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        tap(grid.getChildAt(1).findViewById(R.id.iv_eggs));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(window.getContentView().findViewById(R.id.iv_voice));
        window.getContentView().findViewById(R.id.btn_voice)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        recorded(page, "mAudioRecoderUtils", 3000);
        assertEquals(eggs.getString(R.string.add_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(window.isShowing());
    }

    @Test
    public void receivedMessagesAreListedAndDeleted() {
        TestSupport.signInWithPhone("13700000402", "M1-SMS");
        TestSupport.server().report("M1-SMS", "messages",
                "{\"phone\":\"10086\",\"createTime\":\"2024-05-01 09:30\",\"content\":\"Your balance is 12.50\"}");
        MessageReceiverActivity sms = open(MessageReceiverActivity.class, null);
        ListView rows = sms.findViewById(R.id.list_view);
        assertEquals("Your balance is 12.50", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());

        tap(((ViewGroup) rows.getChildAt(0)).getChildAt(1));
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(TestSupport.call(Http.http.createApi(MineApi.class).listMessage()).getMessageList().isEmpty());
    }
}

package com.melnelia.kinshipmachine.ui.home;

import static com.melnelia.kinshipmachine.TestSupport.open;
import static com.melnelia.kinshipmachine.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's own screens reached from the chat tab: fall records of the family phone, the step
 * ranking, the QR code and the password.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Opens a row's operate menu, then taps the given entry of the dialog that appears.
     */
    private static void operate(RecyclerView list, int row, int action) {
        tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_operate));
        tap(ShadowDialog.getLatestDialog().findViewById(action));
    }

    @Test
    public void fallRecordsAreListedMovedToTheTopAndDeleted() {
        TestSupport.signInWithPhone("13700000031", "K-DEV-31");
        StandInServer server = TestSupport.server();
        server.report("K-DEV-31", "falls", "{\"address\":\"Park gate\",\"createTime\":1700000000000}");
        // Kitchen is reported after Park gate, with the later createTime.
        server.report("K-DEV-31", "falls", "{\"address\":\"Kitchen\",\"createTime\":1700000100000}");
        FallDetectiveRecordActivity records = open(FallDetectiveRecordActivity.class);
        RecyclerView list = records.mRvRecord;
        assertEquals(2, list.getAdapter().getItemCount());
        // Moving row 1 to the top; the server then lists Kitchen first.
        operate(list, 1, R.id.tv_to_top);
        assertEquals(records.getString(R.string.to_top_success), ShadowToast.getTextOfLatestToast());
        MineApi api = Http.http.createApi(MineApi.class);
        assertEquals("Kitchen", TestSupport.call(api.getFallDetectiveRecordList()).get(0).address);
        // Deleting row 0 needs a second confirmation on the dialog's right button; Park gate is
        // left.
        operate(list, 0, R.id.tv_delete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Park gate", TestSupport.call(api.getFallDetectiveRecordList()).get(0).address);
    }

    @Test
    public void stepRankingShowsTheUsersStepsAndPlace() {
        TestSupport.signIn("13700000032");
        TestSupport.call(Http.http.createApi(MachineApi.class).saveSteps(500));
        StepActivity steps = Robolectric.buildActivity(StepActivity.class).setup().get();
        assertEquals("500" + steps.getString(R.string.step), steps.mTvStepNumber.getText().toString());
        // The user is the only one with steps, so the rank reads number 1.
        assertEquals(steps.getString(R.string.No) + 1 + steps.getString(R.string.rank), steps.mTvRank.getText().toString());
        assertEquals(1, steps.mListView.getAdapter().getCount());
    }

    @Test
    public void theQrCodeHoldsTheUsersPhone() throws Exception {
        TestSupport.signIn("13700000033");
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        // The code image's pixels are fed to ZXing's QR reader, whose decoded text must be the
        // user's phone number.
        Bitmap bitmap = ((BitmapDrawable) code.mIvCode.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        assertEquals("13700000033", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText());
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOne() {
        TestSupport.signIn("13700000034");
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        View confirm = screen.findViewById(R.id.btn_confirm);
        screen.mEtOldPwd.setText("wrong");
        screen.mEtNewPwd.setText("better");
        screen.mEtConfirmPwd.setText("better");
        tap(confirm);
        // A wrong old password is refused with this toast, and the screen stays open.
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        // "secret" is taken to be the password the account was signed in with, so this try
        // succeeds and the screen finishes.
        screen.mEtOldPwd.setText("secret");
        tap(confirm);
        assertTrue(screen.isFinishing());
        // Logging in with the new password is the final check that the change was saved.
        TestSupport.call(Http.http.createApi(AuthApi.class).login("13700000034", "better", "android", 2, "+86"));
    }
}

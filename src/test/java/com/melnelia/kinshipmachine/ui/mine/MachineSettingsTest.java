/*
 * Robolectric tests that drive the machine settings screens by tapping views, then read back what
 * the server holds through MachineApi calls unwrapped by TestSupport.call. Each test signs in with
 * a phone number and device code of its own, so each works on a separate account. The SOS test
 * goes from the SOS screen through a dialog into the identity form and back, then saves, edits and
 * deletes the one SOS row. The other tests cover how profile text is filtered, speed-dial keys,
 * and the theme, ringtone, vibration and cue light screens, which save as they are tapped.
 */
package com.melnelia.kinshipmachine.ui.mine;

import static com.melnelia.kinshipmachine.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.IndentityInfoDto;
import com.melnelia.kinshipmachine.dto.MachineSettingDto;
import com.melnelia.kinshipmachine.dto.SOSListDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** SOS numbers and identity, speed-dial keys, theme, ringtone and vibration, cue light. */
@RunWith(RobolectricTestRunner.class)
public class MachineSettingsTest {

    /**
     * A new proxy is built from the shared Http.http instance on each call; the tests call it only
     * after signing in.
     */
    private static MachineApi api() {
        return Http.http.createApi(MachineApi.class);
    }

    /**
     * Replaces the text of the view with this id under parent; it throws ClassCastException if
     * that view is not an EditText.
     */
    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /** Types a number into the SOS row and confirms the save. */
    private static void saveSos(ListView rows, String number) {
        // Only the first row is used: the list keeps one entry row even when the server holds no
        // contact, as the count check after deletion shows.
        View row = rows.getChildAt(0);
        type(row, R.id.ed_num, number);
        tap(row.findViewById(R.id.btnSave));
        // The save opens a confirmation dialog, and tv_right in that newest dialog is tapped to
        // confirm it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
    }

    private SOSListDto.SosContactListBean firstSos() {
        // The server list is fetched fresh on each call, so it reflects the latest save; get(0)
        // throws if the list is empty.
        return TestSupport.call(api().getSOSList()).getSosContactList().get(0);
    }

    @Test
    public void sosNumbersAreAddedEditedAndDeletedAndTheIdentityFormIsSaved() {
        TestSupport.signInWithPhone("13700000301", "M1-SOS");
        SOSSettingActivity sos = open(SOSSettingActivity.class);
        // Opening the SOS screen shows a dialog; tapping its tv_top starts IdentityInfoActivity,
        // which next() then opens from the SOS screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        IdentityInfoActivity identity = next(sos, IdentityInfoActivity.class);
        type(identity.getWindow().getDecorView(), R.id.et_name, "LiHua");
        type(identity.getWindow().getDecorView(), R.id.et_age, "78");
        tap(identity, R.id.btn_save);
        // Saving closes the form, so isFinishing is already true right after the tap.
        assertTrue(identity.isFinishing());
        IndentityInfoDto profile = TestSupport.call(api().getFormInfo());
        assertEquals("LiHua", profile.getRelname());
        // The age is stored and returned as the string "78", not as a number.
        assertEquals("78", profile.getAge());

        ListView rows = sos.findViewById(R.id.list_view);
        saveSos(rows, "13900001111");
        // The id from the first save is kept so that the second save can be shown to edit this
        // contact and not to add another.
        long id = firstSos().getSosId();
        assertEquals("13900001111", ((TextView) rows.getChildAt(0).findViewById(R.id.ed_num)).getText().toString());
        saveSos(rows, "13900002222");
        // The same id with the new phone means the second save updated the contact in place.
        assertEquals(id, firstSos().getSosId());
        assertEquals("13900002222", firstSos().getPhone());

        // Child 1 of the row is the delete control; deletion is confirmed through the positive
        // button of an androidx AlertDialog.
        tap(((ViewGroup) rows.getChildAt(0)).getChildAt(1));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(TestSupport.call(api().getSOSList()).getSosContactList().isEmpty());
        // The server list is empty, yet the adapter still holds one row, the blank entry row.
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void theProfileKeepsSpacesAndLettersAndDropsATypedSymbol() {
        TestSupport.signInWithPhone("13700000304", "M1-PROFILE");
        IdentityInfoActivity identity = open(IdentityInfoActivity.class);
        type(identity.getWindow().getDecorView(), R.id.et_name, "Li Hua");
        type(identity.getWindow().getDecorView(), R.id.et_drug, "Amlodipine");
        type(identity.getWindow().getDecorView(), R.id.et_address, "Park Road #5");
        tap(identity, R.id.btn_save);
        IndentityInfoDto profile = TestSupport.call(api().getFormInfo());
        // The name keeps its space, the drug text is stored as the allergy, and the address typed
        // with a '#' comes back as an empty string.
        assertEquals("Li Hua|Amlodipine|", profile.getRelname() + "|" + profile.getAllergy() + "|" + profile.getAddress());
    }

    @Test
    public void aSpeedDialKeyIsSavedAndShownAgain() {
        TestSupport.signInWithPhone("13700000302", "M1-KEYS");
        KeySettingActivity keys = open(KeySettingActivity.class);
        // tv_num is an EditText despite its prefix, since type() casts it to one.
        type(keys.getWindow().getDecorView(), R.id.tv_num, "13800001111");
        tap(keys, R.id.btn_save);
        assertEquals("13800001111", TestSupport.call(api().getdKeyList()).getFastKeyDtoList().get(0).getPhone());
        // A second instance of the screen loads the key from the server, so the saved number shows
        // in tv_num again.
        keys = open(KeySettingActivity.class);
        assertEquals("13800001111", ((TextView) keys.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void themeRingtoneVibrationAndCueLightAreSaved() {
        TestSupport.signInWithPhone("13700000303", "M1-LOOKS");
        // The current settings are read first so that each screen opens with the values its caller
        // would pass.
        MachineSettingDto before = TestSupport.call(api().getMachineSetting());
        Bundle b = new Bundle();
        b.putString("theme", before.getTheme());
        ThemeActivity theme = open(ThemeActivity.class, b);
        // card_view_2 picks theme "2", which the final read checks after the confirm.
        tap(theme, R.id.card_view_2);
        tap(theme, R.id.btn_confirm);
        assertTrue(theme.isFinishing());

        // The same Bundle is reused: "Dto" is replaced for each screen while "theme" stays in it.
        b.putSerializable("Dto", before.getRingAndVib());
        RingVibrateActivity ring = open(RingVibrateActivity.class, b);
        // Vibration starts on for a new account, so one tap turns it off, read back later as "0".
        assertTrue(((CheckBox) ring.findViewById(R.id.cb_vibrate)).isChecked());
        tap(ring, R.id.cb_vibrate);
        ListView tones = ring.findViewById(R.id.ring_lv);
        // Picking row 2 of the tone list selects the tone named by R.string.happ_voice; no save
        // button is tapped, so the choice is sent on the tap.
        tap(row(tones, 2).findViewById(R.id.rb_title));

        b.putSerializable("Dto", before.getCueLight());
        TipLightActivity light = open(TipLightActivity.class, b);
        // Missed-call light starts on; one tap turns it to "0" while the voice-message light stays
        // "1".
        assertTrue(((CheckBox) light.findViewById(R.id.cb_missed_calls)).isChecked());
        tap(light, R.id.cb_missed_calls);

        // All three screens are read back at once, after the taps alone have saved them.
        MachineSettingDto after = TestSupport.call(api().getMachineSetting());
        assertEquals("2", after.getTheme());
        assertEquals("0", after.getRingAndVib().getVibration());
        assertEquals(ring.getString(R.string.happ_voice), after.getRingAndVib().getRingtone());
        assertEquals("0", after.getCueLight().getMissedCalls());
        assertEquals("1", after.getCueLight().getVoiceMsg());
        // The light screen is still open, so its change was saved on the tap and not on closing.
        assertFalse(light.isFinishing());
    }
}

/*
 * Tests MachineSettingActivity and BasicInfoActivity for a bound family phone. screen() opens a
 * new settings screen with the phone's settings list from getTaclInfo as the list extra. setting()
 * reads one value from the phone's settings object on the StandInServer as JSON text, so strings
 * come back quoted. Most tests tap a row, pick a button in the latest dialog through choose, then
 * compare the server's value with what a newly opened screen shows. One test reaches the screen
 * from MineFragment's menu, and the last walks BasicInfoActivity's name, sex, birthday and avatar
 * rows.
 */
package com.melnelia.kinshipmachine.ui.mine;

import static com.melnelia.kinshipmachine.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.library.http.Http;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dto.LigthtDto;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.auth.CommonInputActivity;
import com.melnelia.kinshipmachine.widget.ActionSheet;
import com.melnelia.kinshipmachine.widget.wheelpicker.MyDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The family phone's settings screen (as MineFragment opens it) and its basic-info screen. */
@RunWith(RobolectricTestRunner.class)
public class FamilyPhoneSettingTest {

    /**
     * Each call builds a new screen through setup, loading whatever the server holds at that
     * moment.
     */
    private static ActivityController<MachineSettingActivity> screen() {
        Bundle b = new Bundle();
        // The list comes straight from the server, so it includes every setting saved earlier in
        // the same test.
        b.putParcelableArrayList("list", TestSupport.call(Http.http.createApi(MineApi.class).getTaclInfo()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MachineSettingActivity.class).putExtras(b);
        return Robolectric.buildActivity(MachineSettingActivity.class, intent).setup();
    }

    private static String setting(String deviceNo, String key) {
        // toString on a JsonElement keeps the quotes around a string, which is why expected values
        // carry escaped quotes.
        return TestSupport.server().device(deviceNo).getAsJsonObject("settings").get(key).toString();
    }

    private static void choose(int button) {
        // Looks up the latest dialog, so it must follow the tap that opened it.
        tap(ShadowDialog.getLatestDialog().findViewById(button));
    }

    @Test
    public void theOnOffRowsSaveTheirSettingsAndShowThemAgain() {
        TestSupport.signInWithPhone("13700000501", "JS-TOGGLES");
        // The three arrays run in parallel: the row, its label and its server key share an index.
        int[] rows = {R.id.ll_refuse_stranger, R.id.ll_fixed_pattern, R.id.ll_voice_broadcast, R.id.ll_any_key_answer};
        int[] labels = {R.id.tv_refuse_stranger, R.id.tv_fixed_pattern, R.id.tv_voice_broadcast, R.id.tv_any_key_answer};
        String[] keys = {"refusStrangers", "fixedPhone", "recordBroadcast", "anyKey"};
        MachineSettingActivity s = screen().get();
        for (int i = 0; i < rows.length; i++) {
            tap(s, rows[i]);
            // On the first pass btn_top stores each setting as "1".
            choose(R.id.btn_top);
            assertEquals("\"1\"", setting("JS-TOGGLES", keys[i]));
        }
        // A second screen loads the saved values and shows each as open. On this pass btn_top
        // stores "0".
        s = screen().get();
        for (int i = 0; i < rows.length; i++) {
            assertEquals(s.getString(R.string.open), text(s, labels[i]));
            tap(s, rows[i]);
            choose(R.id.btn_top);
            assertEquals("\"0\"", setting("JS-TOGGLES", keys[i]));
        }
    }

    @Test
    public void theLanguageIsSaved() {
        TestSupport.signInWithPhone("13700000502", "JS-LANG");
        tap(screen().get(), R.id.ll_language);
        // btn_end picks the language stored as en.
        choose(R.id.btn_end);
        assertEquals("\"en\"", setting("JS-LANG", "language"));
        // A new screen names the saved language.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.English), text(screen().get(), R.id.tv_language));
    }

    @Test
    public void aTwelveHourFormatStaysShownAfterComingBack() {
        TestSupport.signInWithPhone("13700000503", "JS-HOURS");
        tap(screen().get(), R.id.ll_time_pattern);
        // btn_middle picks the twelve-hour format, stored as 12.
        choose(R.id.btn_middle);
        assertEquals("\"12\"", setting("JS-HOURS", "timeFormat"));
        ActivityController<MachineSettingActivity> again = screen();
        // Cycling the screen through stop and restart checks that returning to it keeps the
        // twelve-hour label.
        again.pause().stop().restart().start().resume();
        assertEquals(again.get().getString(R.string.twelve_hour), text(again.get(), R.id.tv_time_pattern));
    }

    @Test
    public void thePowerScheduleIsSaved() {
        TestSupport.signInWithPhone("13700000504", "JS-POWER");
        MachineSettingActivity s = screen().get();
        tap(s, R.id.ll_timing_switch_on_off);
        // getRootView climbs from the confirm button to the whole schedule dialog. It is kept
        // because a second dialog opens on top and becomes the latest.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).getRootView();
        tap(dialog.findViewById(R.id.tv_on_time));
        // The time picker opened from tv_on_time is now the latest dialog, so choose confirms it,
        // not the schedule dialog.
        choose(R.id.tv_confirm);
        // cb_state switches the schedule on, which is stored as status 1.
        tap(dialog.findViewById(R.id.cb_state));
        tap(dialog.findViewById(R.id.tv_confirm));
        JsonObject task = TestSupport.server().device("JS-POWER").getAsJsonObject("settings").getAsJsonObject("powerTask");
        // The time the dialog shows is the one stored as powerTime.
        assertEquals(((TextView) dialog.findViewById(R.id.tv_on_time)).getText().toString(), task.get("powerTime").getAsString());
        assertEquals(1, task.get("status").getAsInt());
        assertEquals(s.getString(R.string.open), text(screen().get(), R.id.tv_timing_switch_on_off));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theBrightnessIsSavedAndHighlightedNextTime() throws Exception {
        TestSupport.signInWithPhone("13700000505", "JS-LIGHT");
        MachineSettingActivity s = screen().get();
        tap(s, R.id.rl_light_control);
        RecyclerView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pick_rv);
        // Measuring and laying out the popup's list by hand makes the RecyclerView create holders
        // that can be found and tapped.
        levels.measure(0, 0);
        levels.layout(0, 0, 1000, 100);
        // Adapter position 3 is the fourth level, stored as "4".
        tap(levels.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("\"4\"", setting("JS-LIGHT", "brightnessCtl"));
        // A later visit builds its sheet from what this one stored, before its settings load.
        Field list = ActionSheet.class.getDeclaredField("list");
        list.setAccessible(true);
        long lit = ((List<LigthtDto>) list.get(new ActionSheet(s))).stream().filter(LigthtDto::getCheck).count();
        assertEquals(4, lit);
    }

    @Test
    public void theRowsOpenTheirScreensWithWhatTheyNeed() {
        TestSupport.signInWithPhone("13700000506", "JS-ROWS");
        // Contacts and storage permissions are granted before the taps, since each row's started
        // screen is checked right after it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MachineSettingActivity s = screen().get();
        tap(s, R.id.ll_do_not_disturb);
        // next returns the screen the tap started, so every row is checked in turn from the same
        // settings screen.
        next(s, DoNotDisturbActivity.class);
        tap(s, R.id.rl_light);
        // The light and ring screens open with missed calls and vibrate already checked.
        assertTrue(((CheckBox) next(s, TipLightActivity.class).findViewById(R.id.cb_missed_calls)).isChecked());
        tap(s, R.id.rl_ring_and_vibrate);
        assertTrue(((CheckBox) next(s, RingVibrateActivity.class).findViewById(R.id.cb_vibrate)).isChecked());
        tap(s, R.id.rl_shortcut_key_setting);
        next(s, KeySettingActivity.class);
        tap(s, R.id.rl_sos_setting);
        next(s, SOSSettingActivity.class);
        tap(s, R.id.rl_theme);
        // The theme screen is handed the current theme as a string extra, here "1".
        assertEquals("1", next(s, ThemeActivity.class).getIntent().getStringExtra("theme"));
        tap(s, R.id.rl_check_update);
        next(s, CheckUpdateActivity.class);
        tap(s, R.id.rl_change_sim);
        CommonInputActivity sim = next(s, CommonInputActivity.class);
        ((EditText) sim.findViewById(R.id.et_content)).setText("13911112222");
        // Binding a new SIM number must update both the server's phone field and the settings
        // screen's label.
        tap(sim, R.id.btn_bind);
        assertEquals("13911112222", TestSupport.server().device("JS-ROWS").get("phone").getAsString());
        assertEquals("13911112222", text(s, R.id.tv_phone));
    }

    @Test
    public void ringAndVibrationOpensEvenWhenTheSettingsDidNotLoad() {
        // No family phone is bound here, so the screen has no loaded settings, yet the ring row
        // must still open its screen.
        TestSupport.signIn("13700000507");
        MachineSettingActivity s = screen().get();
        tap(s, R.id.rl_ring_and_vibrate);
        next(s, RingVibrateActivity.class);
    }

    @Test
    public void unbindingLeavesTheCardWithoutAPhone() {
        TestSupport.signInWithPhone("13700000508", "JS-UNBIND");
        // MainActivity is set up in full so MineFragment is attached, tagged with its class name.
        ActivityController<MainActivity> main = TestSupport.main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Fragment mine = main.get().getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        GridView menu = mine.getView().findViewById(R.id.gv);
        // Menu items are built from the adapter and matched by label, so the tap does not depend
        // on the item's position.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            if (((TextView) item.findViewById(R.id.tvContent)).getText().toString().equals(mine.getString(R.string.machine_setting))) tap(item);
        }
        MachineSettingActivity s = next(main.get(), MachineSettingActivity.class);
        tap(s, R.id.btn_unbind);
        // Unbinding asks for confirmation, then closes the settings screen.
        choose(R.id.tv_confirm);
        assertTrue(s.isFinishing());
        // Back in MineFragment, the layout for having no phone is shown.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.ll_unBind_layout).getVisibility());
        main.pause().stop().destroy();
    }

    @Test
    public void basicInfoSavesNameSexBirthdayAndAvatar() throws Exception {
        TestSupport.signInWithPhone("13700000509", "JS-INFO");
        MachineSettingActivity s = screen().get();
        tap(s, R.id.ll_basic_info);
        BasicInfoActivity info = next(s, BasicInfoActivity.class);

        tap(info, R.id.rl_name);
        // The name row starts CommonInputActivity with flag 200. The test opens that intent itself
        // and passes the input's result back to the info screen.
        Intent asked = started(info, CommonInputActivity.class);
        assertEquals(200, asked.getIntExtra("flag", 0));
        CommonInputActivity input = open(CommonInputActivity.class, asked);
        ((EditText) input.findViewById(R.id.et_content)).setText("Grandma Li");
        tap(input, R.id.btn_bind);
        // receiveResult hands the input screen's result intent to the info screen as if that
        // screen had returned.
        shadowOf(info).receiveResult(asked, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        assertEquals("Grandma Li", text(info, R.id.tv_name));

        tap(info, R.id.rl_sex);
        // btn_middle picks the sex stored as 1, later shown as the girl icon.
        choose(R.id.btn_middle);
        tap(info, R.id.rl_birthday);
        ((MyDatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datepicker_layout)).setYear(1950);
        choose(R.id.bg_Refush);
        assertTrue(text(info, R.id.tv_birthday).startsWith("1950-"));

        tap(info, R.id.rl_avatar);
        choose(R.id.btn_middle);
        // The album picker's intent is taken from the started activities, and an empty temp file
        // is given as the cropped path of the picked item.
        Intent album = shadowOf(info).getNextStartedActivity();
        LocalMedia picked = new LocalMedia();
        picked.setCutPath(File.createTempFile("avatar", ".png").getPath());
        // PictureSelector.putIntentResult wraps the list in the result intent the screen reads.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));

        // Each change was saved to the server as it was made, before leaving the screen.
        JsonObject device = TestSupport.server().device("JS-INFO");
        assertEquals("Grandma Li", device.get("userName").getAsString());
        assertEquals(1, device.get("sex").getAsInt());
        assertEquals(text(info, R.id.tv_birthday), device.get("birthday").getAsString());
        assertTrue(device.get("avatar").getAsString().length() > 0);
        // Leaving by the system back: the settings screen already shows what changed.
        info.onBackPressed();
        // The settings screen shows the new name and sex icon without being reopened.
        assertEquals("Grandma Li", text(s, R.id.tv_name));
        assertEquals(R.mipmap.b_ic_girl, shadowOf(((ImageView) s.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
    }
}

/*
 * Robolectric tests for timed reminders and do-not-disturb periods. A reminder is added through a
 * chain of screens (the list, the choice of recording way, text input or voice result, then the
 * time setting), and each screen closes once the next one returns RESULT_OK. setTime drives that
 * last step and hands the result back by hand. The server is then read through MineApi or
 * MachineApi, and rows in the list are switched and deleted. TestSupport's grant() runs before
 * each test.
 */
package com.melnelia.kinshipmachine.ui.mine;

import static com.melnelia.kinshipmachine.TestSupport.*;
import static com.melnelia.kinshipmachine.ui.mine.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dialog.WeekDialog;
import com.melnelia.kinshipmachine.dto.AlarmDto;
import com.melnelia.kinshipmachine.dto.NotDisturbDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Timed reminders (TimedReminding, RecordingWay, InputRecordingContent, RecordingResult, TimedSetting) and do-not-disturb. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    @Before
    public void setUp() {
        grant();
    }

    private static List<AlarmDto.AlarmListBean> alarms() {
        return TestSupport.call(Http.http.createApi(MineApi.class).listAlarm()).getAlarmList();
    }

    /** TimedSetting sets the time and Monday, saves; the screen before it closes on RESULT_OK. */
    private static void setTime(Activity before) {
        // The intent is peeked before next() consumes it, because receiveResult needs that same
        // intent.
        Intent started = shadowOf(before).peekNextStartedActivity();
        TimedSettingActivity setting = next(before, TimedSettingActivity.class);
        tap(setting, R.id.ll_time);
        // The time dialog is confirmed as opened, so its default time is kept.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        tap(setting, R.id.ll_repeat);
        WeekDialog week = (WeekDialog) ShadowDialog.getLatestDialog();
        tap(week.findViewById(R.id.cb_monday));
        tap(week.findViewById(R.id.doneBtn));
        tap(setting, R.id.btn_save);
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // Robolectric does not pass results back on its own; receiveResult hands RESULT_OK to the
        // earlier screen, which then finishes.
        shadowOf(before).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(before.isFinishing());
    }

    @Test
    public void textAndVoiceRemindersAreSetThroughTheChainThenSwitchedAndDeleted() throws Exception {
        TestSupport.signInWithPhone("13700000201", "M1-ALARM-1");
        TimedRemindingActivity list = open(TimedRemindingActivity.class);
        tap(list, R.id.btn_add);
        RecordingWayActivity way = next(list, RecordingWayActivity.class);
        tap(way, R.id.iv_input);
        InputRecordingContentActivity input = next(way, InputRecordingContentActivity.class);
        ((EditText) input.findViewById(R.id.et_alarm)).setText("Take the pills");
        tap(input, R.id.btn_save);
        setTime(input);

        tap(list, R.id.btn_add);
        way = next(list, RecordingWayActivity.class);
        // recorded() from Screens acts out a 4100 ms recording through the field named
        // mAudioRecoderUtils; the server keeps it as duration 4.
        recorded(way, "mAudioRecoderUtils", 4100);
        RecordingResultActivity result = next(way, RecordingResultActivity.class);
        tap(result, R.id.tv_confirm);
        setTime(result);

        List<AlarmDto.AlarmListBean> saved = alarms();
        assertEquals("Take the pills", saved.get(0).getRemark());
        // The text reminder's string is a HH:mm time followed by Mon, the only day ticked.
        assertTrue(saved.get(0).getAlarmStr().matches("\\d\\d:\\d\\d Mon"));
        // The voice reminder's raw value is an address beginning with http.
        assertTrue(saved.get(1).getRaw().startsWith("http"));
        assertEquals(4, saved.get(1).getDuration());
        ListView rows = list.findViewById(R.id.list_view);
        // Three rows: a header plus the two reminders, so the first reminder is row 1.
        assertEquals(3, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0); // the header row opens nothing

        tap(row(rows, 1).findViewById(R.id.iv_check));
        // Tapping the check switches the first reminder to enable 2.
        assertEquals(2, alarms().get(0).getEnable());
        // Child 1 of the row deletes the reminder; both the server and the adapter drop by one.
        tap(((ViewGroup) row(rows, 1)).getChildAt(1));
        assertEquals(1, alarms().size());
        assertEquals(2, rows.getAdapter().getCount());
    }

    /** Two periods; the first is switched off, then deleted: the second stays as it was. */
    @Test
    public void doNotDisturbPeriodsAreAddedSwitchedAndDeleted() {
        TestSupport.signInWithPhone("13700000203", "M1-NDISTURB");
        MachineApi api = Http.http.createApi(MachineApi.class);
        DoNotDisturbActivity screen = open(DoNotDisturbActivity.class);
        // Each pass saves AddTimeActivity with its default values.
        for (int i = 0; i < 2; i++) {
            tap(screen, R.id.btn_add);
            tap(next(screen, AddTimeActivity.class), R.id.btn_save);
        }
        ListView rows = screen.findViewById(R.id.list_view);
        assertEquals(2, rows.getChildCount());
        tap(rows.getChildAt(0).findViewById(R.id.cb_state));
        List<NotDisturbDto.NdisturbListBean> periods = TestSupport.call(api.getNotMode()).getNdisturbList();
        // Both periods take the default 22:00-07:00.
        assertEquals("22:00-07:00", periods.get(0).getNdisturbTime());
        assertEquals(2, periods.get(0).getEnable());

        // Child 1 of the row deletes the first period; the one left keeps enable 1.
        tap(((ViewGroup) rows.getChildAt(0)).getChildAt(1));
        periods = TestSupport.call(api.getNotMode()).getNdisturbList();
        assertEquals(1, periods.size());
        assertEquals(1, periods.get(0).getEnable());
    }
}

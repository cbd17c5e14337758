package com.melnelia.kinshipmachine.dialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.mine.model.TimingSwitchOnOffInfo;
import com.melnelia.kinshipmachine.widget.wheelpicker.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private final List<String> log = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Taps a view; idling lets ButterKnife's debouncing accept the next tap. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weekDialogFlagsMondayToSaturdayAsOneToSixAndSundayAsSeven() {
        WeekDialog dialog = new WeekDialog(activity);
        int[][] chosen = new int[1][];
        dialog.setOnWeekChooseListener(days -> chosen[0] = days.clone());
        dialog.show();
        for (int id : new int[]{R.id.cb_monday, R.id.thursday, R.id.cb_saturday, R.id.cb_sunday, R.id.cb_monday}) {
            tap(dialog.findViewById(id));
        }
        tap(dialog.findViewById(R.id.doneBtn));
        assertArrayEquals(new int[]{0, 0, 0, 0, 4, 0, 6, 7}, chosen[0]);
    }

    @Test
    public void machineSettingDialogOffersTheOppositeOfTheStateAndReportsTheNewOne() {
        MachineSettingDialog dialog = new MachineSettingDialog(activity);
        dialog.setOnMachineSettingListener(new MachineSettingDialog.OnMachineSettingListener() {
            @Override public void onOpen() { log.add("open"); }
            @Override public void onClose() { log.add("close"); }
            @Override public void onCancel() { log.add("cancel"); }
            @Override public void onFinish(boolean state) { log.add("finish " + state); }
        });
        dialog.setState(true);
        dialog.show();
        TextView top = dialog.findViewById(R.id.btn_top);
        assertEquals(activity.getString(R.string.close), top.getText().toString());
        tap(top);
        dialog.show();
        tap(top);
        dialog.show();
        tap(dialog.findViewById(R.id.btn_cancel));
        assertEquals(asList("close", "finish false", "open", "finish true", "cancel"), log);
    }

    @Test
    public void shareDialogHandsTitleSummaryAndLinkToTheChooser() {
        ShareDialog dialog = new ShareDialog(activity, "Title", "Summary", "http://host/a/1", "");
        dialog.setOnShareListener(new ShareDialog.OnShareListener() {
            @Override public void onSuccess() { log.add("success"); }
            @Override public void onCancel() { log.add("cancel"); }
            @Override public void onError() { log.add("error"); }
        });
        dialog.show();
        dialog.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Summary\nhttp://host/a/1", send.getStringExtra(Intent.EXTRA_TEXT));
        dialog.show();
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("success", "cancel"), log);
    }

    @Test
    public void alertDialogFragmentShowsItsArgumentsAndReportsTheChosenButton() {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", "Delete it?");
        args.putString("doneTitle", "Delete");
        args.putString("cancelTitle", "Keep");
        fragment.setArguments(args);
        fragment.show(activity.getFragmentManager(), "");
        fragment.setClickListener(new AlertDialogFragment.onClick() {
            @Override public void onBtnPosClick(DialogInterface dialog) { log.add("pos"); }
            @Override public void onBtnNagClick(DialogInterface dialog) { log.add("neg"); }
        });
        activity.getFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertEquals("Keep", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(asList("pos"), log);
    }

    @Test
    public void sosSettingDialogHidesChoicesGivenNoText() {
        SosSettingDialog dialog = new SosSettingDialog(activity);
        dialog.setButtonText("Operating on Ann", "", "", "Check friend");
        dialog.setCancelButton(true);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_top).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_middle).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_bottom).getVisibility());
    }

    @Test
    public void locationModelDialogReportsOnlyTheTappedInterval() {
        LocationModelDialog dialog = new LocationModelDialog(activity);
        dialog.setOnSelectListener(minute -> log.add("minutes " + minute));
        dialog.setSelected(10);
        dialog.show();
        dialog.findViewById(R.id.rg_minutes).findViewWithTag(5).performClick();
        assertEquals(asList("minutes 5"), log);
    }

    @Test
    public void recordAudioAnimDialogCountsDownFromFifteenOrTheGivenSeconds() {
        RecordAudioAnimDialog dialog = new RecordAudioAnimDialog(activity);
        TextView count = dialog.findViewById(R.id.tv_count);
        dialog.showRecordingDialog();
        dialog.startCount();
        assertEquals("15s", count.getText().toString());
        dialog.startCount(10);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        assertEquals("7s", count.getText().toString());
        dialog.dismissDialog();
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void powerScheduleReportsBothTimesAsHourMinuteAndTheStateAsOneOrZero() {
        TimingSwitchOnOffDialog dialog = new TimingSwitchOnOffDialog(activity);
        dialog.setOnConfirmClickListener((on, off, state) -> log.add(on + " " + off + " " + state));
        dialog.setConfig(new TimingSwitchOnOffInfo("06:30", "21:00", 1));
        dialog.show();
        tap(dialog.findViewById(R.id.tv_on_time));
        TimeDialog timeDialog = (TimeDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = timeDialog.findViewById(R.id.time_picker);
        picker.setHours(7);
        picker.setMinutes(5);
        tap(timeDialog.findViewById(R.id.tv_confirm));
        tap(dialog.findViewById(R.id.tv_confirm));
        dialog.show();
        tap(dialog.findViewById(R.id.cb_state));
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(asList("07:05 21:00 1", "07:05 21:00 0"), log);
    }

    @Test
    public void addressDialogReturnsProvinceAndCityWithTheCityCodeAlsoForAOneCityProvince() {
        AddressDialog dialog = new AddressDialog(activity);
        dialog.setCallback((name, code) -> log.add(name + " / " + code));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(asList("北京市 北京市 / 110100"), log);
    }
}

/*
 * Robolectric tests of the account flows: signing in through the agreement dialog, the dial-prefix
 * picker and a refused password; signing up through the register, profile and name screens into
 * the scan screen; binding a family phone by typed device number, then its SIM number and profile;
 * and rebinding from machine settings. Each test drives screens with tap and type, takes the
 * activity each step launched with next or started, and checks the outcome in Hawk, through the
 * HTTP API, or in the device record the server object holds. fillProfile is shared by the sign-up
 * and bind tests.
 */
package com.melnelia.kinshipmachine.ui.auth;

import static com.melnelia.kinshipmachine.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.CountryDto;
import com.melnelia.kinshipmachine.dto.MeDto;
import com.melnelia.kinshipmachine.server.StandInServer;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.mine.MachineSettingActivity;
import com.melnelia.kinshipmachine.widget.wheelpicker.MyDatePicker;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Signing in and up, binding a family phone, rebinding it and changing its SIM number. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Female, born in 1950, the region the picker offers first. */
    private static void fillProfile(PerfectUserInfoActivity info) {
        // Each dialog is taken with getLatestDialog right after the tap that opens it, so these
        // steps must stay in this order; the middle sex button is what the tests later read back
        // as sex 1.
        tap(info, R.id.rl_sex);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle));
        tap(info, R.id.rl_birthday);
        Dialog date = ShadowDialog.getLatestDialog();
        ((MyDatePicker) date.findViewById(R.id.datepicker_layout)).setYear(1950);
        tap(date.findViewById(R.id.bg_Refush));
        // The region dialog is confirmed without a choice, and the tests compare the saved
        // location with whatever tv_dist then shows.
        tap(info, R.id.rl_dist);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    private static MachineSettingActivity machineSettings() {
        Bundle extras = new Bundle();
        // The settings screen is opened with an empty parcelable list under the "list" extra.
        extras.putParcelableArrayList("list", new ArrayList<>());
        return open(MachineSettingActivity.class, extras);
    }

    @Test
    public void signInTakesTheAgreementThePickedDialPrefixAndTheServersRefusal() {
        String phone = "13900000401";
        TestSupport.signIn(phone);
        LoginActivity refused = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh login screen opens with the agreement dialog; cancelling it finishes the screen,
        // while confirming it below dismisses it and stores first_in as false.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(refused.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        tap(agreement.findViewById(R.id.tv_confirm));
        assertFalse(agreement.isShowing());
        assertFalse(Hawk.get("first_in", true));
        tap(login, R.id.rl_pick);
        Intent pick = started(login, PickNewTelPrxActivity.class);
        PickNewTelPrxActivity picker = Robolectric.buildActivity(PickNewTelPrxActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.list_view);
        // The row is read before the click so its code can be compared after the result comes
        // back.
        CountryDto country = (CountryDto) list.getItemAtPosition(3);
        list.performItemClick(null, 3, 3);
        // Robolectric does not deliver activity results itself, so the picker's result intent is
        // handed to the login screen by hand.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(country.getCode(), ((TextView) login.findViewById(R.id.tv_prx_number)).getText().toString());

        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_pwd, "wrong");
        tap(login, R.id.btn_login);
        // A wrong password shows the server's refusal as a toast and leaves the screen open.
        assertEquals("wrong phone or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        type(login, R.id.et_pwd, "secret");
        tap(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        // A successful login stores the picked prefix in Hawk under "prex".
        assertEquals(country.getCode(), Hawk.get("prex"));
    }

    @Test
    public void signingUpFillsTheProfileSignsInAndBindingLeadsToMain() {
        String phone = "13900000402";
        StandInServer server = TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.btn_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        tap(register, R.id.btn_get_code);
        // The server object returns the code it issued for this phone when btn_get_code was
        // tapped.
        type(register, R.id.et_code, server.code(phone));
        type(register, R.id.et_pwd, "secret");
        tap(register, R.id.btn_finish);
        PerfectUserInfoActivity info = next(register, PerfectUserInfoActivity.class);
        fillProfile(info);
        tap(info, R.id.btn_next);
        PerfectInfoActivity perfect = next(info, PerfectInfoActivity.class);
        type(perfect, R.id.et_name, "Mei");
        tap(perfect, R.id.btn_finish);
        assertTrue(Hawk.get("is_login", false));
        // The profile is read back from the server, so name, sex, birthday year and the region
        // shown on the profile screen are checked as saved, not just as displayed.
        MeDto.UserInfoBean me = TestSupport.call(Http.http.createApi(PersonCenterApi.class).userInfo()).getUserInfo();
        assertEquals("Mei", me.getUserName());
        assertEquals(1, me.getSex());
        assertTrue(me.getBirthday().startsWith("1950-"));
        assertEquals(((TextView) info.findViewById(R.id.tv_dist)).getText().toString(), me.getLocation());

        ScanActivity scan = next(perfect, ScanActivity.class);
        tap(scan, R.id.btn_input);
        // CommonInputActivity and then MainActivity are expected to have been started, in that
        // order, and the login and name screens must be finished.
        started(scan, CommonInputActivity.class);
        started(scan, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(perfect.isFinishing());
    }

    @Test
    public void aFamilyPhoneIsBoundByNumberWithItsPhoneNumberAndProfile() {
        StandInServer server = TestSupport.server();
        TestSupport.signIn("13900000403");
        Bundle extras = new Bundle();
        extras.putInt("tag", 1);
        extras.putInt("mFlag", 5015);
        ScanActivity scan = open(ScanActivity.class, extras);
        tap(scan, R.id.btn_input);
        CommonInputActivity bind = next(scan, CommonInputActivity.class);
        type(bind, R.id.et_content, "860000000000403");
        tap(bind, R.id.btn_bind);
        // Submitting the device number finishes the scan screen and opens a second input screen,
        // which takes the family phone's own number.
        assertTrue(scan.isFinishing());
        CommonInputActivity number = next(bind, CommonInputActivity.class);
        type(number, R.id.et_content, "13800000403");
        tap(number, R.id.btn_bind);
        PerfectUserInfoActivity info = next(number, PerfectUserInfoActivity.class);
        fillProfile(info);
        tap(info, R.id.btn_next);
        PerfectInfoActivity perfect = next(info, PerfectInfoActivity.class);
        type(perfect, R.id.et_name, "Grandma");
        tap(perfect, R.id.btn_finish);
        assertTrue(perfect.isFinishing() && info.isFinishing());

        // The server keeps the record under the device number typed above; its fields come back as
        // strings, so sex is compared as "1".
        JsonObject device = server.device("860000000000403");
        assertEquals("13800000403", device.get("phone").getAsString());
        assertEquals("Grandma", device.get("userName").getAsString());
        assertEquals("1", device.get("sex").getAsString());
        assertTrue(device.get("birthday").getAsString().startsWith("1950-"));
        assertEquals(((TextView) info.findViewById(R.id.tv_dist)).getText().toString(), device.get("location").getAsString());
    }

    @Test
    public void rebindingKeepsThePhonesDataWhenTheUserAgrees() {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13900000404", "860000000000404");
        // An SOS contact is added for the currently bound device so the test can check it survives
        // the rebind.
        TestSupport.call(Http.http.createApi(MachineApi.class).addSOSInfo("13800000404"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MachineSettingActivity settings = machineSettings();
        tap(settings, R.id.rl_change_machine);
        ScanActivity scan = next(settings, ScanActivity.class);
        tap(scan, R.id.btn_input);
        CommonInputActivity input = next(scan, CommonInputActivity.class);
        type(input, R.id.et_content, "860000000000405");
        tap(input, R.id.btn_bind);
        // The positive button of the confirmation dialog is the user agreeing to keep the data;
        // the input, scan and settings screens all finish afterwards.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(input.isFinishing() && scan.isFinishing() && settings.isFinishing());
        // The old device's record is gone from the server, yet the SOS list read afterwards still
        // holds the contact added before the rebind.
        assertNull(server.device("860000000000404"));
        assertEquals("13800000404", TestSupport.call(Http.http.createApi(MachineApi.class).getSOSList())
                .getSosContactList().get(0).getPhone());
    }
}

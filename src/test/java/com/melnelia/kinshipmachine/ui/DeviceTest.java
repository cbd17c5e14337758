/*
 * Drives MainActivity's Mine tab and the screens it opens against the server from
 * TestSupport.server. The user is signed in, and most tests bind a phone through its device
 * number. Tests set what a device reports with server.report, then check the resulting screen
 * texts, intents, server data read back through the APIs, and private fields of the map object
 * read by reflection. Screens are opened with TestSupport.next, which also checks that the
 * expected screen was started. Any MainActivity a test opens keeps its controller in a field, so
 * close can shut it down after the test.
 */
package com.melnelia.kinshipmachine.ui;

import static com.melnelia.kinshipmachine.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dialog.RecommendArticleDialog;
import com.melnelia.kinshipmachine.dto.AclNameDto;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.dto.ManagerListDto;
import com.melnelia.kinshipmachine.dto.MenuDto;
import com.melnelia.kinshipmachine.server.StandInServer;
import com.melnelia.kinshipmachine.ui.auth.ScanActivity;
import com.melnelia.kinshipmachine.ui.find.FindDetailsNewActivity;
import com.melnelia.kinshipmachine.ui.home.DetailInfoActivity;
import com.melnelia.kinshipmachine.ui.home.FallDetectiveRecordActivity;
import com.melnelia.kinshipmachine.ui.home.LocationModeActivity;
import com.melnelia.kinshipmachine.ui.home.SearchFriendActivity;
import com.melnelia.kinshipmachine.ui.home.model.LocationModeInfo;
import com.melnelia.kinshipmachine.ui.mine.FriendManagerActivity;
import com.melnelia.kinshipmachine.ui.mine.MachineSettingActivity;
import com.melnelia.kinshipmachine.ui.mine.MapActivity;
import com.melnelia.kinshipmachine.ui.mine.SwitchMachineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The Mine tab's card of the bound family phone and the screens it opens: switching phones, the map
 * with its tools, the phone's friends and their permissions; and the step upload of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * Null in a test that never opens MainActivity; JUnit makes a new instance for each test.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // The full pause, stop, destroy sequence is what TestSupport.main requires to cancel the
        // activity's Timer thread.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** MainActivity on the Mine tab, as the signed-in user opens the app. */
    private MainActivity main() {
        controller = TestSupport.main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return controller.get();
    }

    private static View dialog(int id) {
        // Looks in the most recently shown dialog, so call it only after the tap that opens that
        // dialog.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void theCardShowsThePhoneAndItsMenuFollowsThePermissionNames() throws Exception {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13600000401", "J-DEV-401");
        // These reported values drive the card: power 80 is shown as "80%", the address as given,
        // and the first map marker sits at latitude 22.5.
        server.report("J-DEV-401", "loc", "{power:80,address:'Park Road 1',loc_lat:22.5,loc_lng:113.9}");
        MainActivity main = main();
        assertEquals("80%", text(main, R.id.tv_power));
        assertEquals("Park Road 1", text(main, R.id.tv_address));
        // markers is a private field of the map object, read through TestSupport.field.
        assertEquals(22.5, ((Marker) ((List<?>) field(map(main), "markers")).get(0)).getPosition().latitude, 0);

        AdapterView<?> menu = main.findViewById(R.id.gv);
        List<String> titles = new ArrayList<>();
        // Collects the titles in adapter order, so the comparison also fixes each item's position.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) titles.add(((MenuDto) menu.getAdapter().getItem(i)).getTitle());
        assertEquals(List.of(main.getString(R.string.friend_setting), main.getString(R.string.phone_save), main.getString(R.string.eggs),
                main.getString(R.string.msg_receiver), main.getString(R.string.machine_setting), main.getString(R.string.time_reminding)), titles);
        // Position 4 is machine_setting; the screen it opens receives the permission names as the
        // "list" extra, as many as getTaclInfo returns.
        tap(row(menu, 4));
        ArrayList<AclNameDto> acl = next(main, MachineSettingActivity.class).getIntent().getParcelableArrayListExtra("list");
        assertEquals(call(Http.http.createApi(MineApi.class).getTaclInfo()).size(), acl.size());

        // the phone's settings are for its manager (the first to bind it) only
        TestSupport.signInWithPhone("13600000411", "J-DEV-401");
        // The new sign-in replaced the saved session, so MainActivity is rebuilt for the second
        // user; main() stores the new controller for close.
        controller.pause().stop().destroy();
        menu = main().findViewById(R.id.gv);
        // For the second user binding the same phone, item 0 (friend_setting) is black and item 4
        // (machine_setting) is not.
        assertTrue(((MenuDto) menu.getAdapter().getItem(0)).isBlack());
        assertFalse(((MenuDto) menu.getAdapter().getItem(4)).isBlack());
    }

    @Test
    public void anUnboundUserIsOfferedTheScanner() {
        TestSupport.signIn("13600000402");
        MainActivity main = main();
        // With no phone bound, the unbound layout shows and the bound card is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_unBind_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_bind_layout).getVisibility());
        // Permissions are granted first, as the tap is expected to start ScanActivity straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.iv_bind));
        assertEquals(5015, started(main, ScanActivity.class).getIntExtra("mFlag", 0));
    }

    @Test
    public void switchingThePhoneReloadsTheCard() {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13600000403", "J-DEV-403A");
        // The same user binds a second phone; the card then shows Home B, the report of the phone
        // bound second.
        call(Http.http.createApi(AuthApi.class).binding("J-DEV-403B"));
        server.report("J-DEV-403A", "loc", "{address:'Home A'}");
        server.report("J-DEV-403B", "loc", "{address:'Home B'}");
        MainActivity main = main();
        assertEquals("Home B", text(main, R.id.tv_address));

        tap(main.findViewById(R.id.tv_switch));
        SwitchMachineActivity switcher = next(main, SwitchMachineActivity.class);
        ListView phones = switcher.findViewById(R.id.list_view);
        assertEquals(2, phones.getAdapter().getCount());
        // Picking row 0 makes the first-bound phone current; the toast and the MainActivity still
        // open behind the switcher, now showing Home A, confirm the switch.
        phones.performItemClick(row(phones, 0), 0, 0);
        assertEquals(switcher.getString(R.string.swith_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("Home A", text(main, R.id.tv_address));
    }

    @Test
    public void theMapRefreshesTheLocationAndZooms() throws Exception {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13600000404", "J-DEV-404");
        server.report("J-DEV-404", "loc", "{address:'Old Street',loc_lat:22.5,loc_lng:113.9,rank:50}");
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_address));
        MapActivity map = next(main, MapActivity.class);
        assertEquals("Old Street", text(map, R.id.tv_first_address));

        // A new report replaces the old one; the refresh tap must fetch it.
        server.report("J-DEV-404", "loc", "{address:'New Street',loc_lat:23.1,loc_lng:114.2,rank:20}");
        tap(map.findViewById(R.id.lv_update));
        assertEquals("New Street", text(map, R.id.tv_first_address));
        // The precision text joins the radius label, the reported rank 20 and the metres label.
        assertEquals(map.getString(R.string.radius) + "20" + map.getString(R.string.metres), text(map, R.id.tv_precision));
        CameraPosition camera = (CameraPosition) field(map(map), "camera");
        assertEquals(23.1, camera.target.latitude, 0);
        // After the refresh the camera centres on the new latitude at zoom 16; two zoom-ins and
        // one zoom-out then give 16 + 2 - 1 = 17.
        assertEquals(16, camera.zoom, 0);
        tap(map.findViewById(R.id.iv_zoom_in));
        tap(map.findViewById(R.id.iv_zoom_in));
        tap(map.findViewById(R.id.iv_zoom_out));
        assertEquals(17, ((CameraPosition) field(map(map), "camera")).zoom, 0);
    }

    @Test
    public void theMapNavigatesSharesAndOpensTheFallRecords() {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13600000405", "J-DEV-405");
        server.report("J-DEV-405", "loc", "{address:'Gate',loc_lat:22.5,loc_lng:113.9}");
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_address));
        MapActivity map = next(main, MapActivity.class);
        tap(map.findViewById(R.id.navigateBtn));
        // Choosing this map app starts an intent whose route URI carries the reported latitude,
        // longitude and address as the destination.
        tap(dialog(R.id.gaodeMap));
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith("amapuri://route/plan/?dlat=22.5&dlon=113.9&dname=Gate"));
        tap(map.findViewById(R.id.shareBtn));
        tap(dialog(R.id.tv_share));
        // The share goes through a chooser, so the text is read from the chooser's EXTRA_INTENT.
        Intent share = shadowOf(map).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text names the place and ends with a share link on the server's base URL carrying
        // the same coordinates.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Gate") && share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith(Http.baseUrl + "wap/share/map.jhtml?lat=22.5&lng=113.9&t=1"));
        tap(map.findViewById(R.id.utilsBtn));
        assertEquals(View.VISIBLE, map.findViewById(R.id.util_ly).getVisibility());
        // tv_fall lies in the tools panel that utilsBtn has just made visible.
        tap(map.findViewById(R.id.tv_fall));
        started(map, FallDetectiveRecordActivity.class);
    }

    @Test
    public void navigationAfterARefreshNamesTheRefreshedPlace() {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13600000409", "J-DEV-409");
        server.report("J-DEV-409", "loc", "{address:'Old Street 5',loc_lat:22.5,loc_lng:113.9}");
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_address));
        MapActivity map = next(main, MapActivity.class);
        server.report("J-DEV-409", "loc", "{address:'New Street 7',loc_lat:23.1,loc_lng:114.2}");
        tap(map.findViewById(R.id.lv_update));
        tap(map.findViewById(R.id.navigateBtn));
        tap(dialog(R.id.gaodeMap));
        // The destination is the refreshed place, not the one shown when the map opened; the
        // spaces in the address are percent-encoded as %20.
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith("amapuri://route/plan/?dlat=23.1&dlon=114.2&dname=New%20Street%207"));
    }

    @Test
    public void theRecommendedArticleOpensItsPageOnTheServer() throws Exception {
        TestSupport.signIn("13600000410");
        MainActivity main = main();
        // await idles the main looper until the latest dialog is the article dialog, giving up
        // after 30 seconds.
        await(() -> ShadowDialog.getLatestDialog() instanceof RecommendArticleDialog);
        tap(dialog(R.id.tv_content));
        ArticleDto.ArticleListBean article = (ArticleDto.ArticleListBean) started(main, FindDetailsNewActivity.class).getSerializableExtra("Dto");
        assertEquals(Http.baseUrl + "qinqinv2/constant/article/view/1.jhtml", article.getLink());
        // Fetches the link over a plain URL connection to check that the server itself serves the
        // page text.
        try (InputStream page = new URL(article.getLink()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Keeping in touch every day"));
        }
    }

    @Test
    public void theLocationModeIsSetFromTheMap() {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13600000406", "J-DEV-406");
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_address));
        MapActivity map = next(main, MapActivity.class);
        tap(map.findViewById(R.id.utilsBtn));
        tap(map.findViewById(R.id.tv_dwms));
        LocationModeActivity mode = next(map, LocationModeActivity.class);
        String deviceId = mode.getIntent().getStringExtra("deviceId");
        // The screen is given the server's id for the bound device, not its device number.
        assertEquals(server.device("J-DEV-406").get("id").getAsString(), deviceId);

        // Mode two, the option tagged 5 and the sleep box together must leave type 1, value 5 and
        // dormancy 1 on the server.
        tap(mode.findViewById(R.id.model_two));
        // Minute options are found by tag, and tag 5 is the one giving value 5.
        tap(((ViewGroup) dialog(R.id.rg_minutes)).findViewWithTag(5));
        tap(mode.findViewById(R.id.cb_sleep_model));
        MineApi api = Http.http.createApi(MineApi.class);
        LocationModeInfo info = call(api.getLocationModeInfo(deviceId));
        assertEquals(1, info.type);
        assertEquals(5, info.value);
        assertEquals(1, info.dormancy);
        assertEquals(View.VISIBLE, mode.findViewById(R.id.img_two).getVisibility());
        // Going back to mode one sets type 0 on the server and hides mode two's mark.
        tap(mode.findViewById(R.id.model_one));
        assertEquals(0, call(api.getLocationModeInfo(deviceId)).type);
        assertEquals(View.GONE, mode.findViewById(R.id.img_two).getVisibility());
    }

    @Test
    public void todaysStepsAreUploadedAndUpdated() {
        TestSupport.signIn("13600000407");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The preferences hold today's date and 1234 steps before MainActivity starts, so its
        // upload can be read back from the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("today_step", 0).edit().putString("day", today).putInt("steps", 1234).commit();
        main();
        PersonCenterApi api = Http.http.createApi(PersonCenterApi.class);
        assertEquals(1234, call(api.userInfo()).getSteps().getSteps());
        RuntimeEnvironment.getApplication().getSharedPreferences("today_step", 0).edit().putInt("steps", 1300).commit();
        // Advancing the main looper 15 seconds lets the upload run again and send the changed
        // count of 1300.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(1300, call(api.userInfo()).getSteps().getSteps());
    }

    /** The phone's friends as the server lists them (isDel: 0 manager, 1 permitted, 2 not). */
    private static int isDel(long uid) {
        // Returns -1 when the uid is not in the list, which is how a removed friend appears.
        for (ManagerListDto m : call(Http.http.createApi(MachineApi.class).getManagerList())) if (m.getDestUid() == uid) return m.getIsDel();
        return -1;
    }

    @Test
    public void theManagerGivesAndTakesPermissionAndRemovesAFriend() {
        TestSupport.signInWithPhone("13600000408", "J-DEV-408");
        // A second user binds the same phone; their uid is the login topic without its first
        // character.
        long ben = Long.parseLong(TestSupport.signInWithPhone("13600000409", "J-DEV-408").getTopic().substring(1));
        // Signs in again as the first user, who bound the phone first, so the friend list is the
        // manager's.
        TestSupport.signIn("13600000408");
        MainActivity main = main();
        tap(row(main.findViewById(R.id.gv), 0));
        FriendManagerActivity friends = next(main, FriendManagerActivity.class);
        ListView list = friends.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());

        // Each tap on row 1's agree button opens the choice dialog; the middle choice grants
        // permission (isDel 1) and, once relabelled cancel_permission, revokes it (2), and the top
        // choice gives isDel 0.
        tap(row(list, 1).findViewById(R.id.btn_agree));
        tap(dialog(R.id.tv_middle));
        assertEquals(1, isDel(ben));
        tap(row(list, 1).findViewById(R.id.btn_agree));
        assertEquals(friends.getString(R.string.cancel_permission), ((TextView) dialog(R.id.tv_middle)).getText().toString());
        tap(dialog(R.id.tv_middle));
        assertEquals(2, isDel(ben));
        tap(row(list, 1).findViewById(R.id.btn_agree));
        tap(dialog(R.id.tv_top));
        assertEquals(0, isDel(ben));

        tap(row(list, 1).findViewById(R.id.btn_agree));
        // The bottom choice opens the friend's details, where a confirmed delete removes the row
        // from the list and the friend from the server.
        tap(dialog(R.id.tv_bottom));
        DetailInfoActivity details = next(friends, DetailInfoActivity.class);
        tap(details.findViewById(R.id.btn_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(-1, isDel(ben));
    }

    @Test
    public void theAddDialogOpensTheScannerOrFindsAFriendForAPhone() {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13600000410", "J-DEV-410");
        MainActivity main = main();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(main.findViewById(R.id.iv_add));
        // The first button of the add dialog starts the scanner, using the camera permission
        // granted above.
        tap(dialog(R.id.btn_add_1));
        started(main, ScanActivity.class);

        tap(main.findViewById(R.id.iv_add));
        tap(dialog(R.id.btn_add_3));
        // The first entry of the dialog's list starts SearchFriendActivity with type 2 and the
        // bound device's server id, and closes the dialog.
        tap(((ViewGroup) dialog(R.id.ll_list)).getChildAt(0));
        Intent search = started(main, SearchFriendActivity.class);
        assertEquals(2, search.getIntExtra("type", 0));
        assertEquals(server.device("J-DEV-410").get("id").getAsLong(), search.getLongExtra("deviceId", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Robolectric tests for the map screens: the weather label on MapActivity, the geo-fence list and
 * editor, out-of-fence records, track search and history, and an older pair of fence screens. Data
 * is put on the server either through FenceApi calls or with server.report for a device code;
 * screens are then opened and tapped, and results are read back through the API or by reading
 * private map fields by reflection. Geocoder shadows chosen per test with @Config fix what the
 * platform geocoder returns, and SlowGeocoder holds its answer until the test completes a future.
 * Each test signs in with a phone number and device code of its own.
 */
package com.melnelia.kinshipmachine.ui.mine;

import static com.melnelia.kinshipmachine.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Polyline;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.http.Http;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.TestSupport;
import com.melnelia.kinshipmachine.api.MapApi;
import com.melnelia.kinshipmachine.dto.trackListDto;
import com.melnelia.kinshipmachine.server.StandInServer;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.mine.eFence.EFenceActivity;
import com.melnelia.kinshipmachine.ui.mine.eFence.EFenceAddActivity;
import com.melnelia.kinshipmachine.ui.mine.eFence.FenceApi;
import com.melnelia.kinshipmachine.ui.mine.eFence.FenceDto;
import com.melnelia.kinshipmachine.ui.mine.eFence.FenceListDto;
import com.melnelia.kinshipmachine.ui.mine.eFence.FenceRecordActivity;
import com.melnelia.kinshipmachine.ui.mine.weather.WeatherNet;
import com.melnelia.kinshipmachine.widget.wheelpicker.MyDatePicker;
import com.obsatro.online.sdk.common.location.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import java.io.IOException;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The family phone's map screens: the weather where it is, geo-fences, their out-of-fence records and
 * the track history.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    private static Dialog dialog() {
        // The newest dialog shown; each tap that opens a dialog makes that one the newest, so a
        // dialog needed later must be kept in a variable.
        return ShadowDialog.getLatestDialog();
    }

    private static View row(Activity activity, int position) {
        // Works only for positions whose view holder is laid out; otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Made after the stand-in is up: the API takes the server's address when it is made. */
    private static FenceApi fenceApi() {
        return Http.http.createApi(FenceApi.class);
    }

    private static List<FenceListDto.FenceListBean> fences() {
        // The list is fetched fresh on each call, so it shows the latest add, edit or delete.
        return call(fenceApi().getFenceList()).getFenceList();
    }

    /** The platform geocoder finding every point in Shenzhen. */
    @Implements(Geocoder.class)
    public static class ShenzhenGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Whatever the coordinates or maxResults, one address whose locality is Shenzhen is
            // returned.
            Address address = new Address(Locale.ENGLISH);
            address.setLocality("Shenzhen");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ShenzhenGeocoder.class)
    public void theMapShowsTheWeatherWhereThePhoneIs() {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13900020008", "M2-H");
        // A "loc" report places the phone at Bay Road, so the main screen's address row has a
        // position to open the map with.
        server.report("M2-H", "loc", "{address:'Bay Road',loc_lat:22.54,loc_lng:114.06}");
        ActivityController<MainActivity> main = TestSupport.main(new Intent());
        tap(main.get().findViewById(R.id.ll_address));
        MapActivity map = next(main.get(), MapActivity.class);
        // The weather comes in asynchronously; await polls until the label is shown.
        await(() -> map.findViewById(R.id.weatherLa).getVisibility() == View.VISIBLE);
        // The expected text is the label prefix followed by the temperature and condition the
        // server supplies.
        assertEquals(map.getString(R.string.location_weather) + "28° Cloudy", text(map, R.id.weatherLa));
        main.pause().stop().destroy();
    }

    @Test
    @Config(shadows = ShenzhenGeocoder.class)
    public void theGoogleMapShowsTheWeatherServiceForecast() throws Exception {
        StandInServer server = TestSupport.server();
        // The server's private data object is read so its mapType can be changed here and put back
        // in the finally block.
        JsonObject data = (JsonObject) field(server, "data");
        JsonElement amap = data.get("mapType");
        // With this mapType the forecast is fetched through WeatherNet's OkHttp client, which is
        // why that client is wrapped next.
        data.add("mapType", JsonParser.parseString("{id: 19, name: 'Google'}"));
        // As on a device, the forecast arrives once the screen is drawn.
        Field client = WeatherNet.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient given = (OkHttpClient) client.get(null);
        CompletableFuture<Void> drawn = new CompletableFuture<>();
        // Each WeatherNet request blocks on the future until the test completes it; a request made
        // on the test's own thread before that would make join never return.
        client.set(null, given.newBuilder().addInterceptor(chain -> {
            drawn.join();
            return chain.proceed(chain.request());
        }).build());
        try {
            TestSupport.signInWithPhone("13900020009", "M2-I");
            server.report("M2-I", "loc", "{address:'Bay Road',loc_lat:22.54,loc_lng:114.06}");
            ActivityController<MainActivity> main = TestSupport.main(new Intent());
            tap(main.get().findViewById(R.id.ll_address));
            MapActivity map = next(main.get(), MapActivity.class);
            // Held requests are let through only once MapActivity exists, matching the forecast
            // arriving after the screen is drawn.
            drawn.complete(null);
            await(() -> map.findViewById(R.id.weatherLa).getVisibility() == View.VISIBLE);
            assertEquals(map.getString(R.string.location_weather) + "27° Clouds", text(map, R.id.weatherLa));
            main.pause().stop().destroy();
        } finally {
            // The static client and the server data outlive this test, so both are restored even
            // when an assertion fails.
            client.set(null, given);
            data.add("mapType", amap);
        }
    }

    /** The platform geocoder on a slow network: it answers once the test lets it, or fails after 5 s. */
    @Implements(Geocoder.class)
    public static class SlowGeocoder {
        /**
         * Static and never reset: once completed, every later lookup returns at once.
         */
        static final CompletableFuture<Void> answer = new CompletableFuture<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            try {
                // Waits up to 5 seconds; a timeout or interruption becomes an IOException, the
                // same failure type the platform geocoder declares.
                answer.get(5, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new IOException(e);
            }
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Bay Road");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = SlowGeocoder.class)
    public void addsAFenceThroughItsDialogs() {
        TestSupport.signInWithPhone("13900020001", "M2-A");
        // Built with setup() and not open() so the controller can later pause, stop and destroy
        // the screen.
        ActivityController<EFenceAddActivity> controller = Robolectric.buildActivity(EFenceAddActivity.class, new Intent()
                .putExtra("type", 1).putExtra("lat", 22.5).putExtra("lng", 113.9)).setup();
        EFenceAddActivity add = controller.get();
        // the screen is up before the geocoder answers
        SlowGeocoder.answer.complete(null);
        // locDesc is private, so it is read by reflection and polled until the geocoder's answer
        // has been applied.
        await(() -> "Bay Road".equals(ReflectionHelpers.getField(add, "locDesc")));
        tap(add.findViewById(R.id.radiusBtn));
        // The 5 km button sets the radius read back as 5000.
        tap(add.findViewById(R.id.fiveKmBtn));
        tap(add.findViewById(R.id.btn_save));
        // The save opens the time dialog; it is kept because the date, time and week dialogs each
        // replace it as the newest.
        Dialog time = dialog();
        // a date whose time picker is closed without a time sets no start
        tap(time.findViewById(R.id.startTimeView));
        ((MyDatePicker) dialog().findViewById(R.id.datepicker_layout)).setYear(2030);
        // bg_Refush accepts the date and brings up the time picker; cancelling that picker leaves
        // startTime as "", as asserted below.
        tap(dialog().findViewById(R.id.bg_Refush));
        tap(dialog().findViewById(R.id.tv_cancel));
        tap(time.findViewById(R.id.enableWeekView));
        Dialog week = dialog();
        tap(week.findViewById(R.id.cb_monday));
        // Monday and Sunday are stored as the periods string "1,7".
        tap(week.findViewById(R.id.cb_sunday));
        tap(week.findViewById(R.id.doneBtn));
        tap(time.findViewById(R.id.alertRulesView));
        // Choosing the app-only rule stores noticeType 1.
        tap(dialog(), add.getString(R.string.fence_rules_app_only));
        tap(time.findViewById(R.id.doneBtn));
        ((EditText) dialog().findViewById(R.id.tagInput)).setText("Home");
        // Done on the name dialog saves the fence and closes the screen.
        tap(dialog().findViewById(R.id.doneBtn));

        assertTrue(add.isFinishing());
        FenceListDto.FenceListBean fence = fences().get(0);
        assertEquals("Home", fence.getFencename());
        assertEquals("1,7", fence.getPeriods());
        FenceDto detail = call(fenceApi().fenceDetail(fence.getId()));
        assertEquals(5000, detail.getRadius());
        assertEquals(1, detail.getNoticeType());
        // The longitude is the 113.9 extra given to the screen unchanged, so a delta of 0 is used.
        assertEquals(113.9, detail.getLocLng(), 0);
        assertEquals("", detail.getStartTime());
        // leaving the screen releases its map
        controller.pause().stop().destroy();
        // map(add) reads the screen's map; its circles list is empty once the screen is destroyed.
        assertTrue(((List<?>) ReflectionHelpers.getField(map(add), "circles")).isEmpty());
    }

    @Test
    public void editsAFenceFromTheList() {
        TestSupport.signInWithPhone("13900020002", "M2-B");
        // The arguments are name, start, end, address, lat, lng, radius 3000, noticeType 3 and
        // periods "1,7", the values the edit must keep.
        call(fenceApi().addFence("Park", "", "", "Park Road", 22.5, 113.9, 3000, 3, "1,7"));
        EFenceActivity list = open(EFenceActivity.class);
        View row = row(list, 0);
        // Periods "1,7" are shown as Monday and Sunday after the open-time label.
        assertEquals(list.getString(R.string.fence_open_time) + " " + list.getString(R.string.w_Monday) + ","
                + list.getString(R.string.w_Sunday), ((TextView) row.findViewById(R.id.timeLa)).getText().toString());
        tap(row);
        EFenceAddActivity edit = next(list, EFenceAddActivity.class);
        tap(edit.findViewById(R.id.radiusBtn));
        tap(edit.findViewById(R.id.tenKmBtn));
        tap(edit.findViewById(R.id.btn_save));
        // The first doneBtn closes the time dialog unchanged; the name dialog then opens prefilled
        // with the stored name.
        tap(dialog().findViewById(R.id.doneBtn));
        EditText name = dialog().findViewById(R.id.tagInput);
        assertEquals("Park", name.getText().toString());
        name.setText("Big park");
        tap(dialog().findViewById(R.id.doneBtn));

        // Still one fence: the edit updated it in place.
        assertEquals(1, fences().size());
        FenceDto detail = call(fenceApi().fenceDetail(fences().get(0).getId()));
        assertEquals("Big park", detail.getFencename());
        assertEquals(10000, detail.getRadius());
        assertEquals("1,7", detail.getPeriods());
        assertEquals(3, detail.getNoticeType());
    }

    @Test
    public void turnsAFenceOffAndDeletesIt() {
        TestSupport.signInWithPhone("13900020003", "M2-C");
        // A fence with start and end times and no periods.
        call(fenceApi().addFence("School", "2030-01-01 08:00", "2030-01-01 17:00", "", 22.5, 113.9, 3000, 1, ""));
        EFenceActivity list = open(EFenceActivity.class);
        // statusLa opens an action dialog; statusView switches the fence off, read back as status
        // 0.
        tap(row(list, 0).findViewById(R.id.statusLa));
        tap(dialog().findViewById(R.id.statusView));
        assertEquals(0, fences().get(0).getStatus());

        tap(row(list, 0).findViewById(R.id.statusLa));
        tap(dialog().findViewById(R.id.delView));
        // Deletion is confirmed through the positive button of an android.app AlertDialog.
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(fences().isEmpty());
        // With no fence left, the list shows the add-fence view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.addFenceView).getVisibility());
    }

    @Test
    public void anOutOfFenceRecordOpensItsTrack() throws Exception {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13900020004", "M2-D");
        call(fenceApi().addFence("Home", "", "", "", 22.5, 113.9, 3000, 1, "1"));
        int fenceId = fences().get(0).getId();
        // report returns the stored JSON; its "id" lets the out-of-fence record point at this
        // location and the next one.
        long out = server.report("M2-D", "locations", "{locLat:22.55,locLng:113.9,address:'Gate',residenceTime:'2024-05-01 10:00'}").get("id").getAsLong();
        long back = server.report("M2-D", "locations", "{locLat:22.5,locLng:113.9,address:'Home',residenceTime:'2024-05-01 11:00'}").get("id").getAsLong();
        // The record links the out and back location ids to the fence made above.
        server.report("M2-D", "fenceOuts", "{fenceId:" + fenceId + ",fencename:'Home',locDesc:'Gate',createTime:'2024-05-01 10:00',locIdOut:"
                + out + ",locIdBack:" + back + ",status:0}");
        FenceRecordActivity records = open(FenceRecordActivity.class, new Intent().putExtra(FenceRecordActivity.FENCE_ID, fenceId));
        // historyLa opens the track between the record's two locations.
        tap(row(records, 0).findViewById(R.id.historyLa));

        RemarkHistoryActivity history = next(records, RemarkHistoryActivity.class);
        AMap map = map(history);
        // The line has two points and there are two markers, one per linked location.
        assertEquals(2, ((Polyline) ((List<?>) field(map, "polylines")).get(0)).getPoints().size());
        assertEquals(2, ((List<?>) field(map, "markers")).size());
    }

    @Test
    public void drawsTheTrackOfAChosenSpan() throws Exception {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13900020005", "M2-E");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        // Two points lie one and two hours before now, inside a span starting yesterday at this
        // time; the year-2000 point lies outside it.
        long now = System.currentTimeMillis();
        server.report("M2-E", "locations", "{locLat:20,locLng:110,residenceTime:'2000-01-01 10:00'}");
        server.report("M2-E", "locations", "{locLat:22.51,locLng:113.9,residenceTime:'" + format.format(now - 7200000) + "'}");
        server.report("M2-E", "locations", "{locLat:22.5,locLng:113.95,residenceTime:'" + format.format(now - 3600000) + "'}");
        RemarkSearchActivity search = open(RemarkSearchActivity.class, new Intent().putExtra("type", 1));
        // from yesterday, at this time of day
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // startTimeLa is a field of the screen read directly by the test.
        tap(search.startTimeLa);
        MyDatePicker picker = dialog().findViewById(R.id.datepicker_layout);
        picker.setYear(yesterday.get(Calendar.YEAR));
        // The picker takes months from 1 while Calendar counts from 0.
        picker.setMonth(yesterday.get(Calendar.MONTH) + 1);
        picker.setDay(yesterday.get(Calendar.DAY_OF_MONTH));
        tap(dialog().findViewById(R.id.bg_Refush));
        tap(dialog().findViewById(R.id.tv_confirm));
        // Only the first 11 characters, "yyyy-MM-dd ", are compared, so the time of day shown does
        // not matter.
        assertTrue(search.startTimeLa.getText().toString().startsWith(format.format(yesterday.getTime()).substring(0, 11)));
        tap(search.findViewById(R.id.btn_confirm));

        // started() returns the intent the search screen started, which is then used to open the
        // history screen.
        Intent track = started(search, RemarkHistoryActivity.class);
        AMap map = map(open(RemarkHistoryActivity.class, track));
        assertEquals(2, ((Polyline) ((List<?>) field(map, "polylines")).get(0)).getPoints().size());
        assertEquals(2, ((List<?>) field(map, "markers")).size());
        // on TomTom the marker stands at the first point of the track
        RemarkHistoryActivity tomtom = open(RemarkHistoryActivity.class, track.putExtra("type", 3));
        // The map view is child 0 of container; its private "map" holds the markers and routes.
        Object tomtomMap = field(((ViewGroup) tomtom.findViewById(R.id.container)).getChildAt(0), "map");
        LatLng marker = (LatLng) field(((List<?>) field(tomtomMap, "markers")).get(0), "position");
        // 22.51 is the earlier of the two points within the span.
        assertEquals(22.51, marker.getLatitude(), 0);
        assertEquals(1, ((List<?>) field(tomtomMap, "routes")).size());
    }

    @Test
    public void aSpanWithoutTrackSaysNothingFound() {
        TestSupport.signInWithPhone("13900020006", "M2-F");
        RemarkSearchActivity search = open(RemarkSearchActivity.class);
        tap(search.findViewById(R.id.btn_confirm));
        // A new account has no locations, so the default span finds nothing: a toast appears and
        // no screen is started.
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void addsAndEditsAFenceOnTheOldFenceScreens() throws Exception {
        StandInServer server = TestSupport.server();
        TestSupport.signInWithPhone("13900020007", "M2-G");
        // The reported position becomes the centre of the fence added on the next screen, 31.2 and
        // 121.5.
        server.report("M2-G", "loc", "{loc_lat:31.2,loc_lng:121.5}");
        ActivityController<RemarkSettingActivity> controller = Robolectric.buildActivity(RemarkSettingActivity.class).setup();
        RemarkSettingActivity setting = controller.get();
        tap(setting.findViewById(R.id.btn_add));
        RemarkMapActivity add = next(setting, RemarkMapActivity.class);
        add.etName.setText("Office");
        tap(add.findViewById(R.id.btn_save));
        assertTrue(add.isFinishing());

        // Pausing and resuming reloads the list so the new fence appears.
        controller.pause().resume();
        ListView list = setting.findViewById(R.id.listView);
        // 3000 is the radius saved when none is typed.
        assertEquals("Lng: 121.5 Lat: 31.2 Radius: 3000", ((TextView) TestSupport.row(list, 0).findViewById(R.id.tv_location)).getText().toString());
        // The click is given a freshly built row view, which opens the editor for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        RemarkMapActivity edit = next(setting, RemarkMapActivity.class);
        assertEquals("Office", edit.etName.getText().toString());
        // The editor draws the saved fence as a circle with its stored radius and centre.
        CircleOptions circle = (CircleOptions) ((List<?>) field(map(edit), "circles")).get(0);
        assertEquals(3000, circle.getRadius(), 0);
        assertEquals(31.2, circle.getCenter().latitude, 0);
        edit.etRadius.setText("4000");
        tap(edit.findViewById(R.id.btn_save));

        // Fences saved on the old screens are read back through MapApi.getTrackList.
        List<trackListDto.FenceListBean> fences = call(Http.http.createApi(MapApi.class).getTrackList()).getFenceList();
        assertEquals(1, fences.size());
        assertEquals(4000, fences.get(0).getRadius());
        assertEquals(121.5, fences.get(0).getLocLng(), 0);
    }
}

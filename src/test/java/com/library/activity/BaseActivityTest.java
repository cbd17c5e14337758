/*
 * Robolectric tests of the BaseActivity lifecycle, using small subclasses whose hooks write into
 * one shared static log. Plain records binding, the extras handed over, init, listener setup and
 * incoming events. Bound registers on the EventBus, and Overriding replaces the subscriber method.
 * The tests check three things: the order of those hooks on create, that an event posted from a
 * background thread reaches only the registered screens and does so on the main looper, and that a
 * destroyed screen is no longer registered. The log is cleared before each test because every
 * activity built in the JVM writes to it.
 */
package com.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.melnelia.kinshipmachine.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Static because the hooks and the ButterKnife binder have no reference to the test instance.
     */
    static final List<String> log = new ArrayList<>();

    public static class Plain extends BaseActivity {
        @Override protected int getViewId() { return R.layout.layout_tip; }
        @Override protected void onGetBundle(Bundle extras) { log.add("bundle " + extras.getString("k")); }
        @Override protected void init(Bundle savedInstanceState) { log.add("init"); }
        @Override protected void initListener() { log.add("listener"); }
        @Override protected String getPageName() { return "test"; }
        @Override protected void onEventComing(EventCenter event) {
            // The class name tells the test which subscriber ran, and the looper comparison
            // records whether delivery happened on the main thread.
            log.add(getClass().getSimpleName() + " " + event.getCode() + " main " + (Looper.myLooper() == Looper.getMainLooper()));
        }
    }

    /** Found by ButterKnife by its name, as the app's binders are. */
    public static class Plain_ViewBinding implements butterknife.Unbinder {
        public Plain_ViewBinding(Plain target, View source) {
            // "bind" means the source view already held the inflated layout's tip_text when
            // binding ran.
            log.add(source.findViewById(R.id.tip_text) != null ? "bind" : "bind without views");
        }
        @Override public void unbind() { }
    }

    public static class Bound extends Plain {
        @Override protected boolean isBindEventBusHere() { return true; }
    }

    /** Overrides the subscriber without @Subscribe, as some screens do. */
    public static class Overriding extends Bound {
        @Override public void getEventMessage(EventCenter event) { log.add("overridden " + event.getCode()); }
    }

    @Before
    public void clear() {
        log.clear();
    }

    @Test
    public void createBindsThenHandsOverExtrasThenInits() {
        Robolectric.buildActivity(Plain.class).create();
        // Without extras onGetBundle is not called, so the log has no "bundle" entry; with the "k"
        // extra it runs between binding and init.
        assertEquals(Arrays.asList("bind", "init", "listener"), log);
        log.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Plain.class).putExtra("k", "v");
        Robolectric.buildActivity(Plain.class, intent).create();
        assertEquals(Arrays.asList("bind", "bundle v", "init", "listener"), log);
    }

    @Test
    public void eventsReachOnlyBoundScreensOnTheMainThread() throws InterruptedException {
        Robolectric.buildActivity(Plain.class).create();
        Robolectric.buildActivity(Bound.class).create();
        Robolectric.buildActivity(Overriding.class).create();
        log.clear();
        // The event is posted from a separate thread so the main-thread check means something;
        // join, then idling the main looper, runs whatever was handed to it.
        Thread poster = new Thread(() -> EventBus.getDefault().post(new EventCenter(5007)));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Plain never registers, so only two entries appear: Bound's through onEventComing and
        // Overriding's through its own getEventMessage; containsAll is used because their order is
        // not fixed.
        assertEquals(2, log.size());
        assertTrue(log.containsAll(Arrays.asList("Bound 5007 main true", "overridden 5007")));
    }

    @Test
    public void destroyedScreensGetNoMoreEvents() {
        // create() then destroy() on the same controller; after destroy the screen must no longer
        // be subscribed.
        Bound bound = Robolectric.buildActivity(Bound.class).create().destroy().get();
        assertFalse(EventBus.getDefault().isRegistered(bound));
    }
}

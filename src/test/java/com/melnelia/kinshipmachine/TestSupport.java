package com.melnelia.kinshipmachine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.dto.LoginDto;
import com.melnelia.kinshipmachine.server.StandInServer;
import com.melnelia.kinshipmachine.server.TestServer;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.today.step.lib.TodayStepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the server stand-in, runs the screens' RxJava 1 requests inline on the
 * test's (main) thread, signs a user in the way LoginActivity does, and drives the screens.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static StandInServer server() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset();
        return TestServer.start();
    }

    /** Signs up (once per phone) and signs in, keeping what LoginActivity keeps in Hawk. */
    public static LoginDto signIn(String phone) {
        StandInServer server = server();
        AuthApi auth = Http.http.createApi(AuthApi.class);
        call(auth.getCode(phone, 0, "+86"));
        auth.register(phone, "secret", server.code(phone), "android", "+86", 2).subscribe(new Result<>());
        LoginDto dto = call(auth.login(phone, "secret", "android", 2, "+86"));
        Hawk.put("user_session", dto.getSessionId());
        Hawk.put(Contanst.APPUSERID, dto.getTopic());
        Hawk.put("phone", dto.getPhone());
        Hawk.put("is_login", true);
        return dto;
    }

    /** Signs in and binds a family phone by its device number. */
    public static LoginDto signInWithPhone(String phone, String deviceNo) {
        LoginDto dto = signIn(phone);
        call(Http.http.createApi(AuthApi.class).binding(deviceNo));
        return dto;
    }

    /** The call's data; fails the test with the server's message when it is refused. */
    public static <T> T call(Observable<JsonResult<T>> request) {
        Result<T> result = new Result<>();
        request.subscribe(result);
        if (result.msg != null) {
            throw new AssertionError(result.code + " " + result.msg);
        }
        return result.data;
    }

    /**
     * Taps, then runs what the tap posted. ButterKnife's click debounce is static and is lifted by a
     * posted message; Robolectric drops pending messages between tests, so a tap left un-idled would
     * swallow every later ButterKnife tap in the JVM.
     */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the view showing exactly text in dialog (e.g. an action sheet's item). */
    public static void tap(Dialog dialog, String text) {
        tap(find(dialog.getWindow().getDecorView(), text));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Builds the screen through its whole start and runs what that posted. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The intent from started last, checking it opens screen. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that from started last, checking it is the expected one. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /**
     * Opens MainActivity with the step service bound in-process, as on a device (Robolectric would hand
     * bindService a null binder). Finish it with pause().stop().destroy(): that cancels its Timer thread.
     */
    public static ActivityController<MainActivity> main(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Row i of a list, as its adapter draws it (in a swipe list: the row, then its delete button). */
    public static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The AMap stand-in of a map screen. */
    public static AMap map(Activity screen) {
        return ((TextureMapView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0)).getMap();
    }

    /** A field the class does not make public (e.g. what a map stand-in keeps). */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** For work on other threads (the MQTT broker and client): idles the main looper until done, 30 s at most. */
    public static void await(BooleanSupplier done) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static class Result<T> extends RequestCallBack<T> {
        T data;
        int code;
        String msg;

        @Override
        public void success(T data) {
            this.data = data;
        }

        @Override
        public void fail(int code, String msg) {
            this.code = code;
            this.msg = msg == null ? "" : msg;
        }
    }
}

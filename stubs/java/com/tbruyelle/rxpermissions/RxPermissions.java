/*
 * Stand-in for RxPermissions (RxJava 1 flavour, com.tbruyelle.rxpermissions), which no registry
 * serves: request(String...) asks the activity for the permissions not yet granted and emits true
 * once all of them are granted, false otherwise.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits at once when no permission is missing or platform is below API 23; otherwise a headless
 * fragment, found or added under TAG, asks the system with the subscriber's one-based waiting-list
 * place as request code and emits true only when every result is granted.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(subscriber -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
                emit(subscriber, missing.isEmpty());
                return;
            }
            android.app.FragmentManager fm = activity.getFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.ask(missing.toArray(new String[0]), subscriber);
        });
    }

    static void emit(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }

    /** Headless fragment that receives the answer of the system dialog. */
    public static class RequestFragment extends Fragment {

        private final List<Subscriber<? super Boolean>> waiting = new ArrayList<>();

        void ask(String[] permissions, Subscriber<? super Boolean> subscriber) {
            waiting.add(subscriber);
            requestPermissions(permissions, waiting.size());
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode < 1 || requestCode > waiting.size() || waiting.get(requestCode - 1) == null) {
                return;
            }
            boolean granted = permissions.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            Subscriber<? super Boolean> subscriber = waiting.set(requestCode - 1, null);
            emit(subscriber, granted);
        }
    }
}

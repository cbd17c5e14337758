/*
 * Stand-in for the bundled map SDK's UiSettings (the SDK's map part is not in the tree). The
 * stand-in map draws no copyrights view and no current-location button, so the activity adapters
 * given to them are only kept.
 */
package com.obsatro.online.sdk.map;

import android.app.Activity;

public class UiSettings {

    /** Gives a map view the activity it shows its dialogs in. */
    public interface ActivityAdapter {
        Activity getActivity();
    }

    public static class CurrentLocationView {
        private ActivityAdapter adapter;

        public void setCurrentLocationViewAdapter(ActivityAdapter adapter) {
            this.adapter = adapter;
        }
    }

    private final CurrentLocationView currentLocationView = new CurrentLocationView();
    private ActivityAdapter copyrightsViewAdapter;

    public void setCopyrightsViewAdapter(ActivityAdapter adapter) {
        copyrightsViewAdapter = adapter;
    }

    public CurrentLocationView getCurrentLocationView() {
        return currentLocationView;
    }
}

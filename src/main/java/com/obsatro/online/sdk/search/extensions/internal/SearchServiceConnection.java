/*
 * Bridges Android service binding to a callback: when the bind succeeds, the binder is cast to
 * SearchService.SearchServiceBinder and the service it returns goes to the callback; on disconnect
 * the callback is dropped.
 */
package com.obsatro.online.sdk.search.extensions.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obsatro.online.sdk.search.extensions.SearchService;
import com.obsatro.online.sdk.search.extensions.SearchServiceConnectionCallback;

import timber.log.Timber;

public class SearchServiceConnection implements ServiceConnection {

    private SearchServiceConnectionCallback callback;

    public SearchServiceConnection(SearchServiceConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Timber.v("onServiceConnected(name = " + name + ", service = " + service + ")");
        // The cast only succeeds for a SearchServiceBinder; any other binder type throws
        // ClassCastException here.
        callback.onBindSearchService(((SearchService.SearchServiceBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Timber.v("onServiceDisconnected(name = " + name + ")");
        // The connection stops holding the callback once the service goes away.
        callback = null;
    }
}

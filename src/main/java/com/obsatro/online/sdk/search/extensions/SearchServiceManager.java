package com.obsatro.online.sdk.search.extensions;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.obsatro.online.sdk.search.extensions.internal.SearchServiceConnection;

import timber.log.Timber;

/**
 * Class that defines helper methods to start, bind to and unbind from {@link SearchService}.
 * */
public class SearchServiceManager {

    /**
     * Creates a new {@link ServiceConnection}, starts the {@link SearchService} and binds the
     * given context to it, creating the service if needed.
     *
     * @param context           context reference used to bind the service
     * @param connectionlistener listener that will be called when the service is connected/disconnected
     *
     * @return the service connection created {@link ServiceConnection}.
     */
    public static ServiceConnection createAndBind(Context context, SearchServiceConnectionCallback connectionlistener) {
        Timber.v("createAndBind(context = " + context
                + ", callback = " + connectionlistener + ")");

        Intent intent = createStartSearchServiceIntent(context);
        // Starting and binding use the same explicit intent, so both reach the same SearchService.
        return createServiceConnectionWithSearchService(context, connectionlistener, intent);
    }

    static Intent createStartSearchServiceIntent(Context context) {
        Timber.v("createStartSearchServiceIntent(context = " + context + ")");

        return new Intent(context, SearchService.class);
    }

    static ServiceConnection createServiceConnectionWithSearchService(Context context, SearchServiceConnectionCallback listener, Intent intent) {
        ServiceConnection serviceConnection = new SearchServiceConnection(listener);

        // Must come before binding. Only a start command makes the service run onStartCommand()
        // and create its delegate; a bind alone would leave the delegate null. The start also
        // keeps the service running after every client unbinds.
        context.startService(intent);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        return serviceConnection;
    }

    /**
     * Disconnects a service connection from it's calling context.
     *
     * @param context           context reference used to unbind the service
     * @param serviceConnection service connection used to disconnect from the bound service
     */
    public static void unbind(Context context, ServiceConnection serviceConnection) {
        Timber.v("unbind(context = " + context
                + ", serviceConnection = " + serviceConnection + ")");

        // Only removes this binding. The service was also started, so it keeps running after the
        // last client unbinds.
        context.unbindService(serviceConnection);
    }
}

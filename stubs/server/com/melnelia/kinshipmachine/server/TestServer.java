/*
 * Test helper for the server stand-in (StandInServer, which stands in for the maker's server): starts
 * it once per Robolectric sandbox (class loader) on free loopback ports and points the app at it through the system properties
 * kinship.baseUrl (read by Http, whose baseUrl it also sets), kinship.mqttUrl (read by the MQTT service) and
 * kinship.weatherUrl (read by WeatherNet).
 */
package com.melnelia.kinshipmachine.server;

import com.library.http.Http;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class TestServer {

    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            try {
                server = new StandInServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Each Robolectric sandbox (class loader) has its own server; point the settings at this one.
        // Http reads the property once; a test run may have used it before the server started.
        System.setProperty("kinship.baseUrl", server.baseUrl());
        System.setProperty("kinship.mqttUrl", server.mqttUrl());
        System.setProperty("kinship.weatherUrl", server.baseUrl());
        Http.baseUrl = server.baseUrl();
        return server;
    }
}

package com.obsatro.online.sdk.common.util;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * Loads native libraries on Android (Dalvik/ART) only; on a plain JVM nothing is loaded. Each
 * library is tried once: a library that is missing is logged and not tried again, and the native
 * services that need it then fail their requests.
 */
public final class StaticLibraryLoader {

    private static final Set<String> ATTEMPTED = ConcurrentHashMap.newKeySet();

    private StaticLibraryLoader() {
    }

    public static void loadLibraryOnlyForDalvik(String libraryName) {
        if (!System.getProperty("java.vm.name", "").startsWith("Dalvik") || !ATTEMPTED.add(libraryName)) {
            return;
        }
        try {
            System.loadLibrary(libraryName);
        } catch (UnsatisfiedLinkError e) {
            Timber.e(e, "Native library %s could not be loaded", libraryName);
        }
    }
}

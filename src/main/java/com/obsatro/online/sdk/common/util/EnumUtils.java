package com.obsatro.online.sdk.common.util;

import java.util.Set;

public final class EnumUtils {

    private EnumUtils() {
    }

    /**
     * The names of the constants, in the set's order.
     */
    public static String[] enumSetToStringArray(Set<? extends Enum<?>> set) {
        final String[] names = new String[set.size()];
        int i = 0;
        for (Enum<?> constant : set) {
            names[i++] = constant.name();
        }
        return names;
    }
}

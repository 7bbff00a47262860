package com.cyralin.aiyouma.util.log;

import java.util.Collection;

/**
 * Collection checks.
 */
public class Tools {

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

/*
 * Holds one private helper returning a new, empty String-to-Object HashMap.
 */
package com.zenmerio.android.api;

import java.util.HashMap;

public class utils {

    private static HashMap<String, Object> getHash() {
        return new HashMap<String, Object>();
    }
}

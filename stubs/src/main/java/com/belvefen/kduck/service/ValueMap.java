// Stand-in for the kduck framework's row map.
package com.belvefen.kduck.service;

import java.util.HashMap;

public class ValueMap extends HashMap<String, Object> {

    public String getValueAsString(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }
}

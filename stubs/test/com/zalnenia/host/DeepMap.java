// Stand-in for the React Native host.
package com.zalnenia.host;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

/** A map from JavaScript: toHashMap converts nested maps too, as ReadableNativeMap does. */
public class DeepMap extends JavaOnlyMap {
    public static DeepMap of(Object... keysAndValues) {
        DeepMap map = new DeepMap();
        map.merge(JavaOnlyMap.of(keysAndValues));
        return map;
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = super.toHashMap();
        map.replaceAll((key, value) -> value instanceof ReadableMap ? ((ReadableMap) value).toHashMap() : value);
        return map;
    }
}

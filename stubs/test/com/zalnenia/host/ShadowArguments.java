// Stand-in for the React Native host.
package com.zalnenia.host;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Arguments.class)
public class ShadowArguments {
    @Implementation
    public static WritableMap createMap() {
        return new DeepMap();
    }

    /**
     * Gives a JavaOnlyArray where React Native gives a native-backed array.
     */
    @Implementation
    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}

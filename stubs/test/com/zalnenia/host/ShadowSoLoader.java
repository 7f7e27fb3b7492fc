// Stand-in for the React Native host.
package com.zalnenia.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {
    /**
     * Does nothing, where SoLoader prepares native library loading.
     */
    @Implementation
    public static void init(Context context, boolean nativeExopackage) {
    }
}

// Stand-in for the React Native host.
package com.zalnenia.host;

import android.content.Context;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class JsSide extends ReactApplicationContext {
    public final List<Object[]> calls = new ArrayList<>();

    public JsSide(Context base) {
        super(base);
    }

    /**
     * Records each call's arguments instead of sending them to JavaScript as React Native does.
     */
    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(args);
            return null;
        }));
    }

    public List<Object> sent(String eventName) {
        List<Object> data = new ArrayList<>();
        for (Object[] args : calls) {
            if (args[args.length - 2].equals(eventName)) {
                data.add(args[args.length - 1]);
            }
        }
        return data;
    }
}

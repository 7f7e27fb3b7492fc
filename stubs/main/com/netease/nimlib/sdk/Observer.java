// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}

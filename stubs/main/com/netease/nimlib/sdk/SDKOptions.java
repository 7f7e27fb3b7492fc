// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
}

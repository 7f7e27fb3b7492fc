package com.netease.nim.uikit.hzecool.bean;

public class MsgExtServer {
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}

package com.netease.nim.uikit.impl.custommessage.attachment;

import com.alibaba.fastjson.JSONObject;

public class CustomNotificationAttachment extends CustomAttachment {
    public CustomNotificationAttachment() {
        super(5);
    }

    public void parseText(String content) {
        JSONObject data = new JSONObject();
        data.put("text", content);
        setData(data);
    }
}

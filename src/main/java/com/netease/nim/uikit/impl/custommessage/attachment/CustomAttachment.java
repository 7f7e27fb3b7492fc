package com.netease.nim.uikit.impl.custommessage.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A custom message: {"type":T,"data":{...}}. */
public class CustomAttachment implements MsgAttachment {
    private final int type;
    private JSONObject data = new JSONObject();

    public CustomAttachment(int type) {
        this.type = type;
    }

    public void setData(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String get(String key) {
        return data.getString(key);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("data", data);
        return object.toJSONString();
    }
}

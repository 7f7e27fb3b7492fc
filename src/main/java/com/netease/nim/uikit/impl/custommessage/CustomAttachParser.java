package com.netease.nim.uikit.impl.custommessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.impl.custommessage.attachment.CustomAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.CustomNotificationAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.GoodsAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.GoodsTipAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.OrderAttachment;
import com.netease.nim.uikit.impl.custommessage.attachment.OrderTipAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        CustomAttachment attachment;
        switch (object.getIntValue("type")) {
            case 1: attachment = new GoodsAttachment(); break;
            case 2: attachment = new OrderAttachment(); break;
            case 3: attachment = new GoodsTipAttachment(); break;
            case 4: attachment = new OrderTipAttachment(); break;
            case 5: attachment = new CustomNotificationAttachment(); break;
            default: return null;
        }
        attachment.setData(object.getJSONObject("data"));
        return attachment;
    }
}

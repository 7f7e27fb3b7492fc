package com.netease.nim.uikit.impl.custommessage.viewholder;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.custommessage.attachment.CustomAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgViewHolderCustomNotification extends MsgViewHolderBase {
    @Override
    public String render(IMMessage message) {
        CustomAttachment a = (CustomAttachment) message.getAttachment();
        return a.get("text");
    }
}

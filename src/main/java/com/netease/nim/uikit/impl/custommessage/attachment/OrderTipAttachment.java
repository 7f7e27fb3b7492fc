package com.netease.nim.uikit.impl.custommessage.attachment;

public class OrderTipAttachment extends CustomAttachment {
    public OrderTipAttachment() {
        super(4);
    }
}

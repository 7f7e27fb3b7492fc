package com.netease.nim.uikit.impl.custommessage.attachment;

public class OrderAttachment extends CustomAttachment {
    public OrderAttachment() {
        super(2);
    }
}

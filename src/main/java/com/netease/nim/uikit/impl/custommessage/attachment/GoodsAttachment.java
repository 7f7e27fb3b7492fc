package com.netease.nim.uikit.impl.custommessage.attachment;

public class GoodsAttachment extends CustomAttachment {
    public GoodsAttachment() {
        super(1);
    }
}

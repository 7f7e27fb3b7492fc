package com.netease.nim.uikit.impl.custommessage.attachment;

public class GoodsTipAttachment extends CustomAttachment {
    public GoodsTipAttachment() {
        super(3);
    }
}

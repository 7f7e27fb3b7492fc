// Stand-in for the NIM UIKit.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    public abstract String render(IMMessage message);
}

// Stand-in for the NIM SDK (in memory).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgServiceObserve {
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        List<Observer<List<IMMessage>>> observers = NIMClient.getService(MsgService.class).observers;
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}

package com.netease.nim.uikit.impl.custommessage.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;

public class GoodsAction extends BaseAction {
}

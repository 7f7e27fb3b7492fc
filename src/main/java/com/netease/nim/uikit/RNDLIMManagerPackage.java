package com.netease.nim.uikit;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.ralvevia.pda.PdaModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RNDLIMManagerPackage implements ReactPackage {

	@Override
	public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
		List<NativeModule> modules = new ArrayList <>();
		modules.add(new RNDLIMManagerModule(reactContext));
		modules.add(new PdaModule(reactContext));
		return modules;
	}

	@Override
	public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        ReactRecentContactsManager recentContactsViewManager = new ReactRecentContactsManager();
		recentContactsViewManager.setContext(reactApplicationContext);
        TeamMessageViewManager teamMessageViewManager = new TeamMessageViewManager();
        teamMessageViewManager.setContext(reactApplicationContext);
        return Arrays.<ViewManager>asList(
                recentContactsViewManager, teamMessageViewManager);
	}
}

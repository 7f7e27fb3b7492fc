package com.ralvevia.pda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.ReadableMap;
import com.netease.nim.uikit.RNDLIMManagerPackage;
import com.zalnenia.host.JsSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdaModuleTest {
    final Application app = RuntimeEnvironment.getApplication();
    final JsSide js = new JsSide(app);

    void scan(String action, String extra, String code) {
        app.sendBroadcast(new Intent(action).putExtra(extra, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> codes() {
        List<String> codes = new ArrayList<>();
        for (Object data : js.sent("PDAScanResult")) {
            codes.add(((ReadableMap) data).getString("code"));
        }
        return codes;
    }

    @Test
    public void scansReachJavaScriptWhileRegistered() {
        PdaModule pda = (PdaModule) new RNDLIMManagerPackage().createNativeModules(js).get(1);
        scan("nlscan.action.SCANNER_RESULT", "SCAN_BARCODE1", "A1");
        scan("android.intent.ACTION_DECODE_DATA", "barcode_string", "B2");
        scan("com.barcode.sendBroadcast", "BARCODE", "");
        assertEquals(Arrays.asList("A1", "B2"), codes());
        pda.unregistPda();
        scan("com.barcode.sendBroadcast", "BARCODE", "C3");
        pda.initPda();
        pda.initPda();
        scan("com.barcode.sendBroadcast", "BARCODE", "D4");
        assertEquals(Arrays.asList("A1", "B2", "D4"), codes());
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        app.getApplicationInfo().targetSdkVersion = 34;
        new PdaModule(js);
        assertEquals(1, ShadowLog.getLogsForTag("PdaModule").size());
    }
}

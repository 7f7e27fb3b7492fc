/*
 * Forwards barcode scans from handheld scanner broadcasts to JavaScript as "PDAScanResult" events;
 * the module is registered with React Native under the name "pda". initPDA creates one
 * BroadcastReceiver for each entry in the static broadcasts table. Each receiver reads the extra
 * named by its entry and emits the scanned string through sendEvent. The isRegist flag and the
 * mScanReceivers list are shared by the registering and unregistering paths, so registration runs
 * once per cycle until unregistBroadCast releases the receivers.
 */
package com.ralvevia.pda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PdaModule extends ReactContextBaseJavaModule {
    /**
     * Becomes true only after initPDA's loop has registered every table entry; it gates both
     * re-registration in initPda and unregistration in unregistBroadCast.
     */
    private boolean isRegist = false;
    /**
     * Holds the receivers from the latest initPDA run so unregistBroadCast can unregister each one
     * from the same application context.
     */
    private ArrayList<BroadcastReceiver> mScanReceivers = new ArrayList<>();

    public PdaModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        // Registration starts at construction, so scans are forwarded before JavaScript ever calls
        // initPda.
        initPDA();
    }

    @Nonnull
    @Override
    public String getName() {
        return "pda";
    }

    @ReactMethod
    public void initPda() {
        // Does nothing while receivers are registered; the list is cleared first because
        // unregistBroadCast leaves the old receivers in it.
        if (!isRegist) {
            mScanReceivers.clear();
            initPDA();
        }
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        // The event reaches JavaScript listeners subscribed to eventName on the device event
        // emitter; params may be null.
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    private void initPDA()  {
        try {
            Context context = getReactApplicationContext();

            for(int i=0;i<broadcasts.size();i++) {
                HashMap<String, String> map = broadcasts.get(i);
                // The receiver below captures broadcast and value. For example, the third entry
                // yields a receiver for "android.intent.action.SCANRESULT" that reads the "value"
                // extra.
                String broadcast = map.get("broadcast");
                String value = map.get("value");
                IntentFilter filter = new IntentFilter(broadcast);
                BroadcastReceiver scanReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (action.equals(broadcast)) {
                            String data = intent.getStringExtra(value);
                            // A null or empty extra sends nothing; otherwise JavaScript receives a
                            // map with a "code" key holding the scanned string.
                            if (!TextUtils.isEmpty(data)) {
                                WritableMap map = Arguments.createMap();
                                map.putString("code", data);
                                sendEvent(getReactApplicationContext(), "PDAScanResult", map);
                            }
                        }
                    }
                };
                mScanReceivers.add(scanReceiver);
                context.registerReceiver(scanReceiver, filter);
            }
            // This is reached only when the loop finishes; if any registerReceiver call throws,
            // the exception is logged and the flag stays false.
            isRegist = true;
        } catch (Exception e) {
            Log.e("PdaModule", "registerReceiver", e);
        }
    }

    private void unregistBroadCast() {
        if (isRegist) {
            for(int i=0;i<mScanReceivers.size();i++){
                BroadcastReceiver receiver = mScanReceivers.get(i);
                if(receiver != null){
                    getReactApplicationContext().unregisterReceiver(receiver);
                }
            }
            isRegist = false;
        }
    }

    /**
     * React Native calls this when the module is torn down, so the receivers are released together
     * with the bridge.
     */
    @Override
    public void invalidate() {
        unregistBroadCast();
    }

    /**
     * Lets JavaScript stop scan events; a later initPda call registers fresh receivers.
     */
    @ReactMethod
    public void unregistPda(){
        unregistBroadCast();
    }

    /**
     * Scanner broadcast actions ("broadcast") and the intent extra holding the scanned code ("value").
     */
    static public final ArrayList<HashMap<String,String>> broadcasts=new ArrayList<HashMap<String,String>>();
    static {
        // Each map pairs an action ("broadcast") with the extra holding the code ("value");
        // initPDA makes one receiver per map, in list order, so a map appended here takes effect
        // at the next registration.
        HashMap<String, String> intent1 = new HashMap<String,String>();
        intent1.put("broadcast","nlscan.action.SCANNER_RESULT");
        intent1.put("value","SCAN_BARCODE1");
        broadcasts.add(intent1);

        HashMap<String, String> intent2 = new HashMap<String,String>();
        intent2.put("broadcast","com.android.server.scannerservice.broadcast");
        intent2.put("value","scannerdata");
        broadcasts.add(intent2);

        HashMap<String, String> intent3 = new HashMap<String,String>();
        intent3.put("broadcast","android.intent.action.SCANRESULT");
        intent3.put("value","value");
        broadcasts.add(intent3);

        HashMap<String, String> intent4 = new HashMap<String,String>();
        intent4.put("broadcast","com.barcode.sendBroadcast");
        intent4.put("value","BARCODE");
        broadcasts.add(intent4);

        HashMap<String, String> intent5 = new HashMap<String,String>();
        intent5.put("broadcast","android.intent.ACTION_SCAN_OUTPUT");
        intent5.put("value","barcode");
        broadcasts.add(intent5);

        HashMap<String, String> intent6 = new HashMap<String,String>();
        intent6.put("broadcast","android.intent.ACTION_DECODE_DATA");
        intent6.put("value","barcode_string");
        broadcasts.add(intent6);
    }
}

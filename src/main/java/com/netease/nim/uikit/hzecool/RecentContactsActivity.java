package com.netease.nim.uikit.hzecool;

import android.app.Activity;
import android.os.Bundle;

public class RecentContactsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RecentContactsView(this));
    }
}

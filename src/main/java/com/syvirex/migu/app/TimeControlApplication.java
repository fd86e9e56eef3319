/*
 * Holds the application and its WeChat API handle in static fields set by onCreate, so both
 * getters return null before then.
 */
package com.syvirex.migu.app;

import android.app.Application;
import android.content.Context;

import com.syvirex.migu.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class TimeControlApplication extends Application {
    private static TimeControlApplication app;
    private static IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        String appId = getString(R.string.wx_app_id);
        iwxapi = WXAPIFactory.createWXAPI(this, appId, true);
        // Registers under the same app id, so LoginActivity's sendReq can go through this handle.
        iwxapi.registerApp(appId);
    }

    public static Context getContext() {
        return app;
    }

    public static IWXAPI getIwxapi() {
        return iwxapi;
    }
}

package com.bravatix.superdaddy;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import push.PushState;
import push.VendorPushRegistrar;

/** Starts push: registers this device (its id is the token handed to Dart) and the vendor channels. */
public class SuperDaddyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // init must run before getCloudPushService and register.
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // The token waits in PushState until Dart's syncReady on the token channel.
                PushState.pendingToken = pushService.getDeviceId();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // On failure pendingToken is left unchanged.
                Log.w("SuperDaddyApplication", "Push registration failed: " + errorCode + " " + errorMessage);
            }
        });
        // 0 Huawei, 1 vivo, 2 Xiaomi, 3 OPPO.
        for (int variant = 0; variant <= 3; variant++) {
            // Each registrar runs synchronously on the main thread inside onCreate, one after
            // another.
            new VendorPushRegistrar(this, variant).run();
        }
    }
}

// Stand-in for Aliyun push's entry point: init with the app, then hands out the cloud push service.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static final CloudPushService service = new CloudPushService();
    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        if (appContext == null) {
            throw new IllegalStateException("PushServiceFactory.init was not called");
        }
        return service;
    }
}

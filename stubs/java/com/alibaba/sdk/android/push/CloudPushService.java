// Stand-in for Aliyun's cloud push service: registration gives this device an id (its push token).
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public class CloudPushService {
    private volatile String deviceId;

    /** Registers this device; the callback learns the outcome, and getDeviceId() then answers the id. */
    public void register(Context context, CommonCallback callback) {
        if (context == null) {
            callback.onFailed("10002", "context is null");
            return;
        }
        synchronized (this) {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        callback.onSuccess("success");
    }

    public String getDeviceId() {
        return deviceId;
    }
}

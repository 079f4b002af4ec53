// Stand-in for Aliyun push's Xiaomi channel: records the registration with its app id and key.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
        VendorRegistrations.record(context, "xiaomi", appId, appKey);
    }
}

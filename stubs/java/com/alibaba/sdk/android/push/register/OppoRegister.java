// Stand-in for Aliyun push's OPPO channel: records the registration with its app key and secret.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        VendorRegistrations.record(context, "oppo", appKey, appSecret);
    }
}

// Stand-in for Aliyun push's vivo channel: records the registration.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class VivoRegister {
    public static void register(Context context) {
        VendorRegistrations.record(context, "vivo");
    }
}

// Stand-in for Aliyun push's Huawei channel: records the registration.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

import com.alibaba.sdk.android.push.register.VendorRegistrations;

public final class HuaWeiRegister {
    public static void register(Application application) {
        VendorRegistrations.record(application, "huawei");
    }
}

// Stand-in for Aliyun push's record of vendor channel registrations: each vendor and the keys it was given.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VendorRegistrations {
    private static final List<String> registered = new CopyOnWriteArrayList<>();

    private VendorRegistrations() {}

    /** Records "vendor[:key...]" for the app whose context registered. */
    public static void record(Context context, String vendor, String... keys) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        StringBuilder entry = new StringBuilder(vendor);
        for (String key : keys) {
            entry.append(':').append(key);
        }
        registered.add(entry.toString());
    }

    public static List<String> registered() {
        return new ArrayList<>(registered);
    }
}

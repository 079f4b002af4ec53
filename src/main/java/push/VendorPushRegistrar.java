/*
 * Registers the application with one vendor push service per instance, chosen by variant, by
 * calling one of the four vendor register helpers imported from the push SDK. Two variants pass
 * only the application, while the other two also pass a pair of fixed identifier strings.
 */
package push;

import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.bravatix.superdaddy.SuperDaddyApplication;

public final class VendorPushRegistrar implements Runnable {
    public final int variant;
    public final SuperDaddyApplication superDaddyApplication;

    public VendorPushRegistrar(SuperDaddyApplication superDaddyApplication, int variant) {
        this.variant = variant;
        this.superDaddyApplication = superDaddyApplication;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (variant) {
            // In each case, getClass() is called only so that a null application throws
            // NullPointerException before registration is attempted.
            case 0: {
                superDaddyApplication.getClass();
                HuaWeiRegister.register(superDaddyApplication);
                return;
            }
            case 1: {
                superDaddyApplication.getClass();
                VivoRegister.register(superDaddyApplication);
                return;
            }
            case 2: {
                superDaddyApplication.getClass();
                MiPushRegister.register(superDaddyApplication, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
                return;
            }
            default: {
                superDaddyApplication.getClass();
                OppoRegister.register(superDaddyApplication, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
                return;
            }
        }
    }
}

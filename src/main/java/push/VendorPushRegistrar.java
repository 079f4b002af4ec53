package push;

import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.bravatix.superdaddy.SuperDaddyApplication;

/**
 * Registers with one vendor push service per variant: 0 Huawei, 1 Vivo, 2 Xiaomi, and any other
 * value OPPO.
 */
public final class VendorPushRegistrar implements Runnable {
    public final int variant;
    public final SuperDaddyApplication application;

    public VendorPushRegistrar(SuperDaddyApplication application, int variant) {
        this.variant = variant;
        this.application = application;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the default branch catches unlisted values, so any variant other than 0, 1 or 2
        // registers with OPPO.
        switch (variant) {
            case 0: {
                application.getClass();
                // Every branch passes the application object as the context for registration.
                HuaWeiRegister.register(application);
                return;
            }
            case 1: {
                application.getClass();
                VivoRegister.register(application);
                return;
            }
            case 2: {
                application.getClass();
                MiPushRegister.register(application, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
                return;
            }
            default: {
                application.getClass();
                OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
                return;
            }
        }
    }
}

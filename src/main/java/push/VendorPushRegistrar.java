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
        int i = this.variant;
        SuperDaddyApplication superDaddyApplication = this.application;
        // Only the default branch catches unlisted values, so any variant other than 0, 1 or 2
        // registers with OPPO.
        switch (i) {
            case 0: {
                int defaultFlag = SuperDaddyApplication.defaultFlag;
                superDaddyApplication.getClass();
                // Every branch passes the application object as the context for registration.
                HuaWeiRegister.register(superDaddyApplication);
                return;
            }
            case 1: {
                int defaultFlag = SuperDaddyApplication.defaultFlag;
                superDaddyApplication.getClass();
                VivoRegister.register(superDaddyApplication);
                return;
            }
            case 2: {
                int defaultFlag = SuperDaddyApplication.defaultFlag;
                superDaddyApplication.getClass();
                MiPushRegister.register(superDaddyApplication, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
                return;
            }
            default: {
                int defaultFlag = SuperDaddyApplication.defaultFlag;
                superDaddyApplication.getClass();
                OppoRegister.register(superDaddyApplication, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
                return;
            }
        }
    }
}

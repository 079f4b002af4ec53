/*
 * Lazily creates and hands out one shared instance of each of four classes, storing each in a
 * static instance field. Every getter returns the stored value when it is set, and otherwise locks
 * on the owning class and checks again, so concurrent first calls build only one instance.
 */
package app.bridge;

import android.os.Handler;
import android.os.Looper;

import app.executor.DirectExecutor;
import app.executor.MainHandlerExecutor;
import app.executor.MainHandlerHolder;
import app.executor.SecondInstance;
import app.executor.ThirdInstance;

public abstract class Singletons {
    /**
     * Returns the singleton instance of DirectExecutor.
     */
    public static DirectExecutor getDirectExecutor() {
        if (DirectExecutor.instance != null) {
            return DirectExecutor.instance;
        }
        // The second check inside the lock keeps a thread that lost the race from replacing the
        // instance another thread just stored.
        synchronized (DirectExecutor.class) {
            if (DirectExecutor.instance == null) {
                DirectExecutor.instance = new DirectExecutor(0);
            }
        }
        return DirectExecutor.instance;
    }

    /**
     * Returns the singleton instance of SecondInstance.
     */
    public static SecondInstance getSecondInstance() {
        if (SecondInstance.instance != null) {
            return SecondInstance.instance;
        }
        synchronized (SecondInstance.class) {
            if (SecondInstance.instance == null) {
                SecondInstance.instance = new SecondInstance(0);
            }
        }
        return SecondInstance.instance;
    }

    /**
     * Returns the singleton instance of ThirdInstance.
     */
    public static ThirdInstance getThirdInstance() {
        if (ThirdInstance.instance != null) {
            return ThirdInstance.instance;
        }
        synchronized (ThirdInstance.class) {
            if (ThirdInstance.instance == null) {
                ThirdInstance.instance = new ThirdInstance();
            }
        }
        return ThirdInstance.instance;
    }

    /**
     * Returns the singleton instance of MainHandlerExecutor.
     */
    public static MainHandlerExecutor getMainHandlerExecutor() {
        // The executor is stored on MainHandlerHolder, not on MainHandlerExecutor itself, so this
        // lock and field belong to the holder class.
        if (MainHandlerHolder.instance != null) {
            return MainHandlerHolder.instance;
        }
        synchronized (MainHandlerHolder.class) {
            if (MainHandlerHolder.instance == null) {
                // The Handler is bound to the main looper when the instance is first built.
                MainHandlerHolder.instance = new MainHandlerExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return MainHandlerHolder.instance;
    }
}

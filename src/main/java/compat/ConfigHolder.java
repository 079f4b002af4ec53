package compat;

import com.google.common.util.concurrent.MoreExecutors;

import core.ObserverAdapter;
import core.StateRegistry;
import androidx.camera.core.impl.Quirks;

public abstract class ConfigHolder {
    public static volatile Quirks quirks;

    static {
        // The observer is registered once, when the class is first loaded, not when quirks is
        // assigned.
        StateRegistry.INSTANCE.observable.addObserver(MoreExecutors.directExecutor(), new ObserverAdapter(1, new StateObserver(0)));
    }
}

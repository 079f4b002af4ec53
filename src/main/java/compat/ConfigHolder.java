package compat;

import com.google.common.util.concurrent.MoreExecutors;

import core.ObserverAdapter;
import core.StateRegistry;
import core.StateSnapshot;

public abstract class ConfigHolder {
    public static volatile StateSnapshot quirks;

    static {
        // The observer is registered once, when the class is first loaded, not when quirks is
        // assigned.
        StateRegistry.INSTANCE.observable.addObserver(MoreExecutors.directExecutor(), new ObserverAdapter(1, new StateObserver(0)));
    }
}

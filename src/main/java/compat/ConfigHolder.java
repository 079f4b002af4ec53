package compat;

import app.bridge.ExecutorProvider;

import core.ObserverAdapter;
import core.StateRegistry;
import core.StateSnapshot;

public abstract class ConfigHolder {
    public static volatile StateSnapshot callback;

    static {
        // The observer is registered once, when the class is first loaded, not when callback is
        // assigned.
        StateRegistry.INSTANCE.observable.addObserver(ExecutorProvider.get(), new ObserverAdapter(1, new StateObserver(0)));
    }
}

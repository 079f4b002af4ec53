// Stand-in for CameraX's QuirkSettingsHolder: the quirk settings, observed through an executor.
package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class StateRegistry {
    public static final StateRegistry INSTANCE = new StateRegistry();
    public final Observable observable = new Observable();

    public static final class Observable {
        private final CopyOnWriteArrayList<Object[]> observers = new CopyOnWriteArrayList<>();
        private volatile List<?> value = List.of();

        /** The observer is told of the current value at once, and of each later one. */
        public void addObserver(Executor executor, ObserverAdapter observer) {
            observers.add(new Object[] {executor, observer});
            List<?> current = value;
            executor.execute(() -> observer.onChanged(current));
        }

        public void setValue(List<?> newValue) {
            value = newValue;
            for (Object[] entry : observers) {
                ((Executor) entry[0]).execute(() -> ((ObserverAdapter) entry[1]).onChanged(newValue));
            }
        }
    }
}

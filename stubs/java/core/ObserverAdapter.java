// Stand-in for CameraX's observer wrapper: hands each observed value to the wrapped observer.
package core;

import compat.StateObserver;

public final class ObserverAdapter {
    public final int kind;
    public final StateObserver observer;

    public ObserverAdapter(int kind, StateObserver observer) {
        this.kind = kind;
        this.observer = observer;
    }

    public void onChanged(Object value) {
        observer.accept(value);
    }
}

// Stand-in for androidx's LiveData: its data lock, pending value (NOT_SET when none), and setValue telling its observers.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public volatile Object mData = NOT_SET;
    public final CopyOnWriteArrayList<Consumer<Object>> observers = new CopyOnWriteArrayList<>();

    public void setValue(Object newValue) {
        // No main-thread check here; LiveData throws when setValue runs on a background thread.
        mData = newValue;
        for (Consumer<Object> observer : observers) observer.accept(newValue);
    }
}

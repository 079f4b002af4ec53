package app.coroutine;

/** Identifies an element of a CoroutineContext; each element is stored under its key. */
public interface Key {
}

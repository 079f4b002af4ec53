// Stand-in for kotlinx.coroutines' ThreadState (not public in the served jar): the thread-context fold's accumulator.
package app.coroutine;

/** The state CombineOperation's default fold carries along and hands back. */
public final class ThreadState {
}

// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer (R8 copy): the completer a future holds once attached.
package p0;

public final class h_2 {
}

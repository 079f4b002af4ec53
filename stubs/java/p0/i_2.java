// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver (R8 copy): attaches a completer, answers a tag.
package p0;

public interface i_2 {
    Object D(h_2 completer);
}

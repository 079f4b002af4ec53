// Stand-in for the camerax plugin's result callback (R8 copy): a value, or the error that failed the call.
package C7;

public interface d0_2 {
    void a(Object value, Throwable error);
}

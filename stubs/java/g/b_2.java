// Stand-in for androidx.activity's ActivityResultCallback (R8 copy): receives the result as d.
package g;

public interface b_2 {
    void d(Object result);
}

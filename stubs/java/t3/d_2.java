// Stand-in for ProfileInstaller's DiagnosticsCallback (R8 copy): a result code and its data.
package t3;

public interface d_2 {
    void a(int code, Object data);
}

// Stand-in for a bundled library's one-call notification interface (R8 copy): e() signals it.
package F5;

public interface e_2 {
    void e();
}

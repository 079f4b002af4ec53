// Stand-in for a bundled library's one-call notification interface: signal() signals it.
package callbacks;

public interface Signal {
    void signal();
}

// Stand-in for a library singleton (hand-named): the second instance Singletons hands out.
package app.executor;

public final class SecondInstance {
    public static volatile SecondInstance instance;
    public final int kind;

    public SecondInstance(int kind) {
        this.kind = kind;
    }
}

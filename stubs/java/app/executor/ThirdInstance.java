// Stand-in for a library singleton (hand-named): the third instance Singletons hands out.
package app.executor;

public final class ThirdInstance {
    public static volatile ThirdInstance instance;
}

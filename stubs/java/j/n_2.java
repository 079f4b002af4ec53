// Stand-in for AppCompat's AppCompatDelegate (R8 copy): the live delegates g, the requested app locales c, and the framework-sync flag f.
package j;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class n_2 {
    public static final Set<WeakReference<n_2>> g = new LinkedHashSet<>();
    public static z0.b_2 c;
    public static boolean f;
}

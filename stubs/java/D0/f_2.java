// Stand-in for androidx.core's ContentInfoCompat (R8 copy): wraps the platform-level content info.
package D0;

public final class f_2 {
    public final A5.e6_2 a;

    public f_2(A5.e6_2 compat) {
        this.a = compat;
    }

    /** The platform ContentInfo this wraps. */
    public android.view.ContentInfo a() {
        return (android.view.ContentInfo) a.b;
    }
}

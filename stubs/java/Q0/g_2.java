// Stand-in for an androidx text helper (R8 copy) that works on one TextView.
package Q0;

import android.widget.TextView;

public final class g_2 {
    public final TextView a;

    public g_2(TextView view) {
        this.a = view;
    }
}

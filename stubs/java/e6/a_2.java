// Stand-in for ML Kit's BarcodeSource (R8 copy): the accessors of a scanned barcode.
package e6;

import android.graphics.Point;
import android.graphics.Rect;

public interface a_2 {
    int getFormat();

    String o();

    String B();

    int r();

    byte[] D();

    Point[] E();

    Rect m();

    d6.c_2 F();

    d6.e_2 e();

    A5.q8_2 L();

    F6.a_2 v();

    F6.a_2 getUrl();

    d6.d_2 G();

    o.y1_2 p();

    o.y1_2 y();

    d6.b_2 f();
}

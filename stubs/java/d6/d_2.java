// Stand-in for ML Kit's Barcode.GeoPoint (R8 copy): latitude and longitude.
package d6;

public class d_2 {
    public final double a;
    public final double b;

    public d_2(double lat, double lng) {
        this.a = lat;
        this.b = lng;
    }
}

// Stand-in for a one-argument library function (hand-named): maps a value to another (datatransport's store function, media3's transform).
package conversion;

public interface ValueTransform {
    Object transform(Object input);
}

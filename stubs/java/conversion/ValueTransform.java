// Stand-in for a one-argument library function (hand-named): maps a value to another.
package conversion;

public interface ValueTransform {
    Object transform(Object input);
}

// Stand-in for datatransport's store function (hand-named): the same transform as ValueTransform.
package mapping;

import conversion.ValueTransform;

public interface ResultMapper extends ValueTransform {
}

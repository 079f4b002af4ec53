/*
 * Routes a FallbackStrategy constructor call to ProxyApi by index and, on success, replies [null].
 */
package app.plugin;

import java.util.List;

/**
 * FallbackStrategy constructors by index: higherQualityOrLowerThan, higherQualityThan,
 * lowerQualityOrHigherThan, lowerQualityThan.
 */
public final class FallbackStrategyHandler extends PigeonHandler<ProxyApi> {
    public FallbackStrategyHandler(ProxyApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        // Read before the switch, so every index needs a first argument; an empty argument list
        // throws here and becomes an error reply.
        long identifier = number(args.get(0));
        switch (index) {
            case 0:
                api.higherQualityOrLowerThan(identifier, args.get(1));
                break;
            case 1:
                api.higherQualityThan(identifier, args.get(1));
                break;
            case 2:
                api.lowerQualityOrHigherThan(identifier, args.get(1));
                break;
            // Index 3 and any other unmatched index construct lowerQualityThan.
            default:
                api.lowerQualityThan(identifier, args.get(1));
                break;
        }
        return null;
    }
}

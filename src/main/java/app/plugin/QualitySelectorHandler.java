/*
 * Routes a QualitySelector channel message to the proxy. The index fixed at construction picks the
 * call, and the arguments are read by position.
 */
package app.plugin;

import java.util.List;

/**
 * QualitySelector calls by index: from, fromOrderedList, getResolution.
 */
public final class QualitySelectorHandler extends PigeonHandler<QualitySelectorProxy> {
    public QualitySelectorHandler(QualitySelectorProxy api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        // Index 0 is from and 1 is fromOrderedList, both replying null. Any other index runs
        // getResolution, whose result becomes the reply.
        switch (index) {
            case 0:
                api.from(number(args.get(0)), args.get(1), args.get(2));
                return null;
            case 1:
                // The second argument must arrive as a list, or the cast throws.
                api.fromOrderedList(number(args.get(0)), (List<Object>) args.get(1), args.get(2));
                return null;
            default:
                return api.getResolution(args.get(0), args.get(1));
        }
    }
}

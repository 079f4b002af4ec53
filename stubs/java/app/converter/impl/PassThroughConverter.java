// Stand-in for Glide's UnitTranscoder: the converter that leaves a resource as it is.
package app.converter.impl;

import app.converter.base.Converter;

public final class PassThroughConverter implements Converter {
    public final int kind;

    public PassThroughConverter(int kind) {
        this.kind = kind;
    }
}

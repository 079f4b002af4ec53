/*
 * Final-field triple pairing a source type and a target type with the converter between them.
 */
package app.converter;

import app.converter.base.Converter;

public final class TypePair {

    public final Class sourceType;
    public final Class targetType;
    public final Converter converter;

    public TypePair(Class sourceType, Class targetType, Converter converter) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.converter = converter;
    }
}

package app.bridge;

import encoding.ValueEncoder;

/**
 * Registers a single tag, 1, with default encoding at class load.
 */
public final class SingleStepFallbackRegistrar implements ValueEncoder {
    
    public static final SingleStepFallbackRegistrar INSTANCE = new SingleStepFallbackRegistrar();
    
    static {
        Class<FieldTag> tagClass1 = FieldTag.class;
        TagEncoding encoding1 = TagEncoding.DEFAULT;
        StringUtils.finish(StringUtils.withProperty(tagClass1, new FieldTagValue(1, encoding1)));
    }

    @Override
    public void reject(Object first, Object second) {
        throw androidx.fragment.app.x_2.g(first);
    }
}

package app.bridge;

import encoding.ValueEncoder;

/**
 * The static block registers tags 1 through 3 with default encoding once, when the class loads.
 */
public final class ThreeStepRegistrar implements ValueEncoder {
    
    public static final ThreeStepRegistrar INSTANCE = new ThreeStepRegistrar();
    
    static {
        Class<FieldTag> tagClass1 = FieldTag.class;
        TagEncoding encoding1 = TagEncoding.DEFAULT;
        StringUtils.finish(StringUtils.withProperty(tagClass1, new FieldTagValue(1, encoding1)));
        
        Class<FieldTag> tagClass2 = FieldTag.class;
        TagEncoding encoding2 = TagEncoding.DEFAULT;
        StringUtils.finish(StringUtils.withProperty(tagClass2, new FieldTagValue(2, encoding2)));

        Class<FieldTag> tagClass3 = FieldTag.class;
        TagEncoding encoding3 = TagEncoding.DEFAULT;
        StringUtils.finish(StringUtils.withProperty(tagClass3, new FieldTagValue(3, encoding3)));
    }

    @Override
    public void reject(Object first, Object second) {
        throw androidx.fragment.app.x_2.g(first);
    }
}

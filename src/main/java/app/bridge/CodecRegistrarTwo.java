package app.bridge;

/**
 * a never returns normally: it always throws whatever x_2.g builds from obj.
 */
public final class CodecRegistrarTwo implements P5.d_2 {
    public static final CodecRegistrarTwo INSTANCE = new CodecRegistrarTwo();

    @Override
    public void a(Object obj, Object context) {
        throw androidx.fragment.app.x_2.g(obj);
    }

    static {
        // Runs once at class load, freezing one map per field tag, 1 through 4.
        StringUtils.freeze(StringUtils.mapOf(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
        StringUtils.freeze(StringUtils.mapOf(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT)));
        StringUtils.freeze(StringUtils.mapOf(FieldTag.class, new FieldTagValue(3, NumberEncoding.DEFAULT)));
        StringUtils.freeze(StringUtils.mapOf(FieldTag.class, new FieldTagValue(4, NumberEncoding.DEFAULT)));
    }
}

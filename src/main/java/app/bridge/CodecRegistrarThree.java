package app.bridge;

/**
 * a always throws whatever x_2.g builds from obj.
 */
public final class CodecRegistrarThree implements P5.d_2 {
    public static final CodecRegistrarThree INSTANCE = new CodecRegistrarThree();

    @Override
    public void a(Object obj, Object context) {
        throw androidx.fragment.app.x_2.g(obj);
    }

    static {
        // Runs once at class load, for field tags 1 and 2.
        StringUtils.freeze(StringUtils.mapOf(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
        StringUtils.freeze(StringUtils.mapOf(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT)));
    }
}

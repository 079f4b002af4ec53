package app.bridge;

/**
 * a always throws what x_2.g builds; one tag map is frozen at load.
 */
public final class CodecRegistrarEight implements P5.d_2 {
    public static final CodecRegistrarEight INSTANCE = new CodecRegistrarEight();

    @Override
    public void a(Object obj, Object context) {
        throw androidx.fragment.app.x_2.g(obj);
    }

    static {
        StringUtils.freeze(StringUtils.mapOf(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
    }
}

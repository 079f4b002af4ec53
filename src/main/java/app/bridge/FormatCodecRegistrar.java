package app.bridge;

import java.io.IOException;
import java.util.HashMap;

public final class FormatCodecRegistrar implements P5.d_2 {
    public static final FormatCodecRegistrar INSTANCE = new FormatCodecRegistrar();
    public static final P5.c_2 CODEC;

    @Override
    public void a(Object obj, Object context) throws IOException {
        // Any other type throws ClassCastException; format is written under the "format"
        // descriptor with tag 1.
        FormatInfo formatInfo = (FormatInfo) obj;
        ((P5.e_2) context).a(CODEC, formatInfo.format);
    }

    static {
        HashMap map = StringUtils.mapOf(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT));
        CODEC = new P5.c_2("format", StringUtils.unmodifiable(map));
    }
}

// Stand-in for the billing plugin's pigeon InAppPurchaseCallbackApi: the messenger to Dart and the codec that carries PurchasesUpdate.
package billing;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PurchaseCallbackApi {
    public static final Lazy codec = LazyKt.lazy(Codec::new);
    public final BinaryMessenger messenger;

    public PurchaseCallbackApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    /** The standard codec plus PurchasesUpdate as type 130 followed by its list. */
    static final class Codec extends StandardMessageCodec {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof PurchasesUpdate) {
                stream.write(130);
                writeValue(stream, ((PurchasesUpdate) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if ((type & 0xFF) == 130) {
                return PurchasesUpdate.fromList((List<?>) readValue(buffer));
            }
            return super.readValueOfType(type, buffer);
        }
    }
}

package app.bridge;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import K.T0_2;
import K.V0_2;
import K.W0_2;
import K.X0_2;
import K.o_2;
import android.graphics.ImageFormat;
import android.util.Size;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class SurfaceConfigFactoryTest {
  static final int JPEG = ImageFormat.JPEG;
  static final o_2 DEF = new o_2(new Size(640, 480), Map.of(JPEG, new Size(1280, 720)), new Size(1920, 1080),
      Map.of(JPEG, new Size(1920, 1440)), new Size(3840, 2160), new HashMap<>(Map.of(JPEG, new Size(4000, 3000))),
      Map.of(JPEG, new Size(8000, 6000)));

  static V0_2 sizeClass(int w, int h, int mode, W0_2 source) {
    return SurfaceConfigFactory.resolveSurfaceConfig(JPEG, new Size(w, h), DEF, mode, source, T0_2.DEFAULT).size;
  }

  @Test
  public void formatAndSizeGiveTheStreamConfiguration() {
    W0_2 tables = W0_2.CAPTURE_SESSION_TABLES;
    K.Z0_2 config = SurfaceConfigFactory.resolveSurfaceConfig(JPEG, new Size(640, 480), DEF, 0, tables, T0_2.PREVIEW);
    assertSame(X0_2.JPEG, config.type);
    assertSame(V0_2.VGA, config.size);
    assertSame(T0_2.PREVIEW, config.streamUseCase);
    assertSame(V0_2.PREVIEW, sizeClass(1280, 720, 0, tables));
    assertSame(V0_2.RECORD, sizeClass(3840, 2160, 0, tables));
    assertSame(V0_2.MAXIMUM, sizeClass(4000, 3000, 0, tables));
    assertSame(V0_2.ULTRA_MAXIMUM, sizeClass(4000, 3000, 2, tables));
    assertSame(V0_2.NOT_SUPPORT, sizeClass(9000, 7000, 0, tables));
    assertSame(X0_2.PRIV,
        SurfaceConfigFactory.resolveSurfaceConfig(1, new Size(1, 1), DEF, 0, tables, T0_2.DEFAULT).type);
  }

  @Test
  public void concurrentModeAndFeatureTableUseTheirOwnClasses() {
    assertSame(V0_2.S720P_16_9, sizeClass(1280, 720, 1, W0_2.CAPTURE_SESSION_TABLES));
    assertSame(V0_2.S1440P_4_3, sizeClass(1920, 1440, 1, W0_2.CAPTURE_SESSION_TABLES));
    assertSame(V0_2.NOT_SUPPORT, sizeClass(4000, 3000, 1, W0_2.CAPTURE_SESSION_TABLES));
    W0_2 features = W0_2.FEATURE_COMBINATION_TABLE;
    assertSame(V0_2.S720P_16_9, sizeClass(1280, 720, 0, features));
    assertSame(V0_2.MAXIMUM, sizeClass(4000, 3000, 0, features));
    assertSame(V0_2.NOT_SUPPORT, sizeClass(1920, 1080, 0, features));
    String message = assertThrows(NullPointerException.class,
        () -> SurfaceConfigFactory.createSurfaceConfig(X0_2.YUV, V0_2.VGA, null)).getMessage();
    assertTrue(message, message.endsWith("streamUseCase"));
  }
}

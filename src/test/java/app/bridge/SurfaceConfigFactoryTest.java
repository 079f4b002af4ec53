/*
 * Checks how SurfaceConfigFactory turns an image format, a size, a size definition, a mode and a
 * config source into a SurfaceConfig's type and size class. Every case uses one shared size
 * definition whose JPEG entries are far enough apart that each class boundary can be hit on its
 * own. Most asserts go through sizeClass, which fixes the format to JPEG and the use case to
 * DEFAULT and keeps only the resulting size class.
 */
package app.bridge;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceSizeDefinition;
import android.graphics.ImageFormat;
import android.util.Size;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import androidx.camera.core.impl.SurfaceConfig;

public class SurfaceConfigFactoryTest {
  static final int JPEG = ImageFormat.JPEG;
  /**
   * The sizes used by the asserts below come from these seven entries. At 9000x7000 the test size
   * is larger than every entry here, and the test expects NOT_SUPPORT for it.
   */
  static final SurfaceSizeDefinition DEF = new SurfaceSizeDefinition(new Size(640, 480), Map.of(JPEG, new Size(1280, 720)), new Size(1920, 1080),
      Map.of(JPEG, new Size(1920, 1440)), new Size(3840, 2160), new HashMap<>(Map.of(JPEG, new Size(4000, 3000))),
      Map.of(JPEG, new Size(8000, 6000)));

  /**
   * Resolves a JPEG surface with the DEFAULT use case and returns only its size class, so each
   * assert varies just width, height, mode and source.
   */
  static SurfaceConfig.ConfigSize sizeClass(int w, int h, int mode, SurfaceConfig.ConfigSource source) {
    return SurfaceConfigFactory.resolveSurfaceConfig(JPEG, new Size(w, h), DEF, mode, source, StreamUseCase.DEFAULT).size;
  }

  @Test
  public void formatAndSizeGiveTheStreamConfiguration() {
    SurfaceConfig.ConfigSource tables = SurfaceConfig.ConfigSource.CAPTURE_SESSION_TABLES;
    SurfaceConfig config = SurfaceConfigFactory.resolveSurfaceConfig(JPEG, new Size(640, 480), DEF, 0, tables, StreamUseCase.PREVIEW);
    assertSame(SurfaceConfig.ConfigType.JPEG, config.type);
    assertSame(SurfaceConfig.ConfigSize.VGA, config.size);
    assertSame(StreamUseCase.PREVIEW, config.streamUseCase);
    assertSame(SurfaceConfig.ConfigSize.PREVIEW, sizeClass(1280, 720, 0, tables));
    assertSame(SurfaceConfig.ConfigSize.RECORD, sizeClass(3840, 2160, 0, tables));
    assertSame(SurfaceConfig.ConfigSize.MAXIMUM, sizeClass(4000, 3000, 0, tables));
    // The same 4000x3000 that is MAXIMUM in mode 0 becomes ULTRA_MAXIMUM in mode 2, so the mode
    // decides which entries the size is checked against.
    assertSame(SurfaceConfig.ConfigSize.ULTRA_MAXIMUM, sizeClass(4000, 3000, 2, tables));
    assertSame(SurfaceConfig.ConfigSize.NOT_SUPPORT, sizeClass(9000, 7000, 0, tables));
    // Format value 1 is not JPEG and resolves to the PRIV type, even with a 1x1 size.
    assertSame(SurfaceConfig.ConfigType.PRIV,
        SurfaceConfigFactory.resolveSurfaceConfig(1, new Size(1, 1), DEF, 0, tables, StreamUseCase.DEFAULT).type);
  }

  @Test
  public void concurrentModeAndFeatureTableUseTheirOwnClasses() {
    // Mode 1 with the session tables gives classes named by resolution and aspect ratio, and
    // 4000x3000 has no class there.
    assertSame(SurfaceConfig.ConfigSize.S720P_16_9, sizeClass(1280, 720, 1, SurfaceConfig.ConfigSource.CAPTURE_SESSION_TABLES));
    assertSame(SurfaceConfig.ConfigSize.S1440P_4_3, sizeClass(1920, 1440, 1, SurfaceConfig.ConfigSource.CAPTURE_SESSION_TABLES));
    assertSame(SurfaceConfig.ConfigSize.NOT_SUPPORT, sizeClass(4000, 3000, 1, SurfaceConfig.ConfigSource.CAPTURE_SESSION_TABLES));
    // In mode 0 the feature table knows 720p 16:9 and MAXIMUM, but yields NOT_SUPPORT for
    // 1920x1080.
    SurfaceConfig.ConfigSource features = SurfaceConfig.ConfigSource.FEATURE_COMBINATION_TABLE;
    assertSame(SurfaceConfig.ConfigSize.S720P_16_9, sizeClass(1280, 720, 0, features));
    assertSame(SurfaceConfig.ConfigSize.MAXIMUM, sizeClass(4000, 3000, 0, features));
    assertSame(SurfaceConfig.ConfigSize.NOT_SUPPORT, sizeClass(1920, 1080, 0, features));
    // createSurfaceConfig rejects a null use case with a NullPointerException whose message ends
    // with the parameter name.
    String message = assertThrows(NullPointerException.class,
        () -> SurfaceConfigFactory.createSurfaceConfig(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.VGA, null)).getMessage();
    assertTrue(message, message.endsWith("streamUseCase"));
  }
}

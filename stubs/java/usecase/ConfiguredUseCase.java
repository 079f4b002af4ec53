// Stand-in for a CameraX use case under a hand-given name: its builder sets it as the target class.
package usecase;

import androidx.camera.core.UseCase;

public final class ConfiguredUseCase extends UseCase {
    public ConfiguredUseCase() {
        super("UseCase");
    }
}

// Stand-in for CameraX's StreamSharing use case; only its class is used, as the config's target.
package sharing;

public final class SharingUseCase {
    private SharingUseCase() {
    }
}

// Stand-in for CameraX's UseCase: a named use case.
package androidx.camera.core;

public class UseCase {
    public final String name;

    public UseCase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

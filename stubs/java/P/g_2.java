// Stand-in for CameraX's use-case type check (R8 copy): whether a use case is a video capture.
package P;

public final class g_2 {
    private g_2() {
    }

    public static boolean z(E.O0_2 useCase) {
        return useCase.a.startsWith("VideoCapture");
    }
}

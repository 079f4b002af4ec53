// Stand-in for CameraX's encoder handle: stopping it.
package encoder;

public interface EncoderTask {
    void stop() throws Exception;
}

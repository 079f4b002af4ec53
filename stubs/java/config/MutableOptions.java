// Stand-in for CameraX's MutableOptionsBundle under its hand-given name: the R8 copy K.y0_2 holds the option values.
package config;

public class MutableOptions extends K.y0_2 {
    public Object retrieve(ConfigOption option, Object valueIfMissing) {
        return a(option, valueIfMissing);
    }

    public void insert(ConfigOption option, Object value) {
        z(option, value);
    }
}

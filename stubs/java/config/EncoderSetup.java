// Stand-in for the Firebase encoders' EncoderConfig under a hand-given name: where object encoders are registered.
package config;

import encoders.ObjectEncoder;

public interface EncoderSetup {
    EncoderSetup registerEncoder(Class type, ObjectEncoder encoder);
}

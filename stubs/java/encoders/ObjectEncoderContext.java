// Stand-in for the Firebase encoders' ObjectEncoderContext under a hand-given name: the fields an object encoder adds.
package encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}

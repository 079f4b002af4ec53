// Stand-in for the Firebase encoders' FieldDescriptor under a hand-given name: a field's name and its properties.
package encoders;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    private final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /** The property stored under the given annotation type, or null. */
    public Object getProperty(Class type) {
        return properties.get(type);
    }
}

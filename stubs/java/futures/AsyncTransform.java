// Stand-in for Guava's AsyncFunction: turns a value into a future.
package futures;

import app.task.Executable;

public interface AsyncTransform {
    Executable apply(Object input);
}

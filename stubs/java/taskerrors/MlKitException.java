// Stand-in for ML Kit's MlKitException.
package taskerrors;

public class MlKitException extends Exception {
    public MlKitException(String message, Throwable cause) {
        super(message, cause);
    }
}

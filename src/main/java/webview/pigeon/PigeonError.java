package webview.pigeon;

/** An error passed over a pigeon channel: code, message and details. */
public class PigeonError extends RuntimeException {
    public final String code;
    public final Object details;

    public PigeonError(String code, String message, Object details) {
        // The message goes to RuntimeException; code and details travel beside it.
        super(message);
        this.code = code;
        this.details = details;
    }
}

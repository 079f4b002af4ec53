// Stand-in for awcn's session event: its type and message.
package app.response;

public final class ResponsePayload {
    public final int eventType;
    public final String message;

    public ResponsePayload(int eventType, String message) {
        this.eventType = eventType;
        this.message = message;
    }
}

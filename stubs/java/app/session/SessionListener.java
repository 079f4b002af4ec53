// Stand-in for awcn's EventCallback: told of a session event.
package app.session;

import app.response.ResponsePayload;

public interface SessionListener {
    void onEvent(SessionHandle session, int eventType, ResponsePayload event);
}

// Stand-in for awcn's Session: its sequence id and the listeners with their event masks.
package app.session;

import java.util.LinkedHashMap;

public final class SessionHandle {
    public final String seq;
    public final LinkedHashMap listeners = new LinkedHashMap();

    public SessionHandle(String seq) {
        this.seq = seq;
    }
}

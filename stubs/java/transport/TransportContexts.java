// Stand-in for datatransport's TransportContext (hand-named): backend name, priority and extras, with its builder.
package transport;

import priority.PriorityCodes;

public final class TransportContexts {
    public final String backendName;
    public final PriorityCodes priority;
    public final byte[] extras;

    private TransportContexts(String backendName, PriorityCodes priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        Builder builder = new Builder();
        builder.d = PriorityCodes.DEFAULT;
        return builder;
    }

    public static final class Builder {
        public String b;
        public PriorityCodes d;
        public byte[] c;

        /** Sets the backend name. */
        public Builder Z(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.b = backendName;
            return this;
        }

        /** Builds the context. */
        public TransportContexts E() {
            if (b == null || d == null) {
                throw new IllegalStateException("Missing required properties:" + (b == null ? " backendName" : "")
                        + (d == null ? " priority" : ""));
            }
            return new TransportContexts(b, d, c);
        }
    }
}

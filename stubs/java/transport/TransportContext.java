// Stand-in for datatransport's TransportContext: backend name, priority and extras, with its builder.
package transport;

import priority.PriorityCodes;

public final class TransportContext {
    public final String backendName;
    public final PriorityCodes priority;
    public final byte[] extras;

    private TransportContext(String backendName, PriorityCodes priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        Builder builder = new Builder();
        builder.priority = PriorityCodes.DEFAULT;
        return builder;
    }

    public static final class Builder {
        public String backendName;
        /**
         * Set directly in this stub; the library's builder sets it through setPriority, which
         * throws a NullPointerException on null.
         */
        public PriorityCodes priority;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        public TransportContext build() {
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "")
                        + (priority == null ? " priority" : ""));
            }
            return new TransportContext(backendName, priority, extras);
        }
    }
}

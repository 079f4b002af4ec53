/*
 * Keeps the adapter's value, cast to RequestConfig, in a final field.
 */
package app.bridge;

public final class RequestHolder {
    public final RequestConfig config;

    public RequestHolder(MultiTypeAdapter adapter) {
        this.config = (RequestConfig) adapter.value;
    }
}

package app.bridge;

/**
 * The request configuration a RequestHolder takes from its adapter; nothing reads its content.
 */
public final class RequestConfig {
}

// Stand-in for anet's request policy: a value the request only stores and copies.
package app.http;

public final class RequestPolicy {
}

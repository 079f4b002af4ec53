// Stand-in for Play services' connection manager type.
package api;

public final class ConnectionManager {
}

// Stand-in for anet's session statistics: when connecting started.
package stats;

public final class ConnectStats {
    public final long startTime = System.currentTimeMillis();
}

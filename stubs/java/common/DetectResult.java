// Stand-in for anet's IP-stack detect result: the stack found and when.
package common;

public final class DetectResult {
    public final int ipStack;
    public final long time;

    public DetectResult(int ipStack, long time) {
        this.ipStack = ipStack;
        this.time = time;
    }

    @Override
    public String toString() {
        return "DetectResult{ipStack=" + ipStack + ", time=" + time + "}";
    }
}

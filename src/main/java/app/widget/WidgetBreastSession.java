/*
 * An immutable snapshot of a session with left and right sides, each with stored seconds, plus an
 * optional running segment. sideSeconds and sideState use the same running test: status "running",
 * activeSide equal to the side, and a positive segmentStartedAt. sideSeconds uses it to add live
 * elapsed time, and sideState uses it to report RUNNING. copy builds a new snapshot from an old
 * one, keeping the ids and startAt and choosing some fields by a bit mask.
 */
package app.widget;

public final class WidgetBreastSession {

    public final String sessionId;
    public final String babyId;
    public final String status; // e.g. "running" | "paused"
    public final long startAt;
    public final String activeSide; // "left" | "right" | null
    /**
     * A millisecond timestamp on the same clock as sideSeconds' nowMs; null or a non-positive
     * value means no segment is running.
     */
    public final Long segmentStartedAt;
    /**
     * Seconds stored for the left side, not counting a running segment, which sideSeconds adds on
     * top.
     */
    public final int leftSeconds;
    public final int rightSeconds;

    public WidgetBreastSession(
        String sessionId,
        String babyId,
        String status,
        long startAt,
        String activeSide,
        Long segmentStartedAt,
        int leftSeconds,
        int rightSeconds
    ) {
        this.sessionId = sessionId;
        this.babyId = babyId;
        this.status = status;
        this.startAt = startAt;
        this.activeSide = activeSide;
        this.segmentStartedAt = segmentStartedAt;
        this.leftSeconds = leftSeconds;
        this.rightSeconds = rightSeconds;
    }

    /**
     * Copies a session with a new status and segment start. Bits 0x10, 0x40 and 0x80
     * of mask keep the session's activeSide, leftSeconds and rightSeconds instead of
     * the given values.
     */
    public static WidgetBreastSession copy(
        WidgetBreastSession session,
        String status,
        String activeSide,
        Long segmentStartedAt,
        int leftSeconds,
        int rightSeconds,
        int mask
    ) {
        // sessionId, babyId and startAt always come from session, and status and segmentStartedAt
        // always come from the arguments. For example, mask 0x50 keeps the old activeSide and
        // leftSeconds but takes the given rightSeconds.
        return new WidgetBreastSession(
            session.sessionId,
            session.babyId,
            status,
            session.startAt,
            (mask & 0x10) != 0 ? session.activeSide : activeSide,
            segmentStartedAt,
            (mask & 0x40) != 0 ? session.leftSeconds : leftSeconds,
            (mask & 0x80) != 0 ? session.rightSeconds : rightSeconds
        );
    }

    /** Seconds recorded for a side, plus the elapsed time of its running segment; never negative. */
    public int sideSeconds(long nowMs, boolean right) {
        int stored = right ? rightSeconds : leftSeconds;
        String side = right ? "right" : "left";
        if ("running".equals(status) && side.equals(activeSide) && segmentStartedAt != null && segmentStartedAt > 0) {
            // For example, segmentStartedAt 10000 and nowMs 25500 give 15500 ms, so 15 whole
            // seconds are added. If nowMs is before the start, the elapsed time is clamped to zero
            // and nothing is subtracted.
            long elapsed = nowMs - segmentStartedAt;
            if (elapsed < 0) elapsed = 0;
            stored += (int) (elapsed / 1000);
        }
        return stored < 0 ? 0 : stored;
    }

    /** State of one side of the session. */
    public SessionState sideState(boolean right) {
        String side = right ? "right" : "left";
        // Uses the same running test as sideSeconds, so a RUNNING side is always one whose
        // time is still growing.
        boolean running = "running".equals(status)
            && side.equals(activeSide)
            && segmentStartedAt != null
            && segmentStartedAt > 0;
        if (running) return SessionState.RUNNING;
        int stored = right ? rightSeconds : leftSeconds;
        // A side that is not running is PAUSED if it has stored time, or if the session is paused
        // on this side. For example, status "paused", activeSide "left" and leftSeconds 0 give
        // PAUSED for left, while right with 0 seconds gives IDLE.
        boolean paused = stored > 0 || ("paused".equals(status) && side.equals(activeSide));
        return paused ? SessionState.PAUSED : SessionState.IDLE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WidgetBreastSession)) return false;
        WidgetBreastSession other = (WidgetBreastSession) o;
        return java.util.Objects.equals(sessionId, other.sessionId)
            && java.util.Objects.equals(babyId, other.babyId)
            && java.util.Objects.equals(status, other.status)
            && startAt == other.startAt
            && java.util.Objects.equals(activeSide, other.activeSide)
            && java.util.Objects.equals(segmentStartedAt, other.segmentStartedAt)
            && leftSeconds == other.leftSeconds
            && rightSeconds == other.rightSeconds;
    }

    @Override
    public int hashCode() {
        // sessionId, babyId and status must be non-null here, while activeSide and
        // segmentStartedAt may be null and then hash as 0.
        int result = sessionId.hashCode();
        result = 31 * result + babyId.hashCode();
        result = 31 * result + status.hashCode();
        // Folds the 64-bit startAt into 32 bits by XOR of its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (startAt ^ (startAt >>> 32));
        result = 31 * result + (activeSide != null ? activeSide.hashCode() : 0);
        result = 31 * result + (segmentStartedAt != null ? segmentStartedAt.hashCode() : 0);
        result = 31 * result + leftSeconds;
        result = 31 * result + rightSeconds;
        return result;
    }

    @Override
    public String toString() {
        return "WidgetBreastSession(sessionId=" + sessionId + ", babyId=" + babyId
            + ", status=" + status + ", startAt=" + startAt + ", activeSide=" + activeSide
            + ", segmentStartedAt=" + segmentStartedAt + ", leftSeconds=" + leftSeconds
            + ", rightSeconds=" + rightSeconds + ")";
    }
}

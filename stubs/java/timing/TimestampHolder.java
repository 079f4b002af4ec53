// Stand-in for a media3 value with a timestamp (hand-named): the timestamp in microseconds.
package timing;

public class TimestampHolder {
    public long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}

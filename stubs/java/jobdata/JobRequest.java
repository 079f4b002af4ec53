// Stand-in for a library job request: the job to run and the attempts made.
package jobdata;

public final class JobRequest {
    public final Runnable job;
    public int attempts;
    public int lastDelay = -1;

    public JobRequest(Runnable job) {
        this.job = job;
    }
}

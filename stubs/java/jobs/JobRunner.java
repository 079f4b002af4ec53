// Stand-in for a library job runner: runs a request's job after the given delay (0: at once, on this thread).
package jobs;

import jobdata.JobRequest;

public final class JobRunner {
    private JobRunner() {}

    public static void run(JobRequest request, int delay) {
        request.attempts++;
        request.lastDelay = delay;
        request.job.run();
    }
}

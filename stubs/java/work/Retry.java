// Stand-in for WorkManager's Result.Retry: the work is to be run again later.
package work;

public final class Retry extends Result {
}

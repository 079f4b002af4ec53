// Stand-in for WorkManager's Result.Failure: the work failed and is not retried.
package work;

public final class Failure extends Result {
}

// Stand-in for Play services' TaskCompletionSource: the task it completes.
package tasks;

public final class TaskHolder {
    public final Task task = new Task();
}

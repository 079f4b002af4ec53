// Stand-in for Play services Tasks' continuation: one listener for success, failure and cancellation.
package tasks;

public interface ContinuationListener extends SuccessListener, FailureListener, CanceledListener {
}

/*
 * Two-outcome listener: onSuccess takes a result, onFailure a throwable.
 */
package app.task;

public interface Callback{void onSuccess(Object result);void onFailure(Throwable e);}

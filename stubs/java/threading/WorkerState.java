// Stand-in for CameraX's SequentialExecutor worker states.
package threading;

/**
 * CameraX also has QUEUING and QUEUED.
 */
public enum WorkerState {
    IDLE,
    RUNNING
}

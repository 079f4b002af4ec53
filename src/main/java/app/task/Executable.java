/*
 * Future extended with execute, which takes a Runnable and an Executor.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Future，可注册在指定 Executor 上运行的回调
 */
public interface Executable extends Future {
    void execute(Runnable command, Executor executor);
}

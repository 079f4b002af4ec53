/*
 * Holds one process-wide AtomicBoolean flag, started, initially false.
 */
package app.state;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 共享状态容器：抽象类，不直接实例化
 */
public abstract class Flags {
    public static final AtomicBoolean started=new AtomicBoolean(false);
}

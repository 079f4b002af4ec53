/*
 * Four actions on a timer: start, pause, resume and end.
 */
package app.widget;

public enum TimerAction {
    START,
    PAUSE,
    RESUME,
    END;
}

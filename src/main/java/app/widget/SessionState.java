/*
 * Side states that WidgetBreastSession.sideState returns: idle, running or paused.
 */
package app.widget;

public enum SessionState {
    IDLE,
    RUNNING,
    PAUSED;
}

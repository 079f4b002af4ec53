// Stand-in for a Play services service connection type (a ServiceConnection, not widget code).
package app.widget;

import android.content.ServiceConnection;

public abstract class WidgetType implements ServiceConnection {
}

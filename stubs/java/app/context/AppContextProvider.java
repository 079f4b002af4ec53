// Stand-in for Play services' Wrappers: the package-manager wrapper of an app's context.
package app.context;

import android.content.Context;

public final class AppContextProvider {
    public final Context context;

    private AppContextProvider(Context context) {
        this.context = context;
    }

    public static AppContextProvider get(Context context) {
        Context app = context.getApplicationContext();
        return new AppContextProvider(app != null ? app : context);
    }
}

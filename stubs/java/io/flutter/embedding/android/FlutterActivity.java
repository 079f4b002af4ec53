// Stand-in for the Flutter activity host: creates the engine, lets the subclass configure it, passes deep links on.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * onCreate starts an engine and hands it to {@link #configureFlutterEngine}. The launching VIEW intent's link is the
 * route Dart starts on ({@link #getInitialRoute()}); a later one (onNewIntent) is pushed to Dart as "pushRoute" on
 * the "flutter/navigation" channel.
 */
public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String route = routeOf(intent);
        if (route != null && flutterEngine != null) {
            new MethodChannel(flutterEngine.getDartExecutor(), "flutter/navigation").invoke("pushRoute", route, null);
        }
    }

    /** The route of the launching deep link (its path and query), or "/" without one. */
    public String getInitialRoute() {
        String route = routeOf(getIntent());
        return route == null ? "/" : route;
    }

    private static String routeOf(Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        // Any VIEW link counts here, while Flutter's activity takes its route from a link only
        // with deep linking enabled.
        if (link == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return null;
        }
        String route = link.getPath() == null || link.getPath().isEmpty() ? "/" : link.getPath();
        return link.getQuery() == null ? route : route + "?" + link.getQuery();
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null) {
            flutterEngine.destroy();
            flutterEngine = null;
        }
    }
}

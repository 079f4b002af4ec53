// Stand-in for a library callback given a result code and an Intent.
package app.intents;

import android.content.Intent;

public interface IntentCallback {
    void handle(int code, Intent intent);
}

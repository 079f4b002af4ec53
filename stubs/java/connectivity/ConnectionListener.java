// Stand-in for anet's connectivity listener.
package connectivity;

import android.content.Intent;

public interface ConnectionListener {
    void onConnectionChanged(Intent intent);
}

// Stand-in for HeyTap push's DataMessageCallbackService: the service that receives data messages.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class DataMessageCallbackService extends Service {
    public final List<String> messages = new ArrayList<>();

    public void processMessage(Context context, String content) {
        messages.add(content);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

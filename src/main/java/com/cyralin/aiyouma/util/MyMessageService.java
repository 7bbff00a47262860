package com.cyralin.aiyouma.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service for push messages. It has the no-argument constructor the system uses and a
 * Context form for screens that create one directly (it then works on that Context).
 * Needs a &lt;service&gt; entry in the manifest to be started.
 */
public class MyMessageService extends Service {

    public MyMessageService() {
    }

    public MyMessageService(Context context) {
        attachBaseContext(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

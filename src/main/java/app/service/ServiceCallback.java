package app.service;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceCallback {
    public IBinder onBind(Intent intent);
    /**
     * Takes the same arguments as Service.onStartCommand but returns nothing.
     */
    public void onStart(Intent intent, int flags, int startId);
}

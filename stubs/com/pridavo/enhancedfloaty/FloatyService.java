// Stand-in for the maker's FloatyService: started on demand, it creates the floating windows added to it.
package com.pridavo.enhancedfloaty;

import android.app.Service;
import android.content.*;
import android.os.IBinder;

import java.util.*;

public class FloatyService extends Service {
  private static final List<FloatyWindow> PENDING = new ArrayList<>();
  private static FloatyService sInstance;

  public static void addWindow(Context context, FloatyWindow window) {
    if (sInstance != null) {
      window.onCreate(sInstance);
      return;
    }
    PENDING.add(window);
    context.startService(new Intent(context, FloatyService.class));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    sInstance = this;
    for (FloatyWindow window : PENDING) window.onCreate(this);
    PENDING.clear();
  }

  @Override
  public void onDestroy() {
    sInstance = null;
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

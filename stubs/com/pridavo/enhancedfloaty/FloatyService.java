// Stand-in for the maker's FloatyService: started on demand, it creates and holds the floating windows added to it.
package com.pridavo.enhancedfloaty;

import android.app.*;
import android.content.*;
import android.os.*;

import java.util.*;

public class FloatyService extends Service {
  private static final List<FloatyWindow> WINDOWS = new ArrayList<>();
  private static FloatyService sInstance;

  public static void addWindow(Context context, FloatyWindow window) {
    WINDOWS.add(window);
    if (sInstance == null) {
      context.startService(new Intent(context, FloatyService.class));
    } else {
      window.onCreate(sInstance);
    }
  }

  static void removeWindow(FloatyWindow window) {
    WINDOWS.remove(window);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    sInstance = this;
    for (FloatyWindow window : WINDOWS) window.onCreate(this);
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

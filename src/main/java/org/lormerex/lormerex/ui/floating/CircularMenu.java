/*
 * Floating menu of scripting tools, shown over other apps. The constructor hands its
 * CircularMenuWindow to FloatyService, which then calls inflateActionView and inflateMenuItems.
 * inflateActionView stores the service, and every action uses it as context, so no action works
 * before the window is created. The actions run or list scripts and toggle recording through the
 * shared sRecord buffer. Others capture the active window's node tree from the accessibility
 * service, either to outline it on screen or to list it, both leading to CodeGenerateDialog.
 */
package org.lormerex.lormerex.ui.floating;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.provider.*;
import android.view.*;
import android.view.accessibility.*;
import android.widget.*;

import com.pridavo.enhancedfloaty.*;
import com.pridavo.floatingcircularactionmenu.*;

import org.lormerex.lormerex.*;
import org.lormerex.lormerex.script.*;
import org.lormerex.lormerex.ui.codegeneration.*;

import java.io.*;
import java.util.*;

import butterknife.*;

import static org.lormerex.lormerex.accessibility.AppAccessibilityService.*;
import static org.lormerex.lormerex.script.Scripts.toast;

public class CircularMenu implements CircularMenuFloaty {
  private final CircularMenuWindow mWindow = new CircularMenuWindow(this);
  private FloatyService mService;

  public CircularMenu(Context context) {
    FloatyService.addWindow(context, mWindow);
  }

  @Override
  public View inflateActionView(FloatyService service, CircularMenuWindow window) {
    mService = service;
    ImageView view = new ImageView(service);
    view.setImageResource(R.drawable.circular_action);
    return view;
  }

  @Override
  public CircularActionMenu inflateMenuItems(FloatyService service, CircularMenuWindow window) {
    // Depends on inflateActionView having run first to set mService, which
    // CircularMenuWindow.onCreate guarantees.
    return (CircularActionMenu) inflate(R.layout.circular_action_menu);
  }

  private View inflate(int layout) {
    View view = View.inflate(mService, layout, null);
    ButterKnife.bind(this, view);
    return view;
  }

  private void show(AlertDialog.Builder builder) {
    AlertDialog dialog = builder.create();
    // The service has no activity window, so dialogs must be overlay windows to appear.
    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
    dialog.show();
  }

  private AlertDialog.Builder dialog() {
    return new AlertDialog.Builder(mService);
  }

  private void start(Intent intent) {
    // Starting an activity from a service context needs NEW_TASK.
    mService.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  void showScriptList() {
    File dir = Scripts.dir(mService);
    // Names from the directory listing are sorted; an empty directory shows a toast instead of an
    // empty list.
    String[] names = dir.list();
    Arrays.sort(names);
    if (names.length == 0) {
      toast(mService, "No scripts");
    } else {
      // Each pick reads the file again and runs it once with no delay.
      show(dialog().setItems(names, (d, which) ->
          Scripts.run(mService, names[which], Scripts.read(new File(dir, names[which])), 0, 0, 1)));
    }
  }

  void startRecord() {
    // The first call starts recording by creating the buffer the accessibility service appends to.
    // The second call saves it to a timestamped file and sets it to null, which stops recording.
    if (sRecord == null) {
      sRecord = new StringBuilder();
      toast(mService, "Recording");
      return;
    }
    File file = new File(Scripts.dir(mService), "record_" + System.currentTimeMillis() + ".js");
    Scripts.write(file, sRecord.toString());
    sRecord = null;
    toast(mService, "Saved " + file.getName());
  }

  void inspectLayout() {
    show(dialog().setView(inflate(R.layout.panel_layout_inspect)));
  }

  // Null when the service is not running.
  private List<AccessibilityNodeInfo> capture(List<String> labels) {
    // A null result tells callers to stop.
    if (sInstance == null) {
      toast(mService, "Enable the accessibility service");
      return null;
    }
    List<AccessibilityNodeInfo> nodes = new ArrayList<>();
    // labels is filled in step with nodes, so index i in one matches index i in the other.
    collect(sInstance.getRootInActiveWindow(), "", nodes, labels);
    return nodes;
  }

  void showLayoutBounds() {
    List<AccessibilityNodeInfo> nodes = capture(new ArrayList<>());
    if (nodes == null) return;
    WindowManager windowManager = mService.getSystemService(WindowManager.class);
    Paint paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.RED);
    Rect bounds = new Rect();
    // A full-screen overlay draws every captured node's bounds. Nodes are captured once, so it
    // shows the layout as it was when opened.
    windowManager.addView(new View(mService) {
      @Override
      protected void onDraw(Canvas canvas) {
        for (AccessibilityNodeInfo node : nodes) {
          node.getBoundsInScreen(bounds);
          canvas.drawRect(bounds, paint);
        }
      }

      // A tap opens the smallest node there.
      @Override
      public boolean onTouchEvent(MotionEvent event) {
        // Down and move events are consumed so the overlay keeps the gesture; only the lift picks
        // a node.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        // The overlay closes on the first tap, even one that hits no node.
        windowManager.removeView(this);
        AccessibilityNodeInfo picked = null;
        long pickedArea = Long.MAX_VALUE;
        for (AccessibilityNodeInfo node : nodes) {
          node.getBoundsInScreen(bounds);
          // The long product keeps large bounds from overflowing int.
          long area = (long) bounds.width() * bounds.height();
          // Nested nodes all contain the point, so the smallest area wins; a 100x50 button inside
          // a 1080x200 bar is picked.
          if (bounds.contains((int) event.getRawX(), (int) event.getRawY()) && area < pickedArea) {
            picked = node;
            pickedArea = area;
          }
        }
        if (picked != null) show(new CodeGenerateDialog(mService, picked));
        return true;
      }
    }, CircularMenuWindow.overlay(WindowManager.LayoutParams.MATCH_PARENT));
  }

  void showLayoutHierarchy() {
    List<String> labels = new ArrayList<>();
    List<AccessibilityNodeInfo> nodes = capture(labels);
    if (nodes == null) return;
    // The tapped label's index selects the node behind it.
    show(dialog().setItems(labels.toArray(new String[0]), (d, which) -> show(new CodeGenerateDialog(mService, nodes.get(which)))));
  }

  void settings() {
    show(dialog().setView(inflate(R.layout.panel_settings)));
  }

  void stopAllScripts() {
    // Reports how many threads stopAll found running.
    toast(mService, "Stopped " + Scripts.stopAll() + " scripts");
  }

  void enableAccessibilityService() {
    start(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
  }

  void copyPackageName() {
    // Before any window state change event, the value is null.
    CodeGenerateDialog.copy(mService, sPackageName);
  }

  void copyActivityName() {
    CodeGenerateDialog.copy(mService, sClassName);
  }

  void openLauncher() {
    start(mService.getPackageManager().getLaunchIntentForPackage(mService.getPackageName()));
  }

  void togglePointerLocation() {
    ContentResolver resolver = mService.getContentResolver();
    try {
      // Flips the system setting between 0 and 1, treating a missing value as 0. Writing it can
      // throw without permission, and that error is shown as a toast.
      Settings.System.putInt(resolver, "pointer_location", 1 - Settings.System.getInt(resolver, "pointer_location", 0));
    } catch (RuntimeException e) {
      toast(mService, e.getMessage());
    }
  }

  void close() {
    // Removes both floating views from the window manager.
    mWindow.close();
  }
}

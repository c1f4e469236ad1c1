/*
 * FloatyWindow that asks its CircularMenuFloaty for an action view and a menu, and adds both as
 * overlay windows. Each tap on the action view toggles the menu, and close removes both views.
 */
package org.lormerex.lormerex.ui.floating;

import android.graphics.*;
import android.view.*;

import com.pridavo.enhancedfloaty.*;
import com.pridavo.floatingcircularactionmenu.*;

import static android.view.WindowManager.LayoutParams.*;

public class CircularMenuWindow extends FloatyWindow {
  private final CircularMenuFloaty mFloaty;
  private WindowManager mWindowManager;
  private View mActionView;
  private CircularActionMenu mMenu;

  public CircularMenuWindow(CircularMenuFloaty floaty) {
    mFloaty = floaty;
  }

  static WindowManager.LayoutParams overlay(int size) {
    // Not focusable, so key input still reaches the app underneath.
    return new WindowManager.LayoutParams(size, size, TYPE_APPLICATION_OVERLAY, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
  }

  @Override
  protected void onCreate(FloatyService service) {
    mWindowManager = service.getSystemService(WindowManager.class);
    // The action view is inflated before the menu, an order CircularMenu relies on to set its
    // service.
    mActionView = mFloaty.inflateActionView(service, this);
    mMenu = mFloaty.inflateMenuItems(service, this);
    mActionView.setOnClickListener(v -> {
      if (mMenu.isExpanded()) mMenu.collapse();
      else mMenu.expand();
    });
    WindowManager.LayoutParams menuParams = overlay(WRAP_CONTENT);
    // Moves the menu 200 pixels down from the default position.
    menuParams.y = 200;
    // The menu is added first, so the action view is stacked above it.
    mWindowManager.addView(mMenu, menuParams);
    mWindowManager.addView(mActionView, overlay(WRAP_CONTENT));
  }

  public void close() {
    mWindowManager.removeView(mMenu);
    mWindowManager.removeView(mActionView);
  }
}

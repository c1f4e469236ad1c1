/*
 * Contract for a floating circular menu: builds its action view and its menu items, each given the
 * FloatyService and CircularMenuWindow.
 */
package org.lormerex.lormerex.ui.floating;

import android.view.View;

import com.pridavo.enhancedfloaty.FloatyService;
import com.pridavo.floatingcircularactionmenu.CircularActionMenu;

public interface CircularMenuFloaty  {
    View inflateActionView(FloatyService service, CircularMenuWindow window);
    CircularActionMenu inflateMenuItems(FloatyService service, CircularMenuWindow window);
}

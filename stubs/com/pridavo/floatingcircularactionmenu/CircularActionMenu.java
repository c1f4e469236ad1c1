// Stand-in for the maker's CircularActionMenu: items shown when expanded, hidden when collapsed.
package com.pridavo.floatingcircularactionmenu;

import android.content.*;
import android.util.*;
import android.widget.*;

public class CircularActionMenu extends LinearLayout {
  public CircularActionMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(GONE);
  }

  public boolean isExpanded() {
    return getVisibility() == VISIBLE;
  }

  public void expand() {
    setVisibility(VISIBLE);
  }

  public void collapse() {
    setVisibility(GONE);
  }
}

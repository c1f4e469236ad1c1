/*
 * A Button subclass built from layout attributes; it adds no behaviour of its own.
 */
package org.lormerex.lormerex.ui.widget;

import android.content.*;
import android.util.*;
import android.widget.*;

public class ToolbarMenuItem extends Button {
  public ToolbarMenuItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

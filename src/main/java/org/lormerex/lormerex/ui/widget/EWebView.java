/*
 * WebView subclass with only the constructor that layout inflation uses.
 */
package org.lormerex.lormerex.ui.widget;

import android.content.*;
import android.util.*;
import android.webkit.*;

public class EWebView extends WebView {
  public EWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

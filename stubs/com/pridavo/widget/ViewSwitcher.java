// Stand-in for the maker's ViewSwitcher.
package com.pridavo.widget;

import android.content.*;
import android.util.*;
import android.widget.*;

public class ViewSwitcher extends ViewAnimator {
  public ViewSwitcher(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

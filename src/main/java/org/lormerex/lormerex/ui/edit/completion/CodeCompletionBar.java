/*
 * Row of tappable text items, rebuilt from scratch on each setItems call.
 */
package org.lormerex.lormerex.ui.edit.completion;

import android.content.*;
import android.util.*;
import android.widget.*;

import java.util.function.*;

public class CodeCompletionBar extends LinearLayout {
  public CodeCompletionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setItems(Iterable<String> items, Consumer<String> onClick) {
    // Old items are dropped, so an empty iterable leaves the bar empty; each click passes the
    // item's own text.
    removeAllViews();
    for (String item : items) {
      TextView view = new TextView(getContext());
      view.setText(item);
      view.setPadding(24, 8, 24, 8);
      view.setOnClickListener(v -> onClick.accept(item));
      addView(view);
    }
  }
}

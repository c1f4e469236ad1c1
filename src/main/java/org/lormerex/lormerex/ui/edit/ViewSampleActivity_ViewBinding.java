/*
 * Attaches click handlers to the run and edit buttons of a ViewSampleActivity, forwarding to its
 * run and edit methods, and removes them in unbind. No activity fields are set; only the two views
 * are kept here so their listeners can be detached.
 */
package org.lormerex.lormerex.ui.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.lormerex.lormerex.R;

public class ViewSampleActivity_ViewBinding implements Unbinder {
  private ViewSampleActivity target;

  private View runView;
  private View editView;

  @UiThread
  public ViewSampleActivity_ViewBinding(ViewSampleActivity target) {
    // Uses the window's decor view as the search root, so both buttons must sit somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewSampleActivity_ViewBinding(final ViewSampleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.run, "method 'run'");
    runView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after handling
    // one, so a quick double tap does not call run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.run();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'edit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws here, before touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    runView.setOnClickListener(null);
    runView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}

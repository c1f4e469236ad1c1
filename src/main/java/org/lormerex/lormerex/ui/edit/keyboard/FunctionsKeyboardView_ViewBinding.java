/*
 * Attaches a FunctionsKeyboardView's two RecyclerView fields to the module_list and properties
 * views under a source view, and clears them on unbind. Binding happens once, in a constructor,
 * and unbind may run only once.
 */
package org.lormerex.lormerex.ui.edit.keyboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lormerex.lormerex.R;

public class FunctionsKeyboardView_ViewBinding implements Unbinder {
  private FunctionsKeyboardView target;

  @UiThread
  public FunctionsKeyboardView_ViewBinding(FunctionsKeyboardView target) {
    // Uses the keyboard view itself as the lookup root, so both lists must be inside it.
    this(target, target);
  }

  @UiThread
  public FunctionsKeyboardView_ViewBinding(FunctionsKeyboardView target, View source) {
    this.target = target;

    // A missing id or a view that is not a RecyclerView fails here, so binding never leaves these
    // fields null.
    target.mModulesView = Utils.findRequiredViewAsType(source, R.id.module_list, "field 'mModulesView'", RecyclerView.class);
    target.mPropertiesView = Utils.findRequiredViewAsType(source, R.id.properties, "field 'mPropertiesView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionsKeyboardView target = this.target;
    // A second call fails because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModulesView = null;
    target.mPropertiesView = null;
  }
}

/*
 * Connects a CodeGenerateDialog to a given source view: construction stores the options list view
 * on the dialog, and unbind clears that reference again.
 */
package org.lormerex.lormerex.ui.codegeneration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lormerex.lormerex.R;

public class CodeGenerateDialog_ViewBinding implements Unbinder {
  private CodeGenerateDialog target;

  @UiThread
  public CodeGenerateDialog_ViewBinding(CodeGenerateDialog target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RecyclerView; the quoted text
    // names the field in that error.
    target.mOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptionsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeGenerateDialog target = this.target;
    // Only the first unbind succeeds; any repeat finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionsRecyclerView = null;
  }
}

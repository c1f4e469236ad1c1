/*
 * Inflates and binds a dialog layout inside the constructor, so subclass constructors can use
 * their view fields right away.
 */
package org.lormerex.lormerex.ui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

// A dialog of a layout bound to the subclass's fields, with Cancel; the subclass sets OK.
public class BindingDialogBuilder extends AlertDialog.Builder {
  public BindingDialogBuilder(Context context, String title, int layout) {
    super(context);
    View view = View.inflate(context, layout, null);
    // Subclass fields must have no initializers, because those run after this constructor and
    // would overwrite the bound views.
    ButterKnife.bind(this, view);
    setTitle(title).setView(view).setNegativeButton(android.R.string.cancel, null);
  }
}

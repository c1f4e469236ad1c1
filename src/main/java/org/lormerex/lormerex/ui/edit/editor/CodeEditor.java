/*
 * EditText that forwards every text change to a single Runnable and exposes undo and redo.
 */
package org.lormerex.lormerex.ui.edit.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

// Undo and redo come from the platform's edit history.
public class CodeEditor extends EditText {
  private Runnable mOnTextChanged;

  public CodeEditor(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    // TextView's constructor calls this too, before anyone listens.
    if (mOnTextChanged != null) mOnTextChanged.run();
  }

  public void setOnTextChanged(Runnable onTextChanged) {
    // Only one listener is kept, and a later call replaces it.
    mOnTextChanged = onTextChanged;
  }

  public void undo() {
    // The handler's result is dropped, so callers cannot tell whether there was anything to undo.
    onTextContextMenuItem(android.R.id.undo);
  }

  public void redo() {
    onTextContextMenuItem(android.R.id.redo);
  }
}

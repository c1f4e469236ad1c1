/*
 * Connects a TextSizeSettingDialogBuilder to its seek bar and preview text. The constructor finds
 * both by id in source, and unbind clears both references.
 */
package org.lormerex.lormerex.ui.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lormerex.lormerex.R;

public class TextSizeSettingDialogBuilder_ViewBinding implements Unbinder {
  private TextSizeSettingDialogBuilder target;

  @UiThread
  public TextSizeSettingDialogBuilder_ViewBinding(TextSizeSettingDialogBuilder target, View source) {
    this.target = target;

    // Throws at construction if either view is absent from source or has the wrong type.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mPreviewText = Utils.findRequiredViewAsType(source, R.id.preview_text, "field 'mPreviewText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSizeSettingDialogBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw at the check above.
    this.target = null;

    target.mSeekBar = null;
    target.mPreviewText = null;
  }
}

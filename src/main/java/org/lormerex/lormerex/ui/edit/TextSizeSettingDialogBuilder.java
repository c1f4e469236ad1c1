/*
 * Dialog with a seek bar for the editor text size, offset by 8 so that progress 0 means size 8. A
 * live preview follows the bar, and OK applies the size to the editor and stores it in the editor
 * preferences. getTextSize reads that value, with 14 as the default.
 */
package org.lormerex.lormerex.ui.edit;

import android.content.*;
import android.widget.*;

import org.lormerex.lormerex.*;
import org.lormerex.lormerex.ui.common.BindingDialogBuilder;

public class TextSizeSettingDialogBuilder extends BindingDialogBuilder implements SeekBar.OnSeekBarChangeListener {
  SeekBar mSeekBar;
  TextView mPreviewText;

  public TextSizeSettingDialogBuilder(Context context, EditText editor) {
    super(context, "Text size", R.layout.dialog_text_size_setting);
    mSeekBar.setOnSeekBarChangeListener(this);
    // The default of 14 shows as progress 6.
    mSeekBar.setProgress(getTextSize(context) - 8);
    // setProgress does not notify the listener when the value is unchanged, so the preview is set
    // directly.
    onProgressChanged(mSeekBar, mSeekBar.getProgress(), false);
    setPositiveButton(android.R.string.ok, (dialog, which) -> {
      int size = mSeekBar.getProgress() + 8;
      editor.setTextSize(size);
      context.getSharedPreferences("editor", 0).edit().putInt("text_size", size).apply();
    });
  }

  static int getTextSize(Context context) {
    return context.getSharedPreferences("editor", 0).getInt("text_size", 14);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    mPreviewText.setTextSize(progress + 8);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}

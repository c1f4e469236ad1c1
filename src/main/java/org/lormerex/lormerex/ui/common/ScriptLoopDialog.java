/*
 * Dialog that reads a delay, an interval and a run count, then starts the given script file with
 * them.
 */
package org.lormerex.lormerex.ui.common;

import android.content.*;
import android.support.design.widget.*;

import org.lormerex.lormerex.*;
import org.lormerex.lormerex.script.*;

import java.io.*;

public class ScriptLoopDialog extends BindingDialogBuilder {
  TextInputEditText mLoopTimes;
  TextInputEditText mLoopInterval;
  TextInputEditText mLoopDelay;

  public ScriptLoopDialog(Context context, File file) {
    super(context, "Loop run", R.layout.dialog_script_loop);
    setPositiveButton(android.R.string.ok, (dialog, which) -> {
      try {
        // The file is read when OK is pressed, so unsaved editor text is not included. Delay and
        // interval go to Thread.sleep as milliseconds.
        Scripts.run(context, file.getName(), Scripts.read(file), Long.parseLong(mLoopDelay.getText().toString()),
            Long.parseLong(mLoopInterval.getText().toString()), Integer.parseInt(mLoopTimes.getText().toString()));
      } catch (NumberFormatException e) {
        // Any empty or non-numeric field cancels the run.
        Scripts.toast(context, "Enter a number in each field");
      }
    });
  }
}

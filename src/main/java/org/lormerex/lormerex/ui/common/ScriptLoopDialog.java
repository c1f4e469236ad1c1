package org.lormerex.lormerex.ui.common;

import android.app.*;
import android.content.*;
import android.support.design.widget.*;
import android.view.*;

import org.lormerex.lormerex.*;
import org.lormerex.lormerex.script.*;

import java.io.*;

import butterknife.*;

public class ScriptLoopDialog extends AlertDialog.Builder {
  TextInputEditText mLoopTimes;
  TextInputEditText mLoopInterval;
  TextInputEditText mLoopDelay;

  public ScriptLoopDialog(Context context, File file) {
    super(context);
    View view = View.inflate(context, R.layout.dialog_script_loop, null);
    ButterKnife.bind(this, view);
    setTitle("Loop run").setView(view).setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          try {
            Scripts.run(context, file.getName(), Scripts.read(file), Long.parseLong(mLoopDelay.getText().toString()),
                Long.parseLong(mLoopInterval.getText().toString()), Integer.parseInt(mLoopTimes.getText().toString()));
          } catch (NumberFormatException e) {
            Scripts.toast(context, "Enter a number in each field");
          }
        });
  }
}

/*
 * Connects a ScriptLoopDialog to its three text inputs for loop count, interval and delay. The
 * constructor finds each one by id inside source and stores it on the dialog, and unbind drops all
 * three references.
 */
package org.lormerex.lormerex.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lormerex.lormerex.R;

public class ScriptLoopDialog_ViewBinding implements Unbinder {
  private ScriptLoopDialog target;

  @UiThread
  public ScriptLoopDialog_ViewBinding(ScriptLoopDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextInputEditText,
    // so a layout missing one input fails at construction.
    target.mLoopTimes = Utils.findRequiredViewAsType(source, R.id.loop_times, "field 'mLoopTimes'", TextInputEditText.class);
    target.mLoopInterval = Utils.findRequiredViewAsType(source, R.id.loop_interval, "field 'mLoopInterval'", TextInputEditText.class);
    target.mLoopDelay = Utils.findRequiredViewAsType(source, R.id.loop_delay, "field 'mLoopDelay'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptLoopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind stops at the check above instead of
    // running again.
    this.target = null;

    target.mLoopTimes = null;
    target.mLoopInterval = null;
    target.mLoopDelay = null;
  }
}

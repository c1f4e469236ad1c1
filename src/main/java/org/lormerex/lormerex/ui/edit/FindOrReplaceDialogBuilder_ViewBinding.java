/*
 * Connects a FindOrReplaceDialogBuilder to its dialog views. The constructor stores the regex,
 * replace and replace-all checkboxes and the keyword and replacement fields on the builder, and it
 * attaches two listeners. Toggling replace-all calls syncWithReplaceCheckBox, and each edit of the
 * replacement text calls onTextChanged. unbind nulls the builder's fields and detaches both
 * listeners through the view and watcher references kept here.
 */
package org.lormerex.lormerex.ui.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lormerex.lormerex.R;

public class FindOrReplaceDialogBuilder_ViewBinding implements Unbinder {
  private FindOrReplaceDialogBuilder target;

  /**
   * Kept so unbind can still remove the checked-change listener after the builder's field has been
   * nulled.
   */
  private View replaceAllCheckBoxView;

  private View replacementEditView;
  /**
   * removeTextChangedListener needs this same instance, so it is stored rather than created again
   * in unbind.
   */
  private TextWatcher replacementTextWatcher;

  @UiThread
  public FindOrReplaceDialogBuilder_ViewBinding(final FindOrReplaceDialogBuilder target,
                                                View source) {
    this.target = target;

    target.mRegexCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_regex, "field 'mRegexCheckBox'", CheckBox.class);
    target.mReplaceCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_replace, "field 'mReplaceCheckBox'", CheckBox.class);
    View view;
    // Found as a plain View and then cast, so the one view serves both the field and the listener;
    // the message names both uses for the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.checkbox_replace_all, "field 'mReplaceAllCheckBox' and method 'syncWithReplaceCheckBox'");
    target.mReplaceAllCheckBox = Utils.castView(view, R.id.checkbox_replace_all, "field 'mReplaceAllCheckBox'", CheckBox.class);
    replaceAllCheckBoxView = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.syncWithReplaceCheckBox();
      }
    });
    target.mKeywordsEditText = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'mKeywordsEditText'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.replacement, "field 'mReplacementEditText' and method 'onTextChanged'");
    target.mReplacementEditText = Utils.castView(view, R.id.replacement, "field 'mReplacementEditText'", TextInputEditText.class);
    replacementEditView = view;
    replacementTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView)view).addTextChangedListener(replacementTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindOrReplaceDialogBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegexCheckBox = null;
    target.mReplaceCheckBox = null;
    target.mReplaceAllCheckBox = null;
    target.mKeywordsEditText = null;
    target.mReplacementEditText = null;

    ((CompoundButton)replaceAllCheckBoxView).setOnCheckedChangeListener(null);
    replaceAllCheckBoxView = null;
    ((TextView)replacementEditView).removeTextChangedListener(replacementTextWatcher);
    replacementTextWatcher = null;
    replacementEditView = null;
  }
}

/*
 * Dialog that collects the search text and the regex, replace and replace-all options, then passes
 * them to EditorView.find. Without regex, the pattern is compiled literally and the replacement is
 * quoted, so characters such as $ and \ are taken as typed.
 */
package org.lormerex.lormerex.ui.edit;

import android.content.*;
import android.support.design.widget.*;
import android.widget.*;

import org.lormerex.lormerex.*;
import org.lormerex.lormerex.script.*;
import org.lormerex.lormerex.ui.common.BindingDialogBuilder;

import java.util.regex.*;

public class FindOrReplaceDialogBuilder extends BindingDialogBuilder {
  CheckBox mRegexCheckBox;
  CheckBox mReplaceCheckBox;
  CheckBox mReplaceAllCheckBox;
  TextInputEditText mKeywordsEditText;
  TextInputEditText mReplacementEditText;

  public FindOrReplaceDialogBuilder(Context context, EditorView editorView) {
    super(context, "Find/Replace", R.layout.dialog_find_or_replace);
    setPositiveButton(android.R.string.ok, (dialog, which) -> {
      String keywords = mKeywordsEditText.getText().toString();
      if (keywords.isEmpty()) {
        Scripts.toast(getContext(), "Enter keywords");
        return;
      }
      boolean regex = mRegexCheckBox.isChecked();
      String replacement = mReplacementEditText.getText().toString();
      try {
        // A null replacement tells the editor to find only.
        editorView.find(Pattern.compile(keywords, regex ? 0 : Pattern.LITERAL),
            !mReplaceCheckBox.isChecked() ? null : regex ? replacement : Matcher.quoteReplacement(replacement),
            mReplaceAllCheckBox.isChecked());
      } catch (PatternSyntaxException e) {
        // A bad regex shows its error instead of searching.
        Scripts.toast(getContext(), e.getDescription());
      }
    });
  }

  void syncWithReplaceCheckBox() {
    // Replace all implies replace, so the replace box is kept checked with it.
    if (mReplaceAllCheckBox.isChecked()) mReplaceCheckBox.setChecked(true);
  }

  void onTextChanged() {
    mReplaceCheckBox.setChecked(true);
  }
}

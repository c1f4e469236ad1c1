/*
 * Editor pane holding the code editor, a symbol bar, a completion bar, a functions keyboard, a
 * docs web view and a search toolbar. init wires these together, and open loads a file. mSavedText
 * keeps the last saved or loaded text, so a run saves only when the editor differs. find stores
 * the compiled pattern and replacement so findNext, findPrev and replace can reuse them while
 * toolbar child 1 is shown. Completions are recomputed on every text change from the word before
 * the cursor.
 */
package org.lormerex.lormerex.ui.edit;

import android.content.*;
import android.support.v4.widget.*;
import android.text.*;
import android.util.*;
import android.view.*;
import android.widget.*;

import com.pridavo.widget.ViewSwitcher;

import org.json.*;
import org.lormerex.lormerex.script.*;
import org.lormerex.lormerex.ui.edit.completion.*;
import org.lormerex.lormerex.ui.edit.editor.*;
import org.lormerex.lormerex.ui.edit.keyboard.*;
import org.lormerex.lormerex.ui.widget.*;

import java.io.*;
import java.util.*;
import java.util.regex.*;

public class EditorView extends FrameLayout {
  CodeEditor mEditor;
  CodeCompletionBar mCodeCompletionBar;
  ViewSwitcher mToolbarSwitcher;
  ToolbarMenuItem mReplaceMenuItem;
  View mInputMethodEnhanceBar;
  CodeCompletionBar mSymbolBar;
  ImageView mShowFunctionsButton;
  FunctionsKeyboardView mFunctionsKeyboard;
  EWebView mDocsWebView;
  DrawerLayout mDrawerLayout;
  private JSONObject mFunctions;
  File mFile;
  private String mSavedText;
  private Pattern mPattern;
  private String mReplacement;

  public EditorView(Context context) {
    super(context);
  }

  public EditorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EditorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  void init() {
    // The completion listener is attached last, so text set before this point triggers no
    // completion lookup, which would need mFunctions.
    mEditor.setTextSize(TextSizeSettingDialogBuilder.getTextSize(getContext()));
    mFunctions = FunctionsKeyboardView.load(getContext());
    // Each symbol is inserted as-is at the cursor, replacing any selection.
    mSymbolBar.setItems(Arrays.asList("( ) { } [ ] \" ; . , =".split(" ")), this::insert);
    mFunctionsKeyboard.setFunctions(mFunctions, this::insert);
    mShowFunctionsButton.setOnClickListener(v -> mFunctionsKeyboard.setVisibility(mFunctionsKeyboard.getVisibility() == VISIBLE ? GONE : VISIBLE));
    mDocsWebView.loadUrl("file:///android_asset/docs.html");
    mEditor.setOnTextChanged(this::showCompletions);
  }

  void open(File file) {
    mFile = file;
    // A missing file is created empty, so the read that follows has a target.
    if (!file.exists()) Scripts.write(file, "");
    mEditor.setText(mSavedText = Scripts.read(file));
  }

  private void insert(String text) {
    // Replaces the selection, or inserts at the cursor when the selection is empty.
    mEditor.getText().replace(mEditor.getSelectionStart(), mEditor.getSelectionEnd(), text);
  }

  private String wordBeforeCursor() {
    int end = mEditor.getSelectionStart();
    int start = end;
    while (start > 0 && Character.isJavaIdentifierPart(mEditor.getText().charAt(start - 1))) start--;
    // Walks back over identifier characters; with "abc.toa|" the word is "toa".
    return mEditor.getText().subSequence(start, end).toString();
  }

  private void showCompletions() {
    String word = wordBeforeCursor();
    Set<String> names = new TreeSet<>();
    for (Iterator<String> modules = mFunctions.keys(); modules.hasNext(); ) {
      for (String name : mFunctions.optString(modules.next()).split(" ")) {
        // An empty word gives no names, which clears the bar. The TreeSet sorts the names and
        // drops any that appear in more than one module.
        if (!word.isEmpty() && name.startsWith(word)) names.add(name);
      }
    }
    // Only the untyped tail is inserted: with "toa" typed and "toast" picked, "st" is added. The
    // word is read again at click time because the text may have changed.
    mCodeCompletionBar.setItems(names, name -> insert(name.substring(wordBeforeCursor().length())));
  }

  void runAndSaveFileIfNeeded() {
    // Whether or not a save happens, the run uses mSavedText, which now matches the editor.
    if (!mEditor.getText().toString().equals(mSavedText)) saveFile();
    Scripts.run(getContext(), mFile.getName(), mSavedText, 0, 0, 1);
  }

  void undo() {
    mEditor.undo();
  }

  void redo() {
    mEditor.redo();
  }

  void saveFile() {
    mSavedText = mEditor.getText().toString();
    Scripts.write(mFile, mSavedText);
    Scripts.toast(getContext(), "Saved " + mFile.getName());
  }

  // Replaces all, or selects the first match from the cursor on the search toolbar.
  void find(Pattern pattern, String replacement, boolean replaceAll) {
    if (replaceAll) {
      Editable text = mEditor.getText();
      // The whole text is replaced in one edit, and the search toolbar is not shown in this case.
      text.replace(0, text.length(), pattern.matcher(text).replaceAll(replacement));
      return;
    }
    mPattern = pattern;
    mReplacement = replacement;
    // Replace is hidden when the dialog passed null, meaning find only.
    mReplaceMenuItem.setVisibility(replacement == null ? GONE : VISIBLE);
    mToolbarSwitcher.setDisplayedChild(1);
    findNext();
  }

  private void select(int start, int end) {
    if (start < 0) {
      Scripts.toast(getContext(), "Not found");
    } else {
      mEditor.setSelection(start, end);
    }
  }

  void findNext() {
    Matcher matcher = mPattern.matcher(mEditor.getText());
    // Searches from the selection end, so once a match is selected, the next call finds the one
    // after it.
    boolean found = matcher.find(mEditor.getSelectionEnd());
    // A start of -1 tells select to report not found.
    select(found ? matcher.start() : -1, found ? matcher.end() : 0);
  }

  void findPrev() {
    Matcher matcher = mPattern.matcher(mEditor.getText());
    int start = -1, end = 0;
    // Scans from the start every time and keeps the last match that begins before the selection
    // start.
    while (matcher.find() && matcher.start() < mEditor.getSelectionStart()) {
      start = matcher.start();
      end = matcher.end();
    }
    select(start, end);
  }

  void cancelSearch() {
    mToolbarSwitcher.setDisplayedChild(0);
  }

  void replace() {
    int start = mEditor.getSelectionStart();
    Matcher matcher = mPattern.matcher(mEditor.getText());
    // Replaces only when the selection is exactly a match; otherwise it just moves on to the next
    // match.
    if (matcher.find(start) && matcher.start() == start && matcher.end() == mEditor.getSelectionEnd()) {
      StringBuffer replaced = new StringBuffer();
      matcher.appendReplacement(replaced, mReplacement);
      // appendReplacement fills replaced with the text before start plus the replacement, so the
      // substring from start is the replacement alone. With pattern a(b), replacement $1, and "ab"
      // selected in "xab" at 1..3, replaced is "xb" and the substring is "b".
      mEditor.getText().replace(start, matcher.end(), replaced.substring(start));
      // Puts the cursor after the replacement so findNext continues past it.
      mEditor.setSelection(replaced.length());
    }
    findNext();
  }
}

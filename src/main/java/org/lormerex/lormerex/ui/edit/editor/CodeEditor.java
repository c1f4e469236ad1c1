package org.lormerex.lormerex.ui.edit.editor;

import android.content.*;
import android.util.*;
import android.widget.*;

import java.util.*;

public class CodeEditor extends EditText {
  private final Deque<Edit> mUndoStack = new ArrayDeque<>();
  private final Deque<Edit> mRedoStack = new ArrayDeque<>();
  private String mText = "";
  private boolean mApplying;
  private Runnable mOnTextChanged;

  public CodeEditor(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    // TextView's constructor calls this too, before the stacks are set.
    if (mUndoStack == null) return;
    if (!mApplying) {
      mUndoStack.push(new Edit(start, mText.substring(start, start + lengthBefore), text.subSequence(start, start + lengthAfter).toString()));
      mRedoStack.clear();
    }
    mText = text.toString();
    mOnTextChanged.run();
  }

  public void setOnTextChanged(Runnable onTextChanged) {
    mOnTextChanged = onTextChanged;
  }

  public void clearHistory() {
    mUndoStack.clear();
    mRedoStack.clear();
  }

  public void undo() {
    apply(mUndoStack, mRedoStack, true);
  }

  public void redo() {
    apply(mRedoStack, mUndoStack, false);
  }

  private void apply(Deque<Edit> from, Deque<Edit> to, boolean undo) {
    Edit edit = from.poll();
    if (edit == null) return;
    String removed = undo ? edit.mAfter : edit.mBefore;
    String inserted = undo ? edit.mBefore : edit.mAfter;
    mApplying = true;
    getText().replace(edit.mStart, edit.mStart + removed.length(), inserted);
    mApplying = false;
    setSelection(edit.mStart + inserted.length());
    to.push(edit);
  }

  private static class Edit {
    final int mStart;
    final String mBefore;
    final String mAfter;

    Edit(int start, String before, String after) {
      mStart = start;
      mBefore = before;
      mAfter = after;
    }
  }
}

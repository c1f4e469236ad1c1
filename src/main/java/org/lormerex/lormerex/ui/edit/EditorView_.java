/*
 * Extends EditorView with a view that inflates the editor layout into itself and then wires fields
 * and click handlers. Every constructor registers the view as a listener on its own notifier.
 * onFinishInflate inflates the layout and fires that notifier, which calls onViewChanged.
 * onViewChanged looks up child views by id, connects buttons to editor actions and calls init
 * last. The static build methods construct an instance and call onFinishInflate themselves, for
 * callers that create the view in code rather than from XML.
 */
package org.lormerex.lormerex.ui.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.lormerex.lormerex.R;

public final class EditorView_ extends EditorView
    implements HasViews, OnViewChangedListener {

  /**
   * Set on the first onFinishInflate, so later calls skip inflating and notifying and only reach
   * super.
   */
  private boolean alreadyInflated_ = false;

  /**
   * The notifier that init_ registers this view on; onFinishInflate fires it once the layout is
   * inflated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public EditorView_(Context context) {
    super(context);
    init_();
  }

  public EditorView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public EditorView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  /**
   * No XML inflation runs for a view made here, so build calls onFinishInflate itself and the
   * layout and bindings are ready when it returns.
   */
  public static EditorView build(Context context) {
    EditorView_ instance = new EditorView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflates into this view as parent, so the layout's children exist before onViewChanged
      // looks them up.
      inflate(getContext(), R.layout.editor_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Registration goes to whichever notifier is current in a shared slot. Swapping in this
    // instance's notifier, registering, then restoring the previous one puts the listener on
    // onViewChangedNotifier_ and leaves any outer notifier unchanged.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static EditorView build(Context context, AttributeSet attrs) {
    EditorView_ instance = new EditorView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static EditorView build(Context context, AttributeSet attrs, int defStyle) {
    EditorView_ instance = new EditorView_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById returns null for an id the layout lacks, so any of these fields can end up null
    // rather than throwing.
    mEditor = hasViews.internalFindViewById(R.id.editor);
    mCodeCompletionBar = hasViews.internalFindViewById(R.id.code_completion_bar);
    mToolbarSwitcher = hasViews.internalFindViewById(R.id.toolbar_switcher);
    mReplaceMenuItem = hasViews.internalFindViewById(R.id.replace);
    mInputMethodEnhanceBar = hasViews.internalFindViewById(R.id.input_method_enhance_bar);
    mSymbolBar = hasViews.internalFindViewById(R.id.symbol_bar);
    mShowFunctionsButton = hasViews.internalFindViewById(R.id.functions);
    mFunctionsKeyboard = hasViews.internalFindViewById(R.id.functions_keyboard);
    mDocsWebView = hasViews.internalFindViewById(R.id.docs);
    mDrawerLayout = hasViews.internalFindViewById(R.id.drawer_layout);
    View view_run = hasViews.internalFindViewById(R.id.run);
    View view_undo = hasViews.internalFindViewById(R.id.undo);
    View view_redo = hasViews.internalFindViewById(R.id.redo);
    View view_save = hasViews.internalFindViewById(R.id.save);
    View view_find_next = hasViews.internalFindViewById(R.id.find_next);
    View view_find_prev = hasViews.internalFindViewById(R.id.find_prev);
    View view_cancel = hasViews.internalFindViewById(R.id.cancel);
    // Each button gets a listener only if it was found, so a layout without one of these ids is
    // skipped without error.
    if (view_run != null) {
      view_run.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EditorView_.this.runAndSaveFileIfNeeded();
        }
      });
    }
    if (view_undo != null) {
      view_undo.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EditorView_.this.undo();
        }
      });
    }
    if (view_redo != null) {
      view_redo.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EditorView_.this.redo();
        }
      });
    }
    if (view_save != null) {
      view_save.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EditorView_.this.saveFile();
        }
      });
    }
    if (view_find_next != null) {
      view_find_next.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EditorView_.this.findNext();
        }
      });
    }
    if (view_find_prev != null) {
      view_find_prev.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EditorView_.this.findPrev();
        }
      });
    }
    if (view_cancel != null) {
      view_cancel.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EditorView_.this.cancelSearch();
        }
      });
    }
    if (mReplaceMenuItem != null) {
      mReplaceMenuItem.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          EditorView_.this.replace();
        }
      });
    }
    // Runs after every field and listener above is set, so init can use them.
    init();
  }

}

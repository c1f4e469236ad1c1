/*
 * Script editor screen: opens the file from the intent's data, or main.js in the scripts
 * directory, in an EditorView. It adds five menu entries whose item ids are their indexes in MENU.
 */
package org.lormerex.lormerex.ui.edit;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.view.*;

import org.lormerex.lormerex.script.*;
import org.lormerex.lormerex.ui.common.*;
import org.lormerex.lormerex.ui.floating.*;

import java.io.*;

public class EditActivity extends Activity {
  private static final String[] MENU = {"Find/Replace", "Text size", "Loop run", "Sample", "Floating menu"};
  private EditorView mEditorView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri data = getIntent().getData();
    mEditorView = EditorView_.build(this);
    mEditorView.open(data != null ? new File(data.getPath()) : new File(Scripts.dir(this), "main.js"));
    setContentView(mEditorView);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Item id and order both come from the index, so reordering MENU changes what each id does in
    // onOptionsItemSelected.
    for (int i = 0; i < MENU.length; i++) menu.add(0, i, i, MENU[i]);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == 0) {
      new FindOrReplaceDialogBuilder(this, mEditorView).show();
    } else if (id == 1) {
      new TextSizeSettingDialogBuilder(this, mEditorView.mEditor).show();
    } else if (id == 2) {
      new ScriptLoopDialog(this, mEditorView.mFile).show();
    } else if (id == 3) {
      startActivity(new Intent(this, ViewSampleActivity.class));
    } else if (id == 4) {
      // Constructing the menu adds its floating window, so no reference needs to be kept.
      new CircularMenu(this);
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }
}

/*
 * Shows the bundled sample.js, and can run it or copy it into the scripts directory and open that
 * copy in the editor.
 */
package org.lormerex.lormerex.ui.edit;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.widget.*;

import org.lormerex.lormerex.*;
import org.lormerex.lormerex.script.*;

import java.io.*;

import butterknife.*;

public class ViewSampleActivity extends Activity {
  private static final String SAMPLE = "sample.js";
  private String mCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view_sample);
    // The asset is read once and reused by both run and edit.
    mCode = Scripts.read(() -> getAssets().open(SAMPLE));
    ((TextView) findViewById(R.id.code)).setText(mCode);
    ButterKnife.bind(this);
  }

  void run() {
    Scripts.run(this, SAMPLE, mCode, 0, 0, 1);
  }

  void edit() {
    File file = new File(Scripts.dir(this), SAMPLE);
    // Overwrites any earlier copy of the sample in the scripts directory.
    Scripts.write(file, mCode);
    startActivity(new Intent(this, EditActivity.class).setData(Uri.fromFile(file)));
  }
}

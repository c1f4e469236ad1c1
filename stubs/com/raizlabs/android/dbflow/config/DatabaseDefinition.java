// Stand-in for DBFlow's DatabaseDefinition.
package com.raizlabs.android.dbflow.config;

import android.content.*;

import com.raizlabs.android.dbflow.structure.database.*;

public class DatabaseDefinition {
  private final DatabaseWrapper mDatabase;

  public DatabaseDefinition(Context context, String name) {
    mDatabase = new DatabaseWrapper(context.openOrCreateDatabase(name, 0, null));
  }

  public DatabaseWrapper getWritableDatabase() {
    return mDatabase;
  }
}

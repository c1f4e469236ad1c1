// Stand-in for DBFlow's DatabaseDefinition: opens the app's SQLite database by name.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class DatabaseDefinition extends DatabaseWrapper {
  public DatabaseDefinition(Context context, String name) {
    super(context.openOrCreateDatabase(name, 0, null));
  }

  /**
   * Returns itself; DBFlow's returns its helper's database.
   */
  public DatabaseWrapper getWritableDatabase() {
    return this;
  }
}

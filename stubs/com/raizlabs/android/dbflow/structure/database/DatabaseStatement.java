// Stand-in for DBFlow's DatabaseStatement.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.*;

public class DatabaseStatement {
  private final SQLiteStatement mStatement;

  public DatabaseStatement(SQLiteStatement statement) {
    mStatement = statement;
  }

  public void bindLong(int index, long value) {
    mStatement.bindLong(index, value);
  }

  public void bindStringOrNull(int index, String value) {
    if (value == null) {
      mStatement.bindNull(index);
    } else {
      mStatement.bindString(index, value);
    }
  }

  public long executeInsert() {
    return mStatement.executeInsert();
  }

  public int executeUpdateDelete() {
    return mStatement.executeUpdateDelete();
  }
}

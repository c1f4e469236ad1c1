// Stand-in for DBFlow's FlowCursor.
package com.raizlabs.android.dbflow.structure.database;

import android.database.*;

public class FlowCursor extends CursorWrapper {
  public FlowCursor(Cursor cursor) {
    super(cursor);
  }

  private boolean has(int index) {
    return index != -1 && !isNull(index);
  }

  public int getIntOrDefault(String column) {
    int index = getColumnIndex(column);
    return has(index) ? getInt(index) : 0;
  }

  public long getLongOrDefault(String column) {
    int index = getColumnIndex(column);
    return has(index) ? getLong(index) : 0;
  }

  public String getStringOrDefault(String column) {
    int index = getColumnIndex(column);
    return has(index) ? getString(index) : null;
  }

  /**
   * Any non-zero int is true here; DBFlow's wants exactly 1.
   */
  public boolean getBoolean(int index) {
    return getInt(index) != 0;
  }
}

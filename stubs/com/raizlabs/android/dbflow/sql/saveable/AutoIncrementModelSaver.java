// Stand-in for DBFlow's AutoIncrementModelSaver.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.*;
import com.raizlabs.android.dbflow.structure.database.*;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
  @Override
  protected void insert(ModelAdapter<T> adapter, T model, DatabaseWrapper database) {
    DatabaseStatement statement = database.compileStatement(adapter.getInsertStatementQuery());
    adapter.bindToInsertStatement(statement, model, 0);
    // Stores even a failed insert's -1, which DBFlow skips.
    adapter.updateAutoIncrement(model, statement.executeInsert());
  }
}

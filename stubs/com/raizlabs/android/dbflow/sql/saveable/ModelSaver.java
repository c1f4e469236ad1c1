// Stand-in for DBFlow's ModelSaver.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.*;
import com.raizlabs.android.dbflow.structure.database.*;

public abstract class ModelSaver<T> {
  public void save(ModelAdapter<T> adapter, T model, DatabaseWrapper database) {
    if (!adapter.exists(model, database)) {
      insert(adapter, model, database);
      return;
    }
    DatabaseStatement statement = database.compileStatement(adapter.getUpdateStatementQuery());
    adapter.bindToUpdateStatement(statement, model);
    // No insert follows when no row changed, unlike DBFlow's fallback.
    statement.executeUpdateDelete();
  }

  protected abstract void insert(ModelAdapter<T> adapter, T model, DatabaseWrapper database);
}

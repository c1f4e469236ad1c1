// Stand-in for DBFlow's ModelAdapter: creates the table; saves, loads and deletes through the subclass's SQL.
package com.raizlabs.android.dbflow.structure;

import android.content.*;

import com.raizlabs.android.dbflow.config.*;
import com.raizlabs.android.dbflow.sql.language.*;
import com.raizlabs.android.dbflow.sql.language.property.*;
import com.raizlabs.android.dbflow.sql.saveable.*;
import com.raizlabs.android.dbflow.structure.database.*;

public abstract class ModelAdapter<T> {
  private final DatabaseWrapper mDatabase;
  private final ModelSaver<T> mSaver = createSingleModelSaver();

  public ModelAdapter(DatabaseDefinition databaseDefinition) {
    mDatabase = databaseDefinition.getWritableDatabase();
    // Creates the table on construction; DBFlow creates tables when the database opens.
    mDatabase.execSQL(getCreationQuery());
  }

  public void save(T model) {
    mSaver.save(this, model, mDatabase);
  }

  public boolean load(T model) {
    OperatorGroup clause = getPrimaryConditionClause(model);
    try (FlowCursor cursor = mDatabase.rawQuery("SELECT * FROM " + getTableName() + " WHERE " + clause.query,
        clause.args.toArray(new String[0]))) {
      if (!cursor.moveToFirst()) return false;
      loadFromCursor(cursor, model);
      return true;
    }
  }

  public void delete(T model) {
    DatabaseStatement statement = mDatabase.compileStatement(getDeleteStatementQuery());
    bindToDeleteStatement(statement, model);
    statement.executeUpdateDelete();
  }

  public abstract Class<T> getModelClass();
  public abstract String getTableName();
  public abstract T newInstance();
  public abstract Property getProperty(String columnName);
  public abstract void updateAutoIncrement(T model, Number id);
  public abstract Number getAutoIncrementingId(T model);
  public abstract String getAutoIncrementingColumnName();
  public abstract ModelSaver<T> createSingleModelSaver();
  public abstract IProperty[] getAllColumnProperties();
  public abstract void bindToInsertValues(ContentValues contentValues, T model);
  public abstract void bindToContentValues(ContentValues contentValues, T model);
  public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);
  public abstract void bindToStatement(DatabaseStatement statement, T model);
  public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);
  public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);
  public abstract String getInsertStatementQuery();
  public abstract String getCompiledStatementQuery();
  public abstract String getUpdateStatementQuery();
  public abstract String getDeleteStatementQuery();
  public abstract String getCreationQuery();
  public abstract void loadFromCursor(FlowCursor cursor, T model);
  public abstract boolean exists(T model, DatabaseWrapper database);
  public abstract OperatorGroup getPrimaryConditionClause(T model);
}

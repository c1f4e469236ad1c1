// Stand-in for DBFlow's Property.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.*;
import com.raizlabs.android.dbflow.sql.language.*;

public class Property<T> implements IProperty {
  private final String mName;

  /**
   * The table argument is ignored here, whereas DBFlow's Property keeps it.
   */
  public Property(Class<?> table, String name) {
    mName = name;
  }

  public OperatorGroup eq(T value) {
    OperatorGroup condition = OperatorGroup.clause();
    condition.query.append(QueryBuilder.quoteIfNeeded(mName)).append("=?");
    condition.args.add(String.valueOf(value));
    return condition;
  }
}

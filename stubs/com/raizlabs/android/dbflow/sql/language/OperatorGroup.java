// Stand-in for DBFlow's OperatorGroup.
package com.raizlabs.android.dbflow.sql.language;

import java.util.*;

public class OperatorGroup {
  public final StringBuilder query = new StringBuilder();
  public final List<String> args = new ArrayList<>();

  public static OperatorGroup clause() {
    return new OperatorGroup();
  }

  public OperatorGroup and(OperatorGroup condition) {
    query.append(query.length() == 0 ? "" : " AND ").append(condition.query);
    args.addAll(condition.args);
    return this;
  }
}

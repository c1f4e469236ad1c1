// Stand-in for DBFlow's QueryBuilder.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
  public static String quoteIfNeeded(String name) {
    // A null name throws here, while DBFlow returns null unchanged.
    return name.startsWith("`") ? name : "`" + name + "`";
  }
}

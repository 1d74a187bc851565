// Stand-in for the kduck framework's query: the SQL and the values bound to it.
package com.belvefen.kduck.dao.query;

public class QuerySupport {

    private final String sql;

    private final Object[] params;

    public QuerySupport(String sql, Object[] params) {
        this.sql = sql;
        this.params = params;
    }

    public String getSql() {
        return sql;
    }

    public Object[] getParams() {
        return params;
    }
}

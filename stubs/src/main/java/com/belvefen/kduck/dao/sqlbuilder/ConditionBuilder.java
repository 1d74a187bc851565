// Stand-in for the kduck framework's WHERE clause builder: a condition joins only when its parameter holds a value.
package com.belvefen.kduck.dao.sqlbuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ConditionBuilder {

    public enum ConditionType {
        EQUALS, IN, CONTAINS, BEGIN_WITH
    }

    private final Map<String, Object> paramMap;

    private final List<String> conditions = new ArrayList<>();

    private final List<Object> values = new ArrayList<>();

    ConditionBuilder(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    public ConditionBuilder and(String column, ConditionType type, String paramName) {
        Object value = paramMap.get(paramName);
        if (value == null || "".equals(value) || value instanceof Collection && ((Collection<?>) value).isEmpty()) {
            return this;
        }
        switch (type) {
            case IN:
                Collection<?> items = value instanceof Collection ? (Collection<?>) value : List.of(value);
                conditions.add(column + " IN (" + String.join(",", Collections.nCopies(items.size(), "?")) + ")");
                values.addAll(items);
                break;
            case CONTAINS:
                conditions.add(column + " LIKE ?");
                values.add("%" + value + "%");
                break;
            case BEGIN_WITH:
                conditions.add(column + " LIKE ?");
                values.add(value + "%");
                break;
            default:
                conditions.add(column + " = ?");
                values.add(value);
        }
        return this;
    }

    String toSql() {
        return conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions);
    }

    Object[] getValues() {
        return values.toArray();
    }
}

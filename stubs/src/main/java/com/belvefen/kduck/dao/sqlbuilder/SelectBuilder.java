// Stand-in for the kduck framework's SELECT builder.
package com.belvefen.kduck.dao.sqlbuilder;

import com.belvefen.kduck.dao.definition.BeanEntityDef;
import com.belvefen.kduck.dao.definition.BeanFieldDef;
import com.belvefen.kduck.dao.query.QuerySupport;
import com.belvefen.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SelectBuilder {

    private final String sql;

    private final ConditionBuilder conditionBuilder;

    public SelectBuilder(String sql, Map<String, Object> paramMap, List<BeanFieldDef> fieldList) {
        this.sql = sql.replace("{*}", fieldList.stream().map(BeanFieldDef::getFieldName).collect(Collectors.joining(",")));
        this.conditionBuilder = new ConditionBuilder(paramMap);
    }

    public SelectBuilder(BeanEntityDef entityDef, Map<String, Object> paramMap) {
        this("SELECT {*} FROM " + entityDef.getTableName(), paramMap, entityDef.getFieldList());
    }

    public ConditionBuilder where() {
        return conditionBuilder;
    }

    public ConditionBuilder where(String column, ConditionType type, String paramName) {
        return conditionBuilder.and(column, type, paramName);
    }

    public QuerySupport build() {
        return new QuerySupport(sql + conditionBuilder.toSql(), conditionBuilder.getValues());
    }
}

// Stand-in for the kduck framework's table definition.
package com.belvefen.kduck.dao.definition;

import java.util.List;

public class BeanEntityDef {

    private final String tableName;

    private final List<BeanFieldDef> fieldList;

    public BeanEntityDef(String tableName, List<BeanFieldDef> fieldList) {
        this.tableName = tableName;
        this.fieldList = fieldList;
    }

    public String getTableName() {
        return tableName;
    }

    public List<BeanFieldDef> getFieldList() {
        return fieldList;
    }
}

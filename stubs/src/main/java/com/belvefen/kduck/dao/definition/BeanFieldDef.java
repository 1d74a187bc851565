// Stand-in for the kduck framework's column definition.
package com.belvefen.kduck.dao.definition;

public class BeanFieldDef {

    private final String attrName;

    private final String fieldName;

    public BeanFieldDef(String attrName, String fieldName) {
        this.attrName = attrName;
        this.fieldName = fieldName;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getFieldName() {
        return fieldName;
    }
}

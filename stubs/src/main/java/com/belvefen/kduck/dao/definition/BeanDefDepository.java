// Stand-in for the kduck framework's table definitions, read from the database's own metadata.
package com.belvefen.kduck.dao.definition;

import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class BeanDefDepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public BeanEntityDef getEntityDef(String tableName) {
        return new BeanEntityDef(tableName, getFieldDefList(tableName));
    }

    public List<BeanFieldDef> getFieldDefList(String tableName) {
        return jdbcTemplate.query("SELECT * FROM " + tableName + " WHERE 1 = 0", rs -> {
            ResultSetMetaData metaData = rs.getMetaData();
            List<BeanFieldDef> fields = new ArrayList<>();
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String column = metaData.getColumnName(i);
                fields.add(new BeanFieldDef(toAttrName(column), column));
            }
            return fields;
        });
    }

    /** ORG_ID -> orgId */
    public static String toAttrName(String column) {
        StringBuilder name = new StringBuilder();
        for (String part : column.toLowerCase().split("_")) {
            name.append(name.length() == 0 || part.isEmpty() ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return name.toString();
    }
}

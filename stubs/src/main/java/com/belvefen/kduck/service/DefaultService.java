// Stand-in for the kduck framework's base service: builds queries from QueryCreator beans and runs them through JDBC.
package com.belvefen.kduck.service;

import com.belvefen.kduck.dao.definition.BeanDefDepository;
import com.belvefen.kduck.dao.query.QueryCreator;
import com.belvefen.kduck.dao.query.QuerySupport;

import java.sql.ResultSetMetaData;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class DefaultService {

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private BeanDefDepository beanDefDepository;

    public QuerySupport getQuery(Class<? extends QueryCreator> queryClass, Map<String, Object> paramMap) {
        return applicationContext.getBean(queryClass).createQuery(paramMap, beanDefDepository);
    }

    public List<ValueMap> list(QuerySupport query) {
        return jdbcTemplate.query(query.getSql(), (rs, rowNum) -> {
            ResultSetMetaData metaData = rs.getMetaData();
            ValueMap row = new ValueMap();
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                row.put(BeanDefDepository.toAttrName(metaData.getColumnLabel(i)), rs.getObject(i));
            }
            return row;
        }, query.getParams());
    }
}

// Stand-in for the kduck framework's query factory type.
package com.belvefen.kduck.dao.query;

import com.belvefen.kduck.dao.definition.BeanDefDepository;

import java.util.Map;

public interface QueryCreator {

    String queryCode();

    QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository);
}

/*
 * Builds the query registered under the code listOrganization and the bean name OrganizationQuery.
 * It is a SELECT over the PARTY_ORGANIZATION definition that the depository supplies, with an
 * equality condition on ORG_STATE bound to the orgState entry of paramMap.
 */
package com.belvefen.organization.query;

import com.belvefen.kduck.dao.definition.BeanDefDepository;
import com.belvefen.kduck.dao.query.QueryCreator;
import com.belvefen.kduck.dao.query.QuerySupport;
import com.belvefen.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.belvefen.kduck.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component("OrganizationQuery")
public class OrganizationQuery implements QueryCreator {

    @Override
    public String queryCode() {
        return "listOrganization";
    }

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        SelectBuilder sqlBuilder = new SelectBuilder(depository.getEntityDef("PARTY_ORGANIZATION"), paramMap);
        sqlBuilder.where().and("ORG_STATE", ConditionType.EQUALS, "orgState");
        return sqlBuilder.build();
    }
}

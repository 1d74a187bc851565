/*
 * Builds the query coded PartyDutyQuery over the PARTY_ORG_COMMITTEE_MEMBER entity, keeping rows
 * whose USER_ID is among the values given under userIds.
 */
package com.belvefen.user.query;

import com.belvefen.kduck.dao.definition.BeanDefDepository;
import com.belvefen.kduck.dao.query.QueryCreator;
import com.belvefen.kduck.dao.query.QuerySupport;
import com.belvefen.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.belvefen.kduck.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component("PartyDutyQuery")
public class PartyDutyQuery implements QueryCreator {
    @Override
    public String queryCode() {
        return "PartyDutyQuery";
    }

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        SelectBuilder sqlBuilder = new SelectBuilder(depository.getEntityDef("PARTY_ORG_COMMITTEE_MEMBER"), paramMap);
        // IN takes several user ids at once: for example, userIds of u1 and u2 keeps rows for
        // either user. UserQuery reads the same key name for its own IN condition.
        sqlBuilder.where().and("USER_ID", ConditionType.IN,"userIds");
        return sqlBuilder.build();
    }
}

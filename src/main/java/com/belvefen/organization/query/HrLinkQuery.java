/*
 * Builds the select registered under query code listHrLink, returning rows of PARTY_ORG_HR_LINK
 * whose HR_ORG_ID begins with the providerIdLike parameter. createQuery takes the table's field
 * definitions from the depository and filters them through BeanDefUtils.excludeField. It then
 * hands them to SelectBuilder together with the SQL text and the parameter map.
 */
package com.belvefen.organization.query;

import com.belvefen.kduck.dao.definition.BeanDefDepository;
import com.belvefen.kduck.dao.definition.BeanFieldDef;
import com.belvefen.kduck.dao.query.QueryCreator;
import com.belvefen.kduck.dao.query.QuerySupport;
import com.belvefen.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.belvefen.kduck.dao.sqlbuilder.SelectBuilder;
import com.belvefen.kduck.utils.BeanDefUtils;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class HrLinkQuery implements QueryCreator {

    @Override
    public String queryCode() {
        return "listHrLink";
    }

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {
        List<BeanFieldDef> fieldDefList = depository.getFieldDefList("PARTY_ORG_HR_LINK");
        fieldDefList = BeanDefUtils.excludeField(fieldDefList);
        SelectBuilder queryBuilder = new SelectBuilder("SELECT {*} FROM PARTY_ORG_HR_LINK",paramMap,fieldDefList);
        // The parameter key providerIdLike is the one OrganizationServiceImpl.findHrLinkByOrgId
        // fills, so renaming either side breaks the match.
        queryBuilder.where("HR_ORG_ID",ConditionType.BEGIN_WITH,"providerIdLike" );
        return queryBuilder.build();
    }
}

/*
 * Implements OrganizationService on top of DefaultService. Each method fills a fresh ValueMap,
 * asks getQuery for the query built by a given creator class, and returns the rows from the
 * inherited list.
 */
package com.belvefen.organization.service.impl;

import com.belvefen.kduck.dao.query.QuerySupport;
import com.belvefen.kduck.service.DefaultService;
import com.belvefen.kduck.service.ValueMap;
import com.belvefen.organization.query.HrLinkQuery;
import com.belvefen.organization.query.OrganizationQuery;
import com.belvefen.organization.service.OrganizationService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class OrganizationServiceImpl extends DefaultService implements OrganizationService {
    @Override
    public List<ValueMap> organizationAllList() {
        ValueMap parameterMap = new ValueMap();
        parameterMap.put("orgState",1);
        QuerySupport queryBean = getQuery(OrganizationQuery.class, parameterMap);
        return super.list(queryBean);
    }

    @Override
    public List<ValueMap> findHrLinkByOrgId(String providerId) {
        ValueMap parameterMap = new ValueMap();
        // Must use the key providerIdLike, which HrLinkQuery binds with BEGIN_WITH on HR_ORG_ID,
        // so providerId A01 matches A01 and A0102 but not B01.
        parameterMap.put("providerIdLike", providerId);
        QuerySupport queryBean = getQuery(HrLinkQuery.class, parameterMap);
        return super.list(queryBean);

    }
}

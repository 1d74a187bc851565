/*
 * Declares the organization lookups: a full organization list and the HR link rows found from a
 * provider id.
 */
package com.belvefen.organization.service;

import com.belvefen.kduck.service.ValueMap;

import java.util.List;

public interface OrganizationService {

    /**
     * 查询所有组织
     */
    List<ValueMap> organizationAllList();

    /**
     *  根据组织id 查询 相关联的组织
     */
    List<ValueMap> findHrLinkByOrgId(String providerId);
}

/*
 * Remote proxy interface whose calls return nothing, so callers read each call's result from the
 * cache afterward.
 */
package com.belvefen.open.service;

import com.belvefen.kduck.remote.annotation.ProxyService;

@ProxyService(serviceName = "openOrganizationService")
public interface OpenOrganizationService {

    void getAllTree();

    void initLazyOrgTree(String selectedId);

    void checksecondlist(String selectedId);

    void organizationList(String parentId, Integer drillType);

    void getOrganizationDetail(String selectedId);
}

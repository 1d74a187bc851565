/*
 * Remote proxy interface for party members; every call returns nothing, so the controller reads
 * the result from the cache after calling.
 */
package com.belvefen.open.service;

import com.belvefen.kduck.remote.annotation.ProxyService;

@ProxyService(serviceName = "openPartyUserService")
public interface OpenPartyUserService {

    void getPartyUserTreeAll();

    void initPartyUserTree(String selectedId);

    void checkPartyUserTree(String selectedId);

    void getPartyUserList();

    void getCommitteeUserList(String orgId);

    void getNoPondUserList(String orgId);

    void getPartyUserInfo(String userId);
}

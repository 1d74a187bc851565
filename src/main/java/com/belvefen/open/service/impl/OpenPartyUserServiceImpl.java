/*
 * Caches member rows from UserService under open/partyUser keys. getPartyUserList adds each
 * member's organization dataPath, looked up by orgId in a map built from every organization.
 * getPartyUserInfo caches one member found by userId. The remaining interface methods throw
 * UnsupportedOperationException.
 */
package com.belvefen.open.service.impl;

import com.belvefen.kduck.cache.CacheHelper;
import com.belvefen.kduck.service.ValueMap;
import com.belvefen.open.service.OpenPartyUserService;
import com.belvefen.organization.service.OrganizationService;
import com.belvefen.user.service.UserService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpenPartyUserServiceImpl implements OpenPartyUserService {

    @Autowired
    private UserService userService;

    @Autowired
    private OrganizationService organizationService;

    @Override
    public void getPartyUserList() {
        Map<String, String> dataPaths = new HashMap<>();
        // If two organizations share an orgId, the one listed later decides the dataPath.
        organizationService.organizationAllList().forEach(org -> dataPaths.put(org.getValueAsString("orgId"), org.getValueAsString("dataPath")));
        List<ValueMap> users = userService.userAllList();
        // The rows returned by userAllList are modified in place before caching. A member whose
        // orgId matches no organization gets a null dataPath.
        users.forEach(user -> user.put("dataPath", dataPaths.get(user.getValueAsString("orgId"))));
        CacheHelper.put("open/partyUser/getPartyUserList", users);
    }

    @Override
    public void getPartyUserInfo(String userId) {
        // Caches the first member whose userId matches, or null. userId must not be null, since
        // equals is called on it.
        CacheHelper.put("open/partyUser/getPartyUserInfo?userId=" + userId, userService.userAllList().stream()
                .filter(user -> userId.equals(user.getValueAsString("userId"))).findFirst().orElse(null));
    }

    @Override
    public void getPartyUserTreeAll() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void initPartyUserTree(String selectedId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void checkPartyUserTree(String selectedId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getCommitteeUserList(String orgId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getNoPondUserList(String orgId) {
        throw new UnsupportedOperationException();
    }
}

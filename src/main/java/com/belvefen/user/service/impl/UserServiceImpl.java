/*
 * Lists users with userState 1, and adds party duties to caller-supplied user maps. Both build a
 * ValueMap of parameters, get a QuerySupport from getQuery with a query class, and run it through
 * the inherited list method. The party duty step changes the caller's own maps in place and does
 * not copy them.
 */
package com.belvefen.user.service.impl;

import com.belvefen.kduck.dao.query.QuerySupport;
import com.belvefen.kduck.service.DefaultService;
import com.belvefen.kduck.service.ValueMap;
import com.belvefen.user.query.PartyDutyQuery;
import com.belvefen.user.query.UserQuery;
import com.belvefen.user.service.UserService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl extends DefaultService implements UserService {

    @Override
    public List<ValueMap> userAllList() {
        ValueMap parameterMap = new ValueMap();
        parameterMap.put("userState", 1);
        QuerySupport queryBean = getQuery(UserQuery.class, parameterMap);
        return super.list(queryBean);
    }

    @Override
    public List<LinkedHashMap> getPartyDutyInfo(List<LinkedHashMap> partyUserList) {

        // Keys are String.valueOf(userId), so a missing id becomes "null". On duplicate ids the
        // first map is kept, and the LinkedHashMap supplier keeps first-seen order.
        Map<String, LinkedHashMap> userMap = partyUserList == null ? new HashMap<>() : partyUserList.stream().collect(Collectors.toMap(item -> String.valueOf(item.get("userId")), Function.identity(), (first, second) -> first, LinkedHashMap::new));

        if (partyUserList != null && !partyUserList.isEmpty()) {
            // Ids come from every input item, duplicates included.
            List<String> userIds = partyUserList.stream().map(item -> String.valueOf(item.get("userId"))).collect(Collectors.toList());
            ValueMap query = new ValueMap();
            query.put("userIds", userIds);
            QuerySupport queryBean = getQuery(PartyDutyQuery.class, query);
            List<ValueMap> partyDutyList = super.list(queryBean);
            partyDutyList.forEach(item -> {
                // Rows match the keys above as strings. If several duty rows share a userId, the
                // last row's partyDuty wins.
                LinkedHashMap user = userMap.get(item.getValueAsString("userId"));
                if (user != null) {
                    user.put("partyDuty", item.getValueAsString("partyDuty"));
                }
            });
        }
        // The result follows input order.
        return userMap.values().stream().collect(Collectors.toList());
    }
}

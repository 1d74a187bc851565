/*
 * Declares two user operations: listing users, and adding a partyDuty value to caller-supplied
 * user maps matched by userId.
 */
package com.belvefen.user.service;

import com.belvefen.kduck.service.ValueMap;

import java.util.LinkedHashMap;
import java.util.List;

public interface UserService {
    List<ValueMap> userAllList();

    /**
     * 为传入的数据集LinkedHashMap添加党委职务属性
     * @param partyUserList 传入的数据集，每项通过userId字段匹配对应的partyDuty
     * @return 按userId去重并添加了partyDuty字段的数据集
     *
     */
    List<LinkedHashMap> getPartyDutyInfo(List<LinkedHashMap> partyUserList);
}

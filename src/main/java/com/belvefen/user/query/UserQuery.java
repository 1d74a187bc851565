/*
 * Builds the query coded listUser over the K_USER entity, attaching one AND condition per column,
 * each read from a camelCase parameter key in paramMap. The entity definition from the depository
 * supplies the table, and build turns the chain into the QuerySupport handed back.
 */
package com.belvefen.user.query;

import com.belvefen.kduck.dao.definition.BeanDefDepository;
import com.belvefen.kduck.dao.query.QueryCreator;
import com.belvefen.kduck.dao.query.QuerySupport;
import com.belvefen.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.belvefen.kduck.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component("UserQuery")
public class UserQuery implements QueryCreator {

	@Override
	public String queryCode() {
		// The query code is listUser while the component annotation names the bean UserQuery, so
		// the two strings are separate identifiers.
		return "listUser";
	}

	@Override
	public QuerySupport createQuery(Map<String, Object> paramMap,
			BeanDefDepository depository) {
		// getEntityDef looks up K_USER, and paramMap supplies the values that the conditions below
		// name by key.
		SelectBuilder sqlBuilder = new SelectBuilder(depository.getEntityDef("K_USER"), paramMap);

		// Every condition is joined with and, so all that the builder applies must hold at once.
		// USER_ID, USER_NAME and ID_CARD_NUM each take two keys: userId matches one id and userIds
		// a set, while userName needs an exact name and userNameLike only a substring. Given
		// userName Li and userNameLike i together, a row must equal Li and contain i. Date columns
		// such as BIRTHDAY and CREATE_DATE use EQUALS only, so no key here asks for a range.
		sqlBuilder.where().and("USER_ID",ConditionType.EQUALS,"userId")
				.and("USER_ID",ConditionType.IN,"userIds")
                .and("USER_NAME", ConditionType.EQUALS,"userName")
                .and("USER_NAME", ConditionType.CONTAINS,"userNameLike")
                .and("GENDER", ConditionType.EQUALS,"gender")
                .and("BIRTHDAY", ConditionType.EQUALS,"birthday")
                .and("PHONE", ConditionType.EQUALS,"phone")
                .and("EMAIL", ConditionType.EQUALS,"email")
				.and("USER_CODE", ConditionType.EQUALS,"userCode")
                .and("ID_TYPE", ConditionType.EQUALS,"idType")
				.and("ID_CARD_NUM", ConditionType.EQUALS,"idCardNum")
				.and("ID_CARD_NUM", ConditionType.CONTAINS,"idCardNumLike")
                .and("POLITICAL", ConditionType.EQUALS,"political")
                .and("MARITAL_STATE", ConditionType.EQUALS,"maritalState")
                .and("NATIONALITY", ConditionType.EQUALS,"nationality")
                .and("NATION", ConditionType.EQUALS,"nation")
                .and("NATIVE_PLACE", ConditionType.EQUALS,"nativePlace")
                .and("CREATE_DATE", ConditionType.EQUALS,"createDate")
                .and("CREATE_USER_ID", ConditionType.EQUALS,"createUserId")
                .and("CREATE_USER_NAME", ConditionType.EQUALS,"createUserName")
                .and("LAST_MODIFY_DATE", ConditionType.EQUALS,"lastModifyDate")
                .and("USED_NAME", ConditionType.EQUALS,"usedName")
                .and("FOREIGN_NAME", ConditionType.EQUALS,"foreignName")
                .and("PHOTO", ConditionType.EQUALS,"photo")
				.and("USER_CATEGORY", ConditionType.EQUALS,"userCategory")
				.and("PASSPORT_NUM", ConditionType.EQUALS,"passportNum")
				.and("PRE_PASSPORT_NUM", ConditionType.EQUALS,"prePassportNum")
				.and("EDUCATION", ConditionType.EQUALS,"education")
				.and("JOB_DATE", ConditionType.EQUALS,"jobDate")
				.and("IN_DEPT_DATE", ConditionType.EQUALS,"inDeptDate")
				.and("WORK_POST", ConditionType.EQUALS,"workPost")
				.and("ARCHIVE_MANAGEMENT_DEPT", ConditionType.EQUALS,"archiveManagementDept")
				.and("JOIN_PARTY_DATE", ConditionType.EQUALS,"joinPartyDate")
				.and("FULL_PARTY_DATE", ConditionType.EQUALS,"fullPartyDate")
				.and("PARTY_ARCHIVE_STATE", ConditionType.EQUALS,"partyArchiveState")
				.and("HR_DUTY", ConditionType.EQUALS,"hrDuty")
				.and("TITLE", ConditionType.EQUALS,"title")
				.and("FARMER_CODE", ConditionType.EQUALS,"farmerCode")
				.and("FRONT_WORK_CONDITION", ConditionType.EQUALS,"frontWorkCondition")
				.and("NEW_SOCIAL_CONDITION", ConditionType.EQUALS,"newSocialCondition")
				.and("TELPHONE", ConditionType.EQUALS,"telphone")
				.and("FAMILY_ADDR", ConditionType.EQUALS,"familyAddr")
				.and("IS_LOSTED_PARTY_MEMBER", ConditionType.EQUALS,"isLostedPartyMember")
				.and("LOSTED_LINE_DATE", ConditionType.EQUALS,"lostedLineDate")
				.and("IS_FLOAT_PARTY_MEMBER", ConditionType.EQUALS,"isFloatPartyMember")
				.and("OUT_FLOAT_DIR", ConditionType.EQUALS,"outFloatDir")
				.and("OUT_FLOAT_COMPLEMENT", ConditionType.EQUALS,"outFloatComplement")
				.and("PARTY_FEE_STANDARD", ConditionType.EQUALS,"partyFeeStandard")
				.and("MONTH_PAY_FEE", ConditionType.EQUALS,"monthPayFee")
				.and("POST_STATE", ConditionType.EQUALS,"postState")
				.and("CHECK_STATE", ConditionType.EQUALS,"checkState")
				.and("PROFESSION", ConditionType.EQUALS,"profession")
				.and("ORDER_NUM", ConditionType.EQUALS,"orderNum")
				.and("USER_STATE", ConditionType.EQUALS,"userState");
		// The chain's return value is discarded and build is called on sqlBuilder itself, so build
		// must come after every condition has been added to it.
		return sqlBuilder.build();
	}

}

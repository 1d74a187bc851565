/*
 * Boots the whole application with MockMvc and calls the open API over HTTP, sending a provider id
 * in the scope header of each request. It then checks the JSON under $.data against the fixture
 * rows. The tests cover full and lazy organization trees, per-provider cuts of those trees,
 * organization and member lists and details, filling the cache through /init/initCache, and
 * refusal of a request that lacks a required parameter.
 */
package com.belvefen;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.belvefen.kduck.cache.CacheHelper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Runs the jobs over src/test/resources/data.sql: roots 101 (102 > 103, 104) and 201 (202), closed 301;
 * provider p1 is linked to 102, p2 to 201, p3 to nothing, p4 to the siblings 102 and 104.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OpenApiTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Every request except the one in the last test goes through here, and the test fails unless
     * the status is 200.
     */
    private ResultActions call(String scope, String url) throws Exception {
        return mockMvc.perform(get(url).header("scope", scope)).andExpect(status().isOk());
    }

    @Test
    void allTreeGivesEveryInUseRootWithItsDescendants() throws Exception {
        // contains checks the exact sequence. So the roots must come as 101 then 201, and 301,
        // which is closed, must be absent.
        call("all", "/open/organization/allTree")
                .andExpect(jsonPath("$.data[*].id", contains("101", "201")))
                .andExpect(jsonPath("$.data[0].children[*].title", contains("A-1", "A-2")))
                .andExpect(jsonPath("$.data[0].children[0].children[0].treePath").value("/-1/101/102/103/"));
    }

    @Test
    void treesAreCutToTheProvidersLinkedSubtrees() throws Exception {
        // p1 is linked to 102, so 102 becomes the only root and keeps its child 103.
        call("p1", "/open/organization/allTree")
                .andExpect(jsonPath("$.data[*].id", contains("102")))
                .andExpect(jsonPath("$.data[0].children[*].id", contains("103")));
        // p2's subtree holds only 201. Selecting 102, which lies outside it, still yields 201 as
        // the sole root.
        call("p2", "/open/organization/initLazyOrgTree?selectedId=102")
                .andExpect(jsonPath("$.data[*].id", contains("201")));
        // p3 is linked to nothing, so an empty list is expected rather than the full tree.
        call("p3", "/open/organization/allTree").andExpect(jsonPath("$.data", empty()));
        // Siblings 102 and 104 each come back as a root, and their shared parent 101 is not added.
        call("p4", "/open/organization/allTree").andExpect(jsonPath("$.data[*].id", contains("102", "104")));
    }

    @Test
    void initLazyOrgTreeOpensThePathToTheSelectedOrganization() throws Exception {
        // The path to 102 opens 101 and 102. 102 is expected selected with 103 loaded, 104 with no
        // children, and root 201 closed with an empty list.
        call("all", "/open/organization/initLazyOrgTree?selectedId=102")
                .andExpect(jsonPath("$.data[0].expand").value(true))
                .andExpect(jsonPath("$.data[0].children[0].selected").value(true))
                .andExpect(jsonPath("$.data[0].children[0].children[*].id", contains("103")))
                .andExpect(jsonPath("$.data[0].children[1].children", empty()))
                .andExpect(jsonPath("$.data[1].expand").value(false))
                .andExpect(jsonPath("$.data[1].children", empty()));
    }

    @Test
    void checkLazyOrgTreeGivesTheNextLevel() throws Exception {
        // Only the direct children of 101 are expected, and 103 under 102 is not loaded.
        call("all", "/open/organization/checkLazyOrgTree?selectedId=101")
                .andExpect(jsonPath("$.data[*].id", contains("102", "104")))
                .andExpect(jsonPath("$.data[0].children", empty()));
    }

    @Test
    void organizationListGivesChildrenOrWithDrillTypeAllDescendants() throws Exception {
        // Without drillType only the direct children are expected. With drillType=2 the deeper 103
        // is added, and it must sit between 102 and 104.
        call("all", "/open/organization/organizationList?parentId=101")
                .andExpect(jsonPath("$.data[*].orgId", contains("102", "104")));
        call("all", "/open/organization/organizationList?parentId=101&drillType=2")
                .andExpect(jsonPath("$.data[*].orgId", contains("102", "103", "104")));
    }

    @Test
    void getOrganizationDetailGivesTheRow() throws Exception {
        // Both fields are checked so that the whole row is expected, not a tree node.
        call("all", "/open/organization/getOrganizationDetail?selectedId=103")
                .andExpect(jsonPath("$.data.shortName").value("A-1-1"))
                .andExpect(jsonPath("$.data.parentId").value("102"));
    }

    @Test
    void getPartyUserListKeepsMembersBelowTheOrganizationWithTheirDuty() throws Exception {
        // u1 under 102 is expected with the duty secretary. Under 101 both u1 and u2 are expected,
        // in any order. selectedId 10 is a prefix of 101 yet must match nothing, so id prefixes
        // alone must not count.
        call("all", "/open/partyUser/getPartyUserList?selectedId=102")
                .andExpect(jsonPath("$.data[*].userId", contains("u1")))
                .andExpect(jsonPath("$.data[0].partyDuty").value("secretary"));
        call("all", "/open/partyUser/getPartyUserList?selectedId=101")
                .andExpect(jsonPath("$.data[*].userId", containsInAnyOrder("u1", "u2")));
        call("all", "/open/partyUser/getPartyUserList?selectedId=10").andExpect(jsonPath("$.data", empty()));
    }

    @Test
    void getPartyUserInfoGivesTheRow() throws Exception {
        // The birthday is expected as an ISO date string, not as a numeric timestamp.
        call("all", "/open/partyUser/getPartyUserInfo?userId=u2")
                .andExpect(jsonPath("$.data.userName").value("Bob"))
                .andExpect(jsonPath("$.data.birthday").value("1985-06-02"));
    }

    @Test
    void initCacheFillsEveryOrganizationAndMember() throws Exception {
        // No other test requests organization 202 or member u3. So these entries can only come
        // from initCache.
        call("all", "/init/initCache");
        assertNotNull(CacheHelper.get("open/organization/checkLazyOrgTree?selectedId=202"));
        assertNotNull(CacheHelper.get("open/partyUser/getPartyUserInfo?userId=u3"));
    }

    @Test
    void missingRequiredParameterIsRefused() throws Exception {
        // getPartyUserList is called without the selectedId that the other calls supply, and 400
        // is expected.
        mockMvc.perform(get("/open/partyUser/getPartyUserList").header("scope", "all"))
                .andExpect(status().isBadRequest());
    }
}

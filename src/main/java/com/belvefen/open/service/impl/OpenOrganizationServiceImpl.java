/*
 * Loads every organization row through OrganizationService and stores a tree view or a row view of
 * it in CacheHelper. The cache keys are named after open/organization request paths, and some end
 * with the selectedId. Each public method reloads the full list and builds its result in memory.
 * childNodes picks the rows whose parentId matches, allTree recurses through every level from the
 * root parent id "-1", and lazyTree recurses only into organizations on the selected one's path.
 * The methods return nothing, so callers get their results only from the cache.
 */
package com.belvefen.open.service.impl;

import com.belvefen.kduck.cache.CacheHelper;
import com.belvefen.kduck.service.ValueMap;
import com.belvefen.open.bean.BaseNode;
import com.belvefen.open.bean.OrganizationNode;
import com.belvefen.open.service.OpenOrganizationService;
import com.belvefen.organization.service.OrganizationService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpenOrganizationServiceImpl implements OpenOrganizationService {

    @Autowired
    private OrganizationService organizationService;

    @Override
    public void getAllTree() {
        CacheHelper.put("open/organization/allTree", allTree(organizationService.organizationAllList(), "-1"));
    }

    @Override
    public void initLazyOrgTree(String selectedId) {
        List<ValueMap> rows = organizationService.organizationAllList();
        ValueMap selected = findById(rows, selectedId);
        // Splitting dataPath on "/" turns "/-1/101/102/" into "", "-1", "101", "102", because
        // split drops only trailing empty strings. So 101 and the selected 102 are both expanded.
        // An unknown selectedId gives an empty list, which leaves only the roots.
        List<String> pathIds = selected == null ? List.of() : Arrays.asList(selected.getValueAsString("dataPath").split("/"));
        CacheHelper.put("open/organization/initLazyOrgTree?selectedId=" + selectedId, lazyTree(rows, "-1", pathIds, selectedId));
    }

    @Override
    public void checksecondlist(String selectedId) {
        // Caches only the direct children of selectedId. They are built by childNodes alone, so no
        // setChildrenList or setExpand call is made on them.
        CacheHelper.put("open/organization/checkLazyOrgTree?selectedId=" + selectedId,
                childNodes(organizationService.organizationAllList(), selectedId));
    }

    @Override
    public void organizationList(String parentId, Integer drillType) {
        // Every organization is cached; the controller picks those under parentId by their dataPath.
        CacheHelper.put("open/organization/organizationList", organizationService.organizationAllList());
    }

    @Override
    public void getOrganizationDetail(String selectedId) {
        // Caches the matching row itself, or null when no orgId matches.
        CacheHelper.put("open/organization/getOrganizationDetail?selectedId=" + selectedId,
                findById(organizationService.organizationAllList(), selectedId));
    }

    /**
     * parentId links must form a tree for this recursion to end. Each level rescans all rows, so
     * the work grows with rows times nodes.
     */
    private List<BaseNode> allTree(List<ValueMap> rows, String pid) {
        List<BaseNode> nodes = childNodes(rows, pid);
        nodes.forEach(node -> node.setChildrenList(allTree(rows, node.getId())));
        return nodes;
    }

    /**
     * Only the organizations on the selected one's dataPath have their children loaded and expanded.
     */
    private List<BaseNode> lazyTree(List<ValueMap> rows, String pid, List<String> pathIds, String selectedId) {
        List<BaseNode> nodes = childNodes(rows, pid);
        nodes.forEach(node -> {
            // At every visited level each node gets setSelected, true only for the id equal to
            // selectedId. Nodes off the path get no setExpand or setChildrenList call.
            node.setSelected(node.getId().equals(selectedId));
            if (pathIds.contains(node.getId())) {
                node.setExpand(true);
                node.setChildrenList(lazyTree(rows, node.getId(), pathIds, selectedId));
            }
        });
        return nodes;
    }

    /**
     * pid must not be null, because equals is called on it. Rows with a null parentId never match.
     * The result keeps the order of rows.
     */
    private List<BaseNode> childNodes(List<ValueMap> rows, String pid) {
        return rows.stream().filter(row -> pid.equals(row.getValueAsString("parentId")))
                .map(OrganizationNode::new).collect(Collectors.toList());
    }

    /**
     * Returns the first row whose orgId equals the argument, or null. The argument must not be
     * null.
     */
    private ValueMap findById(List<ValueMap> rows, String orgId) {
        return rows.stream().filter(row -> orgId.equals(row.getValueAsString("orgId"))).findFirst().orElse(null);
    }
}

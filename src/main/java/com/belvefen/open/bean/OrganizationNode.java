/*
 * Presents one organization row as a tree node. Each getter reads the wrapped map on every call:
 * the id from orgId, the parent from parentId, the title from shortName and the path from
 * dataPath. Changes made to the same map later therefore show through the node, and a missing key
 * gives null.
 */
package com.belvefen.open.bean;

import com.belvefen.kduck.service.ValueMap;

public class OrganizationNode extends BaseNode<ValueMap> {

    private static final long serialVersionUID = 1L;

    private final ValueMap treeData;

    public OrganizationNode(ValueMap treeData) {
        this.treeData = treeData;
    }

    @Override
    public String getId() {
        return treeData.getValueAsString("orgId");
    }

    @Override
    public String getPid() {
        return treeData.getValueAsString("parentId");
    }

    @Override
    public String getTitle() {
        return treeData.getValueAsString("shortName");
    }

    @Override
    public String getTreePath() {
        return treeData.getValueAsString("dataPath");
    }

    @Override
    public ValueMap getTreeData() {
        return treeData;
    }
}

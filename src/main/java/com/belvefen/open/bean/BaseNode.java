/*
 * Abstract serializable tree node: subclasses supply id, parent id, title, tree path and payload,
 * while this class keeps expand and selected flags, both starting false, and a mutable child list.
 */
package com.belvefen.open.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseNode<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract String getId();

    public abstract String getPid();

    public abstract String getTitle();

    public abstract String getTreePath();

    private Boolean expand = false;

    private Boolean selected = false;

    public Boolean getExpand() {
        return expand;
    }

    public void setExpand(Boolean expand) {
        this.expand = expand;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public abstract T getTreeData();

    private List<BaseNode> children = new ArrayList<>();

    public void addChild(BaseNode child) {
        children.add(child);
    }

    /**
     * Replaces the list itself, so later addChild calls write into the caller's list.
     */
    public void setChildrenList(List<BaseNode> childrenList) {
        children = childrenList;
    }

    /**
     * Returns a read-only view, so callers see later addChild changes but cannot modify the list
     * through it.
     */
    public List<BaseNode> getChildren() {
        return Collections.unmodifiableList(children);
    }


}

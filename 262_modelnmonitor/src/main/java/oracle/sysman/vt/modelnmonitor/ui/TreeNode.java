/*
 * A mutable tree node describing one target and its installed software, with an ordered list of
 * child nodes that can be searched by target name. Leaf status is a separate flag and is not
 * derived from the child list.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    /**
     * Starts as an empty list. setChildren replaces this reference, so addChild then appends to
     * the list the caller supplied.
     */
    private List<TreeNode> nodeList = new ArrayList<TreeNode>();
    private String targetName;
    private String targetType;
    private String status;
    private String installedSoftwares;
    private String installedSoftwaresUrl;
    private boolean isLeaf = false;
    
    
    public void setChildren(List<TreeNode> nodeList) {
        this.nodeList = nodeList;
    }

    public List<TreeNode> getChildren() {
        return nodeList;
    }
    
    /**
     * Returns the first child whose target name equals name, or null when none does or the list is
     * null. A child with a null target name throws during the comparison.
     */
    public TreeNode getChild(String name) {
        TreeNode rtnObj = null;
        if(null != this.getChildren()) {
            for(TreeNode child:this.getChildren()) {
                if(child.getTargetName().equals(name)) {
                    rtnObj = child;
                    break;
                }
            }
        }
        return rtnObj;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }
    
    public void setStatus(String Status) {
        this.status = Status;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setInstalledSoftwares(String InstalledSoftwares) {
        this.installedSoftwares = InstalledSoftwares;
    }
    
    public String getInstalledSoftwares() {
        return installedSoftwares;
    }
    
    public void setInstalledSoftwaresUrl(String InstalledSoftwaresUrl) {
        this.installedSoftwaresUrl = InstalledSoftwaresUrl;
    }
    
    public String getInstalledSoftwaresUrl() {
        return installedSoftwaresUrl;
    }
    
    public void setIsLeaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
    }
    
    public boolean isIsLeaf() {
        return isLeaf;
    }
    
    /**
     * Needs a non-null child list; after setChildren(null) this call throws.
     */
    public void addChild(TreeNode c) {
        nodeList.add(c);
    }
}

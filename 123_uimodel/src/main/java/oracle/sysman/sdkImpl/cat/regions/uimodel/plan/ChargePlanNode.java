/*
 * Node of a display tree built over plans, plan versions and templates, holding an id, a label, a
 * NodeType, an optional version type and links to its parent and children. The links are
 * independent fields: setting a child list does not set each child's parent, so callers must set
 * both directions themselves.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class ChargePlanNode implements Serializable {

    public enum NodeType {
        Plan,
        PlanVersion,
        Template,
        UniversalPlan,
        UniversalPlanVersion,
        NoTemplates
    }
    
    private oracle.jbo.domain.Number id;
    
    private String displayName;
    
    private NodeType type;
    
    private ChargePlanVersion.VersionType versionType;
    
    /**
     * Starts as an empty list so children can be added through getChildNodes without a null check.
     */
    private List<ChargePlanNode> childNodes = new LinkedList<ChargePlanNode>();
    
    private ChargePlanNode parentNode;
    
    /**
     * Plain flag; unlike ChargePlan.isModified it never looks at child nodes.
     */
    private boolean modified;

    public ChargePlanNode() {
        
    }

    public void setId(oracle.jbo.domain.Number id) {
        this.id = id;
    }

    public oracle.jbo.domain.Number getId() {
        return id;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setType(NodeType type) {
        this.type = type;
    }

    public NodeType getType() {
        return type;
    }

    public void setVersionType(ChargePlanVersion.VersionType versionType) {
        this.versionType = versionType;
    }

    public ChargePlanVersion.VersionType getVersionType() {
        return versionType;
    }

    public void setChildNodes(List<ChargePlanNode> childNodes) {
        this.childNodes = childNodes;
    }

    public List<ChargePlanNode> getChildNodes() {
        return childNodes;
    }

    public void setParentNode(ChargePlanNode parentNode) {
        this.parentNode = parentNode;
    }

    public ChargePlanNode getParentNode() {
        return parentNode;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isModified() {
        return modified;
    }
}

/*
 * Tree node for one appliance: every getter reads from the wrapped EnvironmentAppliance, its
 * target or its guest VM, and returns null when no appliance is wrapped. CPU and memory come from
 * the guest VM, while disk size comes from the appliance itself. AgentProvider and
 * createInstanceTreeNode build these items without calling setChildren, so getChildren returns
 * null for them.
 */
package oracle.sysman.ssa.taas.ui.environment.appliance;

import java.util.List;

import oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance;

/**
 * This class is for tree node of appliance
 *
 */
public class ApplianceTreeItem extends AbstractApplianceTreeItem {

    private List<AbstractApplianceTreeItem> children;       //store the sub nodes of this node
    private EnvironmentAppliance appliance;                 //wrapper of object appliance
    /**
     * Set by AgentProvider from the target's type and name; it stays null for items built by
     * createInstanceTreeNode.
     */
    private String targetGuid;

    private static final String APPLIANCE_TREE_ITEM_TYPE = "Appliance";

    public ApplianceTreeItem(EnvironmentAppliance appliance) {
        this.appliance = appliance;
    }

    @Override
    public String getTreeItemType() {
        return APPLIANCE_TREE_ITEM_TYPE;
    }

    @Override
    public String getTargetName() {
        return appliance == null ? null : appliance.getTarget().getName();
    }

    @Override
    public String getTargetType() {
        return appliance == null ? null : appliance.getTarget().getType();
    }

    @Override
    public void setChildren(List<AbstractApplianceTreeItem> children) {
        this.children = children;
    }

    @Override
    public List<AbstractApplianceTreeItem> getChildren() {
        return children;
    }

    @Override
    public String getSource() {
        return appliance == null ? null : appliance.getName();
    }

    @Override
    public Integer getStatus() {
    	return appliance == null ? null : appliance.getStatus();
    }

    /**
     * Memory and CPU count come from the guest VM attached with setGvm, so they reflect the VM and
     * not the appliance.
     */
    @Override
    public Integer getRamInMB() {
    	return appliance == null ? null : appliance.getGvm().getMemory();
    }

    @Override
    public Integer getCpuCount() {
    	return appliance == null ? null : appliance.getGvm().getCpuCount();
    }

    @Override
    public Long getDiskSizeInMB() {
    	return appliance == null ? null : appliance.getDiskSize();
    }

    public String getTargetGuid() {
        return targetGuid;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

}

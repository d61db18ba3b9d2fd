package oracle.sysman.ssa.taas.ui.environment.appliance;

import java.util.List;

/**
 * the abstract class of appliance or assembly instance tree node
 *
 */
public abstract class AbstractApplianceTreeItem {
    /**
     * @return the type of tree item
     */
    public abstract String getTreeItemType();

    /**
     * @return the target name of tree item if any
     */
    public abstract String getTargetName();

    /**
     * @return the target type of tree item if any
     */
    public abstract String getTargetType();

    /**
     * @param children the children of tree item if any
     */
    public abstract void setChildren(List<AbstractApplianceTreeItem> children);

    /**
     * @return the children of tree item if any
     */
    public abstract List<AbstractApplianceTreeItem> getChildren();

    /**
     * @return the source of tree item if any
     */
    public abstract String getSource();
    
    /**
     * @return the status of tree item if any
     */
    public abstract Integer getStatus();
    
    /**
     * @return the RAM of tree item if any
     */
    public abstract Integer getRamInMB();
    
    /**
     * @return the CPUCount of tree item if any
     */
    public abstract Integer getCpuCount();
    
    /**
     * @return the DiskSize of tree item if any
     */
    public abstract Long getDiskSizeInMB();

}

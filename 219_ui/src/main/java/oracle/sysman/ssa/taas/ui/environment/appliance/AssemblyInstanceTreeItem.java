/*
 * Grouping node that holds appliance items as its children and is named by the string passed to
 * its constructor: an assembly instance name or the agents label. It reports the fixed target type
 * "oracle_assembly_instance". Its source, status, RAM, CPU and disk getters all return null
 * because no VM stands behind it.
 */
package oracle.sysman.ssa.taas.ui.environment.appliance;

import java.util.List;

/**
 * this class is for tree node of a assembly instance
 *
 */
public class AssemblyInstanceTreeItem extends AbstractApplianceTreeItem {    
    
    private String aiName;
    private List<AbstractApplianceTreeItem> children;       //the all sub nodes of this node
    
    private static final String ASSEMBLY_INSTANCE_TREE_ITEM_TYPE = "AssemblyInstance";
    
    public AssemblyInstanceTreeItem(String aiName){
        this.aiName = aiName;
    }
    
    @Override
    public String getTreeItemType() {
        return ASSEMBLY_INSTANCE_TREE_ITEM_TYPE;
    }

    @Override
    public String getTargetName() {
        return aiName;
    }

    @Override
    public String getTargetType() {
        // This type is reported whatever the name is, including for the agents group built by
        // AgentProvider.
        return "oracle_assembly_instance";
    }

    @Override
    public void setChildren(List<AbstractApplianceTreeItem> children) {
        this.children = children;
    }
    
    @Override
    public List<AbstractApplianceTreeItem> getChildren(){
        return children;
    }

    @Override
    public String getSource() {
        return null;
    }

	@Override
	public Integer getStatus() {
		return null;
	}

	@Override
	public Integer getRamInMB() {
		return null;
	}

	@Override
	public Integer getCpuCount() {
		return null;
	}

	@Override
	public Long getDiskSizeInMB() {
		return null;
	}

}

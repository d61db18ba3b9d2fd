package oracle.sysman.ssa.taas.ui.environment.appliance;

import oracle.sysman.ssa.taas.model.common.instance.InstanceType;

/**
 * The bean of selected target in tree, including name, type, instanceId
 *
 *
 */
public class SelectedAppliance {
    private Long selectedItemId;
    private ItemType selectedItemType;
    private String selectedItemTargetName;
    private String selectedItemTargetType;
    private String selectedItemTargetGuid;
    private String triggerTarget;  
    private boolean needRefresh;
    

    /**
     * Every instance type other than EnvironmentInstance maps to TestDriverInstance, and Agent is
     * never returned from here.
     */
    public static ItemType getItemType(InstanceType instanceType) {
        switch (instanceType) {
        case EnvironmentInstance:
            return ItemType.EnvironmentInstance;
        case TestDriverInstance:
            return ItemType.TestDriverInstance;
        default:
            return ItemType.TestDriverInstance;
        }
    }

    public enum ItemType {
        EnvironmentInstance,    //an instance of environment template
        TestDriverInstance,     //an instance of test driver type
        /**
         * Selecting this type makes the factory build an AgentProvider.
         */
        Agent                   //an agent node
    }

    /**
     * the constructor
     */
    public SelectedAppliance() {
    }

    /**
     * @return the selected item id
     */
    public Long getSelectedItemId() {
        return selectedItemId;
    }

    /**
     * @param selectedItemId the selected item id to set
     */
    public void setSelectedItemId(Long selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    /**
     * @return the selected item type
     */
    public ItemType getSelectedItemType() {
        return selectedItemType;
    }

    /**
     * @param selectedItemType the selected item type to set
     */
    public void setSelectedItemType(ItemType selectedItemType) {
        this.selectedItemType = selectedItemType;
    }

    /**
     * @return the selected item name
     */
    public String getSelectedItemName() {
        return selectedItemTargetName;
    }

    /**
     * @param selectedItemTargetName the selected item name to set
     */
    public void setSelectedItemName(String selectedItemTargetName) {
        this.selectedItemTargetName = selectedItemTargetName;
    }

    /**
     * @return the selected item target type
     */
    public String getSelectedItemTargetType() {
        return selectedItemTargetType;
    }

    /**
     * @param selectedItemTargetType the selected item target type to set
     */
    public void setSelectedItemTargetType(String selectedItemTargetType) {
        this.selectedItemTargetType = selectedItemTargetType;
    }

	public String getTriggerTarget() {
		return triggerTarget;
	}

	public void setTriggerTarget(String triggerTarget) {
		this.triggerTarget = triggerTarget;
	}

	public String getSelectedItemTargetGuid() {
		return selectedItemTargetGuid;
	}

	/**
	 * @param selectedItemTargetGuid the target guid to set
	 */
	public void setSelectedItemTargetGuid(String selectedItemTargetGuid) {
		this.selectedItemTargetGuid = selectedItemTargetGuid;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

}

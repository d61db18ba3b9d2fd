package oracle.sysman.vt.infrastructure.ui.selector;

import java.util.List;

/**
 * Stores parameters passed from a caller page.
 */
public class RepositorySelectorMessageBean 
{
	/**
	 * Identifies the OVM manager the selector reads from; the caller sets it before the selector
	 * queries anything.
	 */
	private String ovmMgrName;
	/**
	 * Holds REPOSITORY or LOCATION for the new and edit pages, and SOURCE for the clone and
	 * save-as-template pages, as the setter documents.
	 */
	private String displayOption;
	private boolean toEdit;
	/**
	 * Storage type filter list. The reference is kept as given, so later changes the caller makes
	 * to that list show through here.
	 */
	private List<String> storageType;
	private String sourceTargetUuid;
	/**
	 * Used together with sourceTargetUuid when the source of a clone or template has to be located
	 * under its manager.
	 */
	private String sourceTargetAssociatedGVMUuid;
	/**
	 * On new and edit pages this carries the OVM manager name rather than a deployment target
	 * name.
	 */
	private String deployTargetName;
	/**
	 * Left null on new and edit pages; set only for clone and save-as-template.
	 */
	private String deployTargetType;
	/**
	 * Null and an empty list both mean nothing is excluded. The reference is stored without
	 * copying.
	 */
	private List<String> excludeReposUuids;
	/**
	 * Defaults to false, so unless a caller sets it the selector lists every array associated with
	 * the selected manager.
	 */
	private boolean cloneOrSaveTemplateFlag;
	
	/**
	 * Constructor.
	 */
	public RepositorySelectorMessageBean() {}		
	
	/**
	 * Setter for ovm manager name.
	 * @param name String - ovm manager name
	 */
	public void setOvmMgrName(String name) 
	{
		this.ovmMgrName = name;
	}
	
	/**
	 * Getter.
	 * @return String - the ovm manager name
	 */
	public String getOvmMgrName() 
	{
		return this.ovmMgrName;
	}

	/**
	 * Setter as displayOption flag.
	 * 
	 * @param option String - display option: REPOSITORY or LOCATION for new or edit page, SOURCE for clone or save as template page.
	 */
	public void setDisplayOption(String option) 
	{
		this.displayOption = option;
	}

	/**
	 * Getter.
	 * 
	 * @return String - display option flag
	 */
	public String getDisplayOption() 
	{
		return this.displayOption;
	}
	
	/**
	 * Setter as a flag.
	 * 
	 * @param isEdit boolean to indicate if we are in 'edit' or 'new' mode
	 */
	public void setToEdit(boolean isEdit) 
	{
		this.toEdit = isEdit;
	}

	/**
	 * Getter.
	 * 
	 * @return boolean - true is the page is in 'edit' mode
	 */
	public boolean isToEdit() 
	{
		return this.toEdit;
	}
	
	/**
	 * Setter for storageArray type.
	 * @param type StringList - the storage type (Filesystem for Type 1 or LUN for type 2 repository)
	 */
	public void setStorageType(List<String> type) 
	{
		this.storageType = type;
	}

	/**
	 * Getter.
	 * @return StringList - the storage type (Filesystem for Type 1 or LUN for type 2 repository) 
	 */
	public List<String> getStorageType() 
	{
		return this.storageType;
	}
	
	/**
	 * Setter for sourceTargetUuid.
	 * @param uuid String - the uuid of the clone or template source vm
	 */
	public void setSourceTargetUuid(String uuid) 
	{
		this.sourceTargetUuid = uuid;
	}

	/**
	 * Getter.
	 * @return String - the uuid of the clone or template source vm
	 */
	public String getSourceTargetUuid() 
	{
		return this.sourceTargetUuid;
	}
	
	/**
	 * Setter for sourceTargetAssociatedGVMUuid.
	 * @param uuid - the uuid of the associated ovm manager GlobalServiceMap mo
	 */
	public void setSourceTargetAssociatedGVMUuid(String uuid) 
	{
		this.sourceTargetAssociatedGVMUuid = uuid;
	}	

	/**
	 * Getter.
	 * @return String - the uuid of the associated ovm manager GlobalServiceMap mo
	 */
	public String getSourceTargetAssociatedGVMUuid() 
	{
		return this.sourceTargetAssociatedGVMUuid;
	}	
	
	/**
	 * Setter for deployTargetName. 
	 * 
	 * @param name String - the deployment target name for clone or save as template 
	 * 						or the ovm manager name for new or edit repository page.
	 */
	public void setDeployTargetName(String name) 
	{
		this.deployTargetName = name;
	}

	/**
	 * Getter.
	 * 
	 * @return String - the deployment target name 
	 */
	public String getDeployTargetName() 
	{
		return this.deployTargetName;
	}
	
	/**
	 * Setter for deployTargetType. 
	 * 
	 * @param type String - the deployment target type for clone or save as template 
	 * 						nul for new or edit repository page.
	 */
	public void setDeployTargetType(String type) 
	{
		this.deployTargetType = type;
	}

	/**
	 * Getter.
	 * 
	 * @return String - the deployment target type for clone or save as template 
	 * 						or null for new or edit repository page.
	 */
	public String getDeployTargetType() 
	{
		return this.deployTargetType;
	}	
	
	/**
	 * Setter for cloneOrSaveTemplateFlag.
	 * 
	 * @param cloneOrSaveTemplateFlag boolean - When true, the SA selector will
	 * 	dedicate itself to showing clone capable SAs. When false, it will shown any SAs associated
	 *  with the currently selected GVM.
	 */
	public void setCloneOrSaveTemplateFlag(boolean cloneOrSaveTemplateFlag) 
	{
		this.cloneOrSaveTemplateFlag = cloneOrSaveTemplateFlag;
	}

	/**
	 * Getter.
	 * 
	 * @return boolean cloneOrSaveTemplateFlag - When true, the SA selector will
	 * 	dedicate itself to showing clone enabled SAs. When false, it will shown any SAs associated
	 *  with the currently selected GVM.
	 */	
	public boolean isCloneOrSaveTemplateFlag() 
	{
		return this.cloneOrSaveTemplateFlag;
	}	
	
	/**
	 * Setter for excludeReposUuids
	 * 
	 * @param excludeReposUuids StringList - IDs of Repositories to exclude from the pop-up
	 *        selection list.
	 */
	public void setExcludeReposUuids(List<String> excludeReposUuids) 
	{
		this.excludeReposUuids = excludeReposUuids;
	}

	/**
	 * Getter.
	 * 
	 * @return StringList - IDs of Repositories to exclude from the pop-up
	 *         selection list.
	 */
	public List<String> getExcludeReposUuids() 
	{
		return this.excludeReposUuids;
	}	
}

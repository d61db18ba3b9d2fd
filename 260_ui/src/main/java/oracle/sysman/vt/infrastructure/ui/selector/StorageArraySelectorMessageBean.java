package oracle.sysman.vt.infrastructure.ui.selector;

import java.util.List;

/**
 * Parameters passed in from a caller page for the storage array selector. When sourceTargetUuid is
 * non-null, the selector switches to clone mode.
 */
public class StorageArraySelectorMessageBean 
{
	private String ovmMgrName;
	
	private String sourceTargetUuid;
	private String sourceTargetAssociatedGVMUuid;
	/**
	 * QoS names offered after the built-in "All" entry. Null or empty yields only "All".
	 */
	private List<String> storageQosList;
	private String deployTargetName;
	private String deployTargetType;	
	
	public void setOvmMgrName(String ovmMgrName) 
	{
		this.ovmMgrName = ovmMgrName;
	}
	
	/**
	 * Getter.
	 * @return String - the ovm manager name
	 */
	public String getOvmMgrName() 
	{
		return this.ovmMgrName;
	}
	
	public void setSourceTargetUuid(String sourceTarget) 
	{
		this.sourceTargetUuid = sourceTarget;
	}

	/**
	 * Getter.
	 * 
	 * @return String - the source target
	 */
	public String getSourceTargetUuid() 
	{
		return this.sourceTargetUuid;
	}

	public void setSourceTargetAssociatedGVMUuid(String sourceTargetAssociatedGVMUuid) 
	{
		this.sourceTargetAssociatedGVMUuid = sourceTargetAssociatedGVMUuid;
	}

	/**
	 * Getter.
	 * 
	 * @return String - the uuid associated with the source target
	 */
	public String getSourceTargetAssociatedGVMUuid() 
	{
		return this.sourceTargetAssociatedGVMUuid;
	}	
	
	/**
	 * The list is stored as given, without copying.
	 */
	public void setStorageQosList(List<String> storageQosList) 
	{
		this.storageQosList = storageQosList;
	}

	/**
	 * Getter.
	 * 
	 * @return StringList - the storage QoS names
	 */
	public List<String> getStorageQosList() 
	{
		return this.storageQosList;
	}	
	
	public void setDeployTargetType(String deployTargetType) 
	{
		this.deployTargetType = deployTargetType;
	}

	/**
	 * Getter.
	 * 
	 * @return String - the deployment target type
	 */
	public String getDeployTargetType() 
	{
		return this.deployTargetType;
	}		
	
	public void setDeployTargetName(String deployTargetName) 
	{
		this.deployTargetName = deployTargetName;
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
}

package oracle.sysman.ssa.console.ui.request;

import java.io.Serializable;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * This class represents the VM nodes that can be added.
 * These are added to the tree that's displayed to the user
 */

public class SSAVMConfiguration implements Serializable
{
	/**
	 * Exactly one of assemblyTreeNode and templateConfig is set by a constructor;
	 * assemblyConfiguration picks which one the getters below read.
	 */
	private SSAAssemblyTreeNode assemblyTreeNode;
	private SSATemplateConfiguration templateConfig;
	private boolean assemblyConfiguration = false;
	private SSAAssemblyNodeType nodeType;
	
  /**
	 * Constructor
	 * @param assemblyTree
   */
  public SSAVMConfiguration(SSAAssemblyTreeNode assemblyTree)
  {
		// A null tree leaves nodeType null, so every method that delegates to nodeType then throws
		// NullPointerException.
		if(assemblyTree != null)
		{
			this.assemblyConfiguration = true;
			this.assemblyTreeNode = assemblyTree;
			nodeType = assemblyTree.getSSAAssemblyNodeType();
		}
  }
	
  /**
	 * Constructor
	 * @param templateConfig
   */
  public SSAVMConfiguration(SSATemplateConfiguration templateConfig)
  {
		// A null template leaves nodeType null as well; only the two getters and
		// isAssemblyConfiguration still work.
		if(templateConfig != null)
		{
			this.assemblyConfiguration = false;
			this.templateConfig = templateConfig;
			nodeType = templateConfig.getSSAAssemblyNodeType();		
		}
  }
  
  /** This method sets the assembly tree node object 	 
  * @param assemblyTree */
 public void setAssemblyTreeNode(SSAAssemblyTreeNode assemblyTree)
 {
	 // Setting this does not change assemblyConfiguration or nodeType, so a node of another kind
	 // is still read through the old node type.
	 this.assemblyTreeNode = assemblyTree;
 }
 
 /** This method gets the assembly tree node object 	
  * @return SSAAssemblyTreeNode  */
 public SSAAssemblyTreeNode getAssemblyTreeNode()
 {
	 return assemblyTreeNode;
 }
 
 /** This method sets the template configuration object 	 
 * @param templConfig */
public void setTemplateConfig(SSATemplateConfiguration templConfig)
{
	this.templateConfig = templConfig;
}

/** This method gets the template configuration object	
 * @return SSATemplateConfiguration  */
public SSATemplateConfiguration getTemplateConfig()
{
	 return templateConfig;
}
 
/** This method gets the appropriate container configuration object	
 * @return Object  */
private Object getContainerObject()
{
		// Returns the wrapper itself (tree node or template), not its configuration; the
		// confirm-password and instance-type lookups below take this object.
		return (assemblyConfiguration == true) ? assemblyTreeNode : templateConfig;
}

/** This method gets the base configuration used
* @return Object  */
private Object getBaseConfigurationObject()
{
		// Returns the configuration held inside the wrapper; most node type calls take this object
		// instead of the wrapper.
		return (assemblyConfiguration == true) ? assemblyTreeNode.getConfigObject() : templateConfig.getConfigurationObject();
}

	/**
	 * This method adds a Network Configurations
	 * @param nic
	 */
	public void addNic(VirtualNicConfiguration nic)
	{
		// A null nic is ignored instead of being passed to the node type.
		if(nic != null)
			nodeType.addNic(nic, getBaseConfigurationObject());
	}
	
	
	/**
	 * This method removes a Network Configurations
	 * @param nic
	 */
	public void deleteNic(VirtualNicConfiguration nic)
	{
		if(nic != null)
			nodeType.deleteNic(nic, getBaseConfigurationObject());
	}

	/**
	 *	This method gets all network configurations in a list
	 * @return List<? extends VirtualNicConfiguration>
	 */
	public List<? extends VirtualNicConfiguration> getNetworkConfigurations()
	{
		return nodeType.getNetworkConfigurations(getBaseConfigurationObject());
	}

	/**
	 *	This method gets all disk configurations in a list
	 * @return List<? extends VirtualDiskConfiguration>
	 */
	public List<? extends VirtualDiskConfiguration> getDiskConfigurations()
	{
		return nodeType.getDiskConfigurations(getBaseConfigurationObject());
	}

	/**
	*	This method returns if the configuration is master or not
	* @return boolean
	*/
	public boolean isMasterConfiguration()
	{
		return nodeType.isMasterNode();
	}

	/**
	 * This method returns if HA is enabed
	 * @return boolean
	 */
	public boolean isHAEnabled()
	{
		return nodeType.isHAEnabled(getBaseConfigurationObject());
	}

	/**
	 * Get VNC PAssword
	 * @return String
	 */
	public String getVNCPassword()
	{
		return nodeType.getVNCPassword(getBaseConfigurationObject());
	}
	
	/**
	 * Get Root Password
	 * @return String
	 */
	public String getRootPassword()
	{
		return nodeType.getRootPassword(getBaseConfigurationObject());
	}

	/**
	 * Confirm root password
	 * @return String
	 */
	public String getConfirmRootPassword()
	{
		// Passes the wrapper, not the base configuration, unlike getRootPassword.
		return nodeType.getConfirmRootPassword(getContainerObject());
	}

	/**
	 * Confirm VNC passord
	 * @return String
	 */
	public String getConfirmVNCPassword()
	{
		return nodeType.getConfirmVNCPassword(getContainerObject());
	}

	/**
	 * Returns if Save as Template on expiry is being used
	 * @return boolean
	 */
	public boolean isSaveAsTemplateOnExpiry()
	{
		return nodeType.isSaveAsTemplateOnExpiry(getBaseConfigurationObject());
	}

	/**
	 * Set Save as Template on Expiry
	 * @param saveAsTemplate
	 */
	public void setSaveAsTemplateOnExpiry(boolean saveAsTemplate)
	{
		nodeType.setSaveAsTemplateOnExpiry(saveAsTemplate, getBaseConfigurationObject());

	}
	
	/**
	 * Returns if this is assembly configuration or not
	 * @return boolean
	 */
	public boolean isAssemblyConfiguration()
	{
		return assemblyConfiguration;
	}

	/**
	 * Returns if the Custom Instance Type is Selected
	 * @return boolean
	 */
	public boolean isCustomInstanceTypeSelected()
	{
		// Also uses the wrapper object, not the base configuration.
		return nodeType.isCustomInstanceTypeSelected(getContainerObject());
	}

	/**
	 * Get Total Disk size in GB
	 * @return double
	 */
	public double getTotalDiskSizeInGB()
	{
		// Sums in a long so that many large disks in MB do not overflow an int before the
		// conversion to GB.
		long totalDiskSize = 0;
		List<? extends VirtualDiskConfiguration> allDisks = nodeType.getDiskConfigurations(getBaseConfigurationObject());
		if(!SSAModelUtil.isEmpty(allDisks))
		{
			for(VirtualDiskConfiguration eachDisk:allDisks)
			{
				if(eachDisk != null)
				{					
					// A disk with no size adds 0 instead of throwing on unboxing.
					totalDiskSize = totalDiskSize + ((eachDisk.getSizeInMB()==null) ? 0 : eachDisk.getSizeInMB().longValue());
				}
			}
		}

		// Divides by 1024.0 so the result keeps fractions; for example 1536 MB gives 1.5 GB. No
		// disks gives 0.0.
		return (totalDiskSize / 1024.0);
	}
  
	
	/**
	 *	Returns selectedInstanceType
	 * @return String
	 */
	public String getSelectedInstanceTypeValue()
	{
		return nodeType.getVmServerSize(getBaseConfigurationObject());
	}
	
	
	/**
	 * In case of Assembly Deployment, target Storage Type is populated automatically
	 * In case of Template Deployment, target Storage Type has to be specified by user
	 * @return VMTargetStorage.TargetStorageType
	 */
	public VMTargetStorage.TargetStorageType getTargetStorageType()
	{
		return nodeType.getTargetStorageType(getBaseConfigurationObject());
	}
}

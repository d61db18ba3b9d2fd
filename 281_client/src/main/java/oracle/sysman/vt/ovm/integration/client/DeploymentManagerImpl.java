/*
 * Client-side deployment operations, each forwarded to the remote "deployment" component under the
 * same method name. Calls take one of two paths. Synchronous calls go through
 * EMOVMIntegrationOMSUtil.invokeRemote with an expected return class and cast its result.
 * Fire-and-forget calls go through EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync and then return
 * null whatever the declared return type is. The class has no fields, so its methods share no
 * state and need no call order. In every call, the Class array both names the remote overload and
 * must match the Object array position by position.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;

import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.DeploymentResult;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.CloneVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.IsoVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.PxeVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.TemplateVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMProductConfigurationBean;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmObject;
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;

/**
 * Implementation of {@link DeploymentManager}; asynchronous operations return null.
 */
public class DeploymentManagerImpl implements DeploymentManager
  {
    /**
     * @see DeploymentManager#extractTemplateAndCreateVmFromTemplate
     */
    public DeploymentResult extractTemplateAndCreateVmFromTemplate(OvmObject deployTarget, String assemblyUuid, String vmElementPath, TemplateVMConfigBean arguments)
           throws EMOVMCommunicationServiceException
      {
        // Dispatched asynchronously with no result captured here; a caller gets no
        // DeploymentResult and cannot learn the outcome from this return value.
        EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "extractTemplateAndCreateVmFromTemplate",
                                                               new Class[] { OvmObject.class, String.class, String.class, TemplateVMConfigBean.class },
                                                               new Object[] { deployTarget, assemblyUuid, vmElementPath, arguments });
        // Null is the only value this method returns, so callers must check for null before using
        // the result.
        return null;
      }

    /**
     * @see DeploymentManager#createVmFromTemplate
     */
    public DeploymentResult createVmFromTemplate(OvmObject deployTarget, String templateUUID, TemplateVMConfigBean templateVMConfigBean)
           throws EMOVMCommunicationServiceException
      {
        // The template UUID is the second argument here, in place of an assembly UUID plus element
        // path.
        EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "createVmFromTemplate",
                                                               new Class[] { OvmObject.class, String.class, TemplateVMConfigBean.class },
                                                               new Object[] { deployTarget, templateUUID, templateVMConfigBean });
        // Returns null just as the other asynchronous deployment calls do.
        return null;
      }

    /**
     * @see DeploymentManager#createVmFromVirtualAppliance
     */
    public DeploymentResult createVmFromVirtualAppliance(OvmObject deployTarget, String assemblyUuid, TemplateVMConfigBean arguments, String vmElementPath)
           throws EMOVMCommunicationServiceException
      {
        // The argument order differs from extractTemplateAndCreateVmFromTemplate: the config bean
        // comes before vmElementPath, and the Class array mirrors that order. Swapping only one of
        // the two arrays would pair a type with the wrong value.
        EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "createVmFromVirtualAppliance",
                                                               new Class[] { OvmObject.class, String.class, TemplateVMConfigBean.class, String.class },
                                                               new Object[] { deployTarget, assemblyUuid, arguments, vmElementPath });
        return null;
      }

    /**
     * @see DeploymentManager#getGeneratedTemplate
     */
    public String getGeneratedTemplate(String assemblyUuid, String vmElementPath)
           throws EMOVMCommunicationServiceException
      {
        // This is one of the few synchronous calls here, so it waits for the remote String and can
        // pass a remote failure back as EMOVMCommunicationServiceException.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("deployment", "getGeneratedTemplate",
                                                              new Class[] { String.class, String.class }, new Object[] { assemblyUuid, vmElementPath },
                                                              String.class);
        return (String) rtnObj;
      }

    /**
     * @see DeploymentManager#createVmFromPXE
     */
    public DeploymentResult createVmFromPXE(OvmObject deployTarget, PxeVMConfigBean pxeVMConfigBean)
           throws EMOVMCommunicationServiceException
      {
        // This call takes only the target and the PXE config bean and passes no image or template
        // UUID.
        EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "createVmFromPXE",
                                                              new Class[] { OvmObject.class, PxeVMConfigBean.class },
                                                              new Object[] { deployTarget, pxeVMConfigBean });

        return null;
      }

    /**
     * Method createVmFromISO.
     * @param deployTarget OvmObject
     * @param isoUuid String
     * @param isoVMConfigBean IsoVMConfigBean
     * @return DeploymentResult
     * @throws EMOVMCommunicationServiceException
     */
    public DeploymentResult createVmFromISO(OvmObject deployTarget, String isoUuid, IsoVMConfigBean isoVMConfigBean)
           throws EMOVMCommunicationServiceException
      {
        // The ISO is passed by UUID alongside the config bean.
        EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "createVmFromISO",
                                                              new Class[] { OvmObject.class, String.class, IsoVMConfigBean.class },
                                                              new Object[] { deployTarget, isoUuid, isoVMConfigBean });

        return null;
      }

    /**
     * Method createVmFromClone.
     * @param deployTarget OvmObject
     * @param gvmUUID String
     * @param cloneVMConfigBean CloneVMConfigBean
     * @return DeploymentResult
     * @throws EMOVMCommunicationServiceException
     */
    public DeploymentResult createVmFromClone(OvmObject deployTarget, String gvmUUID, CloneVMConfigBean cloneVMConfigBean)
           throws EMOVMCommunicationServiceException
      {
        // The source guest VM is passed by UUID; the outcome is not returned here.
        EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "createVmFromClone",
                                                              new Class[] { OvmObject.class, String.class, CloneVMConfigBean.class },
                                                              new Object[] { deployTarget, gvmUUID, cloneVMConfigBean });

        return null;
      }

    /**
     * Create vm anti affinity groups in a server pool.
     *
     * @param poolUUID The UUID of the server pool
     * @param numOfGroup Number of anti affinity groups
     * @return DeploymentResult returned by the remote call
     * @throws EMOVMCommunicationServiceException
     */
    public DeploymentResult createVmAntiAffinityGroup(String poolUUID, Integer numOfGroup)
           throws EMOVMCommunicationServiceException
      {
        // The types {String, Integer} select this overload on the remote side, apart from the
        // {String, List} version below. The boxed Integer class matches the declared parameter
        // type.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("deployment", "createVmAntiAffinityGroup",
                                                             new Class[] { String.class, Integer.class },
                                                             new Object[] { poolUUID, numOfGroup },
                                                             DeploymentResult.class);
        // A synchronous result, so unlike the creation calls above this DeploymentResult comes
        // from the remote side.
        return (DeploymentResult) rtnObj;
      }

    /**
     * Create vm anti affinity groups with the rule name provided.
     *
     * @param affinityRuleName Name of the anti affinity rule
     * @param poolUUIDs UUIDs of the server pools
     * @return List<String> returned by the remote call
     * @throws EMOVMCommunicationServiceException
     */
    public List<String> createVmAntiAffinityGroup(String affinityRuleName, List<String> poolUUIDs)
           throws EMOVMCommunicationServiceException
      {
        // The same remote method name as the pool-and-count overload; only the List type in the
        // Class array tells them apart.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("deployment", "createVmAntiAffinityGroup",
                                                             new Class[] { String.class, List.class },
                                                             new Object[] { affinityRuleName, poolUUIDs },
                                                             List.class);
        // Unchecked cast: only List is verified at runtime, and element types surface only when
        // read.
        return (List<String>) rtnObj;
      }

    /**
     * Method findVmAntiAffinityGroup.
     * @param affinityRuleName String
     * @param poolUUIDs List<String>
     * @return List<String>
     * @throws EMOVMCommunicationServiceException
     */
    public List<String> findVmAntiAffinityGroup(String affinityRuleName, List<String> poolUUIDs)
           throws EMOVMCommunicationServiceException
      {
        // The same argument shape as creation and deletion, so a rule name and a list of pool
        // UUIDs identify the groups.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("deployment", "findVmAntiAffinityGroup",
                                                             new Class[] { String.class, List.class },
                                                             new Object[] { affinityRuleName, poolUUIDs },
                                                             List.class);
        return (List<String>) rtnObj;
      }

    /**
     * Method deleteVmAntiAffinityGroup.
     * @param affinityRuleName String
     * @param poolUUIDs List<String>
     * @return List<String>
     * @throws EMOVMCommunicationServiceException
     */
    public List<String> deleteVmAntiAffinityGroup(String affinityRuleName, List<String> poolUUIDs)
           throws EMOVMCommunicationServiceException
      {
        // Synchronous, so the caller receives the remote List and not null.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("deployment", "deleteVmAntiAffinityGroup",
                                                             new Class[] { String.class, List.class },
                                                             new Object[] { affinityRuleName, poolUUIDs },
                                                             List.class);
        return (List<String>) rtnObj;
      }

    /**
     * @see DeploymentManager#addVmToAntiAffinityGroup(String, List)
     */
    public OVMBean addVmToAntiAffinityGroup(String vmUUID, List<String> agnames)
           throws EMOVMCommunicationServiceException
      {
        // Synchronous with an OVMBean result, unlike applyProductAndNetworkConfiguration, which
        // also declares OVMBean but always returns null.
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("deployment", "addVmToAntiAffinityGroup",
                                                             new Class[] { String.class, List.class },
                                                             new Object[] { vmUUID, agnames },
                                                             OVMBean.class);
        return (OVMBean) rtnObj;
      }    

    /**
     * @see DeploymentManager#applyProductAndNetworkConfiguration(String, VMProductConfigurationBean)
     */
    public OVMBean applyProductAndNetworkConfiguration(String uuid, VMProductConfigurationBean config) throws EMOVMCommunicationServiceException
      {
    	 // Fire-and-forget; the declared OVMBean is never filled in.
    	 EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "applyProductAndNetworkConfiguration",
                                                               new Class[] { String.class, VMProductConfigurationBean.class },
                                                               new Object[] { uuid, config });

        return null;
      }

  	/**
     * @see DeploymentManager#cloneTemplate
     */
    public DeploymentResult cloneTemplate(String targetRepositoryUuid, String targetStorageUuid, String targetStorageType, String sourceTemplateUuid, VMConfigBean arguments)
 		   throws EMOVMCommunicationServiceException
 	  {
 		// Five arguments, the first three naming the target repository, storage and storage type;
 		// both arrays list them in parameter order.
 		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "cloneTemplate",
 										     new Class[] { String.class, String.class, String.class, String.class, VMConfigBean.class },
 										     new Object[] {targetRepositoryUuid, targetStorageUuid, targetStorageType, sourceTemplateUuid, arguments });

        // Null always, because the clone is only dispatched.
        return null;
 	  }

    /**
     * @see DeploymentManager#saveTemplate
     */
    public DeploymentResult saveTemplate(String targetRepositoryUuid, String targetStorageUuid, String targetStorageType, String sourceTemplateUuid, VMConfigBean arguments)
 		   throws EMOVMCommunicationServiceException
 	  {
 		// Shares cloneTemplate's exact signature and argument arrays; only the remote method name
 		// differs.
 		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "saveTemplate",
 										     new Class[] { String.class, String.class, String.class, String.class, VMConfigBean.class },
 										     new Object[] {targetRepositoryUuid, targetStorageUuid, targetStorageType, sourceTemplateUuid, arguments });

        // As with cloneTemplate, nothing is awaited, so the result is null.
        return null;
 	  }

    /**
     * @see DeploymentManager#getAvailableSE
     */
    public String getAvailableSE(String vmUuid, String poolUuid, String targetSAUuid, List<String> requiredQoS, Long diskSize, String diskName)
    	       throws EMOVMCommunicationServiceException {

    	// A synchronous lookup with six arguments. requiredQoS is declared as List, so the remote
    	// side receives the raw list type. diskSize is typed as the boxed Long class to match the
    	// parameter.
    	Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("deployment", "getAvailableSE",
			     new Class[] { String.class,String.class, String.class, List.class, Long.class, String.class },
				 new Object[] {vmUuid, poolUuid, targetSAUuid, requiredQoS, diskSize, diskName },
			     String.class);
    	// The remote String is returned as is; any null it returns is passed straight to the
    	// caller.
    	return (String) rtnObj;

    }

 	  /**
 	     * @see DeploymentManager#moveGuestVM
 	     */
    public DeploymentResult moveGuestVM(OvmObject target, String reposUuid, String gvmUUID, VMConfigBean arguments)
 		   throws EMOVMCommunicationServiceException
 	  {
 		// The target object, repository UUID and guest VM UUID travel together with the config
 		// bean.
 		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "moveGuestVM",
 										     new Class[] {OvmObject.class, String.class, String.class, VMConfigBean.class },
 										     new Object[] {target, reposUuid, gvmUUID, arguments });

        // The move is only dispatched, so null comes back.
        return null;
     }

    /**
 	     * @see DeploymentManager#cloneAssemblySharedDisks
 	     */
    public OVMBean cloneAssemblySharedDisks(String ovfAssemblyUuid, String ovfAssemblyDiskId, String storageRepositoryId)
                   throws EMOVMCommunicationServiceException
    	  {
          // The three-String overload adds a storage repository id; the Class array length picks
          // it over the two-String version.
          EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "cloneAssemblySharedDisks",
                                                        new Class[] { String.class, String.class, String.class },
                                                        new Object[] { ovfAssemblyUuid, ovfAssemblyDiskId, storageRepositoryId });

          // Returns null even though OVMBean is declared.
          return null;
        }

    /**
     * @see DeploymentManager#cloneAssemblySharedDisks
     */
    public OVMBean cloneAssemblySharedDisks(String ovfAssemblyUuid, String ovfAssemblyDiskId)
                   throws EMOVMCommunicationServiceException
    	  {
          // The two-String overload omits the storage repository, leaving that choice to the
          // remote side.
          EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "cloneAssemblySharedDisks",
                                                               new Class[] { String.class, String.class },
                                                               new Object[] { ovfAssemblyUuid, ovfAssemblyDiskId });

          // Returns null like its three-argument overload.
          return null;
        }

    /**
     * Imports a new virtual machine into specified repository
     * @param targetRepositoryObj The repository where VM is to be imported into
     * @param listDiskFileLoc Locations of the virtual machine files to be imported
     * @param vpatemplate Input arguments in the template format to create the object
     * @return null; the import runs asynchronously
     * @throws EMOVMCommunicationServiceException
     * @see             TemplateVMConfigBean
     */
	public DeploymentResult importVM(OvmObject targetRepositoryObj,List<String> listDiskFileLoc, TemplateVMConfigBean vpatemplate) throws EMOVMCommunicationServiceException {
		// The disk file locations go as a raw List type, alongside the repository object and
		// template-format arguments.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("deployment", "importVM",
	            new Class[] {OvmObject.class, List.class, TemplateVMConfigBean.class },
	            new Object[] {targetRepositoryObj, listDiskFileLoc, vpatemplate });
		// The method returns null immediately, as its Javadoc states.
		return null;
	}
  }

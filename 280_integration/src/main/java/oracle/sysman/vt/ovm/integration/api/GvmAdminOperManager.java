package oracle.sysman.vt.ovm.integration.api;

import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

/**
 * GvmAdminOperManager defines the guaranteed functionality for guest VM administration operations.
 */
public interface GvmAdminOperManager extends IntegrationManager {
      
	/** The identifier of the gvmAdminOper manager */
	public static final String MANAGER_ID = "GvmAdminOperManager";

    /**
     * Start VirtualMachine having vmId
     * 
     * @param vmId unique VM identifier
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean startGuestVM(String vmId) throws EMOVMCommunicationServiceException;
    
    /**
     * Start VirtualMachine having vmUuid on the target server
     * 
     * @param vmUuid unique VM identifier
     * @param target server on which to start the guest vm
     * @throws EMOVMCommunicationServiceException
     */
       public OVMBean startGuestVM(String vmUuid, EMServer target) throws EMOVMCommunicationServiceException;
          
    
    /**
     * stop the VM using its vmUuid
     * 
     * @param vmUuid unique VM identifier 
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean stopGuestVM(String vmUuid) throws EMOVMCommunicationServiceException;

    /**
     * power off the VM using its vmUuid
     * 
     * @param vmUuid unique VM identifier 
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean powerOffGuestVM(String vmUuid) throws EMOVMCommunicationServiceException;
    
    /**  
     * logically suspend the VM using its vmUuid
     * 
     * @param vmUuid unique VM identifier 
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean suspendGuestVM(String vmUuid) throws EMOVMCommunicationServiceException;
    
    /**
     * allow a previously suspended guest to continue
     * 
     * @param vmUuid unique VM identifier
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean resumeGuestVM(String vmUuid) throws EMOVMCommunicationServiceException;

    
    /**
     * Restart VirtualMachine having vmUuid 
     * 
     * @param vmUuid the uuid of the vm which to restart
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean restartGuestVM(String vmUuid) throws EMOVMCommunicationServiceException;
    

    /** 
     * stop and start the guest VM.
     * 
     * @param vmUuid unique VM identifier
     * @throws EMOVMCommunicationServiceException
     */
    @Deprecated
    public OVMBean stopAndstartGuestVM(String vmUuid) 
            throws EMOVMCommunicationServiceException;
    
    /**
     * Live migration of the vm on the target server
     * 
     * @param vmUuid unique VM identifier
     * @param targetServerUuid - targeted server.
     * @return the OVM Bean
     * @throws EMOVMCommunicationServiceException
     */    
    public OVMBean liveMigrateGuestVM(String vmUuid, String targetServerUuid) throws EMOVMCommunicationServiceException;
    

    
    /**
     * Live migration of the vm together with its storage
     * 
     * @param vmUuid unique VM identifier
     * @param targetServerUuid the target server UUID
     * @param targetRepositoryId the target repository UUID
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean liveMigrateGvmWithStorage(String vmUuid, String targetServerUuid, String targetRepositoryId) throws EMOVMCommunicationServiceException;
    
    /**
     * Delete the VM with the vmUuid unique identifier 
     * 
     * @param vmUuid unique VM identifier
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean deleteGuestVM(String vmUuid) throws EMOVMCommunicationServiceException;
    
    /**
     * Exports the guests for the given guests uuids to the specified repository.
     * @param vmIds the list of vm ids to be exported
     * @param applianceName   the name for the new created appliance     
     * @param repoId the repository id to which the guests shall be exported
     * @return the OVM Bean
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean exportToVirtualAppliance(List<String> vmIds, String applianceName, String repoId)
                                                            throws EMOVMCommunicationServiceException;
}

package oracle.sysman.vt.ovm.integration.api;

import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;

/**
 * GuestVMManager defines the guaranteed functionality for guest VirtualMachine management.
 */
public interface GuestVMManager extends IntegrationManager {
    
        /** The identifier of the guestVM manager */
        public static final String MANAGER_ID = "guestVM";
    /**
     * Returns the more detailed guest virtual machine (compared to the normal one) having the specified id.
     * 
     * @param guestVMId the uuid of the vm for which to return information
     * @return the guest virtual machine having the specified id.
     * @throws EMOVMCommunicationServiceException
     */
     public EMGuestVM getGuestVMByID(String guestVMId) throws EMOVMCommunicationServiceException;
     
     /**
      * Find the name of the server hosting the guestVM, using gvmUuid.
      * 
      * @param gvmUuid - the uuid of the virtual machine.
      * @return - the name of the server on which GVM resides.
      * @throws EMOVMCommunicationServiceException
      */
     public String getServerNameByGVMUUID(String gvmUuid) 
        throws EMOVMCommunicationServiceException;
     
     
      /**
      * Find the server UUID hosting the guestVM, using the gvmUuid.
      * 
       * @param gvmUuid - the uuid of the virtual machine.
      * @return - the UUID of the server on which GVM resides.
      * @throws EMOVMCommunicationServiceException
      */
     public String getServerUUIDByGVMUUID(String gvmUuid) 
        throws EMOVMCommunicationServiceException;

    
    /**
     * Returns the list of all virtual machines (in a minimal basic form) registered to this OVM Manager 
     * @return the list of all virtual machines (in a minimal basic form)
     * @throws EMOVMCommunicationServiceException
     */
    public List<EMGuestVM> getAllVirtualMachines() throws EMOVMCommunicationServiceException;

    /**
     * 
     * Return a List of Virtual Machines for the specified tags. If tags is empty or null the empty list is returned.
     * @param tags a list of tags for which to return the GuestVM beans.
     * @return List<EMGuestVM>
     */
    public List<EMGuestVM> getVirtualMachinesByTags(List<String> tags) throws EMOVMCommunicationServiceException;

    /**
     * Refresh an existing guest VM
     * 
     * @param guestVM
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean updateGuestVM(EMGuestVM guestVM) throws EMOVMCommunicationServiceException;

    /**
     * Refresh an existing running guest VM
     * 
     * @param guestVM
     * @throws EMOVMCommunicationServiceException
     */
    public OVMBean updateRunningGuestVM(EMGuestVM guestVM) throws EMOVMCommunicationServiceException;    
        
    /**
     * Changes the start policy of the VM with the given vmId and returns the resulting OVMBean.
     */
    public OVMBean updataGvmStartPolicy(String vmId, String startPolicy) throws EMOVMCommunicationServiceException;

    /**
     * Saves the given guest VM as a template with the name and description, and returns the
     * resulting OVMBean.
     */
    public OVMBean saveVMAsTemplate(EMGuestVM guestVM, String templateName, String description)
            throws EMOVMCommunicationServiceException;

        /**
        * getting the Guest VM OS type information.
        * 
        * @return List<String>
        * @throws EMOVMCommunicationServiceException
        */
   public List<String> getGvmOSType() throws EMOVMCommunicationServiceException; 
   
   /**
    * getting the Guest VM boot type information. 
    * 
    * @return List<String>
    * @throws EMOVMCommunicationServiceException
    */
   public List<String> getGvmBootType() throws EMOVMCommunicationServiceException; 
   
   /**
    * getting the Guest VM mouse type information. 
    * 
    * @return List<String>
    * @throws EMOVMCommunicationServiceException
    */   
   public List<String> getGvmMouseType() throws EMOVMCommunicationServiceException;  
   
   /**
    * getting the Guest VM domain type information. 
    * 
    * @return List<String>
    * @throws EMOVMCommunicationServiceException
    */   
   public List<String> getGvmDomainType() throws EMOVMCommunicationServiceException; 
   
   /**
    * getting the associated repository object for a VM
    * 
    * @param vmId - UUID of the vm.
    * @return java.util.Map
    * @throws EMOVMCommunicationServiceException
    */
   public Map getGvmAssociatedRepository(String vmId) throws EMOVMCommunicationServiceException;
   
   /**
    * set the EM Name of a VM to the XML assets
    * 
    * @param vmId - UUID of the vm.
    * @param namePattern - the naming pattern.
    * @return OVMBean
    * @throws EMOVMCommunicationServiceException
    */   
   public OVMBean setEmNameAsset(String vmId, String namePattern) throws EMOVMCommunicationServiceException;
   
   /**
    * set the IP Assignment(DHCP or STATIC) of a VM to the XML assets 
    * 
    * @param vmId - UUID of the vm.
    * @param ipAssignment - the IP assignment type.
    * @return OVMBean
    * @throws EMOVMCommunicationServiceException
    */   
   public OVMBean setIPAssignmentAsset(String vmId, String ipAssignment) throws EMOVMCommunicationServiceException;
   
   /**
    * getting the network identities information for a VM
    * 
    * @param vmId - UUID of the vm.
    * @return java.util.Map
    * @throws EMOVMCommunicationServiceException
    */   
   public Map<String, String[]> getNetworkIdentities(String vmId) throws EMOVMCommunicationServiceException;
   
   /**
    * identifying the removed network identities and returns the new one
    * 
    * @param oldNetworkIdentities - old network identities
    * @param vmId - UUID of the vm.
    * @return java.util.Map
    * @throws EMOVMCommunicationServiceException
    */  
   public Map<String, String[]> getRemovedNetworkIdentities(List<String> oldNetworkIdentities, String vmId) 
                                    throws EMOVMCommunicationServiceException;
   
   /**
    * setting the OVM assets to the xml, with the given assets information
    * 
    * @param vmId - UUID of the vm.
    * @param assets
    * @return java.util.List
    * @throws EMOVMCommunicationServiceException
    */  
   public List<OVMBean> setOVMAssets(String vmId, Map<String, String> assets) throws EMOVMCommunicationServiceException;
   
   /**
    * loading the OVM constants to a Map
    * 
    * @return Map<String, List<String>>
    * @throws EMOVMCommunicationServiceException
    */
   public Map<String, List<String>> loadOVMConstants() throws EMOVMCommunicationServiceException;   
   
   /**
    * loading the OVM constants to a Map
    * 
    * @param ovmManagerUuid - UUID of the OVM Manager.
    * @return Map<String, List<String>>
    * @throws EMOVMCommunicationServiceException
    */   
   public Map<String, List<String>> loadOVMConstants(String ovmManagerUuid) 
                                      throws EMOVMCommunicationServiceException;
   
   /**
    *	add to the bean information about the VM network Interfaces 
    * 
    * @param vmId - UUID of the vm.
    * @return List<OVMBean>
    * @throws EMOVMCommunicationServiceException
    */
   public List<OVMBean> setOVMNICAssets(String vmId) throws EMOVMCommunicationServiceException;    
   
   /**
    * add to the bean information about the location of the VM
    * 
    * @param vmId - UUID of the vm.
    * @param containerPoolId - ID of the server pool.
    * @return OVMBean
    * @throws EMOVMCommunicationServiceException
    */
   public OVMBean setServerPool(String vmId, String containerPoolId) throws EMOVMCommunicationServiceException;

   /**
    * 
    * @param vmId - UUID of the VM.
    * @return the VNC URL of the VM
    * @throws EMOVMCommunicationServiceException
    */
   public String getVncUrlForGuestVM(String vmId) throws EMOVMCommunicationServiceException;
}

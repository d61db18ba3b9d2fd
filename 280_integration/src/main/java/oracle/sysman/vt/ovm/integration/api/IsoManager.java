package oracle.sysman.vt.ovm.integration.api;

import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.iso.VmIsoConfigBean;

/**
 * Manager for ISO images, looked up by server pool, server, ISO id or VM zone. MANAGER_ID
 * identifies it, as IntegrationManager requires of every manager.
 */
public interface IsoManager extends IntegrationManager {

    /**The identifier of the Iso manager.*/
    public static final String MANAGER_ID = "iso";
    
    /**    
     * Get a list of iso images from the Server Pool 
     *
     * @param serverPoolId indicates the server pool Id
     * @return a list of VmIsoConfigBean beans
     * @throws EMOVMCommunicationServiceException
     */
    public List<VmIsoConfigBean> getServerPoolIsos(String serverPoolId) throws EMOVMCommunicationServiceException; 

    /**    
     * Get a list of iso images having the given serverId as source.
     *
     * @param serverId indicates the server Id
     * @return a list of ISO objects
     * @throws EMOVMCommunicationServiceException 
     */
    public List<VmIsoConfigBean> getServerIsos(String serverId) throws EMOVMCommunicationServiceException;
    
         
    /**    
     * Get the image having the given isoId. 
     *
     * @param isoId the iso image identifier
     * @return a VmIsoConfigBean
     * @throws EMOVMCommunicationServiceException
     */
    public VmIsoConfigBean getVmIsoById(String isoId) throws EMOVMCommunicationServiceException;

    /**
     * Get a List of VmIsoConfigBeans for the specified VM Zone.
     * @param zoneId
     * @return List<VmIsoConfigBean> of specified zone.
     * @throws EMOVMCommunicationServiceException
     */
    public List<VmIsoConfigBean> getZoneIsos(String zoneId) throws EMOVMCommunicationServiceException;
}

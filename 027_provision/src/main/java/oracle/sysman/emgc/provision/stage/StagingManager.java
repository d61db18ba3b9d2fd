package oracle.sysman.emgc.provision.stage;

import oracle.sysman.emgc.provision.URN;

/**
 * <code>StagingManager</code> is the interface for managing and retrieving {@link StagingService} and 
 * {@link StagingStorage} objects.
 */
public interface StagingManager
{
  /**
   * Gets a single staging service.
   * @param urn service urn
   * @return service
   */
  StagingService getService(URN urn)
    throws StagingException;
  
  
  /**
   * Gets all staging services.
   * @return array of all services. An empty array is returned if no services exist.
   */
  StagingService[] getAllServices() 
    throws StagingException;
  
  
  /**
   * Gets a service storage.
   * @param serviceUrn service urn
   * @return storage for service
   */
  StagingStorage getStorage(URN serviceUrn) 
    throws StagingException;
  
  
  /**
   * Creates a new staging service.
   * @param hostname host name on which service is running
   * @param state state
   * @return newly created service
   */
  StagingService newStagingService(String hostname, StagingStorageState state) 
    throws StagingException;
  
  
  /**
   * Removes a staging service. 
   * <p>
   * This method also removes all directories, files, and images associated to the staging storage. 
   * Before invoking this method, callers must ensure that all file and directories under the storage are unlocked,
   * i.e., no active file streams.
   * 
   * @param serviceUrn service urn
   * @exception StagingException
   */
  void removeStagingService(URN serviceUrn)
    throws StagingException;
  
} // interface StagingManager

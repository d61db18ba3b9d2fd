package oracle.sysman.emgc.provision.stage;

import oracle.sysman.emgc.provision.URN;

/**
 * <code>StagingService</code> identifies a processing node responsible for managing a storage, i.e., staged content. 
 */
public interface StagingService
{
  /**
   * Gets URN for this staging service.
   */
  URN getUrn();
  
  
  /**
   * Gets machine hosting this staging service.
   */
  String getHostname();
  
  
  /**
   * Gets all storage resources for this service.
   * @return array of storage resources for this service. An empty array is returned if there
   * no storages assigned to this service.
   * @exception StagingException
   */
  StagingStorage[] getStorage()
    throws StagingException;
  
  
  /**
   * Gets a specific storage.
   * @param storageUrn primary storage URN
   * @return storage with specified URN.
   */
  StagingStorage getStorage(URN storageUrn)
    throws StagingException;
  
  
  /**
   * Associates new storage with staging service.
   * @param state new storage state to be assigned to staging service
   */
  void addStorage(StagingStorageState state)
    throws StagingException;
  
  
  /**
   * Updates an existing storage resource.
   * @param storageState updated state.
   * @exception StagingException
   */
  void updateStorage(StagingStorageState storageState)
    throws StagingException;


  /**
   * Removes a staging storage resource. 
   * <p>
   * This method also removes all directories, files, and images associated to the staging storage. 
   * Before invoking this method, callers must ensure that all file and directories under the storage are unlocked,
   * i.e., no active file streams.
   * <p>
   * <b>NOTE: Staging storage must have no outstanding locks pending. For functions working with files and folders,
   * callers are responsible for unlocking all such content.</b> 
   * @param storage local replica or primary staging storage
   * @exception StagingException
   */
  void removeStorage(StagingStorage storage)
    throws StagingException;
  
  
} // interface StagingService

/*
 * Forwards storage management requests to a remote "storage" service, so callers never touch the
 * transport themselves. Each public method packs its parameter types into a Class array and its
 * arguments into an Object array in the same order. It then hands both, with the remote method
 * name and the expected result class, to EMOVMIntegrationOMSUtil.invokeRemote and casts what comes
 * back. The six clone operations and createFilesystem instead go through
 * EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync and return null at once. The class holds no
 * fields, so calls share no state and need no particular order.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.StorageManager;
import oracle.sysman.vt.ovm.integration.beans.ImportResult;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystemPlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArray;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArrayPlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStoragePlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EmQosMapping;
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;

/**
 * Implements StorageManager purely by delegation: no argument is checked or transformed here, so
 * null, empty or out-of-range values reach the remote side as given, and any failure surfaces as
 * the EMOVMCommunicationServiceException declared on each method.
 */
public class StorageManagerImpl 
                implements StorageManager
{

    /**
     * Sets up nothing, because every method builds its own arrays per call; one instance can be
     * reused or replaced by another without difference.
     */
    public StorageManagerImpl(){
    }

    /**
     * Passes the single Boolean flag through unchanged, null included, and casts the remote result
     * to a typed ArrayList.
     */
    public ArrayList<EMStoragePlugin> getAllPlugins(Boolean isMainPoolSelection) throws EMOVMCommunicationServiceException {
            // Types are listed explicitly rather than read from the values with getClass(),
            // because a null argument has no runtime class and the Boolean slot would otherwise be
            // unknown.
            Class[] c = new Class []{Boolean.class};
            Object[] o = new Object []{isMainPoolSelection};
            // The result class is the raw ArrayList, so the cast checks only that the result is an
            // ArrayList; its elements are not verified as EMStoragePlugin and a wrong element type
            // fails later with ClassCastException where an element is read.
            return (ArrayList<EMStoragePlugin>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getAllPlugins",c,o,ArrayList.class);
    }

    /**
     * Same pattern as getAllPlugins, with the Boolean flag as the only argument and an unchecked
     * ArrayList result.
     */
    public ArrayList<EMStorageServer> getAllStorageServers(Boolean isMainPoolSelection) throws EMOVMCommunicationServiceException {
            Class[] c = new Class []{Boolean.class};
            Object[] o = new Object []{isMainPoolSelection};
            return (ArrayList<EMStorageServer>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getAllStorageServers",c,o,ArrayList.class);
    }

    /**
     * Sends the six connection and plugin strings in declared order; the short overload below adds
     * the access-host fields under the same remote name.
     */
    public List<String> getKnownStorageNames(String mgmtine,  String port, String user, String password, String pluginId, String type) throws EMOVMCommunicationServiceException{
        // This null is always overwritten by the remote result before the return, so the method
        // returns whatever invokeRemote yields, null included.
        List<String> storageNames = null;

        // Six String entries line up one to one with the six values below; adding a parameter
        // means extending both arrays at the same index.
        Class<?>[] c = new Class[] { String.class, String.class, String.class, String.class, String.class, String.class};
        Object[] o = new Object[]{  mgmtine, port, user, password, pluginId, type};
        storageNames = (List<String>) EMOVMIntegrationOMSUtil.invokeRemote("storage", "getKnownStorageNames", c, o, ArrayList.class);
        return storageNames;
    }

 /**
  * Same remote name as the six-argument overload, with five more values appended. Only the longer
  * type array separates this call from the shorter one.
  */
 public List<String> getKnownStorageNames(String mgmtine,  String port, String user, String password, String pluginId, String type, String accessHost, Integer accessPort, String accessUser, String accessUserPasswd, Boolean useChap) throws EMOVMCommunicationServiceException{
        List<String> storageNames = null;
        // Index 7 is Integer.class because accessPort is an Integer here. For example, the value
        // array holds accessPort at position 7 as well, after the seven strings mgmtine through
        // accessHost.
        Class<?>[] c = new Class[] { String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.class, String.class, String.class, Boolean.class};
        Object[] o = new Object[]{  mgmtine, port, user, password, pluginId, type, accessHost, accessPort, accessUser, accessUserPasswd, useChap};
        storageNames = (List<String>) EMOVMIntegrationOMSUtil.invokeRemote("storage", "getKnownStorageNames", c, o, ArrayList.class);
        return storageNames;
    }

 /**
  * Sends the whole EMFileServer bean as the single argument and returns the remote result cast to
  * OVMBean.
  */
 public OVMBean createFileServer(EMFileServer fileServer) throws EMOVMCommunicationServiceException{
      Class[] c = new Class []{EMFileServer.class};
      Object[] o = new Object [] {fileServer};
      return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "createFileServer", c, o, OVMBean.class);
    }

 /**
  * Like createFileServer but with an EMStorageArray bean; the type entry must name the bean class
  * so the remote call sees the declared parameter type.
  */
 public OVMBean createStorageArray(EMStorageArray storageArray) throws EMOVMCommunicationServiceException{
        Class[] c = new Class []{EMStorageArray.class};
	Object[] o = new Object [] {storageArray};
      return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "createStorageArray",c,o,OVMBean.class);
    }

 /**
  * Sends thirteen arguments, all strings except useChap. The two arrays must stay aligned by
  * position, because nothing here checks that types and values match.
  */
 public OVMBean createStorageServer(String pluginId, String displayName, String host, String port,
                    String runAsUser, String pwd, String accessHost, String accessPort, String type, String domain, String accessPwd, Boolean useChap, String pluginPrivateData) throws EMOVMCommunicationServiceException{
       // Eleven String entries, then Boolean.class at index 11 for useChap, then String.class for
       // pluginPrivateData; 13 entries, matching the 13 values.
       Class[] c = new Class []{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class};
	Object[] o = new Object []{pluginId,  displayName,  host,  port,  runAsUser,  pwd,  accessHost,  accessPort,  type, domain, accessPwd, useChap, pluginPrivateData};
      return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "createStorageServer",c,o,OVMBean.class);
    }

    /**
     * Extends the 13-argument form with storageName and a list of server UUIDs, keeping the first
     * 13 positions identical so both overloads send the same leading layout.
     */
    public OVMBean createStorageServer(String pluginId, String displayName, String host, String port,
                    String runAsUser, String pwd, String accessHost, String accessPort, String type, String domain, String accessPwd, Boolean useChap, String pluginPrivateData, String storageName, List<String> serverUUIDs) throws EMOVMCommunicationServiceException{
       // The list is typed as List.class, the declared parameter type, not the runtime class of
       // whatever list the caller passes.
       Class[] c = new Class []{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, List.class};
	Object[] o = new Object []{pluginId,  displayName,  host,  port,  runAsUser,  pwd,  accessHost,  accessPort,  type, domain, accessPwd, useChap, pluginPrivateData, storageName, serverUUIDs};
      return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "createStorageServer",c,o,OVMBean.class);
    }

    /**
     * Fourteen arguments with isUseChap as the only Boolean; credentials and the plugin's private
     * data travel as plain values in the Object array.
     */
    @Override
    public OVMBean editStorageServer(String uuid, String name, String description, String accessHost,
                    String adminHost, String adminUser, String adminPassword, String pluginUuid, String storageType, String accessPort, String accessUser, String accessPasswd, Boolean isUseChap, String privData) throws EMOVMCommunicationServiceException {

       // Twelve String entries, Boolean.class at index 12 for isUseChap, then String.class for
       // privData: 14 entries in total, matching the value array one to one.
       Class[] c = new Class []{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class};
	Object[] o = new Object []{uuid, name,  description,  accessHost,  adminHost,  adminUser,  adminPassword,  pluginUuid,  storageType, accessPort, accessUser, accessPasswd, isUseChap, privData};
      return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "editStorageServer",c,o,OVMBean.class);
    }

    /**
     * Adds storageName and the two server UUID lists for servers to add and remove, after the same
     * 14 leading arguments as the shorter overload.
     */
    @Override
    public OVMBean editStorageServer(String uuid, String name, String description, String accessHost,
                    String adminHost, String adminUser, String adminPassword, String pluginUuid, String storageType, String accessPort, String accessUser, String accessPasswd, Boolean isUseChap, String privData, String storageName,
                    List<String>  addedServersUuid, List<String>  removedServersUuid ) throws EMOVMCommunicationServiceException {

       // Worked layout: 12 Strings, Boolean at index 12, String privData at 13, String storageName
       // at 14, then List at 15 and 16 for the added and removed lists, giving 17 entries.
       Class[] c = new Class []{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, List.class, List.class};
	Object[] o = new Object []{uuid, name,  description,  accessHost,  adminHost,  adminUser,  adminPassword,  pluginUuid,  storageType, accessPort, accessUser, accessPasswd, isUseChap, privData, storageName, addedServersUuid, removedServersUuid };
      return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "editStorageServer",c,o,OVMBean.class);
    }


    /**
     * Sends no arguments; the empty type and value arrays stand for a zero-parameter remote call.
     */
    public ArrayList<EMFileSystem> getAvailableFileSystemsForClusters()
                    throws EMOVMCommunicationServiceException{
            // An empty array here behaves the same as new Class[0] used elsewhere in this class:
            // both have length zero.
            Class[] c = new Class [] {};
            Object[] o = new Object [] {};

            return (ArrayList<EMFileSystem>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getAvailableFileSystemsForClusters", c, o, ArrayList.class);
    }

    /**
     * Same zero-argument pattern as getAvailableFileSystemsForClusters; only the remote method
     * name differs.
     */
    public ArrayList<EMFileSystem> getAvailableFileSystemsForRepositories()
                    throws EMOVMCommunicationServiceException{
            Class[] c = new Class [] {};
            Object[] o = new Object [] {};

            return (ArrayList<EMFileSystem>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getAvailableFileSystemsForRepositories", c, o, ArrayList.class);
    }

    /**
     * Forwards the Boolean flag and casts the result to ArrayList of EMFileSystem without any
     * element check.
     */
    public ArrayList<EMFileSystem> getAllFileSystems(Boolean isMainPoolSelection)
                    throws EMOVMCommunicationServiceException{
        Class[] c = new Class []{Boolean.class};
            Object[] o = new Object []{isMainPoolSelection};
            return (ArrayList<EMFileSystem>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getAllFileSystems", c, o, ArrayList.class);
    }

    /**
     * Identifies the storage server only by its UUID string and returns the remote result cast to
     * OVMBean.
     */
    public OVMBean refreshStorageServer( String ssUuid) throws EMOVMCommunicationServiceException{
        Class[] c1 = new Class[] {String.class};
        Object[] o1 = new Object[]{ssUuid};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "refreshStorageServer",c1, o1, OVMBean.class);
    }

    /**
     * Same single-UUID pattern as refreshStorageServer; the remote method name alone selects the
     * delete operation.
     */
    public OVMBean deleteStorageServer( String ssUuid) throws EMOVMCommunicationServiceException{
        Class[] c1 = new Class[] {String.class};
        Object[] o1 = new Object[]{ssUuid};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "deleteStorageServer",c1, o1, OVMBean.class);
    }
    
    /**
     * Same single-UUID pattern again, asking the remote side to validate the storage server.
     */
    public OVMBean validateStorageServer( String ssUuid) throws EMOVMCommunicationServiceException{
        Class[] c1 = new Class[] {String.class};
        Object[] o1 = new Object[]{ssUuid};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "validateStorageServer",c1, o1, OVMBean.class);
    }

    /**
     * Sends the file system UUID together with a storage type string, in that order.
     */
    public OVMBean refreshFileSystem (String uuid, String storageType) throws EMOVMCommunicationServiceException{

        Class[] c1 = new Class[] {String.class, String.class};
        Object[] o1 = new Object[]{uuid, storageType};

        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "refreshFileSystem", c1, o1, OVMBean.class);
    }



    /**
     * Zero-argument call whose result is checked only as a raw List before the unchecked cast to
     * the element type.
     */
    public List<EMStorageArrayPlugin> getStorageArrayPlugins() throws EMOVMCommunicationServiceException{

        // The remote name string repeats the Java method name letter for letter, as in every call
        // in this class, so renaming one without the other sends a different name.
        return (List<EMStorageArrayPlugin>) EMOVMIntegrationOMSUtil.invokeRemote("storage", "getStorageArrayPlugins", new Class [0], new Object [0], List.class);
    }

    /**
     * Same zero-argument pattern as getStorageArrayPlugins, typed for file system plugins.
     */
    public List<EMFileSystemPlugin> getFileSystemPlugins() throws EMOVMCommunicationServiceException{

        return (List<EMFileSystemPlugin>) EMOVMIntegrationOMSUtil.invokeRemote("storage", "getFileSystemPlugins", new Class [0], new Object [0],  List.class);
    }

    /**
     * Returns the remote list of type names as a List of String; element types are not checked
     * here.
     */
    public List<String> getStorageArrayTypes() throws EMOVMCommunicationServiceException{

        return (List<String>) EMOVMIntegrationOMSUtil.invokeRemote("storage", "getStorageArrayTypes", new Class [0], new Object [0], List.class);
    }


     /**
      * The parameter name starts with a capital letter but is an ordinary argument; it is sent as
      * the only String value.
      */
     public EMStorageServer getStorageServer(String StorageServerUUID) throws EMOVMCommunicationServiceException {
        Class[] c = new Class []{String.class};
        Object [] o = new Object []{StorageServerUUID};

        return (EMStorageServer)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getStorageServer",c,o, EMStorageServer.class);
    }


    /**
     * Sends a UUID and a type string, and the remote result is cast straight to String, so a null
     * result is returned as null.
     */
    public String getTargetNameByUuid(String targetUuid, String targetType) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class};
        Object[] o = new Object[]{targetUuid, targetType};
        return (String) EMOVMIntegrationOMSUtil.invokeRemote("storage", "getTargetNameByUuid", c, o, String.class);
    }

    /**
     * The whole UUID list travels as one List-typed argument rather than as separate values.
     */
    public String getStorageUuidForDisks(List<String> diskUuids) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {List.class};
        Object[] o = new Object[]{diskUuids};
        return (String) EMOVMIntegrationOMSUtil.invokeRemote("storage", "getStorageUuidForDisks", c, o, String.class);
    }

    /**
     * The String overload. The Boolean result is returned as the wrapper, so a null from the
     * remote side reaches the caller as null, and unboxing it would throw.
     */
    public Boolean isThinCloneSupported(String storageUuid) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class};
        Object[] o = new Object[]{storageUuid};
        return (Boolean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "isThinCloneSupported", c, o, Boolean.class);
    }

    /**
     * Same remote name as the String overload; the List.class entry in the type array is the only
     * thing that separates the two calls.
     */
    public Boolean isThinCloneSupported(List<String> diskUuids) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {List.class};
        Object[] o = new Object[]{diskUuids};
        return (Boolean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "isThinCloneSupported", c, o, Boolean.class);
    }
    /**
     * Fires the clone asynchronously and always returns null; the OVMBean return type never
     * carries a result here.
     */
    public OVMBean cloneLunToRepository(String sourceLunUuid, String destRepoUUID, String cloneType) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class, String.class};
        Object[] o = new Object[]{sourceLunUuid, destRepoUUID, cloneType};
         // No result class is passed and no value is captured, so completion or failure of the
         // clone is not observed by this method.
         EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("storage", "cloneLunToRepository", c, o);
         // Callers must not expect a bean back, because this method returns null on every path
         // that does not throw.
         return null;
    }

    /**
     * Same asynchronous pattern as cloneLunToRepository, with a destination LUN UUID in the second
     * position.
     */
    public OVMBean cloneLunToLun(String sourceLunUuid, String destLunUUID, String cloneType) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class, String.class};
        Object[] o = new Object[]{sourceLunUuid, destLunUUID, cloneType};
         EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("storage", "cloneLunToLun", c, o);
         return null;
    }

     /**
      * Asynchronous clone to a storage array; like the other clone methods it returns null without
      * waiting.
      */
     public OVMBean cloneLunToStorageArray(String sourceLunUuid, String destStorageArrayUUID, String cloneType) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class, String.class};
        Object[] o = new Object[]{sourceLunUuid, destStorageArrayUUID, cloneType};
         EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("storage", "cloneLunToStorageArray", c, o);
         return null;
    }


    /**
     * Asynchronous clone of a virtual disk to a repository; the three strings are sent in source,
     * destination, clone type order.
     */
    public OVMBean cloneVdiskToRepository(String sourceVdiskUuid, String destRepoUUID, String cloneType) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class, String.class};
        Object[] o = new Object[]{sourceVdiskUuid, destRepoUUID, cloneType};
         EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("storage", "cloneVdiskToRepository", c, o);
         return null;
    }

    /**
     * Same asynchronous virtual disk clone, targeting a LUN; null is returned right away.
     */
    public OVMBean cloneVdiskToLun(String sourceVdiskUuid, String destLunUUID, String cloneType) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class, String.class};
        Object[] o = new Object[]{sourceVdiskUuid, destLunUUID, cloneType};
         EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("storage", "cloneVdiskToLun", c, o);
         return null;
    }

     /**
      * Asynchronous virtual disk clone to a storage array, with the same three-string layout as
      * the other clone calls.
      */
     public OVMBean cloneVdiskToStorageArray(String sourceVdiskUuid, String destStorageArrayUUID, String cloneType) throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class, String.class};
        Object[] o = new Object[]{sourceVdiskUuid, destStorageArrayUUID, cloneType};
         EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("storage", "cloneVdiskToStorageArray", c, o);
         return null;
    }

	  /**
	   * The size is sent as a Double wrapper, so a null size is passed through rather than
	   * rejected.
	   */
	  public OVMBean createStorageElement(String storageArrayUUID, String name, String description, Double storageSize, Boolean overProvisioned)
            throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class, String.class, Double.class, Boolean.class};
        Object[] o = new Object[]{storageArrayUUID, name, description, storageSize, overProvisioned};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "createStorageElement", c, o,OVMBean.class );
    }

  /**
   * Same remote name as the five-argument overload, with thinProvisioned appended as a sixth
   * Boolean entry.
   */
  public OVMBean createStorageElement(String storageArrayUUID, String name, String description, Double storageSize, Boolean overProvisioned, Boolean thinProvisioned)
            throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class, String.class, Double.class, Boolean.class, Boolean.class};
        Object[] o = new Object[]{storageArrayUUID, name, description, storageSize, overProvisioned, thinProvisioned};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "createStorageElement", c, o,OVMBean.class );
    }

    /**
     * The capacity is sent as a Long wrapper under Long.class; no range or sign check happens
     * here.
     */
    public  OVMBean resizePhysicalDisk(String physicalDiskUuid, Long phyDiskCapacity) throws EMOVMCommunicationServiceException {
               Class[] c = new Class[] {String.class, Long.class};
        Object[] o = new Object[]{physicalDiskUuid, phyDiskCapacity};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "resizePhysicalDisk", c, o,OVMBean.class );
    }

    /**
     * The attribute map travels as one Map-typed argument; its entries are neither copied nor
     * validated here.
     */
    public OVMBean setStorageElementAttributes(String physicalDiskUuid, Map<String, String> attributes) throws EMOVMCommunicationServiceException{
                      Class[] c = new Class[] {String.class, Map.class};
        Object[] o = new Object[]{physicalDiskUuid, attributes};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "setStorageElementAttributes", c, o,OVMBean.class );
    }

    /**
     * Sends the storage UUID, name, description and initiator UUID list, in that order.
     */
    public OVMBean createAccessGroup(String storageUUID, String name, String description, List<String> storageInitatorUUID)
            throws EMOVMCommunicationServiceException {
        Class[] c = new Class[] {String.class, String.class, String.class, List.class};
        Object[] o = new Object[]{storageUUID, name, description, storageInitatorUUID};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "createAccessGroup", c, o, OVMBean.class);
    }

    /**
     * The first argument identifies the access group to edit, and the storage element list is sent
     * as the fourth argument.
     */
    public OVMBean editAccessGroup(String storageInitatorUUID, String name, String description, List<String> storageElementList) throws EMOVMCommunicationServiceException{
        Class[] c = new Class[] {String.class, String.class, String.class, List.class};
        Object[] o = new Object[]{storageInitatorUUID, name, description, storageElementList};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "editAccessGroup", c, o, OVMBean.class);
    }

    /**
     * The remote name string must stay spelled exactly as the method is, with its triple c, or a
     * different remote name is sent.
     */
    public OVMBean deleteAcccessGroup( String storageInitatorUUID) throws EMOVMCommunicationServiceException{
        Class[] c = new Class[] {String.class};
        Object[] o = new Object[]{storageInitatorUUID};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "deleteAcccessGroup", c, o, OVMBean.class);
    }

    /**
     * The port is an Integer wrapper here, matched by Integer.class at index 2 of the type array.
     */
    public OVMBean createAccessHost(String storageServerUUID, String hostName, Integer port, String user, String userPwd, Boolean useChap)
        throws EMOVMCommunicationServiceException {
        Class[]  c = new Class[] {String.class, String.class, Integer.class, String.class, String.class, Boolean.class};
        Object[] o = new Object[] {storageServerUUID, hostName, port, user, userPwd, useChap};
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "createAccessHost", c, o, OVMBean.class);
    }


    /**
     * Same six-argument layout as createAccessHost; only the remote name differs.
     */
    public OVMBean editAccessHost(String storageServerUUID, String hostName, Integer port, String user, String userPwd, Boolean useChap)
        throws EMOVMCommunicationServiceException {
        Class[]  c = new Class[] {String.class, String.class, Integer.class, String.class, String.class, Boolean.class};
        Object[] o = new Object[] {storageServerUUID, hostName, port, user, userPwd, useChap};
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "editAccessHost", c, o, OVMBean.class);
    }

    /**
     * Identifies the access host by storage server UUID plus host name instead of by its own UUID.
     */
    public OVMBean deleteAccessHost(String storageServerUUID, String hostName)
        throws EMOVMCommunicationServiceException {
        Class[]  c = new Class[] {String.class , String.class};
        Object[] o = new Object[] {storageServerUUID, hostName};
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "deleteAccessHost", c, o, OVMBean.class);
    }

    /**
     * Note the argument order: the element UUID list comes first and the initiator UUID second,
     * mirrored in both arrays.
     */
    public OVMBean updateStorageElementToAccessGroup(List<String> storgeElementUUIDList, String storageInitatorUUID) throws EMOVMCommunicationServiceException{
        Class[] c = new Class[] {List.class, String.class};
        Object[] o = new Object[]{storgeElementUUIDList, storageInitatorUUID};
        return (OVMBean)EMOVMIntegrationOMSUtil.invokeRemote("storage", "updateStorageElementToAccessGroup", c,o,OVMBean.class);
    }

    /**
     * Zero-argument query returning an unchecked ArrayList of storage elements.
     */
    public ArrayList<EMStorageElement> getAvailableStorageElementsForClusters() throws EMOVMCommunicationServiceException{
            return (ArrayList<EMStorageElement>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getAvailableStorageElementsForClusters", new Class [0], new Object [0], ArrayList.class);
    }

    /**
     * Builds the type and value arrays inline instead of in local variables; the call is otherwise
     * the same pattern.
     */
    public List<EMServer>getAdminServers(String uuid) throws EMOVMCommunicationServiceException{
        return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("storage","getAdminServers", new Class[]{String.class}, new Object[]{uuid}, List.class);
    }

    /**
     * The action string is passed through unchanged; which actions are accepted is decided by the
     * remote side.
     */
    public OVMBean  setAdminServers(String uuid, List<String> serversUuids, String action) throws EMOVMCommunicationServiceException{
            return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage","setAdminServers", new Class[]{String.class, List.class, String.class}, new Object[]{uuid, serversUuids, action}, OVMBean.class);
    }


    /**
     * Same three-argument layout as setAdminServers, sent under a different remote name.
     */
    public OVMBean  updateRefreshServers(String uuid, List<String> serversUuids, String action) throws EMOVMCommunicationServiceException{
            return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage","updateRefreshServers", new Class[]{String.class, List.class, String.class}, new Object[]{uuid, serversUuids, action}, OVMBean.class);
    }

    /**
     * Same zero-argument pattern as getAvailableStorageElementsForClusters, for repositories.
     */
    public ArrayList<EMStorageElement> getAvailableStorageElementsForRepositories() throws EMOVMCommunicationServiceException{
            return (ArrayList<EMStorageElement>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getAvailableStorageElementsForRepositories", new Class [0], new Object [0], ArrayList.class);
    }

    /**
     * Three UUIDs in storage array, source element, destination repository order; the result is
     * cast to a List of String.
     */
    public List<String> findCloneTypes(String storageArrayUuid,String SourceStorageElementUuid, String destinationRepositoryUuid) throws EMOVMCommunicationServiceException{
            return (List<String>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "findCloneTypes", new Class[]{String.class, String.class, String.class},
                                  new Object[]{storageArrayUuid, SourceStorageElementUuid,destinationRepositoryUuid}, List.class);

    }

    /**
     * Deletes by physical disk UUID alone; the result is cast to OVMBean.
     */
    public OVMBean deletePhysicalDisk( String  physicalDiskUuid) throws EMOVMCommunicationServiceException{
         Class[] c1 = new Class[] {String.class};
         Object[] o1 = new Object[]{physicalDiskUuid};
         return (OVMBean )EMOVMIntegrationOMSUtil.invokeRemote("storage", "deletePhysicalDisk", c1, o1, OVMBean.class);
    }

    /**
     * Sends the plugin UUID and the list of server UUIDs on which the rescan is to run.
     */
    public OVMBean rescanPhysicalDisks(String storagePlugInUuid, List<String> serverUuids) throws EMOVMCommunicationServiceException{
        Class[] c1 = new Class[] {String.class, List.class};
         Object[] o1 = new Object[]{storagePlugInUuid, serverUuids};
         return (OVMBean )EMOVMIntegrationOMSUtil.invokeRemote("storage", "rescanPhysicalDisks", c1, o1, OVMBean.class);
    }

    /**
     * The preserveImage flag is sent as a Boolean wrapper after the two UUID strings.
     */
    public List<EMRepository> findCloneRepositories(String vmUuid, String sourceStorageElementUuid, Boolean preserveImage) throws EMOVMCommunicationServiceException{
          return (List<EMRepository>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "findCloneRepositories", new Class[]{String.class, String.class, Boolean.class},
                                  new Object[]{vmUuid, sourceStorageElementUuid, preserveImage}, List.class);
    }

   /**
    * Two UUID strings in; the result is cast, unchecked, to a List of EMStorageArray.
    */
   public List<EMStorageArray> findCloneStorageArrays(String vmUuid, String sourceStorageElementUuid) throws EMOVMCommunicationServiceException{
         return (List<EMStorageArray>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "findCloneStorageArrays", new Class[]{String.class, String.class},
                                  new Object[]{vmUuid, sourceStorageElementUuid}, List.class);
   }

   /**
    * Same two-argument layout as findCloneStorageArrays, typed for storage elements.
    */
   public List<EMStorageElement> findCloneStorageElements(String vmUuid, String sourceStorageElementUuid) throws EMOVMCommunicationServiceException{
         return (List<EMStorageElement>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "findCloneStorageElements", new Class[]{String.class, String.class},
                                  new Object[]{vmUuid, sourceStorageElementUuid}, List.class);
   }

   /**
    * The mapping list is sent as one List argument after the share UUID.
    */
   public OVMBean setEmQos(String asmShareUuid, List<EmQosMapping> emQosMapping) throws EMOVMCommunicationServiceException {
       return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "setEmQos", new Class[]{String.class, List.class},
                                  new Object[]{asmShareUuid,emQosMapping}, OVMBean.class);
   }

   /**
    * Single-UUID query whose result is cast to a List of String.
    */
   public List<String> getEmQos(String storageUuid) throws EMOVMCommunicationServiceException{
        return (List<String>) EMOVMIntegrationOMSUtil.invokeRemote("storage", "getEmQos", new Class[]{String.class},
                                  new Object[]{storageUuid}, List.class);
   }

    /**
     * Same layout as getEmQos under a different remote name.
     */
    public List<String> getStorageVendorQos(String storageUuid) throws EMOVMCommunicationServiceException{
        return (List<String>) EMOVMIntegrationOMSUtil.invokeRemote("storage", "getStorageVendorQos", new Class[]{String.class},
                                  new Object[]{storageUuid}, List.class);
   }

    /**
     * Sends a target UUID and its type string; elements of the result are not checked as
     * EmQosMapping.
     */
    public List<EmQosMapping> getApplicableQoSOnTarget(String targetUuid, String targetType) throws EMOVMCommunicationServiceException{
        return (List<EmQosMapping>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getApplicableQoSOnTarget", new Class[]{String.class, String.class},
                                  new Object[]{targetUuid, targetType}, List.class);
    }

    /**
     * String overload: a single QoS value is sent as the third argument under String.class.
     */
    public List<EMStorageServer> getApplicableStorageServers(String objectUuid, String objectType, String emQos) throws EMOVMCommunicationServiceException{
        return (List<EMStorageServer>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getApplicableStorageServers", new Class[]{String.class, String.class, String.class},
                                  new Object[]{objectUuid, objectType, emQos}, List.class);
    }

    /**
     * List overload of the same remote name; List.class at index 2 separates it from the String
     * form.
     */
    public List<EMStorageServer> getApplicableStorageServers(String objectUuid, String objectType, List<String> emQos) throws EMOVMCommunicationServiceException{
        return (List<EMStorageServer>)EMOVMIntegrationOMSUtil.invokeRemote("storage", "getApplicableStorageServers", new Class[]{String.class, String.class, List.class},
                                  new Object[]{objectUuid, objectType, emQos}, List.class);
    }

    /**
     * The first argument keeps its name emctl and is sent in first position, followed by name and
     * description.
     */
    public OVMBean editVolumeGroup(String emctl, String name, String description) throws  EMOVMCommunicationServiceException{
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "editVolumeGroup", new Class[]{String.class,String.class, String.class},
                                  new Object[]{emctl,name, description}, OVMBean.class);
    }

    /**
     * Same three-string layout as editVolumeGroup, under the editFileSystem remote name.
     */
    public OVMBean editFileSystem(String emctl, String name, String description) throws  EMOVMCommunicationServiceException{
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "editFileSystem", new Class[]{String.class,String.class, String.class},
                                  new Object[]{emctl,name, description}, OVMBean.class);
    }

    /**
     * Deletes by object UUID alone and returns the remote result cast to OVMBean.
     */
    public OVMBean deleteFileSystem(String objectUuid) throws EMOVMCommunicationServiceException{
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "deleteFileSystem", new Class[]{String.class},
                                  new Object[]{objectUuid}, OVMBean.class);
    }

  /**
   * Declared to return ImportResult but starts the work asynchronously and returns null.
   */
  public ImportResult createFilesystem(String serverUUID, String storageElementUUID, String fileSystemName, String description) throws EMOVMCommunicationServiceException {
         // Four strings are sent in server, storage element, name, description order; no result
         // class is given, so nothing is read back.
         EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("storage", "createFilesystem", new Class[]{String.class, String.class, String.class, String.class},
                                  new Object[]{serverUUID, storageElementUUID, fileSystemName, description});
	 // Always null, whether or not the asynchronous call later succeeds.
	 return null;
    }
      /**
       * Two lists follow the three strings, servers first and shares second, mirrored by the two
       * List.class entries.
       */
      public OVMBean createNfsAccessGroup(String storageServerUUID, String name, String description,List<String> serverUUIDs, List<String> shareUUIDs) throws EMOVMCommunicationServiceException{
         return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "createNfsAccessGroup", new Class[]{String.class,String.class, String.class, List.class, List.class},
                                  new Object[]{storageServerUUID,name, description, serverUUIDs, shareUUIDs}, OVMBean.class);
     }

      /**
       * Takes a UUID and description but no name, and sends the server and share lists in the same
       * order as the create call.
       */
      public OVMBean editNfsAccessGroup(String uuid, String description, List<String> serverUUIDs, List<String> shareUUIDs) throws EMOVMCommunicationServiceException{
         return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "editNfsAccessGroup", new Class[]{String.class, String.class, List.class, List.class},
                                  new Object[]{uuid, description, serverUUIDs, shareUUIDs}, OVMBean.class);
     }

      /**
       * Deletes the NFS access group identified only by its UUID.
       */
      public OVMBean deleteNfsAccessGroup(String uuid) throws EMOVMCommunicationServiceException{
         return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "deleteNfsAccessGroup", new Class[]{String.class},
                                  new Object[]{uuid}, OVMBean.class);
     }

     /**
      * Three-argument form; the QoS list is sent as one List argument.
      */
     public List<EMStorageElement>  getApplicableStorageElementsForTarget(String sourceUuid, String sourceType, List <String> storageQosList)
       throws EMOVMCommunicationServiceException{

          return (List<EMStorageElement>)     EMOVMIntegrationOMSUtil.invokeRemote(
                  "storage", "getApplicableStorageElementsForTarget", new Class[]{String.class, String.class, List.class},
                  new Object[]{sourceUuid, sourceType, storageQosList}, List.class);
      }


     /**
      * Appends the thin-provisioning flag as a fourth Boolean entry under the same remote name as
      * the three-argument overload.
      */
     public List<EMStorageElement>   getApplicableStorageElementsForTarget(String sourceUuid, String sourceType, List <String> storageQosList, Boolean destinationThinProvisioningEnabled)
       throws EMOVMCommunicationServiceException {

          return (List<EMStorageElement>)     EMOVMIntegrationOMSUtil.invokeRemote(
                  "storage", "getApplicableStorageElementsForTarget", new Class[]{String.class, String.class, List.class, Boolean.class},
                  new Object[]{sourceUuid, sourceType, storageQosList, destinationThinProvisioningEnabled}, List.class);

      }

    /**
     * Longest editStorageServer overload: the 17 arguments of the list-based form plus a trailing
     * Boolean lipscan.
     */
    @Override
    public OVMBean editStorageServer(String uuid, String name, String description, String accessHost, String adminHost, String adminUser, String adminPassword, String pluginUuid, String storageType, String accessPort, String accessUser, String accessPasswd, Boolean isUseChap, String privData, String storageName, List<String> addedServersUuid, List<String> removedServersUuid, Boolean lipscan) throws EMOVMCommunicationServiceException {
        // Lipscan sits at index 17 as Boolean.class, so this array has 18 entries against 18
        // values; indexes 0 to 16 match the 17-argument overload.
        Class[] c = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, List.class, List.class, Boolean.class};
        Object[] o = new Object[]{uuid, name, description, accessHost, adminHost, adminUser, adminPassword, pluginUuid, storageType, accessPort, accessUser, accessPasswd, isUseChap, privData, storageName, addedServersUuid, removedServersUuid, lipscan};
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("storage", "editStorageServer", c, o, OVMBean.class);
    }
}

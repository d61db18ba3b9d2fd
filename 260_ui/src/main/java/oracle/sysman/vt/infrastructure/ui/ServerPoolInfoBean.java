/*
 * Holds the fields of a server pool form. These cover its identity and virtual IP, the monitoring
 * agent, a storage location, a keymap, a VM start policy, the migration and cluster options, a
 * master server UUID, the hypervisor and architecture types, the password fields and a cluster
 * timeout. Most members are plain accessors with no validation. The storage location is kept in
 * two typed fields, and the untyped setLocation and getLocation pair maps a single Object onto
 * whichever field fits. The cluster timeout starts at the value from getDefaultClusterTimeout, and
 * its fixed minimum and maximum are only exposed through getters.
 */
package oracle.sysman.vt.infrastructure.ui;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;

public class ServerPoolInfoBean {
    
    private String serverPoolName;
    
    private String virtualIP;
    
    private String monitoringServerAgent;
    
    private String description;
    
    private String uuid;

    /**
     * Only one of fileSystem and storageElement describes the location as seen by getLocation.
     * That method picks storageElement whenever it is set.
     */
    private FileSystem fileSystem;
    
    private StorageElement storageElement;
    
    private String keyMapName;

    private String vmStartPolicy;
    
    private boolean enableSecureVmMigrate;
    
    private boolean activateCluster;
    
    private String masterServerUuid;
    
    private String hypervisorType;
    
    private String architectureType;
    
    /**
     * The field keeps its spelling because it defines the getOldMasterPassord and
     * setOldMasterPassord property names that callers bind to.
     */
    private String oldMasterPassord;
    
    private String newPassword;
    
    private String newConfirmPassword;
    
    /**
     * The initializer calls getDefaultClusterTimeout, so every new bean starts with a timeout of
     * 120.
     */
    private int clusterTimeout = this.getDefaultClusterTimeout();
    
    /**
     * @param serverPoolName
     */
    public void setServerPoolName(String serverPoolName) {
        this.serverPoolName = serverPoolName;
    }

    /**
     * @return String
     */
    public String getServerPoolName() {
        return serverPoolName;
    }

    /**
     * @param virtualIP
     */
    public void setVirtualIP(String virtualIP) {
        this.virtualIP = virtualIP;
    }

    /**
     * @return String
     */
    public String getVirtualIP() {
        return virtualIP;
    }

    /**
     * @param monitoringServerAgent
     */
    public void setMonitoringServerAgent(String monitoringServerAgent) {
        this.monitoringServerAgent = monitoringServerAgent;
    }

    /**
     * @return String
     */
    public String getMonitoringServerAgent() {
        return monitoringServerAgent;
    }

    /**
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param keyMapName
     */
    public void setKeyMapName(String keyMapName) {
        this.keyMapName = keyMapName;
    }

    /**
     * @return String
     */
    public String getKeyMapName() {
        return keyMapName;
    }
   
    /**
     * @param fileSystem
     */
    public void setFileSystem(oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /**
     * @return FileSystem
     */
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem getFileSystem() {
        return fileSystem;
    }
 

    /**
     * @param uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * @return String
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * @param storageElement
     */
    public void setStorageElement(oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement storageElement) {
        this.storageElement = storageElement;
    }

    /**
     * @return StorageElement
     */
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement getStorageElement() {
        return storageElement;
    }
    
    /**
     * The FileSystem type is tested first. A null value or a value of any other type changes
     * nothing, and the field that does not match is never cleared, so both can end up set.
     */
    public void setLocation(Object location) {
        if(location instanceof FileSystem){
            this.fileSystem = (FileSystem)location;
        }
        else if(location instanceof StorageElement){
            this.storageElement = (StorageElement)location;
        }
    }
    
    /**
     * storageElement takes precedence. For example, after setLocation(storageElement) followed by
     * setLocation(fileSystem), this still returns the storage element, and it returns null only
     * when neither field is set.
     */
    public Object getLocation() {
        if(null != this.storageElement){
            return this.storageElement;
        }
        else if(null != this.fileSystem){
            return this.fileSystem;
        }
        return null;
    }

    /**
     * @param enableSecureVmMigrate
     */
    public void setEnableSecureVmMigrate(boolean enableSecureVmMigrate) {
        this.enableSecureVmMigrate = enableSecureVmMigrate;
    }

    /**
     * @return boolean
     */
    public boolean isEnableSecureVmMigrate() {
        return enableSecureVmMigrate;
    }
    
    /**
     * @param activateCluster
     */
    public void setActivateCluster(boolean activateCluster) {
        this.activateCluster = activateCluster;
    }

    /**
     * @return boolean
     */
    public boolean isActivateCluster() {
        return activateCluster;
    }
    
    /**
     * @param masterServerUuid
     */
    public void setMasterServerUuid(String masterServerUuid) {
        this.masterServerUuid = masterServerUuid;
    }

    /**
     * @return String
     */
    public String getMasterServerUuid() {
        return masterServerUuid;
    }
    
    /**
     * @param hypervisorType
     */
    public void setHypervisorType(String hypervisorType) {
        this.hypervisorType = hypervisorType;
    }

    /**
     * @return String
     */
    public String getHypervisorType() {
        return hypervisorType;
    }
    
    /**
     * @param architectureType
     */
    public void setArchitectureType(String architectureType) {
        this.architectureType = architectureType;
    }

    /**
     * @return String
     */
    public String getArchitectureType() {
        return architectureType;
    }
    
     /**
      * @param newPassword
      */
    public void setNewPassword(String newPassword) {
        // The new password and its confirmation are stored separately, and nothing in this class
        // checks that they match.
        this.newPassword = newPassword;
    }

    /**
     * @return String
     */
    public String getNewPassword() {
        return newPassword;
    }
 
    /**
     * @param newConfirmPassword
     */
    public void setNewConfirmPassword(String newConfirmPassword) {
        this.newConfirmPassword = newConfirmPassword;
    }

    /**
     * @return String
     */
    public String getNewConfirmPassword() {
        return newConfirmPassword;
    }
    
    /**
     * @param clusterTimeout
     */
    public void setClusterTimeout(int clusterTimeout) {
        // The value is stored as given, without clamping. A value of 500 or 10 is kept, even
        // though it falls outside the range reported by getMinClusterTimeout and
        // getMaxClusterTimeout.
        this.clusterTimeout = clusterTimeout;
    }

    /**
     * @return int
     */
    public int getClusterTimeout() {
        return clusterTimeout;
    }
    
    /**
     * Returns a fixed upper limit of 300 for the cluster timeout. Nothing in this class enforces
     * it against clusterTimeout.
     */
    public int getMaxClusterTimeout(){
    	return 300;
    }
    
    /**
     * Returns a fixed lower limit of 30, which is likewise not checked by setClusterTimeout.
     */
    public int getMinClusterTimeout(){
    	return 30;
    }
    
    /**
     * This constant both seeds the clusterTimeout field at construction and is exposed as the
     * default.
     */
    public int getDefaultClusterTimeout(){
    	return 120;
    }

    /**
     * @param oldMasterPassord
     */
    public void setOldMasterPassord(String oldMasterPassord) {
        this.oldMasterPassord = oldMasterPassord;
    }

    /**
     * @return String
     */
    public String getOldMasterPassord() {
        return oldMasterPassord;
    }

    /**
     * The start policy is stored as a free-form string, and this bean does not check it against
     * any set of allowed values.
     */
    public void setVmStartPolicy(String vmStartPolicy) {
        this.vmStartPolicy = vmStartPolicy;
    }


    public String getVmStartPolicy() {
        return vmStartPolicy;
    }

}

/*
 * Holds one access group, which collects either storage initiators and storage elements or NFS
 * file systems and servers, depending on its type. Each constructor records the type and allocates
 * only the two lists that match it, leaving the other pair null. The add methods append through
 * the getters, so each one works only when its list was allocated by a constructor or supplied
 * through a setter.
 */
package oracle.sysman.vt.ovm.integration.beans.storage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

public class EMAccessGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String description;
    private String uuid;
    private List<EMStorageInitiator> storageInitiators;
    private List<EMStorageElement> storageElements;  
    private List<EMFileSystem> nfsFileSystems;
    private List<EMServer> servers;
    /**
     * Both constructors set this, so it is non-null unless setAccessGrpType(null) is called later.
     */
    private EMAccessGroupType accessGrpType;
    
    public EMAccessGroup() {
        storageInitiators = new ArrayList<EMStorageInitiator>();
        storageElements = new ArrayList<EMStorageElement>();
        accessGrpType = EMAccessGroupType.STORAGE_ARRAY;
    }
    
    public EMAccessGroup(EMAccessGroupType accessGroupType) {
        // A null type throws NullPointerException here, before any list is allocated.
        if(accessGroupType.equals(EMAccessGroupType.STORAGE_ARRAY)){
            storageInitiators = new ArrayList<EMStorageInitiator>();
            storageElements = new ArrayList<EMStorageElement>(); 
            accessGrpType = EMAccessGroupType.STORAGE_ARRAY;
        } else {
            // Any type other than STORAGE_ARRAY, which here can only be NETWORK_FILE_SERVER, takes
            // this branch, so the initiator and element lists stay null.
            nfsFileSystems = new ArrayList<EMFileSystem>();
            servers = new ArrayList<EMServer>(); 
            accessGrpType = EMAccessGroupType.NETWORK_FILE_SERVER;
        }
        
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setStorageInitiators(List<EMStorageInitiator> storageInitiators) {
        this.storageInitiators = storageInitiators;
    }

    public List<EMStorageInitiator> getStorageInitiators() {
        return storageInitiators;
    }

    public void setStorageElements(List<EMStorageElement> storageElements) {
        this.storageElements = storageElements;
    }

    public List<EMStorageElement> getStorageElements() {
        return storageElements;
    }

    /**
     * Needs the list from the no-arg constructor, the STORAGE_ARRAY branch or
     * setStorageInitiators; on an NFS group it is null and this throws NullPointerException.
     */
    public void addStorageInitiator(EMStorageInitiator storageInitiator) {
        getStorageInitiators().add(storageInitiator);
    }

    public void addStorageElement(EMStorageElement storageElement) {
        getStorageElements().add(storageElement);
    }

    public void setNfsFileSystems(List<EMFileSystem> nfsFileSystems) {
        this.nfsFileSystems = nfsFileSystems;
    }

    public List<EMFileSystem> getNfsFileSystems() {
        return nfsFileSystems;
    }

    public void setServers(List<EMServer> servers) {
        this.servers = servers;
    }

    public List<EMServer> getServers() {
        return servers;
    }

    /**
     * Only changes the tag; the lists the constructor allocated stay as they were and are not
     * swapped for the other pair.
     */
    public void setAccessGrpType(EMAccessGroupType accessGrpType) {
        this.accessGrpType = accessGrpType;
    }

    public EMAccessGroupType getAccessGrpType() {
        return accessGrpType;
    }   

    /**
     * Needs the list that only the NFS branch of the typed constructor or setNfsFileSystems
     * supplies; on a storage-array group it is null.
     */
    public void addNetworkFileSystem(EMFileSystem emfs) {
        getNfsFileSystems().add(emfs);
    }

    public void addServer(EMServer server) {
        getServers().add(server);
    }    
}

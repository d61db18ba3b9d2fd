package oracle.sysman.vt.ovm.integration.beans.storage;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;

/**
 * A file system on a file server, with its repositories, mounts, admin servers and owning pool.
 */
public class EMFileSystem extends OVMBean {

    /**
     * The serialization id of the bean
     */
    private static final long serialVersionUID = -1883148480083235048L;  
    private EMFileSystemType emFileSystemType;
    private EMFileServer emFileServer;
    /**
     * Repositories and adminServers start as empty lists, so adding to them works straight away.
     */
    private List<EMRepository> emRepositories = new ArrayList<EMRepository>();
    /**
     * This list starts as null. addEMFileSystemMount and removeEMFileSystemMount throw until
     * setEMFileSystemMounts supplies a list.
     */
    private List<EMFileSystemMount> emFileSystemMounts;
    private String path;
    /**
     * The unit of size is not set here and is stored as given.
     */
    private double size;
    private boolean isRefreshed;
    private String name;
    private String description;
    private List<EMServer> adminServers = new ArrayList<EMServer>();
    private boolean isPoolFileSystem;
    /**
     * This flag is set on its own and is never derived from emRepositories being empty.
     */
    private boolean hasRepository;
    private EMServerPool emServerPool;

    /**
     * Sets the emFileServer property.
     */
    public void setEMFileServer(final EMFileServer emFileServer) {
        this.emFileServer = emFileServer;
    }

    /**
     * Gets the emFileServer property.
     */
    public EMFileServer getEMFileServer() {
        return emFileServer;
    }

    /**
     * Adds an entry to the emRepositories list
     */
    public void addEMRepository(final EMRepository emRepository) {
        this.emRepositories.add(emRepository);
    }

    /**
     * Removes an entry from the emRepositories list
     */
    public void removeEMRepository(final EMRepository emRepository) {
        // Removes only the first element equal to the argument.
        this.emRepositories.remove(emRepository);
    }

    /**
     * Sets the emRepositories list
     */
    public void setEMRepositories(final List<EMRepository> emRepositories) {
        // Stores the caller's list as is. A null here makes addEMRepository throw.
        this.emRepositories = emRepositories;
    }

    /**
     * Gets the emRepositories list
     */
    public List<EMRepository> getEMRepositories() {
        return emRepositories;
    }

    /**
     * Adds an entry to the emFileSystemMounts list
     */
    public void addEMFileSystemMount(final EMFileSystemMount emFileSystemMount) {
        this.emFileSystemMounts.add(emFileSystemMount);
    }

    /**
     * Removes an entry from the emFileSystemMounts list
     */
    public void removeEMFileSystemMount(final EMFileSystemMount emFileSystemMount) {
        this.emFileSystemMounts.remove(emFileSystemMount);
    }

    /**
     * Sets the emFileSystemMounts list
     */
    public void setEMFileSystemMounts(final List<EMFileSystemMount> emFileSystemMounts) {
        this.emFileSystemMounts = emFileSystemMounts;
    }

    /**
     * Gets the emFileSystemMounts list
     */
    public List<EMFileSystemMount> getEMFileSystemMounts() {
        return emFileSystemMounts;
    }

    /**
     * Sets the path property.
     */
    public void setPath(final String path) {
        this.path = path;
    }

    /**
     * Gets the path property.
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the size property.
     */
    public void setSize(final double size) {
        this.size = size;
    }

    /**
     * Gets the size property.
     */
    public double getSize() {
        return size;
    }

    /**
     * Sets the isRefreshed property.
     */
    public void setIsRefreshed(final boolean isRefreshed) {
        // The getter is named isIsRefreshed to keep the bean property name isRefreshed.
        this.isRefreshed = isRefreshed;
    }

    /**
     * Gets the isRefreshed property.
     */
    public boolean isIsRefreshed() {
        return isRefreshed;
    }

    /**
     * Sets the emFileSystemType property.
     */
    public void setEMFileSystemType(final EMFileSystemType emFileSystemType) {
        this.emFileSystemType = emFileSystemType;
    }

    /**
     * Gets the emFileSystemType property.
     */
    public EMFileSystemType getEMFileSystemType() {
        return emFileSystemType;
    }
    
    /**
     * Sets the name property.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Gets the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the description property.
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Gets the description property.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the adminServers list
     */
    public void setAdminServers(final List<EMServer> adminServers) {
        // Stores the caller's list as is. Passing null replaces the empty default list.
        this.adminServers = adminServers;
    }

    /**
     * Gets the adminServers list
     */
    public List<EMServer> getAdminServers() {
        return adminServers;
    }

    /**
     * Sets the isPoolFileSystem property.
     */
    public void setIsPoolFileSystem(final boolean isPoolFileSystem) {
        this.isPoolFileSystem = isPoolFileSystem;
    }

    /**
     * Gets the isPoolFileSystem property.
     */
    public boolean isIsPoolFileSystem() {
        return isPoolFileSystem;
    }

    /**
     * Sets the hasRepository property.
     */
    public void setHasRepository(final boolean hasRepository) {
        
        this.hasRepository = hasRepository;
    }

    /**
     * Gets the hasRepository property.
     */
    public boolean isHasRepository() {
        return hasRepository;
    }

    /**
     * Sets the emServerPool property.
     */
    public void setEMServerPool(final EMServerPool emServerPool) {
        this.emServerPool = emServerPool;
    }

    /**
     * Gets the emServerPool property.
     */
    public EMServerPool getEMServerPool() {
        return emServerPool;
    }

}

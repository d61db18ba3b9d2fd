package oracle.sysman.vt.ovm.integration.beans.storage;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

/**
 * A storage server that exports file systems, with the servers used to refresh it.
 */
public class EMFileServer extends EMStorageServer {
    
    private static final long serialVersionUID = -5726884726029857621L;
    private EMFileSystemType emFileSystemType;
    /**
     * No initial list is created here, so addEMFileSystem and removeEMFileSystem throw until
     * setEMFileSystems has been given a list.
     */
    private List<EMFileSystem> emFileSystems;
    /**
     * Kept separately from emRefreshServers. Neither setter keeps the two in step.
     */
    private List<String> refreshServerUUIDs;
    private boolean uniformExports;
    /**
     * Starts as an empty list, so addEMRefreshServer works without a setter call, unless it is
     * later set to null.
     */
    private List<EMServer> emRefreshServers = new ArrayList<EMServer>();

    /**
     * Sets the emFileSystemType attribute
     */
    @Override
    public void setEMFileSystemType(final EMFileSystemType emFileSystemType) {
        this.emFileSystemType = emFileSystemType;
    }

    /**
     * Gets the emFileSystemType attribute
     */
    @Override
    public EMFileSystemType getEMFileSystemType() {        
        return emFileSystemType;
    }

    /**
     * Adds an entry to the emFileSystems attribute list
     */
    public void addEMFileSystem(final EMFileSystem emFileSystem) {
        this.emFileSystems.add(emFileSystem);
    }

    /**
     * Removes an entry from the emFileSystems attribute list
     */
    public void removeEMFileSystem(final EMFileSystem emFileSystem) {
        // Removes only the first element equal to the argument.
        this.emFileSystems.remove(emFileSystem);
    }

    /**
     * Sets the emFileSystems attribute list
     */
    public void setEMFileSystems(final List<EMFileSystem> emFileSystems) {
        this.emFileSystems = emFileSystems;
    }

    /**
     * Gets the emFileSystems attribute list
     */
    public List<EMFileSystem> getEMFileSystems() {
        return emFileSystems;
    }

    /**
     * Sets the refreshServerUUIDs attribute list
     */
    public void setRefreshServerUUIDs(final List<String> refreshServerUUIDs) {
        this.refreshServerUUIDs = refreshServerUUIDs;
    }

    /**
     * Gets the refreshServerUUIDs attribute list
     */
    public List<String> getRefreshServerUUIDs() {
        return refreshServerUUIDs;
    }

    /**
     * @param uniformExports the uniformExports to set
     */
    public void setUniformExports(boolean uniformExports) {
        this.uniformExports = uniformExports;
    }

    /**
     * @return the uniformExports
     */
    public boolean isUniformExports() {
        return uniformExports;
    }

    /**
     * Sets the emRefreshServers attribute
     */
    public void setEmRefreshServers(List<EMServer> emRefreshServers) {
        this.emRefreshServers = emRefreshServers;
    }

    /**
     * Gets the emRefreshServers attribute
     */
    public List<EMServer> getEmRefreshServers() {
        return emRefreshServers;
    }
    
    public void addEMRefreshServer(EMServer emServer){
        emRefreshServers.add(emServer);
    }
    
}

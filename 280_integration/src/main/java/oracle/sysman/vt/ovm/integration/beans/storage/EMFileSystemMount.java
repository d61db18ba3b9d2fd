package oracle.sysman.vt.ovm.integration.beans.storage;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

/**
 * Links one server to one file system: where it is mounted, the mount options, and the repository
 * directory.
 */
public class EMFileSystemMount extends OVMBean {
    
    private static final long serialVersionUID = 6970333450578639363L;
    private String absolutePath;
    /**
     * This is a back reference to the file system. Setting it does not add the mount to that file
     * system's list of mounts.
     */
    private EMFileSystem emFileSystem;
    private String options;
    private String repositoryDirectory;
    private EMServer emServer;
    
    /**
     * Sets the absolute path property.
     */
    public void setAbsolutePath(final String absolutePath) {        
        this.absolutePath = absolutePath;
    }

    /**
     * Gets the absolute path property.
     */
    public String getAbsolutePath() {       
        return absolutePath;
    }

    /**
     * Sets the emFileSystem property.
     */
    public void setEMFileSystem(final EMFileSystem emFileSystem) {
        this.emFileSystem = emFileSystem;
    }

    /**
     * Gets the emFileSystem property.
     */
    public EMFileSystem getEMFileSystem() {        
        return emFileSystem;
    }

    /**
     * Sets the options property.
     */
    public void setOptions(final String options) {
        this.options = options;
    }

    /**
     * Gets the options property.
     */
    public String getOptions() {
        return options;
    }

    /**
     * Sets the repositoryDirectory property.
     */
    public void setRepositoryDirectory(final String repositoryDirectory) {
        this.repositoryDirectory = repositoryDirectory;
    }

    /**
     * Gets the repositoryDirectory property.
     */
    public String getRepositoryDirectory() {
        return repositoryDirectory;
    }

    /**
     * Sets the emServer property.
     */
    public void setEMServer(final EMServer emServer) {
        this.emServer = emServer;
    }

    /**
     * Gets the emServer property.
     */
    public EMServer getEMServer() {        
        return emServer;
    }
    
}

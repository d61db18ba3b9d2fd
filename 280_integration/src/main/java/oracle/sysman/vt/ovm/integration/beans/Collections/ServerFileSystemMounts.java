/*
 * Mutable holder describing one file system mount on a server: name, directory, file system,
 * options and size. Each plain setter stores its value unchanged for the matching getter, and the
 * String fields stay null until set.
 */
package oracle.sysman.vt.ovm.integration.beans.Collections;

public class ServerFileSystemMounts {
    
    public ServerFileSystemMounts() {};
    
    private String server_fs_name;
    private String server_fs_directory;
    private String file_system;
    private String options;
    /**
     * A primitive int, so it reads 0 until setSize is called and cannot hold null for an unknown
     * size.
     */
    private int size;
    
    public void setServer_fs_name(String server_fs_name) {
        this.server_fs_name = server_fs_name;
    }
    public String getServer_fs_name() {
        return server_fs_name;
    }   
    public void setServer_fs_directory(String server_fs_directory) {
        this.server_fs_directory = server_fs_directory;
    }
    public String getServer_fs_directory() {
        return server_fs_directory;
    }
    public void setFile_system(String file_system) {
        this.file_system = file_system;
    }
    public String getFile_system() {
        return file_system;
    }   
    public void setOptions(String options) {
        this.options = options;
    }
    public String getOptions() {
        return options;
    }   
    public void setSize(int size) {
        this.size = size;
    }
    public int getSize() {
        return size;
    }
}

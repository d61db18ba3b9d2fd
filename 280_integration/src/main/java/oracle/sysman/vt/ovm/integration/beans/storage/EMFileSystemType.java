/*
 * Lists the file system kinds with their lowercase codes; fromName does an exact, case-sensitive
 * lookup by code.
 */
package oracle.sysman.vt.ovm.integration.beans.storage;

public enum EMFileSystemType {    
    NFS("nfs"),
    LOCAL("local"),
    UNKNOWN("unknown");
    
    
    private String name;
    
    EMFileSystemType(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public static EMFileSystemType fromName(String name) {
        for (EMFileSystemType fsType : EMFileSystemType.values()) {
            if(fsType.getName().equals(name)) {
                return fsType;
            }
        }
        // An unknown or null code gives null, not UNKNOWN.
        return null;
    }

}

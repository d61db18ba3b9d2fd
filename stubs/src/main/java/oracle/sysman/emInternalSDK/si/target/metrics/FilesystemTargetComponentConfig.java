// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FilesystemTargetComponentConfig {
    private java.lang.String identifier;
    private java.lang.Number isLocal;
    private java.lang.String mountPoint;
    private java.lang.String name;
    private java.lang.String type;
    public FilesystemTargetComponentConfig() {}
    public java.lang.String getIdentifier() { return identifier; }
    public java.lang.Number getIsLocal() { return isLocal; }
    public java.lang.String getMountPoint() { return mountPoint; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
    public void setIdentifier(java.lang.String identifier) { this.identifier = identifier; }
    public void setIsLocal(java.lang.Number isLocal) { this.isLocal = isLocal; }
    public void setMountPoint(java.lang.String mountPoint) { this.mountPoint = mountPoint; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setType(java.lang.String type) { this.type = type; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class StorageContainerConfig {
    private java.lang.String identifier;
    private java.lang.String name;
    private java.lang.String originIdentifier;
    private java.lang.String sharingProtocol;
    public StorageContainerConfig() {}
    public java.lang.String getIdentifier() { return identifier; }
    public java.lang.String getName() { return name; }
    public java.lang.String getOriginIdentifier() { return originIdentifier; }
    public java.lang.String getSharingProtocol() { return sharingProtocol; }
    public void setIdentifier(java.lang.String identifier) { this.identifier = identifier; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setOriginIdentifier(java.lang.String originIdentifier) { this.originIdentifier = originIdentifier; }
    public void setSharingProtocol(java.lang.String sharingProtocol) { this.sharingProtocol = sharingProtocol; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class VolumeTargetComponentConfig {
    private java.lang.String guid;
    private java.lang.String identifier;
    private java.lang.Number isLocal;
    private java.lang.String name;
    private java.lang.String originIdentifier;
    private java.lang.Number sizeInBytes;
    private java.lang.String subtype;
    private java.lang.String type;
    private java.lang.String vendorType;
    public VolumeTargetComponentConfig() {}
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getIdentifier() { return identifier; }
    public java.lang.Number getIsLocal() { return isLocal; }
    public java.lang.String getName() { return name; }
    public java.lang.String getOriginIdentifier() { return originIdentifier; }
    public java.lang.Number getSizeInBytes() { return sizeInBytes; }
    public java.lang.String getSubtype() { return subtype; }
    public java.lang.String getType() { return type; }
    public java.lang.String getVendorType() { return vendorType; }
    public void setGuid(java.lang.String guid) { this.guid = guid; }
    public void setIdentifier(java.lang.String identifier) { this.identifier = identifier; }
    public void setIsLocal(java.lang.Number isLocal) { this.isLocal = isLocal; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setOriginIdentifier(java.lang.String originIdentifier) { this.originIdentifier = originIdentifier; }
    public void setSizeInBytes(java.lang.Number sizeInBytes) { this.sizeInBytes = sizeInBytes; }
    public void setSubtype(java.lang.String subtype) { this.subtype = subtype; }
    public void setType(java.lang.String type) { this.type = type; }
    public void setVendorType(java.lang.String vendorType) { this.vendorType = vendorType; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.servicepojo;

public class SoftwarePoolTargetInfo {
    private java.lang.String name;
    private java.lang.String guid;
    private java.lang.String description;
    private java.lang.String type;
    private java.lang.String zoneName;
    public SoftwarePoolTargetInfo() {}
    public SoftwarePoolTargetInfo(java.lang.String name, java.lang.Object a1, java.lang.String guid, java.lang.String description, java.lang.String type, java.lang.Object a5, java.lang.String zoneName) { this.name = name; this.guid = guid; this.description = description; this.type = type; this.zoneName = zoneName; }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
    public java.lang.String getZoneName() { return zoneName; }
}

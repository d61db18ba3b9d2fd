// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name, description, guid and type it is given.
package oracle.sysman.emInternalSDK.cloud.xaas.servicepojo;

public class BasicTargetInfo {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String guid;
    private java.lang.String type;
    public BasicTargetInfo() {}
    public java.lang.String getDescription() { return description; }
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setDisplayName(java.lang.Object a0) {}
    public void setGuid(java.lang.String guid) { this.guid = guid; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setType(java.lang.String type) { this.type = type; }
    public void setTypeDisplayString(java.lang.String a0) {}
}

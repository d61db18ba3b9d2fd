// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (by its provider: the target name, type and GUID and its id) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance;

public class Summary {
    private java.lang.String description;
    private java.lang.String displayName;
    java.lang.Long id;
    java.lang.String targetName;
    java.lang.String targetType;
    java.lang.String targetGuid;
    public Summary() {}
    public java.lang.String getDescription() { return description; }
    public java.lang.String getDisplayName() { return displayName; }
    public java.lang.Long getId() { return id; }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.LocalizedDescription getLocalizedDescription() { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.LocalizedDescription(); }
    public java.lang.String getTargetGuid() { return targetGuid; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public void setDescription(java.lang.String desc) { this.description = desc; }
    public void setDisplayName(java.lang.String name) { this.displayName = name; }
}

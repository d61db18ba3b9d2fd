// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the internal name it is given and gives it back (also as its name), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public class CfwEntityInfo {
    private java.lang.String internalName;
    public CfwEntityInfo() {}
    public CfwEntityInfo(java.lang.String internalName) { this.internalName = internalName; }
    public oracle.sysman.emInternalSDK.cfw.core.entity.Description getDescription() { return new oracle.sysman.emInternalSDK.cfw.core.entity.Description(); }
    public oracle.sysman.emInternalSDK.cfw.core.entity.DisplayName getDisplayName() { return new oracle.sysman.emInternalSDK.cfw.core.entity.DisplayName(); }
    public java.lang.String getGuid() { return null; }
    public java.lang.String getInternalName() { return internalName; }
    public java.lang.String getName() { return internalName; }
}

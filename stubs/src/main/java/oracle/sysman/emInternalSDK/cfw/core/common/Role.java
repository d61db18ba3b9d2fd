// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the display name it is made with, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class Role {
    private java.lang.String displayName;
    public Role() {}
    public Role(java.lang.String displayName) { this.displayName = displayName; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.String getDisplayName() { return displayName; }
}

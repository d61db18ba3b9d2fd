// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the display and internal name set on it and gives them back (an empty display name until one is set), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class Localizable {
    private oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString displayName = new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString();
    private java.lang.String internalName;
    public Localizable() {}
    public oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getDisplayName() { return displayName; }
    public java.lang.String getInternalName() { return internalName; }
    public void setDisplayName(oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString displayName) { this.displayName = displayName; }
    public void setInternalName(java.lang.String internalName) { this.internalName = internalName; }
}

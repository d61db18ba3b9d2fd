// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class Localizable {
    public Localizable() {}
    public oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getDisplayName() { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(); }
    public java.lang.String getInternalName() { return null; }
}

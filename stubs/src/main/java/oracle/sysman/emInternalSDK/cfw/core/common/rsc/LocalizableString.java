// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common.rsc;

public class LocalizableString {
    public LocalizableString() {}
    public static java.lang.Object getConstant(java.lang.String displayName) { return null; }
    public java.lang.Object getDefault() { return null; }
    public static oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getLocalizableString(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(); }
    public static oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getLocalizableString(java.lang.String msgID, java.lang.String bundle) { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(); }
    public static oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getLocalizableStringWithParams(java.lang.String a0, java.lang.String bundle, java.lang.String[] arg) { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(); }
    public java.lang.String getLocalizedString() { return null; }
}

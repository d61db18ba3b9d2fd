// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a bundle string keeps its key, bundle and arguments, and a constant its text, by handing them on to the cloud LocalizableString, which answers its text (also as its string form, which 124's service instance pages show); the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common.rsc;

public class LocalizableString {
    private oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString text = new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString();
    public LocalizableString() {}
    private LocalizableString(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString text) { this.text = text; }
    public static oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getConstant(java.lang.String displayName) { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString.getConstant(displayName)); }
    public java.lang.Object getDefault() { return null; }
    public static oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getLocalizableString(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(); }
    public static oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getLocalizableString(java.lang.String msgID, java.lang.String bundle) { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString.getLocalizableString(msgID, bundle)); }
    public static oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getLocalizableStringWithParams(java.lang.String key, java.lang.String bundle, java.lang.String[] arg) { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString.getLocalizableStringWithParams(key, bundle, arg)); }
    public java.lang.String getLocalizedString() { return text.getLocalizedString(); }
    @Override
    public java.lang.String toString() { return getLocalizedString(); }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.rsc;

public class LocalizableString {
    public LocalizableString() {}
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getConstant(java.lang.Object description) { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public java.lang.String getDefault() { return null; }
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getLocalizableString(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getLocalizableString(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getLocalizableStringWithParams(java.lang.String a0, java.lang.String a1, java.lang.String[] a2) { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public java.lang.String getLocalizedString() { return null; }
    public java.lang.String getLocalizedString(java.util.Locale locale) { return null; }
}

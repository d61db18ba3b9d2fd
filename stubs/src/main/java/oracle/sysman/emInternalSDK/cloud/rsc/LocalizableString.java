// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a constant string keeps its text.
package oracle.sysman.emInternalSDK.cloud.rsc;

public class LocalizableString {
    /** The text of a constant string, which is the same in every locale; null for other strings here. */
    private java.lang.String constant;
    public LocalizableString() {}
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getConstant(java.lang.Object description) {
        oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString s = new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString();
        s.constant = description == null ? null : description.toString();
        return s;
    }
    public java.lang.String getDefault() { return constant; }
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getLocalizableString(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getLocalizableString(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getLocalizableStringWithParams(java.lang.String a0, java.lang.String a1, java.lang.String[] a2) { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public java.lang.String getLocalizedString() { return constant; }
    public java.lang.String getLocalizedString(java.util.Locale locale) { return constant; }
}

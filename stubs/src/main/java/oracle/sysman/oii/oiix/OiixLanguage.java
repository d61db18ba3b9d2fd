// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiix;

public class OiixLanguage {
    public static final java.util.Locale AR_SPANISH = null;
    public static final java.util.Locale BR_PORTUGUESE = null;
    public static final java.util.Locale CA_FRENCH = null;
    public static final java.util.Locale ENGLISH = null;
    public static final java.util.Locale FRENCH = null;
    public static final java.util.Locale GERMAN = null;
    public static final java.util.Locale HEBREW = null;
    public static final java.util.Locale ITALIAN = null;
    public static final java.util.Locale JAPANESE = null;
    public static final java.util.Locale KOREAN = null;
    public static final java.util.Locale MX_SPANISH = null;
    public static final java.util.Locale SMP_CHIN = null;
    public static final java.util.Locale SPANISH = null;
    public static final java.util.Locale TR_CHIN = null;
    public OiixLanguage() {}
    public static java.lang.Object getDefaultLocale() { return null; }
    public static java.lang.String getDisplayName(java.lang.Object a0) { return null; }
    public static java.util.Locale getLocaleFromDisplayName(java.lang.String a0) { return null; }
}

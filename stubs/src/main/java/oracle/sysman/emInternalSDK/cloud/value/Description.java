// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.value;

public class Description {
    public Description() {}
    public java.lang.Object getDefault() { return null; }
    public java.lang.String getLocalizedString() { return null; }
    public java.lang.Object getLocalizedString(java.util.Locale locale) { return null; }
}

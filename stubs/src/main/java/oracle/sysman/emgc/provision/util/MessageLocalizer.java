// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.util;

public class MessageLocalizer {
    public MessageLocalizer() {}
    public boolean containsKey(java.lang.String a0) { return false; }
    public static oracle.sysman.emgc.provision.util.MessageLocalizer createMessageLocalizer(java.lang.String a0, java.lang.ClassLoader a1) { return new oracle.sysman.emgc.provision.util.MessageLocalizer(); }
    public static oracle.sysman.emgc.provision.util.MessageLocalizer createMessageLocalizer(oracle.sysman.emgc.provision.util.MessageLocalizer a0, java.lang.String a1, java.lang.ClassLoader a2) { return new oracle.sysman.emgc.provision.util.MessageLocalizer(); }
    public java.lang.String getResourceBundleName() { return null; }
    public java.lang.String localize(java.lang.String urnType) { return null; }
    public java.lang.String localize(java.util.Locale a0, java.lang.String a1) { return null; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.util;

public class ResourceKey {
    public ResourceKey() {}
    public ResourceKey(java.lang.String key) {}
    public static oracle.sysman.emgc.provision.util.ResourceKey fromId(java.lang.String resourceId) { return new oracle.sysman.emgc.provision.util.ResourceKey(); }
    public java.lang.String getId() { return null; }
    protected oracle.sysman.emgc.provision.util.MessageLocalizer getMessageLocalizer() { return new oracle.sysman.emgc.provision.util.MessageLocalizer(); }
    public java.lang.Object getResourceBundleName() { return null; }
    public static oracle.sysman.emgc.provision.util.ResourceKey[] getResourceKeys(java.lang.String name) { return new oracle.sysman.emgc.provision.util.ResourceKey[0]; }
    public java.lang.String localize() { return null; }
    public static java.lang.String localize(java.lang.Object locale) { return null; }
    public static java.lang.String localize(java.util.Locale locale, java.lang.Object[] a1) { return null; }
}

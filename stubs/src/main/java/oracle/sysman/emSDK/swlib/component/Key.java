// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the key it is made with, and localize answers the text of a resource key of the tree (027's provisioning ResourceKey, in the locale given: the key's name where its bundle holds no text) or else the key's name as kept (null for none).
package oracle.sysman.emSDK.swlib.component;

public class Key {
    private final java.lang.Object key;
    public Key() { this(null); }
    public Key(java.lang.Object key) { this.key = key; }
    public java.lang.String localize(java.util.Locale locale) { return key instanceof oracle.sysman.emgc.provision.util.ResourceKey ? ((oracle.sysman.emgc.provision.util.ResourceKey) key).localize(locale) : key == null ? null : key.toString(); }
}

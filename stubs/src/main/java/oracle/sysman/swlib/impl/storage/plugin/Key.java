// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.storage.plugin;

public class Key {
    public Key() {}
    public java.lang.String localize(java.util.Locale a0) { return null; }
}

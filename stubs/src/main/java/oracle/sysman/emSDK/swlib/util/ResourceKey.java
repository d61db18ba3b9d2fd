// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.util;

public class ResourceKey {
    public ResourceKey() {}
    public ResourceKey(java.lang.String key) {}
}

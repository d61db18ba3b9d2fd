// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch;

public class PatchManagerFactory {
    public PatchManagerFactory() {}
    public oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager getPatchStoreManager() { return new oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager(); }
    public static oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory instance() { return new oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory(); }
    public static oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory instance(oracle.sysman.emInternalSDK.core.patch.PatchContext a0) { return new oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory(); }
}

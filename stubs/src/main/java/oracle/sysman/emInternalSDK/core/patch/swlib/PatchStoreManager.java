// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.swlib;

public class PatchStoreManager {
    public PatchStoreManager() {}
    public void downloadPatch(oracle.sysman.emInternalSDK.core.patch.common.PatchCompositeID a0) {}
    public boolean hasUploadPatchPriv() { return false; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> searchPatches(oracle.sysman.emInternalSDK.core.patch.common.PatchSearchCriteria patchSearchCriteria) { return new java.util.ArrayList<>(); }
}

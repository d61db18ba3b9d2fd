// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch;

public class PatchingCentralUtilities {
    public PatchingCentralUtilities() {}
    public static java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> searchPatchesFromSoftwareLibrary(java.sql.Connection conn, java.lang.String patchID, java.lang.String productFamily, java.lang.String product, java.lang.String type, java.lang.String subProduct, java.lang.String release, java.lang.String platform, java.lang.String language, java.lang.String emUser) { return new java.util.ArrayList<>(); }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class PCSubPatchUtilities {
    public PCSubPatchUtilities() {}
    public static void deleteHierarchicalPatch(java.sql.Connection conn, java.lang.String hierarchicalPatchID) {}
    public static java.util.Map<oracle.sysman.emInternalSDK.core.patch.hostpatch.api.AdvisoryData, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch>> getHierarchyAdvPkgs(java.sql.Connection conn, java.lang.String hier_patch_id) { return new java.util.HashMap<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch> getSubPatchesByType(java.sql.Connection conn, java.lang.String planId, java.lang.Object a2, java.lang.String a3) { return new java.util.ArrayList<>(); }
    public static void saveHierarchicalPatch(java.sql.Connection conn, java.lang.String planGuid, java.lang.Object map) {}
    public static void updateHierarchicalPatches(java.sql.Connection conn, java.lang.String planGuid, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch> subPatchList) {}
}

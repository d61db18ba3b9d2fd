// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.services.patch;

public class EMMOSPatchServiceImpl {
    public EMMOSPatchServiceImpl() {}
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getExistingConflictFreeTargetPatchMap(oracle.jdbc.OracleConnection a0, java.lang.String planGuid) { return new java.util.HashMap<>(); }
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getExistingTargetPatchMap(oracle.jdbc.OracleConnection a0, java.lang.String planGuid) { return new java.util.HashMap<>(); }
}

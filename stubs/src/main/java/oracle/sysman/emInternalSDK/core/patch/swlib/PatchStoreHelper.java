// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.swlib;

public class PatchStoreHelper {
    public PatchStoreHelper() {}
    public oracle.sysman.emInternalSDK.core.patch.common.PatchCompositeID getPatchCompositeID(java.sql.Connection conn, java.lang.String a1) { return new oracle.sysman.emInternalSDK.core.patch.common.PatchCompositeID(); }
    public java.lang.String getPatchLocation(java.lang.String location, oracle.sysman.emInternalSDK.core.patch.common.PatchCompositeID compositeID, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, boolean isStageEnabled, boolean onWindows) { return null; }
    public java.io.InputStream getPatchRedmeInputStream(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.common.Patch a1) { return null; }
    public boolean isSoftwareLibraryConfigured(java.sql.Connection conn, java.lang.String user) { return false; }
}

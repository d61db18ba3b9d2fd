// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.recom;

public class PatchRecomHelper {
    public PatchRecomHelper() {}
    public void evaluatePatchRecomComplianceStandards(java.sql.Connection conn, oracle.sysman.emSDK.job.CommandManager manager, java.lang.StringBuffer msgout, java.lang.Object a3) {}
    public java.lang.Object getChangedRecomHostTargets(java.util.Map<java.lang.String, java.lang.String> before, java.util.Map<java.lang.String, java.lang.String> after) { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getRecomHostTargets(java.sql.Connection conn) { return new java.util.HashMap<>(); }
    public boolean isNewPatchRecomEnabled(java.sql.Connection conn) { return false; }
    public boolean isPatchRecomEnabled(java.sql.Connection conn) { return false; }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.impl;

public class MOSHelper {
    public MOSHelper() {}
    public static oracle.sysman.emmos.impl.MOSHelper getInstance() { return new oracle.sysman.emmos.impl.MOSHelper(); }
    public java.util.ArrayList<oracle.sysman.emSDK.core.mos.MOSPatchHelper.RecommendationSummaryObj> getPatchRollupCounts(java.sql.Connection conn, java.util.HashMap paramsMap) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public void setOnlineMode(javax.servlet.http.HttpServletRequest request, boolean mode) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class ProvCommonDPUtil {
    public ProvCommonDPUtil() {}
    public oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure getDeplProcedure(javax.servlet.http.HttpServletRequest a0, java.lang.String dpGUID) { return new oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure(); }
    public static oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil getInstance() { return new oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil(); }
    public java.lang.String getLatestOracleDPGUID(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return null; }
    public oracle.sysman.emInternalSDK.core.provcommon.dp.ProvisioningAdvisor getProvisioningAdvisor(javax.servlet.http.HttpServletRequest a0) { return new oracle.sysman.emInternalSDK.core.provcommon.dp.ProvisioningAdvisor(); }
    public boolean isOcmJobStepEnabled(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return false; }
    public void resetSessionData(javax.servlet.http.HttpServletRequest request) {}
    public void setOCMComponentData(oracle.sysman.emSDK.core.paf.RuntimeData rd, java.lang.String ptFormARUID, java.lang.String release, java.lang.String a3, java.sql.Connection conn, java.lang.String oneTargetHostname) {}
    public void setOCMComponentData(oracle.sysman.emSDK.core.paf.RuntimeData rd, java.lang.String ptFormARUID, java.lang.String relVersion, java.lang.String emUser, java.sql.Connection conn, java.lang.String oneTarget, java.lang.String a6, java.lang.String a7, java.lang.String a8) {}
    public void setOCMDerivedData(oracle.sysman.emSDK.core.paf.RuntimeData rd, java.sql.Connection conn) {}
}

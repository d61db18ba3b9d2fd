// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class DeplProcedureNG {
    public DeplProcedureNG() {}
    public DeplProcedureNG(javax.servlet.http.HttpServletRequest request) {}
    public void setValueToConfigData(java.util.Map subData, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData config) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; locateEMD answers the agent URL the repository holds for that target name and type through 008's BaseUtil.getEMDUrl (mgmt_targets; null where the target has no agent), on the connection given, else (and for the servlet form) on the execution context's.
package oracle.sysman.emSDK.core.emd;

public class EMDLocator {
    public EMDLocator() {}
    public static java.lang.String locateEMD(java.sql.Connection conn, java.lang.String agentHost, java.lang.String targetType) {
        try {
            return oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil.getEMDUrl(agentHost, targetType, conn != null ? conn : oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection());
        } catch (java.sql.SQLException e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public static java.lang.String locateEMD(javax.servlet.ServletContext servletContext, javax.servlet.http.HttpServletRequest request, java.lang.String host, java.lang.String targetType) { return locateEMD(null, host, targetType); }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; locateEMD answers the agent URL the repository holds for that target name and type through 008's BaseUtil.getEMDUrl (mgmt_targets; null where the target has no agent), on the connection given, else (and for the servlet form) on the execution context's.
package oracle.sysman.emSDK.core.emd;

public class EMDLocator {
    public EMDLocator() {}
    public static java.lang.String locateEMD(java.sql.Connection a0, java.lang.String agentHost, java.lang.String a2) {
        try {
            return oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil.getEMDUrl(agentHost, a2, a0 != null ? a0 : oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection());
        } catch (java.sql.SQLException e) {
            throw new java.lang.RuntimeException(e);
        }
    }
    public static java.lang.String locateEMD(javax.servlet.ServletContext servletContext, javax.servlet.http.HttpServletRequest request, java.lang.String host, java.lang.String a3) { return locateEMD(null, host, a3); }
}

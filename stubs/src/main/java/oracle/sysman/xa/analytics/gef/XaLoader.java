// Stand-in for a class of the project's own package xa.analytics.gef (part 294) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.analytics.gef;

public class XaLoader {
    public XaLoader() {}
    void checkDbmsCloudExecPriv(java.sql.Connection conn) {}
    public void checkLastForecastStatus() {}
    public void checkRequiredDbUserPriv(java.sql.Connection a0) {}
    public void cleanup() {}
    public void createOciCred(java.sql.Connection a0, oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper.OCIBridge creds) {}
    protected java.lang.String getCheckRequiredPrivsSQL() { return null; }
    public java.sql.Connection getEmConnection() { return null; }
    public java.lang.String getGatewayAgentUrl(java.lang.Object a0, java.lang.String a1) { return null; }
    public oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper getHelper() { return new oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper(); }
    protected java.lang.String[] getRequiredPrivs() { return new java.lang.String[0]; }
    public java.lang.String getSqlFileBasePath() { return null; }
    public void load() {}
    public void logDebug(java.lang.String a0) {}
    public void logInfo(java.lang.String a0) {}
    public void scheduleForecastIfNeeded() {}
    public void setup() {}
    public void testOciCredOnAdw(java.sql.Connection a0, oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper.OCIBridge creds, java.lang.String proxyCredentialGuid) {}
}

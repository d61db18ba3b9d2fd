// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.pcaintegration.pojo.api;

public class EMPCAIntegrationContextUtil {
    public EMPCAIntegrationContextUtil() {}
    public static void setOMSWriteAsyncContext(java.lang.String targetName, java.lang.String targetType, java.sql.Connection a2, long a3, boolean commandChannel, java.lang.String emdUrl) {}
    public static void setOMSWriteContext(java.lang.String targetName, java.lang.String targetType, java.sql.Connection a2) {}
}

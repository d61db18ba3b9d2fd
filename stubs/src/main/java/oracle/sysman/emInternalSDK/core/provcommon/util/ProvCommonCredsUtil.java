// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonCredsUtil {
    public ProvCommonCredsUtil() {}
    public static oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonCredsUtil getInstance() { return new oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonCredsUtil(); }
    public boolean validateRACDBSysCreds(java.sql.Connection conn, java.lang.String racTargetName, java.lang.String sysUsername, java.lang.String sysPassword, boolean a4) { return false; }
}

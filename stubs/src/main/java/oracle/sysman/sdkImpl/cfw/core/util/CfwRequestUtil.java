// Stand-in for a class of the project's own package sdkImpl.cfw.core.util (part 124) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cfw.core.util;

public class CfwRequestUtil {
    public CfwRequestUtil() {}
    public static java.lang.String fetchErrMsg(oracle.sysman.emInternalSDK.cfw.core.CfwValidationException valExp, java.lang.Object a1) { return null; }
    public static java.sql.Timestamp getRequestDurationEndDate(java.lang.String a0, java.lang.String serviceType, java.sql.Timestamp startTime) { return null; }
}

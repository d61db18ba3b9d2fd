// Stand-in for a class of the project's own package sdkImpl.cfw.core.util (part 124) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cfw.core.util;

public class CfwCdpUtil {
    public CfwCdpUtil() {}
    public static void setVariableValueAsString(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration proConf, java.lang.String a1, java.lang.String a2) {}
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ppc.job.util;

public class JobCommandManagerUtil {
    public JobCommandManagerUtil() {}
    public static void setAsyncOpRequested(oracle.sysman.emSDK.job.CommandManager a0, java.lang.String a1) throws java.sql.SQLException, oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException {}
}

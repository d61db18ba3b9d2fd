// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.util;

public class CloudProcedureManager {
    public CloudProcedureManager() {}
    public java.lang.String genericSubmitProcedure(java.sql.Connection conn, oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration pc, java.lang.String a2) { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcedureConfiguration(java.lang.String tempRef) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcedureConfiguration(java.sql.Connection conn, java.lang.String newExecutableRef) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public static oracle.sysman.emInternalSDK.cloud.util.CloudProcedureManager instance() throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.cloud.util.CloudProcedureManager(); }
    public java.lang.String submitProcedure(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procedureConfiguration, java.lang.String cleanupDPInstanceName) { return null; }
}

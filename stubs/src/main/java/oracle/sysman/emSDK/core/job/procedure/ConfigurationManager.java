// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class ConfigurationManager {
    public ConfigurationManager() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration createProcedureConfiguration(java.lang.Object proc) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getConfiguration(java.lang.Object a0) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
}

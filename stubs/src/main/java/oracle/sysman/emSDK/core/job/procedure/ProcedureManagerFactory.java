// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class ProcedureManagerFactory {
    public ProcedureManagerFactory() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager getConfigurationManager() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager getExecutionManager() { return new oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager(); }
    public oracle.sysman.emSDK.core.job.procedure.lifecycle.ProcedureLifecycleManager getLifecycleManager() { return new oracle.sysman.emSDK.core.job.procedure.lifecycle.ProcedureLifecycleManager(); }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureManager getManager() { return new oracle.sysman.emSDK.core.job.procedure.ProcedureManager(); }
    public oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager getMetadataManager() { return new oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager(); }
    public oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager getUIManager() { return new oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager(); }
    public static oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory instance(java.sql.Connection con) { return new oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory(); }
}

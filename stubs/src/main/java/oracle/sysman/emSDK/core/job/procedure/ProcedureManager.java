// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a scalar value it creates from a value holds that value; the rest does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class ProcedureManager {
    public ProcedureManager() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration copyProcedureConfiguration(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration config, boolean a1) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData createConfigData(oracle.sysman.emSDK.core.job.procedure.Procedure m_procedure) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ListValue createListValue() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ListValue<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration createProcedureConfiguration(java.lang.Object fmwDP) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration createProcedureConfiguration(java.lang.Object a0, oracle.sysman.emSDK.core.job.procedure.Procedure lProcedure) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.paf.RuntimeData createRuntimeData() { return new oracle.sysman.emSDK.core.paf.RuntimeData(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue createScalarValue() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue createScalarValue(java.lang.Object m_host) {
        oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue value = new oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue();
        value.setActualValue(m_host);
        return value;
    }
    public void deleteBySubmissionId(java.lang.String instanceGuid, boolean a1) {}
    public void deleteProcedureConfiguration(java.lang.String a0) {}
    public void deleteSubmission(java.lang.String submissionGUID, boolean a1) {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getConfiguration(java.lang.String submissionGuid) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getConfigurationByNameAndOwner(java.lang.String newName, java.lang.Object a1) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public java.util.Map<java.lang.String, java.lang.String> getCustomAttributesForConfig(java.lang.String a0) { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.lang.String> getCustomAttributesForSubmission(java.lang.String submissionGUID) { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution getExecution(java.lang.String execGUID) { return new oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution getExecutionBySubmissionID(java.lang.String instanceGuid) { return new oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo> getExecutionInfosBySubmissionID(java.lang.String instanceGuid) { return new java.util.ArrayList<>(); }
    public java.lang.String getExecutionTrackingControlFlowId(java.lang.String executionId) { return null; }
    public java.lang.String getExecutionTrackingURL(java.lang.String newExecGuid, javax.servlet.ServletContext servlet) { return null; }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getLatestOOBProcByName(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getLatestOOBProcedureByName(java.lang.String procName) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getLatestProcedureByName(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getLatestUserProcedureByNameAndOwner(java.lang.String procName, java.lang.String procOwner) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getProcedure(java.lang.String dpGUID) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcedureConfiguration(java.lang.String cdpGUID) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcedureConfigurationByName(java.lang.String configurationName) throws java.sql.SQLException { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo> getProcedureConfigurationInfos(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.String searchString) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution getProcedureExecution(java.lang.String executionId) { return new oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo> getProcedureExecutionInfos(oracle.sysman.emSDK.core.job.procedure.ProcedureType a0, java.lang.Object a1, java.lang.Object a2, java.lang.String prefix, java.lang.Object a4) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo> getProcedureExecutionInfos(java.lang.Object a0, java.lang.Object a1, java.lang.String procName, java.lang.Object a3, java.lang.String searchString, oracle.sysman.emSDK.job.model.Status searchStatus, java.lang.Boolean a6) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.ProcedureInfo> getProcedureInfos(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.String searchString) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureType getProcedureType(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.ProcedureType(); }
    public void launchInterviewFromADFPage(java.lang.String guid, javax.servlet.http.HttpServletRequest request) {}
    public void launchInterviewFromADFPage(java.lang.String guid, javax.servlet.http.HttpServletRequest request, oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams intwParams) {}
    public void reschedule(java.lang.String guid, oracle.sysman.emSDK.sch.Schedule trialSchedule) {}
    public void saveProcedureConfiguration(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration cfg) {}
    public void setCustomAttributeValuesForConfig(java.lang.String a0, java.util.Map<java.lang.String, java.lang.String> attrs) {}
    public void setCustomAttributeValuesForSubmission(java.lang.String submissionGUID, java.util.Map<java.lang.String, java.lang.String> customAttrs) {}
    public void stopAllExecutions(java.lang.String a0) {}
    public void stopExecution(java.lang.String execGuid) {}
    public java.lang.String submitProcedure(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration lProcConfig) { return null; }
    public java.lang.String submitProcedure(java.lang.Object procConfiguration, java.lang.Object a1) { return null; }
    public java.lang.String submitProcedure(java.lang.String a0, oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procConfig, java.lang.String instanceName) { return null; }
    public java.lang.String submitProcedure(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.sch.Schedule a2, oracle.sysman.emSDK.core.paf.RuntimeData rd, javax.servlet.http.HttpServletRequest a4) { return null; }
}

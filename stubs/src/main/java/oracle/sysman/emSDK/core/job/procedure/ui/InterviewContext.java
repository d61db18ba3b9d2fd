// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.ui;

public class InterviewContext {
    public InterviewContext() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getConfiguration() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public oracle.sysman.emSDK.core.job.procedure.ui.CurrentProcedure getCurrentProcedure() { return new oracle.sysman.emSDK.core.job.procedure.ui.CurrentProcedure(); }
    public java.lang.Object getInterviewParams() { return null; }
}

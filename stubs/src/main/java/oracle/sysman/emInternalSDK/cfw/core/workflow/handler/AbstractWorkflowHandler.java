// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.workflow.handler;

public class AbstractWorkflowHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractWorkflowHandler() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStep> addWorkflowSteps(oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceType serviceType) { return new java.util.ArrayList<>(); }
    public java.lang.String getFamilyIcon() { return null; }
    public java.lang.String getFamilyWorkflowDescription() { return null; }
    public java.lang.String getInitialService() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStep> removeWorkflowSteps(oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceType serviceType) { return new java.util.ArrayList<>(); }
    public java.util.TreeMap<java.lang.Integer, oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStep> updateWorkflowSteps(oracle.sysman.emInternalSDK.cfw.core.servicetype.ServiceType serviceType, java.util.TreeMap<java.lang.Integer, oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStep> currentSteps) { return new java.util.TreeMap<>(); }
}

// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.profile.handler;

public class AbstractProfileHandler {
    public AbstractProfileHandler() {}
    public oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStatus getSetupStepStatus() { return new oracle.sysman.emInternalSDK.cfw.core.workflow.CfwWorkflowStatus(); }
    public java.lang.String getTaskFlowId() { return null; }
}

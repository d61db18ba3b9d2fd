// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.workflow;

public class CfwWorkflowStep {
    public CfwWorkflowStep() {}
    public void addParam(java.lang.String a0, java.lang.String a1) {}
    public void setStepAction(java.lang.String a0) {}
    public void setStepName(java.lang.String a0) {}
    public void setStepSeparator(boolean a0) {}
    public void setStepTaskflowId(java.lang.String a0) {}
    public void setStepWeight(java.lang.Object a0) {}
    public void updateWorkflowStatusInfo(java.lang.Object a0) {}
}

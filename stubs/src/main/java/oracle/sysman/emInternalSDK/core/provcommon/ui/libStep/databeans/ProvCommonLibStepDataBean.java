// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.databeans;

public class ProvCommonLibStepDataBean {
    private java.lang.String stepName;
    public ProvCommonLibStepDataBean() {}
    public java.lang.Object getStepName() { return stepName; }
    public java.util.List getUnboundProps() { return new java.util.ArrayList<>(); }
    public void print() {}
    public void setStepName(java.lang.String stepName) { this.stepName = stepName; }
    public void setStepType(java.lang.String a0) {}
}

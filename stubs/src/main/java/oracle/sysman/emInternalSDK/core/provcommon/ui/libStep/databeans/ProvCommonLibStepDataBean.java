// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.databeans;

public class ProvCommonLibStepDataBean {
    public ProvCommonLibStepDataBean() {}
    public java.lang.Object getStepName() { return null; }
    public java.util.List getUnboundProps() { return new java.util.ArrayList<>(); }
    public void print() {}
    public void setStepName(java.lang.String a0) {}
    public void setStepType(java.lang.String a0) {}
}

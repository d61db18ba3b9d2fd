// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.common;

public class IMicroStepState {
    public IMicroStepState() {}
    public oracle.sysman.emCfg.common.IActionState getActionState() { return new oracle.sysman.emCfg.common.IActionState(); }
    public oracle.sysman.emCfg.common.IActionStepState getActionStepState() { return new oracle.sysman.emCfg.common.IActionStepState(); }
    public java.lang.Object getPlugInID() { return null; }
    public oracle.sysman.emCfg.common.IPlugInInvocationState getPlugInInvocationState() { return new oracle.sysman.emCfg.common.IPlugInInvocationState(); }
    public oracle.sysman.emCfg.types.MicroStepStatus getStatus() { return new oracle.sysman.emCfg.types.MicroStepStatus(); }
    public java.lang.Object getStatusDetails() { return null; }
}

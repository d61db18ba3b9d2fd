// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one runtime bean for the flow, and does no other work.
package oracle.sysman.emas.fmw.provcommon.model.provflow.api;

public class ProvisioningFlow {
    public ProvisioningFlow() {}
    public oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningState getCurrentState() { return new oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningState(); }
    private final oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean runtimeBean = new oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean();
    public oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean getRuntimeBean() { return runtimeBean; }
    public java.lang.Object getState(java.lang.String a0) { return null; }
    public void moveToNextState() {}
    public void moveToPreviousState() {}
    public void processSave() {}
}

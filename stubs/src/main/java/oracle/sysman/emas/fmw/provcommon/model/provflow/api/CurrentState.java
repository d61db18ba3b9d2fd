// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.fmw.provcommon.model.provflow.api;

public class CurrentState {
    public CurrentState() {}
    public java.lang.Object getStateId() { return null; }
    public void initialize(oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean runtimeBean) {}
    public boolean isSkip(oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean runtimeBean) { return false; }
    public void saveStateData(oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean runtimeBean) {}
}

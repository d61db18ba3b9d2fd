// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.fmw.provcommon.model.provflow.api;

public class ProvisioningFlowList {
    public ProvisioningFlowList() {}
    public oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlow getProvisioningFlow(java.lang.String a0) { return new oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlow(); }
}

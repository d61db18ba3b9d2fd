// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.console.ui.request.details;

public class SSARequestDetailsTemplate {
    public SSARequestDetailsTemplate() {}
    public SSARequestDetailsTemplate(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig vm) {}
    public java.lang.String getName() { return null; }
    public void setStatus(java.lang.String a0) {}
}

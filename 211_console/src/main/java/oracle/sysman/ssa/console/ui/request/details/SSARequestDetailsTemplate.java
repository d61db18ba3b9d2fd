package oracle.sysman.ssa.console.ui.request.details;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;

public class SSARequestDetailsTemplate {
    private String name;
    private String status;

    public SSARequestDetailsTemplate(VMConfig vm) {
        this.name = vm.getVmName();
    }

    public String getName() {
        return name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

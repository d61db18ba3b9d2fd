package oracle.sysman.ssa.console.ui.request.details;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;

public class SSARequestDetailsTemplate {
    private String name;
    private String status;
    private VMConfig vm;

    public SSARequestDetailsTemplate(VMConfig vm) {
        this.vm = vm;
    }

    public String getName() {
        return name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

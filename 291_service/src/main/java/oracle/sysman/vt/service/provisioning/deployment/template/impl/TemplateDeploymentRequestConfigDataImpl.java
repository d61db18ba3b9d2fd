/*
 * Holds the configuration of a template deployment request on top of the shared deployment
 * configuration base, which is always given the TEMPLATE_DEPLOYMENT type. It adds an EM agent
 * configuration, fixed at construction, and a mutable install flag. The flag starts as false until
 * setInstallEMAgent changes it. getResourceUsageDetails returns null for this type, and
 * getDeploymentType always reports the template type.
 */
package oracle.sysman.vt.service.provisioning.deployment.template.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateRequestInitMetadata;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

/**
 * Implementation of {@link oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api
 * .TemplateDeploymentRequestConfigData}
 *
 */
public class TemplateDeploymentRequestConfigDataImpl extends DeploymentRequestConfigDataImpl implements
        TemplateDeploymentRequestConfigData {

    /**
     * Fixes the serialized class identity; changing it stops previously serialized configurations
     * from being read back.
     */
    static final long serialVersionUID = -6953540321793105814L;
    private EMAgentConfig emAgentConfig;

    /**
     * As a primitive field it starts as false, so the agent is not requested until the setter is
     * called.
     */
    private boolean installEMAgent;

    public TemplateDeploymentRequestConfigDataImpl(TemplateRequestInitMetadata initMetadata, EMAgentConfig emAgentConfig,
                                                   HardwareConfig templateHwConfig) {
        // The type given to the parent matches what getDeploymentType returns below, keeping the
        // two views consistent.
        super(initMetadata, templateHwConfig, DeploymentType.TEMPLATE_DEPLOYMENT);
        this.emAgentConfig = emAgentConfig;
    }

    /**
     * Returns null rather than an empty array, so any parent code that reads these details must
     * accept null.
     */
    @Override
    protected ResourceUsageDetailsImpl[] getResourceUsageDetails() {
        return null;
    }

    public EMAgentConfig getEmAgentConfig() {
        return emAgentConfig;
    }

    @Override
    public DeploymentType getDeploymentType() {
        return DeploymentType.TEMPLATE_DEPLOYMENT;
    }

    public boolean isInstallEMAgent() {
        return installEMAgent;
    }

    public void setInstallEMAgent(boolean installEMAgent) {
        this.installEMAgent = installEMAgent;
    }
}

/*
 * Represents a template deployment request whose configuration is exposed as
 * TemplateDeploymentRequestConfigData through a narrowed getter. A package-private setter lets the
 * handler in this package install that configuration. The package-private no-argument constructor
 * serves reloading from storage, while the public constructor fixes the request type to
 * TEMPLATE_DEPLOYMENT. The resource usage summary is taken from the configuration data.
 */
package oracle.sysman.vt.service.provisioning.deployment.template.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestImpl;

public class TemplateDeploymentRequestImpl extends DeploymentRequestImpl implements TemplateDeploymentRequest {

    /**
     * Package-private so only this package can create an empty request, as the handler does before
     * the DAO fills it.
     */
    TemplateDeploymentRequestImpl() {
        super();
    }

    public TemplateDeploymentRequestImpl(String requestName, String description,
                                         String creatingApplication, String createdBy) {
        super(requestName, description, RequestType.TEMPLATE_DEPLOYMENT, creatingApplication, createdBy);
    }

    @Override
    public TemplateDeploymentRequestConfigData getRequestConfigData() {
        // The cast throws ClassCastException if configData holds any other configuration type.
        return (TemplateDeploymentRequestConfigData) configData;
    }

    /**
     * Package-private, so only code in this package can replace the configuration.
     */
    void setRequestConfigData(TemplateDeploymentRequestConfigData configData) {
        this.configData = configData;
    }

    @Override
    public Request.ResourceUsageSummary getResourceUsageSummary() {
        // Returns null when no configuration is set; otherwise configData must be the concrete
        // TemplateDeploymentRequestConfigDataImpl for the cast to succeed.
        if (configData != null)
            return ((TemplateDeploymentRequestConfigDataImpl) configData).generateResourceUsageSummary();
        else
            return null;
    }
}

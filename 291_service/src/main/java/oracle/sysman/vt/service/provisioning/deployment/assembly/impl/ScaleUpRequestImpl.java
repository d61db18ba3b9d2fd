/*
 * Scale-up request object: it fixes the request type to SCALE_UP, narrows the config data to
 * ScaleUpRequestConfigData, and computes its resource usage summary from that config.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class ScaleUpRequestImpl extends ScalingRequestImpl implements ScaleUpRequest {


    /**
     * Used by the handler to create an empty request that is then filled from stored data.
     */
    public ScaleUpRequestImpl() {
    }

    public ScaleUpRequestImpl(String requestName,
                              String description,
                              String creatingApplication,
                              String createdBy) {

        super(requestName, description, RequestType.SCALE_UP, creatingApplication, createdBy);


    }

    @Override
    public ScaleUpRequestConfigData getRequestConfigData() {
        return (ScaleUpRequestConfigData) super.getRequestConfigData();
    }

    /**
     * Package-private, so only code in this package, such as the handler, can replace the config,
     * and it must supply the scale-up type.
     */
    void setRequestConfigData(ScaleUpRequestConfigData configData) {
        super.setRequestConfigData(configData);
    }

    @Override
    public Request.ResourceUsageSummary getResourceUsageSummary() {

        // Null when no config is set; otherwise the summary comes from the config, which must be a
        // ScaleUpRequestConfigDataImpl for the cast to succeed.
        if (getRequestConfigData() != null) {
            return ((ScaleUpRequestConfigDataImpl) getRequestConfigData()).generateResourceUsageSummary();
        }
        return null;
    }
}

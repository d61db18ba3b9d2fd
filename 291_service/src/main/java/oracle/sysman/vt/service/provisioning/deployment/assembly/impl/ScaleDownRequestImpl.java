/*
 * Models a scale-down request that is created with the SCALE_DOWN request type and narrows the
 * inherited config data to ScaleDownRequestConfigData. The manager in the same package attaches
 * that data through a package-private setter, and the resource usage summary comes from it.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class ScaleDownRequestImpl extends ScalingRequestImpl implements ScaleDownRequest
{

    /**
     * constructor for internal use.do not use; i.e., use ScaleDownRequestManagerImpl.initScaleDownRequest building instances
     */
    public ScaleDownRequestImpl()
    {
    }

    /**
     * constructor: Prepare scaledown request from virtual assemblies - do not use; i.e., use
     * ScaleDownRequestManagerImpl.initScaleDownRequest building instances
     */
    public ScaleDownRequestImpl(String requestName, String description, String creatingApplication,
            String createdBy)
    {
        // The request type is fixed here, so callers supply only the naming and origin fields.
        super(requestName, description, RequestType.SCALE_DOWN, creatingApplication, createdBy);
    }

    @Override
    public ScaleDownRequestConfigData getRequestConfigData()
    {
        // The cast holds when the data was stored through the setter below, which accepts only
        // this type.
        return (ScaleDownRequestConfigData) super.getRequestConfigData();
    }

    void setRequestConfigData(ScaleDownRequestConfigData configData)
    {
        super.setRequestConfigData(configData);
    }

    @Override
    public Request.ResourceUsageSummary getResourceUsageSummary()
    {
        // Returns null until config data is set; otherwise it casts to the implementation class to
        // reach its summary.
        return this.getRequestConfigData() != null
                ? ((ScaleDownRequestConfigDataImpl) getRequestConfigData()).getResourceUsageSummary()
                : null;
    }
}

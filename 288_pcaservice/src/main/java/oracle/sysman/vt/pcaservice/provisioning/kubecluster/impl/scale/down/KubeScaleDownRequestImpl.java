/*
 * Scale-down request object, tagged with RequestType.SCALEDOWN_KUBECLUSTER, whose config data
 * lives in the scaling request base class. Its resource usage summary is computed on demand from
 * that config data. Any failure is logged and returned as null.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.down;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.KubeScalingRequestImpl;

public class KubeScaleDownRequestImpl extends KubeScalingRequestImpl implements KubeScaleDownRequest {

    private static final Logger LOGGER = Logger.getLogger(KubeScaleDownRequestImpl.class);


    /**
     * Used by the handler to make an empty request that RequestDAO then fills from storage.
     */
    public KubeScaleDownRequestImpl() {
    }

    public KubeScaleDownRequestImpl(String requestName, String description, String creatingApplication,
                                    String createdBy) {
        super(requestName, description, RequestType.SCALEDOWN_KUBECLUSTER, creatingApplication, createdBy);
    }

    @Override
    public KubeScaleDownRequestConfigData getRequestConfigData() {
        // Throws ClassCastException if the base class holds config data of another type.
        return (KubeScaleDownRequestConfigData) super.getRequestConfigData();
    }

    /**
     * Package-private, so only classes in this package, such as the handler and the manager, can
     * attach config data.
     */
    void setRequestConfigData(KubeScaleDownRequestConfigData configData) {
        super.setRequestConfigData(configData);
    }

    @Override
    public Request.ResourceUsageSummary getResourceUsageSummary() {
        if (getRequestConfigData() != null) {
            try {
                // The cast to the Impl class sits inside the try. A config of another
                // implementation, a failed nodepool lookup or an unparsable number is therefore
                // logged, and the method returns null rather than throwing.
                return ((KubeScaleDownRequestConfigDataImpl) getRequestConfigData()).generateResourceUsageSummary();
            } catch (Exception e) {
                LOGGER.severe("Error generating resource usage ", e);
                return null;
            }
        } else {
            return null;
        }
    }

}

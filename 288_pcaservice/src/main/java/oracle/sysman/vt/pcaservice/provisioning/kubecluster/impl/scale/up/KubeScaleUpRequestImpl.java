/*
 * Scale-up request object, tagged with RequestType.SCALEUP_KUBECLUSTER, whose config data is held
 * by the scaling request base class. getResourceUsageSummary hands off to the config data's
 * generateResourceUsageSummary and turns any failure into a logged null.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.up;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.KubeScalingRequestImpl;

public class KubeScaleUpRequestImpl extends KubeScalingRequestImpl implements KubeScaleUpRequest {

    private static final Logger LOGGER = Logger.getLogger(KubeScaleUpRequestImpl.class);


    /**
     * Empty shell used by the handler before RequestDAO loads stored values into it.
     */
    public KubeScaleUpRequestImpl() {
    }

    public KubeScaleUpRequestImpl(String requestName, String description, String creatingApplication,
                                  String createdBy) {
        super(requestName, description, RequestType.SCALEUP_KUBECLUSTER, creatingApplication, createdBy);
    }

    @Override
    public KubeScaleUpRequestConfigData getRequestConfigData() {
        // The cast fails with ClassCastException if the base class holds config data of a
        // different type.
        return (KubeScaleUpRequestConfigData) super.getRequestConfigData();
    }

    /**
     * Package-private, limiting config attachment to classes in this package, such as the handler
     * and the manager.
     */
    void setRequestConfigData(KubeScaleUpRequestConfigData configData) {
        super.setRequestConfigData(configData);
    }

    @Override
    public Request.ResourceUsageSummary getResourceUsageSummary() {
        if (getRequestConfigData() != null) {
            try {
                // Because the Impl cast is inside the try, a foreign config implementation, a
                // nodepool lookup error or a bad number string is logged, and the method returns
                // null instead of throwing.
                return ((KubeScaleUpRequestConfigDataImpl) getRequestConfigData()).generateResourceUsageSummary();
            } catch (Exception e) {
                LOGGER.severe("Error generating resource usage ", e);
                return null;
            }
        } else {
            return null;
        }
    }

}

/*
 * Request type for Kubernetes cluster creation, built on the generic RequestImpl. The manager
 * constructs it and then attaches config data through setRequestConfigData. The resource usage
 * summary is derived from that config data, so it stays null until the config data is set.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public class KubeClusterCreateRequestImpl extends RequestImpl implements KubeClusterCreateRequest {

    /**
     * Null until setRequestConfigData is called; the manager sets it in populateRequest.
     */
    private KubeClusterRequestConfigData configData;

    /**
     * Default Request Impl constructor
     */
    KubeClusterCreateRequestImpl() {
        super();
    }

    public KubeClusterCreateRequestImpl(String requestName, String description, String creatingApplication,
            String createdBy) {
        // The public constructor fixes the request type to CREATE_KUBECLUSTER, while the
        // package-private overload lets callers in this package choose another type.
        this(requestName, description, RequestType.CREATE_KUBECLUSTER, creatingApplication, createdBy);
    }

    KubeClusterCreateRequestImpl(String requestName, String description, RequestType requestType,
            String creatingApplication, String createdBy) {
        super(requestName, description, requestType, creatingApplication, createdBy);
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.
     * KubeClusterCreateRequest#getRequestConfigData()
     */
    @Override
    public KubeClusterRequestConfigData getRequestConfigData() {
        return configData;
    }

    /**
     * Sets the application configuration data as a bean
     * 
     * @param configData
     *            configuration data
     */
    public void setRequestConfigData(KubeClusterRequestConfigData configData) {
        this.configData = configData;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.sysman.vt.service.request.impl.RequestImpl#getResourceUsageSummary()
     */
    public Request.ResourceUsageSummary getResourceUsageSummary() {
        if (configData != null) {
            // The cast assumes the config data is a KubeClusterRequestConfigDataImpl, and any
            // other implementation would throw ClassCastException.
            return ((KubeClusterRequestConfigDataImpl) configData).generateResourceUsageSummary();
        } else {
            return null;
        }
    }

}

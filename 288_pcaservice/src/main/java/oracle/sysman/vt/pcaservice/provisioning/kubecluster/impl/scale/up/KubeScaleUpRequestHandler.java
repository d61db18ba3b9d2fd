/*
 * Request handler for cluster scale-up. It creates new scale-up request objects, supplies the job
 * type and description strings, and rebuilds stored requests. getRequest fills an empty request
 * from RequestDAO, then turns the saved config bytes back into a KubeScaleUpRequestConfigData and
 * attaches it to the request. The hooks for saving, data formats, deployment plans and XML config
 * return an empty list, false or null, or do nothing.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.up;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.KubeScalingRequestHandler;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class KubeScaleUpRequestHandler extends KubeScalingRequestHandler {

    @Override
    public KubeScaleUpRequest createRequestObject(String requestName, String description,
                                                  String creatingApplication, String createdBy) {
        return new KubeScaleUpRequestImpl(requestName, description, creatingApplication, createdBy);
    }

    @Override
    protected String getJobType() {
        return "ScaleUpKubeCluster";
    }

    @Override
    protected String getJobDescription() {
        return "Scale Up Kubernetes Cluster Job";
    }

    @Override
    public KubeScaleUpRequest getRequest(Integer requestId) throws Exception {
        // The empty request must be loaded by RequestDAO before recreate runs, because recreate
        // takes its config bytes from the loaded request.
        KubeScaleUpRequestImpl request = new KubeScaleUpRequestImpl();
        RequestDAO.getRequest(requestId, request);
        recreate(request);

        return request;
    }

    private void recreate(KubeScaleUpRequestImpl request) throws Exception {
        byte[] configAsByteArray = request.getConfigDataAsByteArray();
        // A stored object of any other type makes the cast below throw ClassCastException, which
        // propagates out of getRequest.
        Object config = getDeSerializedObject(configAsByteArray);
        request.setRequestConfigData((KubeScaleUpRequestConfigData) config);
    }


    /**
     * No data formats are offered for scale-up requests.
     */
    protected List<DataFormat> getSupportedFormats() {
        return Collections.emptyList();
    }

    public void validateRequest(Request request) throws RequestMgmtException {

    }

    /**
     * False marks save as unsupported for this request type.
     */
    protected boolean _isSaveRequestSupported() {
        return false;
    }

    protected void applyPlanToRequest(Request request, DeploymentPlan deploymentPlan) throws RequestMgmtException {

    }

    protected void applyXmlConfigDataToRequest(Request request, String xmlConfigData) throws RequestMgmtException {

    }

    /**
     * There is no default request built from a deployment plan, so callers receive null.
     */
    protected Request getDeploymentPlanDefaultRequest(DeploymentPlan deploymentPlan) throws RequestMgmtException {
        return null;
    }
}

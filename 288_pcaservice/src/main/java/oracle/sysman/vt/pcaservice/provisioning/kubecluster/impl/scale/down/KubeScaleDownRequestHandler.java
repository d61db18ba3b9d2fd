/*
 * Request handler for cluster scale-down. It builds new scale-down request objects, supplies the
 * job type and job description strings, and rebuilds stored requests. getRequest loads a request
 * row through RequestDAO, then deserializes the stored config bytes into a
 * KubeScaleDownRequestConfigData and attaches it. Saving, data formats, deployment plans and XML
 * config are not handled here: those hooks return an empty list, false or null, or do nothing.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.down;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.KubeScalingRequestHandler;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class KubeScaleDownRequestHandler extends KubeScalingRequestHandler {

    @Override
    public KubeScaleDownRequest createRequestObject(String requestName, String description,
                                                    String creatingApplication, String createdBy) {
        return new KubeScaleDownRequestImpl(requestName, description, creatingApplication, createdBy);
    }

    @Override
    protected String getJobType() {
        return "ScaleDownKubeCluster";
    }

    @Override
    protected String getJobDescription() {
        return "Scale Down Kubernetes Cluster Job";
    }

    @Override
    public KubeScaleDownRequest getRequest(Integer requestId) throws Exception {
        // The no-argument constructor gives an empty shell for RequestDAO.getRequest to fill.
        // recreate has to run after that call because it reads the config bytes from the loaded
        // request.
        KubeScaleDownRequestImpl request = new KubeScaleDownRequestImpl();
        RequestDAO.getRequest(requestId, request);
        recreate(request);

        return request;
    }

    private void recreate(KubeScaleDownRequestImpl request) throws Exception {
        byte[] configAsByteArray = request.getConfigDataAsByteArray();
        // If the stored object is of any other type, the cast below throws ClassCastException, and
        // getRequest passes it on to its caller.
        Object config = getDeSerializedObject(configAsByteArray);
        request.setRequestConfigData((KubeScaleDownRequestConfigData) config);
    }


    protected List<DataFormat> getSupportedFormats() {
        return Collections.emptyList();
    }

    public void validateRequest(Request request) throws RequestMgmtException {

    }

    /**
     * Returning false marks save as unsupported for scale-down requests.
     */
    protected boolean _isSaveRequestSupported() {
        return false;
    }

    protected void applyPlanToRequest(Request request, DeploymentPlan deploymentPlan) throws RequestMgmtException {

    }

    protected void applyXmlConfigDataToRequest(Request request, String xmlConfigData) throws RequestMgmtException {

    }

    /**
     * No deployment plan yields a default request here, so callers get null.
     */
    protected Request getDeploymentPlanDefaultRequest(DeploymentPlan deploymentPlan) throws RequestMgmtException {
        return null;
    }
}

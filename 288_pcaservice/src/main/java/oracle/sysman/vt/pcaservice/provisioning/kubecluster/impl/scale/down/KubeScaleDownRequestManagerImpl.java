/*
 * Creates scale-down requests for an existing Kubernetes cluster. initKubeScaleDownRequest checks,
 * in order, that a VirtualizationContext is set, that the request name, creating application and
 * creator are not blank, and that the name is still free for that creator. Only after these checks
 * does it build the request and fill in its config. populateRequest attaches fresh config data,
 * sets the cluster name, and copies the destination target GUIDs from the cluster's parent
 * creation request.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.down;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequestManager;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;

public class KubeScaleDownRequestManagerImpl extends KubeScaleDownRequestManager{

    public KubeScaleDownRequest initKubeScaleDownRequest(String requestName, String description, String creatingApplication, String createdBy, String clusterName) throws RequestMgmtException {
        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null) {
            throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }
        if (isNullorEmpty(requestName) || isNullorEmpty(creatingApplication) || isNullorEmpty(createdBy)) {
            throw new RequestMgmtException(
                    8016,
                    "Error while initializing the Kubernetes Cluster Scaleup request: request name, creating application, created by can not be null or empty.",
                    null);
        }

        RequestManager reqMan = RequestManager.getInstance();
        // Request names only have to be unique per creator. The {0} and {1} placeholders are
        // filled from requestName and createdBy.
        if (!reqMan.isRequestNameAvailable(requestName, createdBy)) {
            throw new RequestMgmtException(
                    1051,
                    "Request {0} already exists for the user {1}. Please provide a unique request name.",
                    new Object[]{requestName, createdBy});
        }
        KubeScaleDownRequestImpl request = new KubeScaleDownRequestImpl(requestName, description, creatingApplication,
                createdBy);
        populateRequest(request, clusterName);
        return request;
    }

    private void populateRequest(KubeScaleDownRequestImpl request, String clusterName) throws RequestMgmtException {
        // Config data must be attached first, because each later step reads it back through
        // request.getRequestConfigData(). The cluster name is set before the parent creation
        // request is read for its target GUIDs.
        KubeScaleDownRequestConfigDataImpl configData = new KubeScaleDownRequestConfigDataImpl();
        // set the request config data
        request.setRequestConfigData(configData);
        // set the cluster name
        request.getRequestConfigData().setClusterName(clusterName);
        // set the target guids on which the cluster is to be scaled
        request.setDestTargetGUIDs(request.getRequestConfigData().getParentKubeCreationRequest().getDestTargetGUIDs());
    }

    protected boolean isNullorEmpty(String str) {
        // Whitespace-only text counts as empty: "  " trims to "" and the method returns true.
        return null == str || "".equals(str.trim()) ? true : false;
    }

    protected boolean isNullorEmpty(List list) {
        // True for null or for a list with no elements.
        return null == list || list.size() == 0 ? true : false;
    }
}

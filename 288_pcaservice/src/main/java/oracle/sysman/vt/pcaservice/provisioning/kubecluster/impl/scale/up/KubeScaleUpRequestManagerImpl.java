/*
 * Creates scale-up requests for an existing Kubernetes cluster. initKubeScaleUpRequest first
 * requires a VirtualizationContext, then non-blank request name, creating application and creator,
 * then a request name not yet used by that creator. Each check throws RequestMgmtException on
 * failure. populateRequest then attaches new config data, sets the cluster name, and copies the
 * OvM manager GUID and destination target GUIDs from the cluster's parent creation request.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.up;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequestManager;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.logging.Logger;

public class KubeScaleUpRequestManagerImpl extends KubeScaleUpRequestManager {

    private static final Logger LOGGER = Logger.getLogger(KubeScaleUpRequestManagerImpl.class);

    public KubeScaleUpRequest initKubeScaleUpRequest(String requestName, String description, String creatingApplication, String createdBy, String clusterName) throws RequestMgmtException {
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
        // Uniqueness is checked per creator, and the message placeholders {0} and {1} take
        // requestName and createdBy.
        if (!reqMan.isRequestNameAvailable(requestName, createdBy)) {
            throw new RequestMgmtException(
                    1051,
                    "Request {0} already exists for the user {1}. Please provide a unique request name.",
                    new Object[]{requestName, createdBy});
        }
        KubeScaleUpRequestImpl request = new KubeScaleUpRequestImpl(requestName, description, creatingApplication,
                createdBy);
        populateRequest(request, clusterName);
        return request;
    }

    private void populateRequest(KubeScaleUpRequestImpl request, String clusterName) throws RequestMgmtException {
        // Config data is attached before anything else, because every later line reads it back
        // through request.getRequestConfigData(). The cluster name is set before the parent
        // creation request is consulted for the OvM manager GUID and the target GUIDs.
        KubeScaleUpRequestConfigDataImpl configData = new KubeScaleUpRequestConfigDataImpl();
        // set the request config data
        request.setRequestConfigData(configData);
        // set the cluster name
        request.getRequestConfigData().setClusterName(clusterName);
        // set the ovm manager on which the cluster is to be scaled
        request.setOvmManagerGUID(request.getRequestConfigData().getParentKubeCreationRequest().getOvmManagerGUID());
        // set the target guids on which the cluster is to be scaled
        request.setDestTargetGUIDs(request.getRequestConfigData().getParentKubeCreationRequest().getDestTargetGUIDs());
    }

    protected boolean isNullorEmpty(String str) {
        // Blank text counts as empty: "  " trims to "" and gives true.
        return null == str || "".equals(str.trim()) ? true : false;
    }

    protected boolean isNullorEmpty(List list) {
        // True for null or for a list of size 0.
        return null == list || list.size() == 0 ? true : false;
    }
}

/*
 * Builds and edits requests to create a Kubernetes cluster. initRequest needs a virtualization
 * context, non-blank request name, creating application and creator, and init metadata. It then
 * requires the request name to be unused for that creator and the cluster name to be free as an
 * entity of type oracle_vt_kubernetes_cluster. Only after these checks does it validate the
 * metadata and fill the request through populateRequest. updateRequest validates the new metadata
 * and either repopulates the whole request or swaps only the stored metadata. The validation must
 * run before populateRequest, because populateRequest dereferences the deployment target without
 * its own null check.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Kubernetes cluster creation request manager implementation.
 */
public class KubeClusterCreateManagerImpl extends KubeClusterCreateManager {

    private static final Logger _logger = Logger.getLogger(KubeClusterCreateManagerImpl.class);

    // Constructor
    public KubeClusterCreateManagerImpl() {

    }

    /**
     * This method is responsible to create a request for provisioning resources
     * on Kubernetes
     *
     * @param requestName
     * @param description
     * @param creatingApplication
     * @param createdBy
     * @param requestInitData
     * @return
     * @throws RequestMgmtException
     */
    @Override
    public KubeClusterCreateRequest initRequest(String requestName, String description, String creatingApplication,
            String createdBy, KubeClusterRequestInitMetadata requestInitData) throws RequestMgmtException {

        // The context supplies the database connection for the cluster-name lookup below, so a
        // missing context fails fast with the shared context-not-set exception.
        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null) {
            throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }
        // Blank strings count as missing because isNullorEmpty trims, so "  " is rejected. The
        // description is not checked and may be null.
        if (isNullorEmpty(requestName) || isNullorEmpty(creatingApplication) || isNullorEmpty(createdBy)
                || requestInitData == null) {
            throw new RequestMgmtException(
                    1204,
                    "Error while initializing the template deployment request: request name, creating application, created by and metadata can not be null or empty.",
                    null);
        }

        // Check if the request name is available
        RequestManager reqMan = RequestManager.getInstance();
        // Uniqueness is per creator: the same request name under a different createdBy passes this
        // check.
        if (!reqMan.isRequestNameAvailable(requestName, createdBy)) {
            throw new RequestMgmtException(1051,
                    "Request {0} already exists for the user {1}. Please provide a unique request name.",
                    new Object[] { requestName, createdBy });
        }
        boolean isNameValid = false;
        // The cluster name is looked up here, before _validateMetadata runs. Any SQLException is
        // replaced by the shared generic error.
        try {
            isNameValid = VtTargetUtil.isEntityNameAvailable("oracle_vt_kubernetes_cluster", requestInitData.getKubeClusterName(),
                    context.getConnection());
        } catch (SQLException e) {
            throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
        }
        if (!isNameValid) {
            throw new RequestMgmtException(1212,
                    "Name not available", new Object[] { requestInitData.getKubeClusterName() });
        }
        
        // Throws exception if validation fails
        _validateMetadata(requestInitData);
        KubeClusterCreateRequestImpl rtnObj = null;
        rtnObj = new KubeClusterCreateRequestImpl(requestName, description, creatingApplication, createdBy);
        // The request object is constructed first and then filled, so its target GUIDs and config
        // data exist only after populateRequest returns.
        populateRequest(rtnObj, requestInitData, false);
        return rtnObj;
    }

    private void populateRequest(KubeClusterCreateRequestImpl rtnObj, KubeClusterRequestInitMetadata coreMetadata,
            boolean is_exalogic) throws RequestMgmtException {

        // The deployment target is non-null here because callers run _validateMetadata first.
        rtnObj.setOvmManagerGUID(coreMetadata.getDeploymentTarget().getOvmManagerTargetGUID());
        // Is this required. When multiple cluster is supported in a single request ?
        rtnObj.setDestTargetGUIDs(
                new String[] { coreMetadata.getDeploymentTarget().getDestinationVirtualTargetGUID() });

        KubeClusterRequestConfigData configData = null;
        // The config data wraps the whole init metadata, and updateRequest later reads that
        // metadata back through getInitMetadata.
        configData = new KubeClusterRequestConfigDataImpl(coreMetadata);
        rtnObj.setRequestConfigData(configData);

    }

    /**
     * Checks that the cluster name and the deployment target are given.
     *
     * @param coreMetadata
     * @throws RequestMgmtException
     */
    private void _validateMetadata(KubeClusterRequestInitMetadata coreMetadata) throws RequestMgmtException {

        // A whitespace-only cluster name fails here just like a null one, with error 1203.
        if (isNullorEmpty(coreMetadata.getKubeClusterName()) || coreMetadata.getDeploymentTarget() == null) {
            throw new RequestMgmtException(1203,
                    "Error while validating the metadata: name prefix and deployment target info can not be null or empty.",
                    null);
        }

        if (coreMetadata.getDeploymentTarget() == null) {
            throw new RequestMgmtException(1205,
                    "Error while validating the metadata: No destination target specified for the request.", null);
        }

        return;
    }

    /**
     * Returns true for null, "" and whitespace-only input such as " \t"; "a " returns false.
     */
    private boolean isNullorEmpty(String str) {
        if (null == str || "".equals(str.trim())) {
            return true;
        }
        return false;
    }

    private boolean isNullOrLessThanOne(Integer val) {

        if (null == val || val.intValue() < 1) {
            return true;
        }
        return false;
    }

    /**
     * Updates the request from the given metadata. A changed destination target
     * repopulates the whole request; otherwise a changed cluster name is checked
     * for availability and the config data's metadata is replaced.
     *
     * @param request
     * @param updatedMetadata
     * @throws RequestMgmtException
     */
    @Override
    public void updateRequest(KubeClusterCreateRequest request, KubeClusterRequestInitMetadata updatedMetadata)
            throws RequestMgmtException {
        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null) {
            throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }
        // Can we edit an already submitted request ?
        if (!Request.RequestStatus.INCOMPLETE.equals(request.getStatus())) {
        }

        // throws exception if validations fails
        _validateMetadata(updatedMetadata);

        // This assumes the request was filled by populateRequest, so both its config data and the
        // init metadata are non-null.
        KubeClusterRequestInitMetadata existingMetadata = request.getRequestConfigData().getInitMetadata();

        // Update everything if destination target changed.
        if (!existingMetadata.getDeploymentTarget().equals(updatedMetadata.getDeploymentTarget())) {
            // The cast requires a KubeClusterCreateRequestImpl. Repopulating replaces the config
            // data with a new one wrapping updatedMetadata, and this branch does no cluster-name
            // availability check.
            populateRequest((KubeClusterCreateRequestImpl) request, updatedMetadata, false);
        } else {
            // Let's just update metadata specific items
            //
            // Check if Kubernetes cluster name is available
            if (!existingMetadata.getKubeClusterName().equals(updatedMetadata.getKubeClusterName())) {
                boolean isNameValid = false;
                try {
                    isNameValid = VtTargetUtil.isEntityNameAvailable("oracle_vt_kubernetes_cluster",
                            updatedMetadata.getKubeClusterName(), context.getConnection());
                } catch (SQLException e) {
                    throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
                }
                if (!isNameValid) {
                    throw new RequestMgmtException(1212, "Name not available", null);
                }
                ((KubeClusterRequestConfigDataImpl) request.getRequestConfigData())
                        .setInitMetadata(updatedMetadata);
            }

        }

    }
}

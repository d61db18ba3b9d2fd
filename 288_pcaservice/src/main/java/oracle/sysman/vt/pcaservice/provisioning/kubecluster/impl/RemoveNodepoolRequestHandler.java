/*
 * Handles requests that remove a Kubernetes node pool. It builds request objects, checks request
 * names before processing, and on request submits a "RemoveKubeNodePool" job through
 * KubeClusterUtil, copying the job's GUID and name back onto the request. A stored request is
 * reloaded through RequestDAO, and its serialized config bytes are then turned back into
 * RemoveNodepoolRequestConfigData. The deployment-plan, XML-config, format, save and validation
 * hooks return null, an empty list or false, or do nothing.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestHandler;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public class RemoveNodepoolRequestHandler extends RequestHandler
{
	public final static String REQUESTING_APPLICATION_SSA = "SSA";
	private final static Logger LOGGER = Logger.getLogger(RemoveNodepoolRequestHandler.class);
	protected final static String PROCESSING_MODE_DELETE = "DELETE";

	@Override
	public Request createRequestObject(String requestName, String description, String creatingApplication, String createdBy) {

		// The four-argument constructor sets the request type to REMOVE_KUBE_NODEPOOL.
		return new RemoveNodepoolRequestImpl(requestName, description, creatingApplication, createdBy);
	}

	@Override
	protected void preProcessRequest(Request request) throws Exception {

		final String requestName = request.getRequestName();
		// This single value fills the {0} placeholder in the too-long message.
		final String[] requestNameParam = {"256"};

		// Length is checked before the pattern, so an overlong name reports the length error even
		// if its characters are also invalid.
		if (KubeClusterUtil.isRequestNameTooLong(requestName))
		{
			throw new RequestMgmtException(1052, 
											"Request Name is too long. maximum of {0} characters are allowed.",
											requestNameParam);
		}

		if (!KubeClusterUtil.isMatchRequestNamePattern(requestName))
		{
			throw new RequestMgmtException(1055, 
											"Request Name can only contain Alpha Numeric characters i.e. A-Za-z0-9_-:.#@+",
											null);
		}
	}

	@Override
	public Request processRequest(Request request, boolean submitJob) throws Exception {
		// Casting null gives null, so this cast runs before the null check without failing, while
		// a request of any other class throws ClassCastException here.
		RequestImpl reqImpl = (RequestImpl) request;

		if (request != null) {
			// With submitJob false the request is returned as is, with no job and no job GUID set.
			if (submitJob) {

				RequestSummary rs = submitRemoveNodePoolJob(reqImpl);
				reqImpl.setStartJobGUID(rs.getStartJobGUID());
				reqImpl.setStartJobName(rs.getStartJobName());
			}
			return reqImpl;
		} else {
			return null;
		}
	}

	private RequestSummary submitRemoveNodePoolJob(Request req) throws Exception {

		VirtualizationContext context = VirtualizationContext.getContext();
		// Submission needs a VirtualizationContext; without one the shared context-not-set
		// exception is thrown before any job is created.
		if (context == null) {
			throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
		}
		return (KubeClusterUtil.submitKubeClusterJob(req, "RemoveKubeNodePool"));
	}

	@Override
	protected Request getDeploymentPlanDefaultRequest(DeploymentPlan deploymentPlan) throws RequestMgmtException {

		return null;
	}

	@Override
	public RemoveNodepoolRequest getRequest(Integer requestId) throws Exception {

		// The empty instance is filled by RequestDAO first, because recreate reads the config
		// bytes that this load stores on the request.
		RemoveNodepoolRequestImpl npRequest = new RemoveNodepoolRequestImpl();
		RequestDAO.getRequest(requestId, npRequest);
		recreate(npRequest);
		return npRequest;
	}

	@Override
	protected void applyPlanToRequest(Request request, DeploymentPlan deploymentPlan) throws RequestMgmtException {

	}

	@Override
	protected void applyXmlConfigDataToRequest(Request request, String xmlConfigData) throws RequestMgmtException {

	}

	@Override
	protected List<DataFormat> getSupportedFormats() {

		// An empty list means this handler declares no supported data formats.
		return Collections.emptyList();
	}

	@Override
	protected boolean _isSaveRequestSupported() {

		// Returning false reports that save is not supported for this request type.
		return false;
	}

	/**
	 * Deserializes the stored config bytes with the inherited helper and attaches them as typed
	 * config data, and throws ClassCastException if the bytes hold another type.
	 */
	protected void recreate(final RemoveNodepoolRequestImpl RemoveNodePoolRequest) throws Exception {

		final byte[] configAsByteArray = RemoveNodePoolRequest.getConfigDataAsByteArray();
		final Object config = getDeSerializedObject(configAsByteArray);
		final RemoveNodepoolRequestConfigData configData = (RemoveNodepoolRequestConfigData) config;
		RemoveNodePoolRequest.setRequestConfigData(configData);
	}

	@Override
	public void validateRequest(Request request) throws RequestMgmtException {

	}


}

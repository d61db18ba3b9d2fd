/*
 * Handles the lifecycle of PXE deployment requests for the generic request framework.
 * processRequest first reserves a target name for each VM, then submits the "DeployPxe" job and
 * records its GUID and name on the request. getRequest loads a stored request and rebuilds its
 * config by deserializing the stored bytes. applyPlanToRequest does the same from Base64 plan
 * data. preProcessRequest calls the base step and then checks VM tag strings when the manager
 * version check passes. Applying raw XML config is always refused.
 */
package oracle.sysman.vt.service.provisioning.deployment.pxe.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXEDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestHandler;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class PXEDeploymentRequestHandler extends RequestHandler {
	private static final Logger _logger = Logger.getLogger(PXEDeploymentRequestHandler.class);

	/**
	 * Shared static list filled once by the static block below with XML as its only entry.
	 * getSupportedFormats returns this same list instance.
	 */
	private static final List<DataFormat> supportedFormats = new ArrayList<DataFormat>();
	static {
		supportedFormats.add(DataFormat.XML);
	}
	
	@Override
	protected List<DataFormat> getSupportedFormats() {
		return supportedFormats;
	}

	/**
	 * Builds an unsaved PXEDeploymentRequestImpl, so requests made through this handler carry the
	 * PXE request type.
	 */
	@Override
	public Request createRequestObject(String requestName, String description, String creatingApplication, String createdBy) {
		return new PXEDeploymentRequestImpl(requestName, description, creatingApplication, createdBy);
	}

	/**
	 * A null request returns null without doing anything. Otherwise the request must be a
	 * RequestImpl whose config data is a PXEDeploymentRequestConfigData. Names are reserved before
	 * the job is submitted, so a reservation failure throws before any job exists. The outer catch
	 * rethrows the same exception, so callers see the original exception type.
	 */
	@Override
	public Request processRequest(Request request, boolean submitJob) throws Exception {
		if (request != null) {
			try {
				RequestImpl reqImpl = (RequestImpl) request;
				
				PXEDeploymentRequestConfigData reqConfig = (PXEDeploymentRequestConfigData)reqImpl.getRequestConfigData();

				// Reserve the names of the VM targets to be created.
				List<String> vmNames = reqConfig.getIndividualVMNames();

				// The first element of the target details for the manager GUID is used as the
				// manager name, to which the new guest entities are tied.
				String manager = RequestDAO.getTargetDetails(reqImpl.getOvmManagerGUID())[0];

				try {
					final Connection conn = EMExecutionContext.getExecutionContext().getConnection();
					OracleVmTargetManageableEntity[] entities = new OracleVmTargetManageableEntity[vmNames.size()];
					// Builds one "oracle_vm_guest" entity per requested VM name, in list order. An
					// empty name list gives an empty array.
					for(int i=0; i<vmNames.size(); i++){
						entities[i] = new OracleVmTargetManageableEntity("oracle_vm_guest", vmNames.get(i));
					}
					ArrayList<OracleVmTargetManageableEntity> failed; 
					failed = VtEntityManagerUtil.createNYMEntities(entities, manager, "oracle_vm_manager", conn);
					// A null result is treated the same as a non-empty failed list. Either way the
					// whole request fails with code 1211, even if some names were reserved.
					if (failed == null || failed.size() > 0) {
						throw new RequestMgmtException(1211, "Error while reserving target names", null);
					}
				} catch (SQLException e) {
					// A SQL failure while reserving names is reported with the same code 1211 and
					// message as a failed reservation.
					throw new RequestMgmtException(1211, "Error while reserving target names", null);
				}
				
				RequestSummary rs = submitPXEDeploymentJob(reqImpl);
				// The job GUID and name from the submission summary are copied onto the request,
				// and that same request object is returned.
				reqImpl.setStartJobGUID(rs.getStartJobGUID());
				reqImpl.setStartJobName(rs.getStartJobName());
				return reqImpl;
				
			} catch (Exception rme) {
				throw rme;
			}
		}
		return null;
	}
	
	/**
	 * Requires a VirtualizationContext on the current thread. Without one, the shared
	 * EXCEPTION_CONTEXT_NOT_SET instance is thrown and no job is submitted. Otherwise it passes
	 * the request to DeploymentUtil.submitDeploymentJob with the "DeployPxe" job type.
	 */
	private RequestSummary submitPXEDeploymentJob(Request req) throws Exception
	{
        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null)
        {
            throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }
        return DeploymentUtil.submitDeploymentJob(req, "DeployPxe");
    }
	
	
	protected void validateRequestInternal() {}


	/**
	 * Returning true lets the base framework save PXE requests.
	 */
	@Override
	protected boolean _isSaveRequestSupported() { return true; }

	/**
	 * Starts from an empty request via the package-private constructor. RequestDAO fills its
	 * stored fields for the id, then recreate turns the stored config bytes back into a config
	 * object.
	 */
	@Override
	public PXEDeploymentRequest getRequest(Integer requestId) throws Exception {
		PXEDeploymentRequestImpl templateDepReq = new PXEDeploymentRequestImpl();
		RequestDAO.getRequest(requestId, templateDepReq);
		recreate(templateDepReq);
		return templateDepReq;
	}

	/**
	 * The deserialized object is cast to PXEDeploymentRequestConfigData, so bytes holding any
	 * other type throw ClassCastException here.
	 */
	private void recreate (PXEDeploymentRequestImpl templateDepReq) throws Exception{
		byte[] configAsByteArray = templateDepReq.getConfigDataAsByteArray();
		Object config = getDeSerializedObject(configAsByteArray);
		templateDepReq.setRequestConfigData((PXEDeploymentRequestConfigData)config);
	}	
	
	@Override
	public void validateRequest(Request request) throws RequestMgmtException {

	}

	/**
	 * The plan's data XML string is treated as Base64 of a serialized config. It is decoded,
	 * deserialized and cast, then set on the request. Any failure in these steps, including a bad
	 * cast, is wrapped as code 1000 with the original cause.
	 */
	@Override
	protected void applyPlanToRequest(Request request,
			DeploymentPlan deploymentPlan) throws RequestMgmtException {
	
		PXEDeploymentRequestImpl pxeDepReq = (PXEDeploymentRequestImpl) request;
		String encodedStr = deploymentPlan.getDataXML();
		try {
			byte[] configAsByteArray = new Base64().decode(encodedStr);
			Object config = getDeSerializedObject(configAsByteArray);
			pxeDepReq.setRequestConfigData((PXEDeploymentRequestConfigData) config);
		} catch (Exception e) {
			throw new RequestMgmtException(1000,
					"Error while applying the plan to request", null, e);
		}
		
	}
	
	/**
	 * Always rejects the call with code 7004, whatever the request or XML.
	 */
	@Override
	public void applyXmlConfigDataToRequest(Request request, String xmlConfigData)
			throws RequestMgmtException {
		throw new RequestMgmtException(
				7004,
				"Deployment Plan data cannot be applied to this type of Request.", null);
	}	
	
	/**
	 * Wraps any cleanup failure as code 1021, with the request id filling the {0} slot in the
	 * message and the original exception kept as the cause.
	 */
	@Override
	protected void cleanUpPostDeleteRequest(Request request) throws Exception {
		try {
			DeploymentUtil.cleanUpManageableTargetsPostDeleteRequest(request);
		} catch (Exception e) {
			throw new RequestMgmtException(
					1021,
					"Error while cleaning up the request with Id {0}. Please check logs for details.",
					new Object[] {request.getRequestId()}, e);
		}
	}
	
	@Override
	protected Request getDeploymentPlanDefaultRequest(
			DeploymentPlan deploymentPlan) {
		return null;
	}
	
	/**
	 * The base preProcessRequest runs first. The tag checks run only when the request has config
	 * data, DeploymentUtil.isOVMVersionGT321 holds for the manager name, the name prefix is
	 * non-empty, and at least one VM config exists. Each VM with a basic config is checked in map
	 * order, and the first bad tag stops processing.
	 */
	@Override
	protected void preProcessRequest(Request request) throws Exception {
		super.preProcessRequest(request);
		String ovmManagerName = RequestDAO.getTargetDetails(request.getOvmManagerGUID())[0];
		// Fills {0} in the too-long message, so the error shows "Maximum of 256 characters". It is
		// a fixed string and is not read from the length check itself.
		String[] tagNameParam = {"256"};
		if ( null != request.getRequestConfigData() && DeploymentUtil.isOVMVersionGT321 (ovmManagerName)) {
			PXEDeploymentRequestConfigData reqConfig = (PXEDeploymentRequestConfigData) request
					.getRequestConfigData();
			if (!DeploymentUtil.isNullorEmpty(reqConfig.getNamePrefix())
					&& null != reqConfig.getVmConfigs()
					&& reqConfig.getVmConfigs().size() > 0) {
				Collection<VMConfig> vmConfigs = reqConfig.getVmConfigs()
						.values();
				for (VMConfig vmConfig : vmConfigs) {
					if (null != vmConfig.getBasicConfig()) {
						String tagString = (vmConfig.getBasicConfig()
								.getTagString());
						// The format check comes before the length check, so a tag that fails both
						// is reported with 8002 rather than 8001.
						if (!DeploymentUtil.validateTagString(tagString)) {
							throw new RequestMgmtException(
									8002,
									"Error while initializing the request: Invalid Tag Name format",
									null);
						}
						if (DeploymentUtil.isTagNameTooLong(tagString)) {

							throw new RequestMgmtException(
									8001,
									"Error while initializing the request: Tag Name is too long. Maximum of {0} characters are allowed.",
									tagNameParam);
						}
					}
				}
			}
		}
	}	
}

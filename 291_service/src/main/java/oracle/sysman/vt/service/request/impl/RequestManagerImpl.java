/*
 * Dispatches every request operation to a per-type handler object and wraps the calls with
 * persistence, status and transaction handling. A static table maps each request type's text to a
 * handler class name, and _getHandler asks ObjectsUtil for an object of that class on each call.
 * processRequest runs in a fixed order: pre-process, save the row, set a savepoint, let the
 * handler process, record the resulting status, then commit once. Edit, end-date edit and delete
 * first check the stored request's status and then reschedule or stop jobs through RequestDAO and
 * JobManager. The class also maintains the two archiving properties and counts the vNICs a
 * deployment needs against those still free in the VM manager. Most methods share the connection
 * held by VirtualizationContext, and each method's comment says which of them commit or roll back
 * and which leave that to the caller.
 */
package oracle.sysman.vt.service.request.impl;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.common.util.ObjectsUtil;
import oracle.sysman.vt.service.management.VtManagementDao;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ScalingRequestImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Holds no per-instance state, so all handler lookups and data access go through the static table,
 * RequestDAO, VtManagementDao and the connection in the current context.
 */
public class RequestManagerImpl extends RequestManager {

	private static final Logger _logger = Logger
			.getLogger(RequestManagerImpl.class);
	/**
	 * Maps a request type's text to the fully qualified class name of its handler. Entries are
	 * written only in the static block, and a type without an entry fails with error 1050 in
	 * _getHandler.
	 */
	private static Map<String, String> _handlers;

	static {
		// Keys are built with toString(), but _getHandler looks them up with getValue(). A key
		// here has to equal the type's getValue() text, or its handler will not be found.
		_handlers = new HashMap<String, String>();
		_registerHandler(RequestType.TEMPLATE_DEPLOYMENT.toString(),
				"oracle.sysman.vt.service.provisioning.deployment.template.impl.TemplateDeploymentRequestHandler");
		_registerHandler(RequestType.ASSEMBLY_DEPLOYMENT.toString(),
				"oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentRequestHandler");
		// ASSEMBLY_ADD_NODES maps to the same handler class as ASSEMBLY_DEPLOYMENT. That handler
		// serves both the first deployment and adding nodes to it.
		_registerHandler(RequestType.ASSEMBLY_ADD_NODES.toString(),
				"oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentRequestHandler");
		_registerHandler(RequestType.UPDATE_GVM.toString(),
				"oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMUpdateRequestHandler");
		_registerHandler(RequestType.CLONE_GVM.toString(),
				"oracle.sysman.vt.service.provisioning.deployment.clonevm.impl.CloneVMRequestHandler");
		_registerHandler(RequestType.IMPORT_GVM.toString(),
				"oracle.sysman.vt.service.provisioning.deployment.importvm.impl.ImportVMRequestHandler");
		_registerHandler(RequestType.PXE_DEPLOYMENT.toString(),
				"oracle.sysman.vt.service.provisioning.deployment.pxe.impl.PXEDeploymentRequestHandler");
		_registerHandler(RequestType.ISO_DEPLOYMENT.toString(),
				"oracle.sysman.vt.service.provisioning.deployment.iso.impl.IsoDeploymentRequestHandler");
		_registerHandler(RequestType.SAVE_GVM_AS_TEMPLATE.toString(),
				"oracle.sysman.vt.service.provisioning.save.gvm.impl.SaveGVMAsTemplateRequestHandler");
		_registerHandler(RequestType.SCALE_DOWN.toString(),
				"oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ScaleDownRequestHandler");
		_registerHandler(RequestType.SCALE_UP.toString(),
				"oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ScaleUpRequestHandler");

		// Pca stuff
		_registerHandler(RequestType.CREATE_KUBECLUSTER.toString(),
				"oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.KubeClusterCreateRequestHandler");
		_registerHandler(RequestType.ADD_KUBE_NODEPOOL.toString(),
				"oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.AddNodePoolRequestHandler");
		_registerHandler(RequestType.REMOVE_KUBE_NODEPOOL.toString(),
				"oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.RemoveNodepoolRequestHandler");
		_registerHandler(RequestType.SCALEUP_KUBECLUSTER.toString(),
				"oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.up.KubeScaleUpRequestHandler");
		_registerHandler(RequestType.SCALEDOWN_KUBECLUSTER.toString(),
				"oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.down.KubeScaleDownRequestHandler");
	}

	/**
	 * Uses Map.put, so registering the same type twice keeps only the class name from the last
	 * call.
	 */
	private static void _registerHandler(String type, String className) {
		_handlers.put(type, className);
	}

	/**
	 * Resolves a handler in three steps: reject a null type, reject a type whose value is null,
	 * then look up the class name. The first two cases throw 1050 with an empty argument. An
	 * unregistered value throws 1050 carrying that value, so the message names the unknown type.
	 */
	private RequestHandler _getHandler(RequestType requestType)
			throws RequestMgmtException {
		String cls = null;
		if (requestType == null) {
			_logger
					.severe(
							"Request Handler can't be found for Null Request Type",
							new Object[0]);
			throw new RequestMgmtException(
					1050,
					"Can not find handler for the request type {0}.",
					new Object[] { "" });
		}
		if (requestType.getValue() == null) {
			_logger.severe(
					"Request Handler can't be found for Invalid Request Type",
					new Object[0]);
			throw new RequestMgmtException(
					1050,
					"Can not find handler for the request type {0}.",
					new Object[] { "" });
		}
		cls = (String) _handlers.get(requestType.getValue());
		if (cls == null) {
			throw new RequestMgmtException(
					1050,
					"Can not find handler for the request type {0}.",
					new Object[] { requestType.getValue() });
		} else {
			// The handler is obtained from the class name on every call and is not cached in this
			// class. A handler therefore cannot carry state from one manager call to the next
			// through this class.
			RequestHandler handler = (RequestHandler) ObjectsUtil
					.getObject(cls);
			return handler;
		}
	}

	/**
	 * The handler builds the request object from the given name, description, application and
	 * creator. This method does no database work itself.
	 */
	public Request createRequest(String requestName, String description,
			String creatingApplication, String createdBy, RequestType requestType)
			throws RequestMgmtException {

		RequestHandler handler = this._getHandler(requestType);
		return handler.createRequestObject(requestName, description,
				creatingApplication, createdBy);
	}

	/**
	 * Validation is always requested in DataFormat.XML, whatever the caller's type. The handler
	 * decides what counts as valid and reports it by throwing.
	 */
	public void validateRequestConfigurationData(String configData,
			RequestType requestType) throws RequestMgmtException,
			RequestMgmtException {
		RequestHandler handler = this._getHandler(requestType);
		handler.validateRequestConfigurationData(configData, DataFormat.XML);
	}

	/**
	 * Only handlers that report save support may take XML config data. The same request instance
	 * is changed in place and returned. For any other type the request id is put into a 7004
	 * error.
	 */
	public Request applyXmlConfigurationDataToRequest(String configData,
			Request request) throws RequestMgmtException {
		RequestHandler handler = this._getHandler(request.getRequestType());

		if (handler.isSaveRequestSupported()) {
			handler.applyXmlConfigDataToRequest(request, configData);
			return request;
		} else
			throw new RequestMgmtException(
					7004,
					"Deployment Plan data cannot be applied to this type of Request.",
					new Object[] { request.getRequestId() });
	}

	/**
	 * The cast below throws ClassCastException for a Request that is not a RequestImpl, and it
	 * does so before any handler or database work. The steps that follow must keep their order.
	 * Pre-processing runs before the row is saved, a savepoint is taken after the save, and the
	 * single commit comes last. This lets a failed handler undo its own work while keeping the
	 * saved row for the ERROR_SCHEDULING update.
	 */
	@Override
	public Request processRequest(Request request) throws RequestMgmtException {

		boolean submitJob = ((RequestImpl) request).isSubmitJob();
		RequestHandler handler = this._getHandler(request.getRequestType());
		try {
			// Nothing has been saved yet, so a failure here rolls back the whole connection. Any
			// work pre-processing left uncommitted is discarded, and no request row remains.
			handler.preProcessRequest(request);
		} catch (Exception e) {
			_logger.severe("Error during pre processing of request "
					+ request.getRequestName(), e);
			Connection conn = VirtualizationContext.getContext()
					.getConnection();
			try {
				conn.rollback();
			} catch (SQLException sqle1) {
				_logger
						.severe(
								"Error while rollback of connection in processRequest",
								sqle1);
			}

			// A RequestMgmtException from the handler is passed on unchanged so its code reaches
			// the caller. Any other exception is wrapped as 1007 with the request name.
			if (e instanceof RequestMgmtException) {
				throw ((RequestMgmtException) e);
			}
			throw new RequestMgmtException(
					1007,
					"Error while updating the request {0} to status {1} after processing. "
							+ "Please check logs for details.",
					new Object[] { request.getRequestName() }, e);
		}

		// The request is saved only after pre-processing succeeds, so a failed pre-process leaves
		// no row behind. From here on the request has an id and is persisted in the same
		// transaction as the status update. On success nothing is committed until the single
		// commit at the end.
		Integer persistedRequestID = saveRequest(request);
		// These locals carry the outcome of the handler call past the try block. The status update
		// below then runs outside the catch, and the original exception can be rethrown later.
		Request processedRequest = null;
		boolean success = false;
		Exception baseE = null;
		// The savepoint marks the state right after saveRequest inserted the row. Rolling back to
		// it discards only the handler's changes.
		Savepoint requestSaved = null;
		try {
			// If setSavepoint itself throws, requestSaved stays null, and the catch below falls
			// back to a full rollback.
			requestSaved = VirtualizationContext.getContext().getConnection()
					.setSavepoint();
			processedRequest = handler.processRequest(request,
					submitJob);
			success = true;
		} catch (Exception e) {
			baseE = e;
			Connection conn = VirtualizationContext.getContext()
					.getConnection();
			try {
				// A full rollback, taken when no savepoint exists, also discards the request row
				// saved just before.
				if (requestSaved != null) {
					conn.rollback(requestSaved);
				} else {
					conn.rollback();
				}
			} catch (SQLException sqle1) {
				_logger
						.severe(
								"Error while rollback of connection in processRequest",
								sqle1);
			}
			// The log entry carries the persisted id, because the request now exists in the
			// database.
			_logger.severe("EM-03001", new Object[] { persistedRequestID }, e);
		}
		// On failure the work done by the handler has been rolled back to the point after the
		// request was saved, and the request row is marked ERROR_SCHEDULING. That update is
		// committed here before the exception is thrown.
		if (!success) {
			// The ERROR_SCHEDULING status is written with null job GUIDs and committed at once, so
			// the failed request stays visible with that status. If this update or the commit
			// fails, the failure is only logged, and the original processing error is still thrown
			// below.
			try {
				RequestDAO.updateRequestAfterProcessing(
						Request.RequestStatus.ERROR_SCHEDULING, null, null, null,
						persistedRequestID);
				VirtualizationContext.getContext().getConnection().commit();
			} catch (Exception ue) {
				_logger
						.severe("EM-03002", new Object[] { persistedRequestID,
								Request.RequestStatus.ERROR_SCHEDULING.getValue() }, ue);
			}
			// Keeps the handler's own RequestMgmtException and its code. Other exceptions are
			// wrapped as 1008 with the persisted id.
			if (baseE instanceof RequestMgmtException) {
				throw ((RequestMgmtException) baseE);
			}
			throw new RequestMgmtException(
					1008,
					"Error while processing the request {0}. Please check logs for details.",
					new Object[] { persistedRequestID }, baseE);
		} else {
			// On success the row is set to SCHEDULED with the start job GUID, end job GUID and
			// start job name that the handler placed on the returned request. If this update
			// throws, its 1007 error leaves the method before the commit below.
			this
					.updateRequestAfterProcessing(Request.RequestStatus.SCHEDULED,
							processedRequest.getStartJobGUID(),
							processedRequest.getEndJobGUID(),
							processedRequest.getStartJobName(),
							persistedRequestID);
		}
		// This one commit makes the saved row, the handler's work and the SCHEDULED status durable
		// together.
		Connection conn = VirtualizationContext.getContext()
				.getConnection();
		try {
			// If the commit fails, a rollback is tried, and its own failure is only logged. The
			// caller then gets 1007 naming the request.
			conn.commit();
		} catch (SQLException sqle) {
			_logger
					.severe(
							"Error while commiting of connection in processRequest, a rollback will be attempted.",
							sqle);
			try {
				conn.rollback();
			} catch (SQLException sqle1) {
				_logger
						.severe(
								"Error while rollback of connection in processRequest",
								sqle1);
			}
			throw new RequestMgmtException(
					1007,
					"Error while updating the request {0} to status {1} after processing. "
							+ "Please check logs for details.",
					new Object[] { request.getRequestName() }, sqle);
		}
		return processedRequest;
	}

	/**
	 * Method to update the status and other attributes of Request after
	 * processing. This method does not do any transaction management; any DB
	 * transaction management is the responsibility of the caller of this
	 * method.
	 * 
	 * @param status
	 * @param startJobId
	 * @param endJobId
	 * @param startJobName
	 * @param requestId
	 * @throws RequestMgmtException
	 */
	public void updateRequestAfterProcessing(Request.RequestStatus status,
			String startJobId, String endJobId, String startJobName,
			Integer requestId) throws RequestMgmtException {
		// Any DAO failure is logged with the id and status value and rethrown as 1007 with both.
		// The connection is not committed or rolled back here.
		try {
			RequestDAO.updateRequestAfterProcessing(status, startJobId,
					endJobId, startJobName, requestId);
		} catch (Exception e) {
			_logger
					.severe("EM-03002", new Object[] { requestId,
							status.getValue() }, e);
			throw new RequestMgmtException(
					1007,
					"Error while updating the request {0} to status {1} after processing. "
							+ "Please check logs for details.",
					new Object[] { requestId, status.getValue() }, e);
		}
	}

	/**
	 * Checks run in this order: the name must be free for this creator, then the handler validates
	 * the request, then RequestDAO inserts it and returns the new id. The uniqueness check goes
	 * through RequestManager.getInstance() rather than this object. Nothing is committed here, so
	 * processRequest can commit the insert together with its later steps.
	 */
	public Integer saveRequest(Request request) throws RequestMgmtException {

		String requestName = request.getRequestName();
		String createdBy = request.getCreatedBy();
		RequestManager reqMan = RequestManager.getInstance();
		// Names are unique per creator. Two users may each own a request with the same name, but
		// one user may not reuse a name.
		if (!reqMan.isRequestNameAvailable(requestName, createdBy)) {
			throw new RequestMgmtException(
					1051,
					"Request {0} already exists for the user {1}. Please provide a unique request name.",
					new Object[] { requestName, createdBy });
		}
		RequestHandler handler = this._getHandler(request.getRequestType());
		handler.validateRequest(request);

		Integer persistedRequestID = null;
		try {
			// Any failure from the DAO insert becomes 1002 with the cause attached. Name and
			// validation errors keep their own codes because they are thrown before this point.
			persistedRequestID = RequestDAO.saveRequest(request);
		} catch (Exception e) {
			_logger.severe("EM-03000", null, e);
			throw new RequestMgmtException(
					1002,
					"Error while saving the request. Please check logs for details.",
					null, e);
		}
		return persistedRequestID;
	}

	/**
	 * Writes the config data without committing. It then returns a fresh copy loaded through
	 * getRequest, so the result reflects what the handler reads back, not the argument.
	 */
	public Request updateRequestConfigData(Integer requestId,
			RequestConfigData configData) throws RequestMgmtException {
		try {
			RequestDAO.updateRequestConfigData(requestId, configData);
		} catch (Exception e) {
			_logger.severe(
					"Error while updating the config data for request: "
							+ requestId, e);
			throw new RequestMgmtException(
					1007,
					"Error while updating the config data for the request with Id {0}. Please check logs for details.",
					new Object[] { requestId }, e);
		}

		return getRequest(requestId);
	}

	/**
	 * Loads the stored request and allows edits only while its status is SCHEDULED, otherwise
	 * throwing 1011. When the start date changed, the new start is checked against the target's
	 * end time for four request types, and then the jobs are rescheduled. The request row is
	 * edited in every case, and the method commits at the end.
	 */
	public Request modifyRequest(Request request) throws RequestMgmtException {
		Request oldRequest = this.getRequest(request.getRequestId());
		if (!this.isEditableRequest(oldRequest)) {
			_logger.severe("Error while updating the request: "
					+ request.getRequestName(), new Object[0]);
			throw new RequestMgmtException(
					1011,
					"Error while editing the request. Only a request in scheduled status can be editted.",
					null);
		}

		try {
			// If the user modified the schedule start date then reschedule the
			// start and end job
			if (!(oldRequest.getLifeTime().getStartDate().getTime() == request
					.getLifeTime().getStartDate().getTime())) {

				// Check whether the scheduled start time is beyond the end
				// time of the target
				if (request.getRequestType().equals(
						RequestType.UPDATE_GVM)) {
					// UPDATE_GVM checks only the first destination target GUID. With no
					// destination GUIDs, the end-time check is skipped.
					if ((null != request.getDestTargetGUIDs())
							&& (request.getDestTargetGUIDs().length > 0)
							&& !RequestDAO.isValidStartTimeForChildRequest(
									request.getDestTargetGUIDs()[0], request
											.getLifeTime().getStartDate())) {
						_logger
						.severe("Error while submitting the deployment job: Job can not start beyond target end time", new Object[0]);
						throw new RequestMgmtException(
								8007,
								"Error while submitting the deployment job: Job can not start beyond target end time",
								null);
					}
				} else if (request.getRequestType().equals(
						RequestType.CLONE_GVM)) {
					// CLONE_GVM checks against the identifier of the source binary, which is used
					// as the target GUID here.
					String sourceVmGuid = request.getSourceBinary()
					.getIdentifier();
					if (null != request.getLifeTime().getStartDate()
							&& null != sourceVmGuid
							&& !RequestDAO.isValidStartTimeForChildRequest(
									sourceVmGuid, request.getLifeTime()
									.getStartDate())) {
						_logger
						.severe("Error while submitting the deployment job: Job can not start beyond target end time", new Object[0]);
						throw new RequestMgmtException(
								8007,
								"Error while submitting the deployment job: Job can not start beyond target end time",
								null);
					}
				} else if (request.getRequestType().equals(RequestType.SCALE_DOWN)
						|| request.getRequestType().equals(RequestType.SCALE_UP)) {
					// For scale down and scale up, the tier instance name from the init metadata
					// is resolved to the GUID of its oracle_tier_instance target. That GUID is
					// then checked against the new start time.
					ScalingRequestImpl scalingReq = (ScalingRequestImpl) request;
					String tierInstanceName = scalingReq.getRequestConfigData().getInitMetadata().getTierInstanceName();
					String targetGuid = VtEntityManagerUtil.getTargetGuid(tierInstanceName,
							"oracle_tier_instance", VirtualizationContext.getContext()
									.getConnection());
					if (null != request.getLifeTime().getStartDate() && null != tierInstanceName
							&& !RequestDAO.isValidStartTimeForChildRequest(targetGuid, request.getLifeTime()
									.getStartDate())) {
						_logger
								.severe("Error while submitting the deployment job: Job can not start beyond target end time", new Object[0]);
						throw new RequestMgmtException(
								8007,
								"Error while submitting the deployment job: Job can not start beyond target end time",
								null);
					}
				} else if (request.getRequestType().equals(RequestType.ASSEMBLY_ADD_NODES)) {
					// For adding nodes, the assembly instance name is resolved to the GUID of its
					// oracle_assembly_instance target and checked the same way.
					AssemblyDeploymentRequest addNodesRequest = (AssemblyDeploymentRequest) request;
					String assemblyInstanceName = addNodesRequest.getRequestConfigData().getAssemblyInstanceName();
					String targetGuid = VtEntityManagerUtil.getTargetGuid(assemblyInstanceName,
							"oracle_assembly_instance", VirtualizationContext.getContext()
									.getConnection());
					if (null != request.getLifeTime().getStartDate() && null != assemblyInstanceName
							&& !RequestDAO.isValidStartTimeForChildRequest(targetGuid, request.getLifeTime()
									.getStartDate())) {
						_logger
								.severe("Error while submitting the deployment job: Job can not start beyond target end time", new Object[0]);
						throw new RequestMgmtException(
								8007,
								"Error while submitting the deployment job: Job can not start beyond target end time",
								null);
					}
				}

				// Jobs are rescheduled only when the start date changed. Edits that keep the start
				// date skip this step and only update the row.
				RequestDAO.rescheduleJob(request);
			}

			// Edit the request information
			RequestDAO.editRequest(request);
		} catch (Exception e) {
			// Any failure in the checks, the rescheduling or the edit rolls back the whole
			// connection before the error is rethrown.
			_logger.severe("Error while saving the request: "
					+ request.getRequestName(), new Object[0]);
			try {
				Connection conn = VirtualizationContext.getContext().getConnection();
				conn.rollback();
			} catch (SQLException sqle1) {
				_logger.severe( "Error while rollback of connection in processRequest", sqle1);
			}
			if (e instanceof RequestMgmtException) {
				RequestMgmtException ex = (RequestMgmtException) e;

				// An 8007 end-time error is thrown again as a new 8007 without a cause. Any other
				// failure becomes 1002 with the original as its cause.
				if (ex.getErrorCode() == 8007) {
					throw new RequestMgmtException( 8007,
							"Error while submitting the deployment job: Job can not start beyond target end time", null);
				}
				throw new RequestMgmtException( 1002,
						"Error while saving the request. Please check logs for details.", null, e);
			} else {
				throw new RequestMgmtException( 1002,
						"Error while saving the request. Please check logs for details.", null, e);
			}
		}
		// Commits the rescheduling and the row edit together. A commit failure triggers a rollback
		// attempt and 1002.
		Connection conn = VirtualizationContext.getContext().getConnection();
		try {
			conn.commit();
		} catch (SQLException sqle) {
			_logger
					.severe(
							"Error while commiting of connection in processRequest, a rollback will be attempted.",
							sqle);
			try {
				conn.rollback();
			} catch (SQLException sqle1) {
				_logger
						.severe(
								"Error while rollback of connection in processRequest",
								sqle1);
			}
			throw new RequestMgmtException(
					1002,
					"Error while saving the request. Please check logs for details.",
					null, sqle);
		}

		return request;
	}

	/**
	 * The editable test is made on the stored request, not on the argument. The old and new end
	 * dates then pick the reschedule call: unset to set passes (false,false,true), set to set
	 * passes (true,false,false), and set to unset passes (false,true,false). When both are unset,
	 * no job is rescheduled. Nothing is committed or rolled back here.
	 */
	public Request editRequestEndDate(Request request)
			throws RequestMgmtException {
		Request oldRequest = this.getRequest(request.getRequestId());
		if (!this.isRequestEndDateEditable(oldRequest)) {
			_logger.severe("Error while updating the request: "
					+ request.getRequestName(), new Object[0]);
			throw new RequestMgmtException(
					1014,
					"Error while editing the request end date. This request cannot be updated.",
					null);
		}
		try {
			if (oldRequest.getLifeTime().getEndDate() == null
					&& request.getLifeTime().getEndDate() != null) {

				RequestDAO.rescheduleEndJob(request, false, false, true);
			} else if (oldRequest.getLifeTime().getEndDate() != null
					&& request.getLifeTime().getEndDate() != null) {
				RequestDAO.rescheduleEndJob(request, true, false, false);
			} else if (oldRequest.getLifeTime().getEndDate() != null
					&& request.getLifeTime().getEndDate() == null) {
				RequestDAO.rescheduleEndJob(request, false, true, false);
			}

			// Edit the request information
			RequestDAO.editRequest(request);

			// VM names come from the individual VM names for template and clone requests, and from
			// the assembly helper for assembly requests. For any other type the list stays null,
			// and no VM property is updated.
			List<String> vmnames = null;
			if (RequestType.TEMPLATE_DEPLOYMENT.equals(request.getRequestType())
					|| RequestType.CLONE_GVM.equals(request.getRequestType())) {
				DeploymentRequest depRequest = (DeploymentRequest) request;
				vmnames = depRequest.getRequestConfigData()
						.getIndividualVMNames();
			} else if (RequestType.ASSEMBLY_DEPLOYMENT.equals(request
					.getRequestType())) {
				vmnames = DeploymentUtil
						.getVMNameListFromAssemblyRequest(request);
			}

			updateVMEndDateTargetProperty(vmnames, request);

		} catch (Exception sqle) {
			// Failures from rescheduling, editing or the property update are all reported as 1002.
			// No rollback is done here.
			_logger.severe("Error while reschedule EndRequest", sqle);
			throw new RequestMgmtException(
					1002,
					"Error while saving the request. Please check logs for details.",
					null, sqle);
		}

		return request;
	}

	/**
	 * update the property with the id "EndTimeStamp" for every vm. Every vm is
	 * one entity.
	 * 
	 * @param vmnames
	 *            - the list of the vm that this deployment request has deployed
	 * @param request
	 *            - this edit request
	 * @throws Exception
	 */
	private void updateVMEndDateTargetProperty(List<String> vmnames,
			Request request) throws Exception {
		// A null list means the request type has no VMs to update, so the method returns without
		// touching the database.
		if (vmnames == null)
			return;
		Date endDate = request.getLifeTime().getEndDate();
		String timeZone = request.getLifeTime().getTimezoneRegion();

		String updatingPropertyName = "EndTimeStamp";
		// transfer the end date into GMT.
		String endDate_s = "";
		if (endDate != null) {
			// The end date is read in the request's time zone region and formatted as GMT.
			// java.util.TimeZone treats an unknown region id as GMT.
			endDate_s = DeploymentUtil.getGMTDateString(new java.util.Date(
			        		endDate.getTime()), TimeZone.getTimeZone(timeZone));
		}

		// Uses the connection from EMExecutionContext, not the one in VirtualizationContext, for
		// both the lookups and the property save.
		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();
		for (String vmname : vmnames) {

			VtEntityManagerUtil.getOVMTargetProperty(
					conn, updatingPropertyName, vmname,
			        "oracle_vm_guest");

			ManageableEntity entity = new ManageableEntity(
					"oracle_vm_guest", vmname);
			// The guest VM's GUID is looked up by request id and VM name. If it is not found, 1057
			// is thrown and the loop stops, while properties already saved for earlier names in
			// this call stay in the uncommitted transaction.
			String entityGuid = RequestDAO.getManageableEntityGuid(
					request.getRequestId().toString(), vmname,
			        "oracle_vm_guest");

			if (entityGuid == null) {
				RequestMgmtException e = new RequestMgmtException(
				        1057,
				        "Error while updating request end date, guest vm:{0} does not exist",
				        new String[] { vmname });

				_logger
				        .log(Level.SEVERE,
				                "Cannot update End date of request(id:"
				                        + request.getRequestId()
				                        + "):Guid of guest vm target:"
				                        + vmname + " is null.", e);
				throw e;
			}
			entity.setEntityGuid(entityGuid);
			// Each VM is saved as a one-element entity array holding a single EndTimeStamp
			// property.
			TargetProperty[] props = new TargetProperty[1];
			props[0] = new TargetProperty("EndTimeStamp", endDate_s);
			ManageableEntity[] entitys = new ManageableEntity[1];
			entitys[0] = entity;
			entity.setProperties(props);
			EntityManager.instance().saveProperties(conn, entitys);
		}
	}

	/**
	 * True only when the status is PARTIAL_SUCCEEDED or SUCCESS and the type is
	 * ASSEMBLY_DEPLOYMENT, TEMPLATE_DEPLOYMENT or CLONE_GVM. Every other combination returns
	 * false.
	 */
	public boolean isRequestEndDateEditable(Request request) {
		if ((Request.RequestStatus.PARTIAL_SUCCEEDED.equals(request.getStatus()) || Request.RequestStatus.SUCCESS
		        .equals(request.getStatus()))
		        && (RequestType.ASSEMBLY_DEPLOYMENT.equals(request
		                .getRequestType())
		        || RequestType.TEMPLATE_DEPLOYMENT.equals(request
		                .getRequestType()) || RequestType.CLONE_GVM
		        .equals(request.getRequestType()))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns whether the request is editable. A request is editable when it is
	 * in scheduled status
	 * 
	 * @param request
	 * @return
	 */
	private boolean isEditableRequest(Request request) {
		if (Request.RequestStatus.SCHEDULED.equals(request.getStatus()))
			return true;

		return false;
	}

	/**
	 * Loads in two steps. RequestDAO first reads the stored type, and the handler for that type
	 * then builds the request. A failure in the first step is 1005, a failure in the second is
	 * 1003, and a type with no handler yields 1050.
	 */
	@Override
	public Request getRequest(Integer requestId) throws RequestMgmtException {
		RequestType reqType = null;
		try {
			reqType = RequestDAO.getRequestType(requestId);
		} catch (Exception e) {
			_logger.severe("EM-03003", new Object[] { requestId }, e);
			throw new RequestMgmtException(
					1005,
					"Error while retrieving the request type for the request id {0}. " +
						"Please check logs for details.",
					new Object[] { requestId }, e);
		}
		RequestHandler handler = this._getHandler(reqType);
		Request rtnObj = null;
		try {
			rtnObj = handler.getRequest(requestId);
		} catch (Exception e) {
			_logger.severe("EM-03006", new Object[] { requestId }, e);
			throw new RequestMgmtException(
					1003,
					"Error while retrieving the request {0}. " +
						"Please check logs for details.",
					new Object[] { requestId }, e);
		}
		return rtnObj;
	}

	public Request getRequest(String requestName, String createdBy)
			throws RequestMgmtException {
		Integer requestId = null;
		try {
			requestId = RequestDAO.getRequestIDByName(requestName, createdBy);
		} catch (Exception e) {
			_logger.severe("EM-03004", new Object[] { requestName, createdBy },
					e);
			throw new RequestMgmtException(
					1006,
					"Error while retrieving the request by name {0} and user {1}. Please check logs for details.",
					new Object[] { requestName, createdBy }, e);
		}
		// A name and creator pair with no stored request returns null instead of throwing.
		if (requestId == null)
			return null;
		else
			return this.getRequest(requestId);
	}

	@Override
	public boolean isRequestNameAvailable(String requestName, String createdBy)
			throws RequestMgmtException {
		boolean rtnVal = true;
		try {
			// The name counts as taken when any id is stored for this name and creator. A lookup
			// failure is reported as 1006, not treated as available.
			if (RequestDAO.getRequestIDByName(requestName, createdBy) != null)
				rtnVal = false;
		} catch (Exception e) {
			_logger.severe("EM-03004", new Object[] { requestName, createdBy },
					e);
			throw new RequestMgmtException(
					1006,
					"Error while retrieving the request by name {0} and user {1}. Please check logs for details.",
					new Object[] { requestName, createdBy }, e);
		}
		return rtnVal;
	}

	public List<RequestSummary> getRequests(Object searchCriterion)
			throws RequestMgmtException {
		return null;
	}

	/**
	 * The EXISTS query returns at most one row, holding 1. It looks for a guest VM, tier instance
	 * or assembly instance target with an INSTANCE property named RequestId or request_id equal to
	 * the request id. If no row comes back, targetsNum stays 0 and the result is false.
	 */
	private boolean checkTargetsCreatedByRequest(Connection conn,
			Integer requestId) throws SQLException {
		int targetsNum = 0;
		OraclePreparedStatement stmt = null;
		OracleResultSet rs = null;

		String query = "select 1 from dual where exists (select 1 from mgmt_targets t, mgmt$target_properties p where t.target_guid = p.target_guid and t.target_type in ('oracle_vm_guest', 'oracle_tier_instance', 'oracle_assembly_instance') and p.property_name in ('RequestId', 'request_id') and p.property_type='INSTANCE' and p.property_value=?)";

		try {
			stmt = (OraclePreparedStatement) conn.prepareStatement(query);
			stmt.setString(1, requestId.toString());
			rs = (OracleResultSet) stmt.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					targetsNum = rs.getInt(1);
				}
			}
		} catch (SQLException e) {
			// The SQLException is logged with the request id and rethrown unchanged. The finally
			// block closes the statement and result set either way.
			_logger.severe(
					"Error while checkTargetsCreatedByRequest() by requestId"
							+ requestId, e);
			throw e;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		if (targetsNum <= 0) {
			return false;
		} else {
			return true;
		}
	}

	private boolean checkDeletePrivilegeOnRequests(String reqOwner)
			throws Exception {

		PreparedStatement stmt = null;
		ResultSet rs = null;

		RequestManager reqMgr = null;

		try {
			// Copies the execution context's connection, user and locale into
			// VirtualizationContext, replacing the context that later calls on this thread will
			// see.
			EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
			Connection conn = ctx.getConnection();
			String emUser = ctx.getEMUser();

			VirtualizationContext.setContext(conn, emUser, ctx.getLocale());
			reqMgr = RequestManager.getInstance();

			// The owner is granted the privilege before any role query runs.
			if (emUser.equals(reqOwner))
				return true;

			String checkRoleByUserName = "select ROLE_NAME from GC_USER_ROLES where USER_NAME=?";
			stmt = conn.prepareStatement(checkRoleByUserName);
			stmt.setString(1, emUser);
			rs = stmt.executeQuery();
			if (rs != null) {
				// Scans every role row for the user and grants the privilege on the first
				// EM_SSA_ADMINISTRATOR or EM_CLOUD_ADMINISTRATOR. With neither role, the method
				// returns false.
				while (rs.next()) {
					String rolename = rs.getString(1);
					if (rolename
							.equals("EM_SSA_ADMINISTRATOR")) {
						return true;
					}
					if (rolename
							.equals("EM_CLOUD_ADMINISTRATOR")) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception e) {
			throw e;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Deletion runs in a fixed order. First the status check, then the privilege check, then a
	 * check as CLOUD_ENGINE_USER that no created targets remain. After that the jobs are stopped
	 * and deleted, the row is removed, and handler cleanup runs. Each failure surfaces as a
	 * RequestMgmtException: 1013 for status, 1016 for privilege, 1015 for remaining targets and
	 * 1009 for the rest.
	 */
	public void deleteRequest(final Integer requestId)
			throws RequestMgmtException {

		if (requestId == null)
			throw new IllegalArgumentException(
					"Required parameter requestid missing.");

		// The request is loaded before any check so that its status, owner, job GUIDs and type can
		// be read. A missing or unreadable request fails here through getRequest.
		final Request request = this.getRequest(requestId);

		Request.RequestStatus reqStatus = request.getStatus();

		// Only requests in one of the statuses below can be deleted
		if (!Request.RequestStatus.SCHEDULED.equals(reqStatus)
				&& !Request.RequestStatus.ERROR_SCHEDULING.equals(reqStatus)
				&& !Request.RequestStatus.ENDED.equals(reqStatus)
				&& !Request.RequestStatus.ERROR_ENDING.equals(reqStatus)
				&& !Request.RequestStatus.EXECUTION_ERROR.equals(reqStatus)) {
			throw new RequestMgmtException(
					1013,
					"Error while deleting the request with Id {0}. Only a request in Scheduled, "
							+ "Error Scheduling, Execution Error, Error Ending and Ended status can be deleted.",
					new Object[] { requestId });
		}

		// Only the request owner, SSA administrator, cloud administrator
		// or super user can delete the request.
		boolean hasDeletePri = false;
		try {
			String requestCreatedBy = request.getCreatedBy();
			// A super user skips the owner and role checks entirely.
			boolean isSuperUser = EMSecurityContext.getSecurityContext()
					.isSuperUser();
			if (isSuperUser) {
				hasDeletePri = true;
			} else {
				hasDeletePri = checkDeletePrivilegeOnRequests(requestCreatedBy);
			}

			if (!hasDeletePri) {
				throw new RequestMgmtException(
						1016,
						"Error while deleting the request {0}. Only the owner, "
								+ "Cloud Administrator, SSA Administrator or Super User can delete requests.",
						new Object[] { requestId });
			}
		} catch (RequestMgmtException ex) {
			_logger.severe("Error while deleting the request with Id "
					+ requestId, ex);
			throw ex;
		} catch (Exception e) {
			_logger.severe("Error while deleting the request with Id "
					+ requestId, e);
			throw new RequestMgmtException(
					1009,
					"Error while deleting the request with Id {0}. Please check logs for details.",
							new Object[] { requestId }, e);
		}

		try {
			Connection conn = VirtualizationContext.getContext().getConnection();
			// The current auto-commit mode is saved so the finally block can restore it after the
			// job and row deletions.
			boolean autoCommitState = conn.getAutoCommit();
			try {
				// The anonymous EMWork class can read only final locals, so the id and name are
				// copied into final variables first.
				final int requestIdCopy = requestId.intValue();
				final String requestNameCopy = request.getRequestName();
				EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", new EMWork() {
			        public void doWork() throws Exception {
			        	Connection connCopy = VirtualizationContext
						.getContext().getConnection();
			        	// The target check runs as CLOUD_ENGINE_USER, so its query does not depend
			        	// on what the current user may see. Any matching target blocks the delete
			        	// with 1015.
			        	boolean isTargetsCreatedByReq = checkTargetsCreatedByRequest(
								connCopy, requestIdCopy);
            			if (isTargetsCreatedByReq) {
							throw new RequestMgmtException(
									1015,
									"Error while deleting the request {0}. Target(s) created via this request have not been deleted yet.",
									new Object[] { requestNameCopy });
						}
			        }
				});
			} catch (RequestMgmtException ex) {
				_logger.severe("Error while deleting the request with Id "
						+ requestId, ex);
				throw ex;
			} catch (SQLException e) {
				_logger.severe("Error while deleting the request with Id "
						+ requestId, e);
				throw new RequestMgmtException(
						1009,
						"Error while deleting the request with Id {0}. Please check logs for details.",
										new Object[] { requestId }, e);
			}

			try {

				String startJob = request.getStartJobGUID();
				String endJob = request.getEndJobGUID();
				// Auto-commit is turned off so that the job removals and the row delete run in one
				// transaction.
				VirtualizationContext.getContext().getConnection()
						.setAutoCommit(false);
				// The start job is stopped and deleted only for SCHEDULED requests. The end job is
				// removed for EXECUTION_ERROR, SCHEDULED and ERROR_SCHEDULING. For ENDED and
				// ERROR_ENDING, neither job is touched.
				if (startJob != null
						&& (Request.RequestStatus.SCHEDULED.equals(reqStatus))) {
					JobManager.instance().stopJobExecution(conn, startJob);
					JobManager.instance().deleteJobExecution(conn, startJob);
				}
				if (endJob != null
						&& (Request.RequestStatus.EXECUTION_ERROR.equals(reqStatus)
								|| Request.RequestStatus.SCHEDULED.equals(reqStatus) || Request.RequestStatus.ERROR_SCHEDULING
									.equals(reqStatus))) {
					JobManager.instance().stopJobExecution(conn, endJob);
					JobManager.instance().deleteJobExecution(conn, endJob);
				}
				RequestDAO.deleteRequest(requestId);
			} catch (Exception e) {
				_logger.severe("Error while deleting the request with Id "
						+ requestId, e);
				throw new RequestMgmtException(
						1009,
						"Error while deleting the request with Id {0}. Please check logs for details.",
								new Object[] { requestId }, e);
			} finally {
				// Under JDBC, switching auto-commit back on while a transaction is open commits
				// that transaction. So when the saved mode was true, this line commits the
				// deletions.
				VirtualizationContext.getContext().getConnection().setAutoCommit(autoCommitState);
				try {
					// Handler cleanup is skipped for ENDED and ERROR_ENDING requests. Because it
					// sits in finally, it also runs after a failed delete, and an exception from
					// it replaces the one in flight.
					if (Request.RequestStatus.ENDED.equals(reqStatus)
							|| Request.RequestStatus.ERROR_ENDING.equals(reqStatus)) {
						// do nothing                                  
					} else {
						cleanUpPostDeleteRequest(request);
					}
				} catch (Exception e) {
					_logger.severe(
							"Error during cleanup of request " + requestId, e);
					throw new RequestMgmtException(
							1009,
							"Error while deleting the request with Id {0}. Please check logs for details.",
							new Object[] { requestId }, e);
				}
			}
		} catch (RequestMgmtException e) {
			_logger.severe(
					"Error while deleting the request with Id " + requestId, e);
			throw e;
		} catch (Exception e) {
			_logger.severe(
					"Error while deleting the request with Id " + requestId, e);
			throw new RequestMgmtException(
					1009,
					"Error while deleting the request with Id {0}. Please check logs for details.",
							new Object[] { requestId }, e);
		}
	}
	
	/**
	 * Resolves the handler inside the work and runs its post-delete cleanup as CLOUD_ENGINE_USER.
	 * Any failure is reported as 1009 with the request id, which deleteRequest then wraps in 1009
	 * again.
	 */
	private void cleanUpPostDeleteRequest(final Request requestCopy) throws Exception {
   	 int requestId = 0;
			try {
				requestId = requestCopy.getRequestId();
   			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",  new EMWork() {
   			public void doWork() throws Exception {
				RequestHandler handler = _getHandler(requestCopy.getRequestType());
					handler.cleanUpPostDeleteRequest(requestCopy);
   		       	}
   			});
			} catch (Exception e) {
				_logger.severe(
						"Error during cleanup of request " + requestId, e);
				throw new RequestMgmtException(
						1009,
						"Error while deleting the request with Id {0}. Please check logs for details.",
						new Object[] { requestId }, e);
			}
   }

	@Override
	public boolean isSaveRequestSupported(RequestType requestType)
			throws RequestMgmtException {
		// The handler decides whether requests of this type can be saved as XML config. An unknown
		// type throws 1050 instead of returning false.
		RequestHandler handler = this._getHandler(requestType);
		return handler.isSaveRequestSupported();
	}

	@Override
	public void applyPlanToRequest(Request request,
			DeploymentPlan deploymentPlan) throws RequestMgmtException {
		// The handler applies the plan to the request object it is given. Nothing is persisted or
		// committed here.
		RequestHandler handler = _getHandler(request.getRequestType());

		handler.applyPlanToRequest(request, deploymentPlan);
	}

	@Override
	public Request getDeploymentPlanDefaultRequest(RequestType reqType,
			DeploymentPlan deploymentPlan) throws RequestMgmtException {
		// The handler for the given type builds a default request from the plan.
		RequestHandler handler = this._getHandler(reqType);
		return handler.getDeploymentPlanDefaultRequest(deploymentPlan);
	}

	public String getRequestConfigAsXml(Request request)
			throws RequestMgmtException {
		String xmlReturn = "";
		RequestConfigData reqConfigData = request.getRequestConfigData();
		RequestHandler handler = this._getHandler(request.getRequestType());
		// Save support is checked before serializing. Unsupported types get 7004 even when their
		// config data exists.
		if (!handler.isSaveRequestSupported()) {
			throw new RequestMgmtException(
					7004,
					"Deployment Plan data cannot be applied to this type of Request.",
					new Object[] { request.getRequestId() });
		}

		// The config data must be a RequestConfigDataImpl, or this cast throws ClassCastException.
		xmlReturn = ((RequestConfigDataImpl) reqConfigData)
				.saveRequestConfigAsXml();
		return xmlReturn;
	}

	/**
	 * Writes both archiving properties in one transaction with auto-commit off. It commits, or
	 * rolls back on any failure, and then restores the saved auto-commit mode. The values are not
	 * checked here. getRequestArchivingConfiguration later rejects an enabled value other than 0
	 * or 1 and a negative or non-numeric duration.
	 */
	public static void updateRequestArchiving(String enabled, String duration)
			throws RequestMgmtException {
		boolean autoCommitState;
		try {
			autoCommitState = VirtualizationContext.getContext().getConnection()
					.getAutoCommit();

			try {
				VirtualizationContext.getContext().getConnection().setAutoCommit(false);
				VtManagementDao.updateProperty("REQUEST_ARCHIVING_ENABLED",
						enabled);
				VtManagementDao.updateProperty("REQUEST_ARCHIVING_DURATION",
						duration);

				VirtualizationContext.getContext().getConnection().commit();
			} catch (Exception e) {
				// If this rollback throws SQLException, that exception goes to the outer catch,
				// which also ends in the generic error.
				VirtualizationContext.getContext().getConnection().rollback();
				_logger
						.severe("Error while configuring the request archiving policy.", new Object[0]);
				throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
			} finally {
				VirtualizationContext.getContext().getConnection().setAutoCommit(
						autoCommitState);
			}
		} catch (SQLException e) {
			_logger
					.severe("Error while configuring the request archiving policy.", new Object[0]);
			throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
		}
	}

	/**
	 * Works like updateRequestArchiving but forces the enabled property to "1". Only the duration
	 * comes from the caller.
	 */
	public static void enableRequestArchiving(String duration)
			throws RequestMgmtException {
		boolean autoCommitState;
		try {
			autoCommitState = VirtualizationContext.getContext().getConnection()
					.getAutoCommit();

			try {
				VirtualizationContext.getContext().getConnection().setAutoCommit(false);
				VtManagementDao.updateProperty("REQUEST_ARCHIVING_ENABLED", "1");
				VtManagementDao.updateProperty("REQUEST_ARCHIVING_DURATION",
						duration);

				VirtualizationContext.getContext().getConnection().commit();
			} catch (Exception e) {
				VirtualizationContext.getContext().getConnection().rollback();
				_logger
						.severe("Error while configuring the request archiving policy.", new Object[0]);
				throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
			} finally {
				VirtualizationContext.getContext().getConnection().setAutoCommit(
						autoCommitState);
			}
		} catch (SQLException e) {
			_logger
					.severe("Error while configuring the request archiving policy.", new Object[0]);
			throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
		}
	}

	/**
	 * A single property update with no transaction handling of its own. Whether it is committed
	 * depends on the connection's mode and on the caller.
	 */
	public static void disableRequestArchiving() throws RequestMgmtException {
		try {
			VtManagementDao.updateProperty("REQUEST_ARCHIVING_ENABLED", "0");
		} catch (Exception e) {
			_logger
					.severe("Error while retrieving the request archiving configuration.", new Object[0]);
			throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
		}
	}

	/**
	 * Returns {enabled, duration} as strings. Enabled must parse to 0 or 1, and duration must
	 * parse to a non-negative integer. For example, "1" and "30" pass, "2" or "-5" fail, and
	 * non-numeric text fails with NumberFormatException. Every failure, including the explicit
	 * throws inside the try, ends as EXCEPTION_GENERIC_ERROR.
	 */
	public static String[] getRequestArchivingConfiguration()
			throws RequestMgmtException {
		String[] rtnVal = new String[2];
		try {
			rtnVal[0] = VtManagementDao.getPropertyByName("REQUEST_ARCHIVING_ENABLED");

			if ((Integer.valueOf(rtnVal[0]).intValue() != 0 && Integer
					.valueOf(rtnVal[0]).intValue() != 1)) {
				_logger
						.severe("Error while retrieving the request archiving configuration.", new Object[0]);
				throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
			}
			rtnVal[1] = VtManagementDao
					.getPropertyByName("REQUEST_ARCHIVING_DURATION");
			if (Integer.valueOf(rtnVal[1]) < 0) {
				_logger
						.severe("Error while retrieving the request archiving configuration.", new Object[0]);
				throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
			}
		} catch (Exception e) {
			_logger
					.severe("Error while retrieving the request archiving configuration.", new Object[0]);
			throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
		}
		return rtnVal;
	}

	/**
	 * This method intialises the to default if the properties do not exist.
	 * 
	 * @throws RequestMgmtException
	 */
	public void initForRequestArchiving() throws RequestMgmtException {
		// For each property, a count of exactly one leaves the stored row alone. A count of zero
		// inserts the default. Any count above one deletes all rows and then inserts the default.
		// For example, three ENABLED rows become one row with "1", and a missing DURATION becomes
		// "30". Nothing is committed here.
		int numberOfRecord = 0;

		try {

			numberOfRecord = VtManagementDao
					.getCountForProperty("REQUEST_ARCHIVING_ENABLED");
			// Duplicates are removed before the insert below, so the property ends up with exactly
			// one row.
			if (numberOfRecord > 1)
				VtManagementDao.deletePropertyByName("REQUEST_ARCHIVING_ENABLED");

			if (numberOfRecord > 1 || numberOfRecord == 0) {
				// insert the initial properties
				VtManagementDao.insertProperty("REQUEST_ARCHIVING_ENABLED", "1",
						"Determines whether the request archiving is enabled or not");
			}

			// Get number of records with property 'REQUEST_ARCHIVING_DURATION'
			// to check any dulplicated entry with this same property
			numberOfRecord = VtManagementDao
					.getCountForProperty("REQUEST_ARCHIVING_DURATION");

			// Wrong state those are many properties
			if (numberOfRecord > 1) {
				// is deleted
				VtManagementDao
						.deletePropertyByName("REQUEST_ARCHIVING_DURATION");
			}

			// Make sure there is only one property of this same properties
			if (numberOfRecord > 1 || numberOfRecord == 0) {
				// insert the initial properties
				VtManagementDao
						.insertProperty(
								"REQUEST_ARCHIVING_DURATION",
								"30",
								"Number of days for which the request will be archived after its ended");
			}
		} catch (Exception e) {
			_logger
					.severe("Error while initializing the request archiving configuration.", new Object[0]);
			throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
		}
	}

	/**
	 * The OVM manager details are loaded from its GUID. If the version check on targetInfo[0]
	 * passes, the method returns true without counting. Otherwise it counts the NICs the request
	 * needs and compares that count with the size of the available vNIC list.
	 */
	public boolean sufficientVnicsAvailable(Request request)
			throws RequestMgmtException {
		String ovmGuid = request.getOvmManagerGUID();
		String[] targetInfo = null;
		List<? extends VirtualNicConfiguration> allVnics = null;
		int nicNumber = 0;

		try {
			targetInfo = RequestDAO.getTargetDetails(ovmGuid);
		} catch (SQLException e) {
			_logger.severe("Error while get the OVM manager info.", new Object[0]);
			throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
		}

		if (DeploymentUtil.isOVMVersionGT341(targetInfo[0])) {
			return true;
		}

		// available Vnics are only checked when the OVM version is not greater than 3.4.1
		allVnics = getInitialVMsVNicsInRequest(request);
		if (allVnics != null) {
			// An assembly NIC counts only when its hardware is not disabled, and every other NIC
			// counts. For example, three assembly NICs with one disabled need 2 vNICs, so an
			// available list of size 1 returns false.
			for (VirtualNicConfiguration nic : allVnics) {
				if (nic instanceof AssemblyVirtualNicConfiguration) {
					AssemblyVirtualNicConfiguration avnic = 
							(AssemblyVirtualNicConfiguration) nic;
					if (!avnic.isHardwareDisabled()) {
						nicNumber++;
					}
					continue;
				}

				nicNumber++;
			}

		}

		try {
			// The read context is set before the network manager is obtained and queried. A
			// connection failure ends in the generic error.
			EMOVMIntegrationContext.setOMSReadContext(targetInfo[0],
					"oracle_vm_manager");
		} catch (EMOVMCommunicationServiceException scex) {
			_logger.severe("Error when connecting to OVM Manager", scex);
			throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
		}
		
		NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
		NetworkManager nwManager = null;
		nwManager = factory.getNetworkManager();
		List<Vnic> availableVnics = null;
		try {
			availableVnics = nwManager.getAvailableVnics();
			// A null list of available vNICs is treated the same as too few.
			if (availableVnics == null || availableVnics.size() < nicNumber)
				return false;
		} catch (VirtualizationException ex) {
			_logger.severe("Error when invoking OVM API to get available Vnics", ex);
		}
		
		return true;
	}

	/**
	 * A null request yields an empty list. Assembly deployments and add-node requests use only the
	 * initial VM list from DeploymentUtil, and every other type falls back to
	 * getAllVNicsInRequest. The result is a new list built here.
	 */
	public List<? extends VirtualNicConfiguration> getInitialVMsVNicsInRequest(
			Request request) throws RequestMgmtException {
		List<VirtualNicConfiguration> initialVNICs = new ArrayList<VirtualNicConfiguration>();

		if (null == request) {
			return initialVNICs;
		}
		if (RequestType.ASSEMBLY_DEPLOYMENT
				.equals(request.getRequestType()) || RequestType.ASSEMBLY_ADD_NODES.equals(request.getRequestType())) {
			AssemblyDeploymentRequest adpRequest = (AssemblyDeploymentRequest) request;
			Map<String, VirtualSystemConfig> virtualMachines = DeploymentUtil
					.getInitialVMListFromAssemblyRequest(adpRequest);
			Iterator<String> itr = virtualMachines.keySet().iterator();
			while (itr.hasNext()) {
				String vmname = itr.next();
				VirtualSystemConfig vm = virtualMachines.get(vmname);
				if (vm != null) {
					List<? extends VirtualNicConfiguration> vnics = vm
							.getNetworkConfig();
					if (vnics != null && vnics.size() > 0) {
						initialVNICs.addAll(vnics);
					}
				}
			}
		} else {
			initialVNICs.addAll(getAllVNicsInRequest(request));
		}
				
		return initialVNICs;
	}

	/**
	 * Gathers the NIC configs of every VM in the request into a new list. Template and clone
	 * requests read the VM config map, assembly requests read the assembly VM list, and scale-up
	 * requests take only the VMs named to provision. Other types yield an empty list. VMs that are
	 * null or have no NICs add nothing.
	 */
	public List<? extends VirtualNicConfiguration> getAllVNicsInRequest(
			Request request) throws RequestMgmtException {
		List<VirtualNicConfiguration> allVnics = new ArrayList<VirtualNicConfiguration>();
		// Template Deployment and clone VM deployment has same config data,
		// considered as one.
		if (RequestType.TEMPLATE_DEPLOYMENT.equals(request.getRequestType())
			|| RequestType.CLONE_GVM.equals(request.getRequestType())) {
			Map<String, VMConfig> vmMaps = null;
			DeploymentRequest dpRequest = (DeploymentRequest) request;
			vmMaps = dpRequest.getRequestConfigData().getVmConfigs();

			Iterator<String> itr = vmMaps.keySet().iterator();
			while (itr.hasNext()) {
				String vmname = itr.next();
				VMConfig vm = vmMaps.get(vmname);
				if (vm != null) {
					List<? extends VirtualNicConfiguration> vnics = vm
							.getNetworkConfig();
					if (vnics != null && vnics.size() > 0) {
						allVnics.addAll(vnics);
					}
				}
			}

		} else if (RequestType.ASSEMBLY_DEPLOYMENT
				.equals(request.getRequestType()) || RequestType.ASSEMBLY_ADD_NODES.equals(request.getRequestType())) {
			AssemblyDeploymentRequest dpRequest = (AssemblyDeploymentRequest) request;
			Map<String, VirtualSystemConfig> virtualMachines = DeploymentUtil
					.getVMListFromAssemblyRequest(dpRequest);
			Iterator<String> itr = virtualMachines.keySet().iterator();
			while (itr.hasNext()) {
				String vmname = itr.next();
				VirtualSystemConfig vm = virtualMachines.get(vmname);
				if (vm != null) {
					List<? extends VirtualNicConfiguration> vnics = vm
							.getNetworkConfig();
					if (vnics != null && vnics.size() > 0) {
						allVnics.addAll(vnics);
					}
				}
			}
		} else if (RequestType.SCALE_UP.equals(request.getRequestType())) {
			ScaleUpRequest dpRequest = (ScaleUpRequest) request;
			ScaleUpRequestConfigData configData = dpRequest
					.getRequestConfigData();
			List<String> vmNames = configData.getVmNamesToProvision();
			Map<String, VirtualSystemConfig> virtualMachines = DeploymentUtil
					.getVMListFromScaleUpRequest(dpRequest);
			// Iterates the names to provision rather than the whole map. A name with no matching
			// map entry is skipped, so only newly provisioned VMs contribute NICs.
			Iterator<String> itr = vmNames.iterator();
			while (itr.hasNext()) {
				String vmname = itr.next();
				VirtualSystemConfig vm = virtualMachines.get(vmname);
				if (vm != null) {
					List<? extends VirtualNicConfiguration> vnics = vm
							.getNetworkConfig();
					if (vnics != null && vnics.size() > 0) {
						allVnics.addAll(vnics);
					}
				}
			}
		}
		return allVnics;
	}
}

/*
 * Serves one guest virtual machine as a REST resource and also builds and submits new VM
 * deployment requests. On GET the VM row is resolved from the request URI and its fields are
 * copied into the inherited attribute map. On PUT the body either changes CPU and memory through
 * an edit request or changes power state through an admin job. On DELETE a deletion job is
 * submitted for a stopped VM. URI resolution caches the row in _guestVM and records _requestId and
 * _guid as side effects, and later steps read those fields. generateVMFromDeployment validates a
 * JSON body, fills every VMConfig of a deployment request, checks quota, submits it and wraps the
 * resulting summary in a new VM.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.IpAssignmentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration.StaticNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.ssa.console.service.QuotaManager;

/**
 * Each attribute this class reports goes into the inherited attributeToValue map keyed by
 * Server.Attr, and processRequest returns the object itself as the response body.
 */
public class VM extends Server
{
	/**
	 * Passed as the target type to every start, stop, suspend, resume, restart and delete job this
	 * class submits.
	 */
	static final String	VM_TARGET_TYPE	= "oracle_vm_guest";

	@Override
	public String getContentType()
	{
		return CloudMediaType.VM.getMediaType();
	}

	/**
	 * Dispatches on the HTTP method. POST and any other method fill nothing here. The response
	 * code is 200 unless a populated resource state supplies a code for this method.
	 */
	@Override
	public RestResponse processRequest(HttpServletRequest request) throws RestServletException
	{
		initProcessRequest(request);

		// Stored before dispatch because the request-summary lookup and the configuration change
		// pass it to initVirtualizationContext.
		_httpRequest = request;

		switch (requestMethod) {
		case GET:
			populateVMAttributes();

			break;
		case PUT:
			processVMChanges(request);

			break;
		case DELETE:
			deleteVM(request);

			break;
		case POST:
		default:
			break;
		}

		// method specific logic built
		HttpConstant.Code code = HttpConstant.Code.C200;
		// In simplified mode, and on paths that only add messages, no resource_state is set, so
		// the 200 default stands.
		ResourceState resourceState = (ResourceState) getAttributeValue(Server.Attr.resource_state.toString());
		if (resourceState != null) {
			code = resourceState.getProbableResponseCode(requestMethod);
		}

		return RestResponse.createResponse(code, null, this, this, null);
	}

	/**
	 * Fills the manager's save-as-template configuration from the live VM: name, HA flag, memory,
	 * CPU count and an empty VNC password, plus one disk entry per virtual disk and one NIC entry
	 * per interface. It fails with 500 when the URI resolves to no VM or when the GUID lookup
	 * throws.
	 */
	SaveGuestVMAsTemplateConfig getVMAsTemplateConfig() throws RestServletException
	{
		String[] guestVM = getGuestVMFromRequestURI();
		if (guestVM == null) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-46"), requestURI.toString());

			throw new RestServletException(HttpConstant.Code.C500, errMsg);
		}

		GuestVMManager m_gvmManager = GuestVMManagerFactory.getInstance()
				.getGvmManager();

		SaveGuestVMAsTemplateConfig m_selectedVMConfig = m_gvmManager.getSaveGuestVMAsTemplateConfig();

		VMBasicConfiguration m_vmBasicConfig = m_selectedVMConfig.getBasicConfig();

		GuestVM gvm = null;
		try {
			// Any exception from the lookup, checked or not, is wrapped below as a 500 that names
			// the GUID.
			gvm = m_gvmManager.getGvmByTargetGuid(guestVM[VMAttribute.TARGET_GUID.getIndex()]);
		}
		catch (Exception exception) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-46"),
					guestVM[VMAttribute.TARGET_GUID.getIndex()]);

			throw new RestServletException(HttpConstant.Code.C500, errMsg, exception);
		}

		m_vmBasicConfig.setVmName(guestVM[VMAttribute.TARGET_NAME.getIndex()]);
		m_vmBasicConfig.setHaEnabled(gvm.getHAFlag());
		m_vmBasicConfig.setMemory(gvm.getMemory());
		m_vmBasicConfig.setNumCPUs(gvm.getCpuCount());
		m_vmBasicConfig.setVncPassword("");

		// Read the disk information and build a Disk Object
		for (VirtualDisk ovmDisk : gvm.getVirtualDisks()) {
			// The fully qualified name is needed because the imported VirtualDiskConfiguration
			// comes from the deployment package, while the template config takes the edit
			// package's class.
			oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration diskConfig = new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration();
			diskConfig.setDiskName(ovmDisk.getDiskName());
			diskConfig.setSizeInMB(ovmDisk.getDiskSize());

			m_selectedVMConfig.addDisk(diskConfig);
		}

		// Read the Network Information and build the network object
		for (VirtualInterface netInterface : gvm.getVirtualInterfaces()) {
			// Uses the edit package's NIC class for the same reason as the disk loop. Each entry
			// copies the interface name, backend network and MAC address.
			oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration nicConfig = new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration();
			nicConfig.setNicName(netInterface.getInterfaceName());
			nicConfig.setBackendNetwork(netInterface.getNetwork());
			nicConfig.setMacAddress(netInterface.getMac());
			m_selectedVMConfig.addNic(nicConfig);
		}

		return m_selectedVMConfig;
	}

	/**
	 * Handles a PUT body. A CPU or memory change takes precedence and returns early, so a status
	 * in the same body is then ignored. Otherwise a requested status is compared with the current
	 * one and mapped to an admin action. Outcomes that start no job become READY messages rather
	 * than errors.
	 */
	private void processVMChanges(HttpServletRequest request) throws RestServletException
	{
		JsonObject object = JsonObject.class.cast(AbstractCloudResource.getJsonObjectFromRequest(request));

		String[] guestVM = getGuestVMFromRequestURI();
		if (guestVM == null) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-32"), requestURI.toString());

			throw new RestServletException(HttpConstant.Code.C400, errMsg);
		}

		// Populating first makes the response carry the VM's current attributes even when nothing
		// changes, and it fills _guid for the later lookups.
		populateVMAttributes(guestVM);

		// Built from the STATUS column, so any value other than "0" or "1" reads as UNKNOWN.
		Server.Status currentStatus = getVMStatus(guestVM);
		// Example: the row holds CPU "2" and the body sends cpu [4]; the desired CPU is 4, and
		// because "2" differs from "4" this counts as a configuration change.
		boolean configChange = shouldUpdateVMConfig(object, guestVM);

		if (configChange) {
			// UNKNOWN and STARTED are both rejected, so a VM whose status column is unreadable
			// cannot have its configuration edited.
			if (currentStatus != Server.Status.STOPPED) {
				throw new RestServletException(HttpConstant.Code.C400,
						"VM needs to be stopped prior to changing the configuration");
			}

			// we need the virtualization context
			AbstractCloudResource.initVirtualizationContext(_httpRequest);

			processVMConfigChange(object, guestVM, currentStatus);

			// Returning here skips the status handling below, even if the body also asked for a
			// new status.
			return;
		}

		// An absent status with no configuration change leaves only the attributes populated
		// above.
		Object status = object.getAttributeValue(Server.Attr.status.toString());
		if (status != null) {
			try {
				// Upper-casing with Locale.US keeps the match independent of the server locale, so
				// "stopped" becomes STOPPED. An unknown name makes valueOf throw
				// IllegalArgumentException, which the outer catch reports as an EXCEPTION-state
				// message.
				Server.Status requestStatus = Enum.valueOf(Server.Status.class, status.toString()
						.toUpperCase(Locale.US));

				// Statuses in Server.Status.transientStatus cannot be requested directly; the
				// request is answered with a READY message and no job.
				if (Server.Status.transientStatus.contains(requestStatus)) {
					MessageResource message = new MessageResource();

					String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-13"), requestStatus.toString());

					message.setAttribute(MessageResource.Attr.text, msg1);
					addMessage(message, ResourceState.State.READY);
				}
				else if (currentStatus == requestStatus) {
					MessageResource message = new MessageResource();

					String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-15"), requestStatus.toString());

					message.setAttribute(MessageResource.Attr.text, msg1);
					addMessage(message, ResourceState.State.READY);
				}
				else {
					// The (current, requested) pair decides the action. ILLEGAL adds a message
					// with a hint, NOOP adds a plain message, and only the remaining actions reach
					// the admin manager.
					Server.Action action = Server.Action.getAction(currentStatus, requestStatus);
					if (action == Server.Action.ILLEGAL) {
						MessageResource message = new MessageResource();

						String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-16"),
								currentStatus.toString(), requestStatus.toString());
						String hint = MessageFormat.format(_ssaBundle.getString("EM-03627-17"), new Object[0]);

						message.setAttribute(MessageResource.Attr.text, msg1);
						message.setAttribute(MessageResource.Attr.hint, hint);
						addMessage(message, ResourceState.State.READY);
					}
					else if (action == Server.Action.NOOP) {
						MessageResource message = new MessageResource();

						String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-18"),
								currentStatus.toString(), requestStatus.toString());

						message.setAttribute(MessageResource.Attr.text, msg1);
						addMessage(message, ResourceState.State.READY);
					}
					else {
						// A missing admin manager fails the whole request with 500, before any job
						// is tried.
						GvmAdminOperationManager gvmAdminManager = GvmAdminOperationManagerFactory.getInstance()
								.getGvmAdminOpManager();
						if (gvmAdminManager == null) {
							String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-19"), new Object[0]);

							throw new RestServletException(HttpConstant.Code.C500, errMsg);
						}

						VtServiceUtil.JobExecutionWrapper jobDetail = null;

						try {
							String gvmName = guestVM[VMAttribute.TARGET_NAME.getIndex()];

							// Each case wraps the job handle returned by the matching admin call.
							// DELETE, NOOP and ILLEGAL assign nothing, and NOOP and ILLEGAL were
							// already answered above.
							switch (action) {
							case START:
								jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.startGVM(
										gvmName, VM_TARGET_TYPE));

								break;
							case STOP:
								jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.stopGVM(
										gvmName, VM_TARGET_TYPE));

								break;
							case SUSPEND:
								jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.suspendGVM(
										gvmName, VM_TARGET_TYPE));

								break;
							case RESUME:
								jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.resumeGVM(
										gvmName, VM_TARGET_TYPE));

								break;
							case RESTART:
								jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.restartGVM(
										gvmName, VM_TARGET_TYPE));

								break;
							case DELETE:
								// it can set to STOPPED but not to
								// DELETED via
								// processVMChanges()
							case NOOP:
							case ILLEGAL:
							default:
								break;
							}

							// This throw sits inside the try, so the catch below records it as a
							// message through addExceptionToMessages instead of ending the
							// request.
							if (jobDetail == null) {
								String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-20"), gvmName);

								throw new RestServletException(HttpConstant.Code.C500, errMsg);
							}

							MessageResource message = new MessageResource();

							// The success message carries the action name, the VM name and the job
							// ID, so a client can follow the job.
							String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-21"),
									action.toString(), gvmName, jobDetail.getJobID());

							message.setAttribute(MessageResource.Attr.text, msg1);
							addMessage(message, ResourceState.State.READY);

						}
						catch (Exception exception) {
							// Any failure while submitting the job becomes a message that names
							// the action, and the PUT itself still completes.
							String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-22"),
									action.toString());

							addExceptionToMessages(errMsg, exception);
						}
					}
				}
			}
			catch (IllegalArgumentException exception) {
				// undefined state of 'status'
				MessageResource message = new MessageResource();

				String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-12"), status.toString());

				message.setAttribute(MessageResource.Attr.text, msg1);
				addMessage(message, ResourceState.State.EXCEPTION);
			}
		}
	}

	/**
	 * Returns true when either desired value differs from the row. vmInfo[3] and vmInfo[4] are the
	 * TOT_CPU and TOT_MEMORY columns of VMAttribute. The comparison is done on strings, so the
	 * desired int is turned back into text first.
	 */
	private boolean shouldUpdateVMConfig(JsonObject object, Object[] vmInfo) throws RestServletException
	{

		int cpu = getDesiredCpu(object.getAttributeValue(Server.Attr.cpu.toString()), (String) vmInfo[3]);

		if ((vmInfo[3] != null) && (!vmInfo[3].toString().equals(cpu + ""))) {
			return true;
		}

		// Memory is checked only when the CPU already matches; the first difference found decides
		// the result.
		int mem = getDesiredMem(object.getAttributeValue(Server.Attr.memory.toString()), (String) vmInfo[4]);

		if ((vmInfo[4] != null) && (!vmInfo[4].toString().equals(mem + ""))) {
			return true;
		}

		return false;
	}

	/**
	 * Starts from the backend memory value, which must parse or the request fails with 500. A
	 * requested value replaces it only when it parses to a positive integer. Example: current
	 * "2048" with specified "4096" gives 4096, while a specified "abc" or "-1" is silently ignored
	 * and 2048 is returned.
	 */
	private int getDesiredMem(Object specified, String current) throws RestServletException
	{
		// The -1 start value is never returned, because the parse below either assigns a value or
		// throws.
		int desired = -1;

		try {
			desired = Integer.parseInt(current);
		}
		catch (NumberFormatException exception) {
			throw new RestServletException(HttpConstant.Code.C500, "not a valid memory number from backend:" + current);
		}

		if (specified != null) {
			try {
				int memoryL = Integer.parseInt(specified.toString());

				if (memoryL > 0) {
					// specified is valid
					desired = memoryL;
				}
			}
			catch (NumberFormatException e) {
				// malformed specified
			}
		}

		return desired;
	}

	/**
	 * CPU arrives as a list whose first element is the count, the same shape getVMCpuInfo emits.
	 * Example: current "2" with [4, 0] gives 4; with [] or ["x"] it gives 2. A value that is not a
	 * List at all fails with 400.
	 */
	private int getDesiredCpu(Object specified, String current) throws RestServletException
	{
		int desired = -1;

		try {
			desired = Integer.parseInt(current);
		}
		catch (NumberFormatException exception) {
			throw new RestServletException(HttpConstant.Code.C500, "not a valid cpu number from backend:" + current);
		}

		if (specified != null) {
			try {
				// A non-list value throws ClassCastException here, which the catch below turns
				// into 400, while a bad first element is only ignored.
				List<?> cpuL = List.class.cast(specified);

				if ((cpuL != null) && (cpuL.size() > 0)) {
					int cpuN = Integer.parseInt(cpuL.get(0)
							.toString());

					if (cpuN > 0) {
						// specified is valid
						desired = cpuN;
					}
				}
			}
			catch (NumberFormatException e) {
				// malformed specified, not a List of single integer

			}
			catch (ClassCastException exception) {
				throw new RestServletException(HttpConstant.Code.C400, "not a valid cpu number:" + specified);
			}
		}

		return desired;
	}

	/**
	 * Recomputes the desired values the same way shouldUpdateVMConfig did and submits them as an
	 * edit request. Indices 15, 0 and 1 are TARGET_GUID, TARGET_NAME and TARGET_TYPE. The request
	 * ID is returned in a READY message and no job ID.
	 */
	private void processVMConfigChange(JsonObject object, Object[] vmInfo, Server.Status currentStatus)
			throws RestServletException
	{
		int cpu = getDesiredCpu(object.getAttributeValue(Server.Attr.cpu.toString()), (String) vmInfo[3]);
		int mem = getDesiredMem(object.getAttributeValue(Server.Attr.memory.toString()), (String) vmInfo[4]);

		RequestSummary summary = EditVMConfigurationRequest((String) vmInfo[15], (String) vmInfo[0],
				(String) vmInfo[1], cpu, mem);

		MessageResource message = new MessageResource();

		message.setAttribute(MessageResource.Attr.text,
				"Editing VM Configuration is being processed with id:" + summary.getRequestId());

		addMessage(message, ResourceState.State.READY);
	}

	/**
	 * Deletes only a STOPPED VM, otherwise 400. Failures to submit the delete job are recorded as
	 * messages rather than thrown. When the URI resolves to no VM, it fails with 400 only if no
	 * request ID was taken from the URI; a request-ID URI is left to GET-style attribute handling.
	 */
	private void deleteVM(HttpServletRequest request) throws RestServletException
	{
		String[] guestVM = getGuestVMFromRequestURI();
		if (guestVM != null) {
			Server.Status currentStatus = getVMStatus(guestVM);

			if (currentStatus != Server.Status.STOPPED) {
				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-64"), new Object[0]);

				throw new RestServletException(HttpConstant.Code.C400, errMsg);
			}

			GvmAdminOperationManager gvmAdminManager = GvmAdminOperationManagerFactory.getInstance()
					.getGvmAdminOpManager();
			if (gvmAdminManager == null) {
				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-19"), new Object[0]);

				throw new RestServletException(HttpConstant.Code.C500, errMsg);
			}

			try {
				VtServiceUtil.JobExecutionWrapper jobDetail = new VtServiceUtil.JobExecutionWrapper(
						gvmAdminManager.deleteGVM(guestVM[VMAttribute.TARGET_NAME.getIndex()],
								VM_TARGET_TYPE));

				if (jobDetail == null) {
					String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-20"),
							guestVM[VMAttribute.TARGET_NAME.getIndex()]);

					throw new RestServletException(HttpConstant.Code.C500, errMsg);
				}

				MessageResource message = new MessageResource();

				String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-21"),
						Server.Action.DELETE.toString(), guestVM[VMAttribute.TARGET_NAME.getIndex()],
						jobDetail.getJobID());

				message.setAttribute(MessageResource.Attr.text, msg1);
				addMessage(message, ResourceState.State.READY);

			}
			catch (Exception exception) {
				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-22"),
						Server.Action.DELETE.toString());

				addExceptionToMessages(errMsg, exception);
			}
		}
		else {
			// _requestId is set by getGuestVMFromRequestURI when the URI falls under the
			// server-request space, so a non-null value means the URI named a request whose VM was
			// not found.
			if (_requestId == null) {
				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-32"), requestURI.toString());

				throw new RestServletException(HttpConstant.Code.C400, errMsg);
			}
			else {
				// let the populate VM attribute handle the mapping
			}
		}
	}

	/**
	 * Maps the STATUS column: "0" is STOPPED, "1" is STARTED, and any other value, such as "2", is
	 * UNKNOWN.
	 */
	private Server.Status getVMStatus(String[] gvmInfo) throws RestServletException
	{
		String status = gvmInfo[VMAttribute.STATUS.getIndex()];

		if (status.equals("0")) {
			return Server.Status.STOPPED;
		}
		else if (status.equals("1")) {
			return Server.Status.STARTED;
		}
		else {
			return Server.Status.UNKNOWN;
		}
	}

	/**
	 * Looks up the VM rows created by a request. Exactly one row yields its column 1 as the target
	 * GUID, and zero rows yield null. A null list or more than one row fails with 400 and reports
	 * the count, which is 0 for a null list. Example: two rows give 400 with count 2. A service
	 * error gives 500.
	 */
	private String getVMGUIDBasedOnRequest(String requestId) throws RestServletException
	{
		try {
			List<String[]> guids = VtServiceUtil.getGVMTargetsBasedOnRequestId(requestId);
			if ((guids == null) || (guids.size() > 1)) {
				if (guids == null) {
					guids = new ArrayList<String[]>(0);
				}

				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-31"), _requestId,
						guids.size());

				throw new RestServletException(HttpConstant.Code.C400, errMsg);
			}

			if (guids.size() != 1) {
				return null;
			}

			return guids.get(0)[1];
		}
		catch (VtServiceException exception) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-32"), requestURI.toString());

			throw new RestServletException(HttpConstant.Code.C500, errMsg, exception);
		}
	}

	/**
	 * Resolves the request URI to a VM row, caching it in _guestVM so repeated calls do no further
	 * lookups. A URI under the server-request space is treated as a request ID and mapped to a
	 * GUID; any other URI is taken as the GUID itself. _requestId and _guid are set as side
	 * effects even when no VM is found.
	 */
	private String[] getGuestVMFromRequestURI() throws RestServletException
	{
		if (_guestVM != null) {
			return _guestVM;
		}

		// may just look up domUID
		String guid = null;

		// The base and the request are joined and normalized first, so relative segments are
		// collapsed before the prefix test.
		URI resolved = URI.create(baseURI.toString() + "/" + requestURI.toString())
				.normalize();
		// URI.relativize returns its argument unchanged when the base is not a prefix, so
		// inequality means the URI lies under serverRequestURI. Example: <serverRequestURI>/42
		// relativizes to "42", which becomes the request ID.
		if (!resolved.equals(CloudUriSpace.serverRequestURI.relativize(resolved))) {
			_requestId = CloudUriSpace.serverRequestURI.relativize(resolved)
					.toString();

			guid = getVMGUIDBasedOnRequest(_requestId);
			// Recorded even when null, so populateVMAttributes can tell a request URI with no VM
			// apart from an unknown GUID.
			_guid = guid;
			if (guid == null) {
				return null;
			}
		}
		else {
			guid = requestURI.toString();
			_guid = guid;
		}

		// An empty GUID, as from an empty request URI, is treated as not found instead of being
		// passed to the backend.
		if ((guid == null) || (guid.length() == 0)) {
			return null;
		}

		return getGuestVMFromTargetGUID(guid);
	}

	/**
	 * Fetches the basic row for a target GUID and caches it, including a null result when nothing
	 * matches. A service error becomes a 500.
	 */
	private String[] getGuestVMFromTargetGUID(String guid) throws RestServletException
	{
		try {
			String[] gvmInfo = VtServiceUtil.getGVMBasicInfoBasedOnGuid(guid);

			_guestVM = gvmInfo;

			// may not find by domuid is the name is changed
			return _guestVM;
		}
		catch (VtServiceException exception) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-47"), new Object[0]);

			throw new RestServletException(HttpConstant.Code.C500, errMsg, exception);
		}
	}

	/**
	 * GET handling. A live VM is reported from its row. Without a VM, a request URI reports the
	 * request's progress, or DELETED when the request succeeded but the VM is gone. A GUID URI
	 * falls back to the deleted-VM history, and a GUID with no history, or a URI with neither ID,
	 * gives 404.
	 */
	private void populateVMAttributes() throws RestServletException
	{
		String[] guestVM = getGuestVMFromRequestURI();
		if (guestVM != null) {
			populateVMAttributes(guestVM, _requestId);
		}
		else {
			if (_requestId != null) {
				// no guestVM for this requestId, look into the request
				RequestSummary summary = populateVMAttributesBasedOnRequest(_requestId);
				// A successful request with no matching VM means the VM was created and later
				// removed, so it is reported as DELETED with a DESTROYED message.
				if (summary.getStatus() == Request.RequestStatus.SUCCESS) {
					// the VM is deleted and the request got purged
					attributeToValue.put(Server.Attr.status, Server.Status.DELETED.toString());

					MessageResource message = new MessageResource();
					String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-32"), requestURI.toString());

					message.setAttribute(MessageResource.Attr.text, msg1);
					addMessage(message, ResourceState.State.DESTROYED);
				}
				else {
					// A request still pending or failed reports the state derived from its
					// summary, and no status attribute is set.
					attributeToValue.put(Server.Attr.resource_state,
							ResourceState.getResourceStateBasedOnRequestSummary(summary));
				}
			}
			else if (_guid == null) {
				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-32"), requestURI.toString());

				throw new RestServletException(HttpConstant.Code.C404, errMsg);
			}
			else {
				// the user may use the historical guid
				String[] targetHistory = null;
				// A history lookup failure is only recorded as a message; targetHistory then stays
				// null and the 404 below follows.
				try {
					targetHistory = VtServiceUtil.getDeletedHistoricalVMInfo(_guid);
				}
				catch (Exception exception) {
					String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627"), exception.getMessage());

					addExceptionToMessages(errMsg, exception);
				}

				if (targetHistory == null) {
					// we have no idea for this GUID
					String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-32"), requestURI.toString());

					throw new RestServletException(HttpConstant.Code.C404, errMsg);
				}

				attributeToValue.put(Server.Attr.status, Server.Status.DELETED.toString());

				MessageResource message = new MessageResource();
				String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-32"), requestURI.toString());

				message.setAttribute(MessageResource.Attr.text, msg1);
				addMessage(message, ResourceState.State.DESTROYED);
			}
		}
	}

	/**
	 * The virtualization context is set up before querying the request manager. The ID is parsed
	 * as an integer, and a NullPointerException raised while reading the summary, like a manager
	 * error, becomes a 500 that names the request ID.
	 */
	private RequestSummary populateVMAttributesBasedOnRequest(String requestId) throws RestServletException
	{
		AbstractCloudResource.initVirtualizationContext(_httpRequest);

		try {
			RequestSummary summary = RequestManager.getInstance()
					.getRequest(new Integer(requestId));

			populateVMAttributesBasedOnRequest(summary);

			return summary;
		}
		catch (RequestMgmtException exception) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-46"), requestId);

			throw new RestServletException(HttpConstant.Code.C500, errMsg, exception);
		}
		catch (NullPointerException exception) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-46"), requestId);

			throw new RestServletException(HttpConstant.Code.C500, errMsg, exception);
		}

	}

	/**
	 * Describes a request that has no VM row yet: its URI under the request space, its name, its
	 * creation time formatted as ISO 8601, and a state derived from its progress.
	 */
	private void populateVMAttributesBasedOnRequest(RequestSummary summary) throws RestServletException
	{
		URI locationURI = createURIBasedOnRequest(summary.getRequestId()
				.toString());

		attributeToValue.put(Server.Attr.uri, locationURI.toString());

		attributeToValue.put(Server.Attr.name, summary.getRequestName());
		attributeToValue.put(Server.Attr.created, RestHelper.formateISO8601Date(summary.getCreationTime()));

		attributeToValue.put(Server.Attr.resource_state,
				ResourceState.getResourceStateBasedOnRequestSummary(summary));
	}

	/**
	 * Uses the row's REQ_ID, so a VM created through a request is addressed by its request URI
	 * whenever that column is filled.
	 */
	private void populateVMAttributes(String[] guestVM) throws RestServletException
	{
		populateVMAttributes(guestVM, guestVM[VMAttribute.REQ_ID.getIndex()]);
	}

	/**
	 * Copies row fields into attributes. A non-empty requestId puts the URI under the request
	 * space, and otherwise it is the server URI plus TARGET_GUID. In simplified mode only uri,
	 * name, hostname and status are set. Status is set last in every mode.
	 */
	private void populateVMAttributes(String[] guestVM, String requestId) throws RestServletException
	{
		if ((requestId != null) && (requestId.length() > 0)) { // reply
			// based
			// on
			// requestid
			URI locationURI = createURIBasedOnRequest(requestId);

			attributeToValue.put(Server.Attr.uri, locationURI.toString());
		}
		else {
			URI locationURI = URI.create(
					CloudUriSpace.serverURI.toString() + "/" + guestVM[VMAttribute.TARGET_GUID.getIndex()])
					.normalize();

			attributeToValue.put(Server.Attr.uri, locationURI.toString());
		}

		String vmName = guestVM[VMAttribute.TARGET_NAME.getIndex()];
		if (vmName != null) {
			attributeToValue.put(Server.Attr.name, vmName);
		}

		if (_guid == null) {
			// Fills _guid for VMs built straight from a row, because the hostname, disk and
			// interface lookups below read it.
			_guid = guestVM[VMAttribute.TARGET_GUID.getIndex()];
		}

		String hostname = determineHostname();
		if (hostname != null) {
			attributeToValue.put(Server.Attr.hostname, hostname);
		}

		if (!simplify) {
			// the following is required only if this VM is live
			// right now
			if (vmName != null) {
				attributeToValue.put(Server.Attr.description, vmName);
			}

			// Absent TOT_CPU yields null and no cpu attribute, which in turn keeps the resource in
			// CREATING below.
			List<Integer> cpuInfo = getVMCpuInfo(guestVM);
			if (cpuInfo != null) {
				attributeToValue.put(Server.Attr.cpu, cpuInfo);
			}

			String vmMemory = guestVM[VMAttribute.TOT_MEMORY.getIndex()];
			if (vmMemory != null) {
				attributeToValue.put(Server.Attr.memory, vmMemory);
			}

			if (guestVM[VMAttribute.OS_NAME.getIndex()] != null) {
				attributeToValue.put(Server.Attr.os, guestVM[VMAttribute.OS_NAME.getIndex()]);
			}

			// Disks and interfaces are looked up by _guid, which falls back to the row's
			// TARGET_GUID when the VM was built from a row without a URI lookup.
			List<List<Object>> disks = getVMDiskInfo(_guid);
			if ((disks != null) && (disks.size() > 0)) {
				attributeToValue.put(Server.Attr.disks, disks);
			}

			attributeToValue.put(Server.Attr.interfaces, getVMNetworkInterfaceInfo(_guid));

			// The REQ_PROC_ET_DATE column is preferred for the created time, and REQ_ST_DATE is
			// used only when it is absent.
			if (guestVM[VMAttribute.REQ_PROC_ET_DATE.getIndex()] != null) {
				attributeToValue.put(Server.Attr.created, guestVM[VMAttribute.REQ_PROC_ET_DATE.getIndex()]);
			}
			else if (guestVM[VMAttribute.REQ_ST_DATE.getIndex()] != null) {
				attributeToValue.put(Server.Attr.created, guestVM[VMAttribute.REQ_ST_DATE.getIndex()]);
			}

			// until we have more details from backend
			if ((getAttributeValue(Server.Attr.name.toString()) != null)
					&& (getAttributeValue(Server.Attr.cpu.toString()) != null)
					&& (getAttributeValue(Server.Attr.memory.toString()) != null)) {
				attributeToValue.put(Server.Attr.resource_state, new ResourceState(ResourceState.State.READY));
			}
			else {
				attributeToValue.put(Server.Attr.resource_state,
						new ResourceState(ResourceState.State.CREATING));
			}
		}

		attributeToValue.put(Server.Attr.status, getVMStatus(guestVM).toString());
	}

	/**
	 * Picks the first non-empty hostname across the rows and returns at once. Failing that, it
	 * returns the last non-empty IP seen. Example: rows ("", ipA) and ("web1", ipB) give "web1",
	 * while ("", ipA) and ("", ipB) give ipB. Rows shorter than two entries are skipped, and a
	 * lookup failure is recorded as a message and yields null.
	 */
	private String determineHostname()
	{
		if (_guid != null) {
			try {
				List<String[]> infos = VtServiceUtil.getHostnameIPsByVMTargetGuid(_guid);

				String hostname = null;
				if (infos != null) {
					for (String[] info : infos) {
						if (info.length >= 2) {
							if ((info[0] != null) && (info[0].length() > 0)) {
								// hostname
								return info[0];
							}
							else if ((info[1] != null) && (info[1].length() > 0)) {
								// ip
								hostname = info[1];
							}
						}
					}

					return hostname;
				}

				return hostname;
			}
			catch (VtServiceException exception) {
				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-22"),
						Server.Action.DELETE.toString());

				addExceptionToMessages(errMsg, exception);
			}
		}

		return null;
	}

	/**
	 * Builds one NetworkInstance per vNIC row for this VM GUID. The collection's location is the
	 * content location with "?interfaces" appended. It is returned even when empty, so the
	 * interfaces attribute is set in every detailed response; a service error gives 500.
	 */
	private CollectionResource getVMNetworkInterfaceInfo(String vmGuid) throws RestServletException
	{
		try {
			List<String[]> vnicInfos = VtServiceUtil.getVnicsBasedOnGVMTargetID(vmGuid);
			List<NetworkInstance> interfaces = new ArrayList<NetworkInstance>();

			if ((vnicInfos != null) && (vnicInfos.size() > 0)) {
				for (String[] vnicInfo : vnicInfos) {
					interfaces.add(new NetworkInstance(vnicInfo, vmGuid));
				}
			}

			String locationURI = getContentLocation();

			return new CollectionResource(CloudMediaType.NetworkInterface, interfaces, locationURI.toString()
					+ "?interfaces");
		}
		catch (VtServiceException exception) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-10"), vmGuid);

			throw new RestServletException(HttpConstant.Code.C500, errMsg, exception);
		}
	}

	/**
	 * Turns each disk row into a two-element list holding its first two columns. No disks gives an
	 * empty list, which the caller then leaves out of the attributes; a service error gives 500.
	 */
	private List<List<Object>> getVMDiskInfo(String vmGuid) throws RestServletException
	{
		try {
			List<String[]> vdiskInfos = VtServiceUtil.getVdisksBasedOnGVMTargetID(vmGuid);

			List<List<Object>> disks = new ArrayList<List<Object>>();

			if ((vdiskInfos != null) && (vdiskInfos.size() > 0)) {
				for (String[] vdiskInfo : vdiskInfos) {
					List<Object> disk = new ArrayList<Object>();

					disk.add(vdiskInfo[0]);
					disk.add(vdiskInfo[1]);

					disks.add(disk);
				}
			}

			return disks;
		}
		catch (VtServiceException exception) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-50"), vmGuid);

			throw new RestServletException(HttpConstant.Code.C500, errMsg, exception);
		}
	}

	/**
	 * Emits CPU as [count, 0], the shape getDesiredCpu reads back from a PUT body. Example:
	 * TOT_CPU "4" gives [4, 0]. A null row or a null TOT_CPU gives null.
	 */
	private List<Integer> getVMCpuInfo(final String[] guestVM)
	{
		List<Integer> cpu = new ArrayList<Integer>();
		if ((guestVM != null) && (guestVM[VMAttribute.TOT_CPU.getIndex()] != null)) {
			cpu.add(new Integer(guestVM[VMAttribute.TOT_CPU.getIndex()]));
			cpu.add(new Integer(0));

			return cpu;
		}

		return null;
	}

	/**
	 * Lightweight instance that holds only the URI, built from serverURI and the ID, plus the
	 * name; no backend lookup is made.
	 */
	VM(String name, String id)
	{
		URI locationURI = URI.create(CloudUriSpace.serverURI.toString() + "/" + id)
				.normalize();

		attributeToValue.put(Server.Attr.uri, locationURI.toString());
		attributeToValue.put(Server.Attr.name, name);
	}

	/**
	 * Same as the two-argument form, but it also keeps a non-empty request ID. The URI is still
	 * based on the ID and not on the request.
	 */
	VM(String name, String id, String requestId)
	{
		URI locationURI = URI.create(CloudUriSpace.serverURI.toString() + "/" + id)
				.normalize();

		if ((requestId != null) && (requestId.length() > 0)) {
			_requestId = requestId;
		}

		attributeToValue.put(Server.Attr.uri, locationURI.toString());
		attributeToValue.put(Server.Attr.name, name);
	}

	VM(URI base, URI request, HttpConstant.Method method) throws RestServletException
	{
		initRequest(base, request, method);
	}

	/**
	 * simplify must be assigned before populating, because populateVMAttributes reads it to decide
	 * how much to fill.
	 */
	VM(String[] guestVMInfo, final boolean simple) throws RestServletException
	{
		simplify = simple;

		populateVMAttributes(guestVMInfo);
	}

	/**
	 * With useGuid the request ID is passed as null, so the URI is GUID-based even when the row
	 * carries a REQ_ID.
	 */
	VM(String[] guestVMInfo, final boolean simple, boolean useGuid) throws RestServletException
	{
		simplify = simple;
		if (useGuid) {
			populateVMAttributes(guestVMInfo, null);
		}
		else {
			populateVMAttributes(guestVMInfo);
		}
	}

	/**
	 * Wraps a freshly submitted request. _requestId is set first because the GUID lookup reports
	 * it in its error message. Only a SUCCESS request is looked up for its VM, and anything else
	 * is described from the summary.
	 */
	private VM(RequestSummary summary, HttpServletRequest request) throws RestServletException
	{
		this._httpRequest = request;
		this._requestId = summary.getRequestId()
				.toString();

		String[] guestVM = null;
		if (summary.getStatus() == Request.RequestStatus.SUCCESS) {
			String guid = getVMGUIDBasedOnRequest(_requestId);

			if (guid != null) {
				guestVM = getGuestVMFromTargetGUID(guid);
			}
		}

		if (guestVM != null) {
			// we have a GVM corresponding to this request info
			populateVMAttributes(guestVM, _requestId);
		}
		else {
			populateVMAttributesBasedOnRequest(summary);
		}
	}

	/**
	 * Joins serverRequestURI and the request ID, then normalizes, giving the address that
	 * getGuestVMFromRequestURI later recognizes as a request URI.
	 */
	private URI createURIBasedOnRequest(String requestId)
	{
		return URI.create(CloudUriSpace.serverRequestURI.toString() + "/" + requestId)
				.normalize();
	}

	@Override
	protected Type getType()
	{
		return Type.VIRTUAL;
	}

	/**
	 * Validates the JSON body, builds a deployment request and submits it. Missing inputs are
	 * gathered into one list and reported together in a single 400. The same CPU, memory, disk and
	 * network settings are applied to every VMConfig. Quota is checked before submission.
	 * RestServletExceptions pass through unchanged and other failures become 500.
	 */
	static VM generateVMFromDeployment(JsonObject object, VDC vdc, HttpServletRequest request)
			throws RestServletException
	{
		ArrayList<String> parameters = new ArrayList<String>();

		String based_on = (String) object.getAttributeValue(Server.Attr.based_on.toString());

		String server_prefix = null;
		String server_size = null;

		String request_name = null;
		String request_description = null;

		String networkProfile = null;
		String networkInstallPath = null;

		boolean haEnabled = false;
		boolean startAfterCreation = true;
		boolean removeDefaultDisks = false;

		String domainTypeInput = null;
		VMBasicConfig.DomainType domainType = null;
		URN componentURN = null;
		RequestType requestType = RequestType.TEMPLATE_DEPLOYMENT;

		List<Map<String, String>> networkInputs = null;
		List<String[]> diskInputs = null;

		if (based_on != null) {
			// The "PXE:" prefix is matched without regard to case, and the text after its four
			// characters becomes the network install path. Example: "pxe:/install/ol" gives
			// "/install/ol" with domain type XEN_PVM.
			if (based_on.toUpperCase(Locale.US)
					.startsWith("PXE:")) {
				requestType = RequestType.PXE_DEPLOYMENT;
				networkInstallPath = based_on.substring(4);
				domainType = VMBasicConfig.DomainType.XEN_PVM;
			}
			else {
				requestType = RequestType.TEMPLATE_DEPLOYMENT;
				// Any other based_on value names a template and is turned into a component URN.
				componentURN = ServiceTemplate.getComponentURN(based_on);
			}
		}

		try {
			JsonObject params = (JsonObject) object.getAttributeValue(Server.Attr.params.toString());

			// A missing params object is only noted here. The error is raised later, together with
			// any missing CPU or memory.
			if (params == null) {
				parameters.add(Server.Attr.params.toString());
			}
			else {
				// domain_type is read only when based_on is absent. It is matched without regard
				// to case against the three DomainType values, each selecting PXE deployment. Any
				// other value fails with 400 and lists the accepted names.
				if (based_on == null) {
					domainTypeInput = (String) params.getAttributeValue("domain_type");

					if (domainTypeInput == null) {
						parameters.add(Server.Attr.based_on.toString());
					}
					else {
						if (domainTypeInput.equalsIgnoreCase(VMBasicConfig.DomainType.XEN_HVM.getValue())) {
							requestType = RequestType.PXE_DEPLOYMENT;
							domainType = VMBasicConfig.DomainType.XEN_HVM;
						}
						else {
							if (domainTypeInput
									.equalsIgnoreCase(VMBasicConfig.DomainType.XEN_HVM_PV_DRIVERS.getValue())) {
								requestType = RequestType.PXE_DEPLOYMENT;
								domainType = VMBasicConfig.DomainType.XEN_HVM_PV_DRIVERS;
							}
							else {
								if (domainTypeInput
										.equalsIgnoreCase(VMBasicConfig.DomainType.XEN_PVM.getValue())) {
									requestType = RequestType.PXE_DEPLOYMENT;
									domainType = VMBasicConfig.DomainType.XEN_PVM;
									if (networkInstallPath == null) {
										throw new RestServletException(
												HttpConstant.Code.C400,
												"PVM Domain Type must have network install path specified as part of the based_on attribute");
									}
								}
								else {
									throw new RestServletException(
											HttpConstant.Code.C400,
											"Domain Type specified '"
													+ domainTypeInput
													+ "' is not recogniazed. Only '"
													+ VMBasicConfig.DomainType.XEN_HVM
															.getValue()
													+ "','"
													+ VMBasicConfig.DomainType.XEN_HVM_PV_DRIVERS
															.getValue()
													+ "','"
													+ VMBasicConfig.DomainType.XEN_PVM.getValue()
													+ "' are valid types");
								}
							}
						}
					}
				}

				networkProfile = (String) params.getAttributeValue("network_profile");

				server_prefix = (String) params.getAttributeValue("server_prefix");
				if (server_prefix == null) {
					// Recorded under the dotted name "params.server_prefix" so the error points at
					// the nested field.
					parameters.add(Server.Attr.params.toString() + ".server_prefix");
				}

				server_size = (String) params.getAttributeValue("server_size");

				request_name = (String) params.getAttributeValue("request_name");
				if (request_name == null) {
					// Default name: the current EM user, a fixed phrase and the current time in
					// milliseconds.
					request_name = getSecurityContext(request).getEMUser() + " VM Creation Request "
							+ System.currentTimeMillis();
				}

				request_description = (String) params.getAttributeValue("request_description");
				if (request_description == null) {
					request_description = request_name;
				}

				if (params.getAttributeValue("start_vm") != null) {
					String startVM = (String) params.getAttributeValue("start_vm");

					// Only the listed false-like words, compared without regard to case, turn
					// auto-start off; any other text keeps the default of true.
					if (startVM.equalsIgnoreCase("FALSE") || startVM.equalsIgnoreCase("NO")
							|| startVM.equalsIgnoreCase("F") || startVM.equalsIgnoreCase("N")) {
						startAfterCreation = false;
					}
				}

				if (params.getAttributeValue("ha_enabled") != null) {
					String haEnabledInput = (String) params.getAttributeValue("ha_enabled");

					// HA is enabled only by the listed true-like words. This and the
					// disks_overwrite check below default to false for anything else.
					if (haEnabledInput.equalsIgnoreCase("TRUE") || haEnabledInput.equalsIgnoreCase("T")
							|| haEnabledInput.equalsIgnoreCase("YES") || haEnabledInput.equalsIgnoreCase("Y")) {
						haEnabled = true;
					}
				}

				if (params.getAttributeValue("disks_overwrite") != null) {
					String removeDefaultDisksInput = (String) params.getAttributeValue("disks_overwrite");

					if (removeDefaultDisksInput.equalsIgnoreCase("TRUE")
							|| removeDefaultDisksInput.equalsIgnoreCase("T")
							|| removeDefaultDisksInput.equalsIgnoreCase("YES")
							|| removeDefaultDisksInput.equalsIgnoreCase("Y")) {
						removeDefaultDisks = true;
					}
				}

				// A non-string value inside a network entry throws ClassCastException from
				// putNetworkInfo, which the catch below reports as a 400.
				networkInputs = getNetworksFromInput(params.getAttributeValue("networks"), true);
			}
		}
		catch (ClassCastException exception) {
			// the attribute is not a JsonObject, invalid
			String errMsg = MessageFormat.format(ResourceBundle.getBundle(
					"oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
					Locale.getDefault())
					.getString("EM-03627-27"), Server.Attr.params.toString(), object.getAttributeValue(
					Server.Attr.params.toString())
					.getClass()
					.getName(), "JsonObject");

			throw new RestServletException(HttpConstant.Code.C400, errMsg);
		}

		int memory = 0;
		try {
			// Memory 0 means unspecified, so a non-numeric value stays 0 and is later reported as
			// missing rather than malformed.
			String memoryS = (String) object.getAttributeValue(Server.Attr.memory.toString());
			if (memoryS != null) {
				memory = Integer.parseInt(memoryS);
			}
		}
		catch (NumberFormatException e) {
			// malformed memory, thus invalid
		}

		int cpu = 0;

		try {
			// CPU uses the same list shape as PUT, with the first element as the count. A non-list
			// value fails with 400, while a bad first element leaves 0.
			List<?> cpuL = List.class.cast(object.getAttributeValue(Server.Attr.cpu.toString()));

			if ((cpuL != null) && (cpuL.size() > 0)) {
				cpu = Integer.parseInt(cpuL.get(0)
						.toString());
			}
		}
		catch (NumberFormatException e) {
			// malformed cpu, thus invalid
		}
		catch (ClassCastException exception) {
			String errMsg = MessageFormat.format(ResourceBundle.getBundle(
					"oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
					Locale.getDefault())
					.getString("EM-03627-27"), Server.Attr.cpu.toString(), object.getAttributeValue(
					Server.Attr.cpu.toString())
					.getClass()
					.getName(), "List of Numbers");

			throw new RestServletException(HttpConstant.Code.C400, errMsg);
		}

		// A named server size overrides both CPU and memory, even when they were given explicitly.
		// An unknown size gives 400.
		if (server_size != null) {
			try {
				BaseInstanceType instanceType = SSAServiceUtil.getInstanceSizeByName(server_size);

				cpu = instanceType.getCpuCount();
				memory = instanceType.getMemory();
			}
			catch (Exception exception) {
				String errMsg = MessageFormat.format(ResourceBundle.getBundle(
						"oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
						Locale.getDefault())
						.getString("EM-03627-28"), server_size);

				throw new RestServletException(HttpConstant.Code.C400, errMsg);
			}
		}

		// With no usable disks given, one default entry, "default_disk" of size 10240, is used.
		diskInputs = getDisksFromInput(object.getAttributeValue(Server.Attr.disks.toString()), true);

		if (memory == 0) {
			parameters.add(Server.Attr.memory.toString());
		}
		if (cpu == 0) {
			parameters.add(Server.Attr.cpu.toString());
		}

		// Example: a body with no params and no memory gives one 400 listing [params, memory].
		if (parameters.size() > 0) {
			String errMsg = MessageFormat.format(ResourceBundle.getBundle(
					"oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
					Locale.getDefault())
					.getString("EM-03627-26"), parameters.toString(), CloudMediaType.VM.getMediaType());

			throw new RestServletException(HttpConstant.Code.C400, errMsg);
		}

		// Negative values pass the zero check above and are rejected here, each with its own
		// message.
		if (memory < 0) {
			throw new RestServletException(HttpConstant.Code.C400,
					MessageFormat.format(ResourceBundle.getBundle(
							"oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
							Locale.getDefault())
							.getString("EM-03627-27"), Server.Attr.memory.toString(),
							"Negative Value", "Positive Numbers"));
		}
		if (cpu < 0) {
			throw new RestServletException(HttpConstant.Code.C400,
					MessageFormat.format(ResourceBundle.getBundle(
							"oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
							Locale.getDefault())
							.getString("EM-03627-27"), Server.Attr.cpu.toString(),
							"Negative Value", "Positive Numbers"));
		}

		try {
			// The virtualization context is set up before any deployment metadata or request is
			// built.
			AbstractCloudResource.initVirtualizationContext(request);

			// For PXE deployment componentURN stays null, since only a template based_on sets it.
			DeploymentRequestInitMetadata initMetadata = SSAServiceUtil.createVMRequestInitMetadata(vdc
					.getZone()
					.getID(), componentURN, server_prefix, requestType);

			DeploymentRequest deploymentRequest = SSAServiceUtil.createDeploymentRequestForVM(
					SSAServiceUtil.getCurrentUserName(), initMetadata, request_name, request_description, "SSA",
					requestType);

			Collection<VMConfig> vmConfigs = deploymentRequest.getRequestConfigData()
					.getVmConfigs()
					.values();

			Map<String, VirtualNicConfiguration> addedVnicNames = null;
			Map<String, VirtualDiskConfiguration> addedDiskNames = null;

			for (VMConfig vmConfig : vmConfigs) {
				// Each VMConfig is set to not follow the master, and the requested values are then
				// written to each one.
				vmConfig.setFollowsMaster(false);

				VMBasicConfig basicConfig = vmConfig.getBasicConfig();

				basicConfig.setMemory(new Integer(memory));
				basicConfig.setNumCPUs(new Integer(cpu));
				basicConfig.setVncPassword("");

				basicConfig.setHaEnabled(haEnabled);
				basicConfig.setStartedAfterCreation(startAfterCreation);

				List<VirtualNicConfiguration> vnics = vmConfig.getNetworkConfig();
				// Rebuilt for each VMConfig from that config's own NICs, so network entries update
				// NICs of the same name instead of adding duplicates.
				addedVnicNames = new HashMap<String, VirtualNicConfiguration>();
				if (vnics != null) {
					for (VirtualNicConfiguration vnic : vnics) {
						// A top-level network_profile switches every template NIC to
						// static-from-profile with that profile.
						if ((networkProfile != null) && (networkProfile.length() > 0)) {
							vnic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE);
							vnic.setNetworkProfile(networkProfile);
						}

						addedVnicNames.put(vnic.getNicName(), vnic);
					}
				}

				List<VirtualDiskConfiguration> vdisks = vmConfig.getStorageConfig();
				addedDiskNames = new HashMap<String, VirtualDiskConfiguration>();

				if (vdisks != null) {
					for (VirtualDiskConfiguration vdisk : vdisks) {
						addedDiskNames.put(vdisk.getDiskName(), vdisk);
					}

					// disks_overwrite removes every template disk and empties the map, so each
					// requested disk, including the default one, is then added as new.
					if (removeDefaultDisks == true) {
						for (VirtualDiskConfiguration vdisk : addedDiskNames.values()) {
							vmConfig.deleteDisk(vdisk);
						}

						addedDiskNames = new HashMap<String, VirtualDiskConfiguration>();
					}
				}

				if (requestType == RequestType.PXE_DEPLOYMENT) {
					basicConfig.setDomainType(domainType);

					if (networkInstallPath != null) {
						basicConfig.setNetworkInstallPath(networkInstallPath);
					}

					// For PXE deployment the maximum memory equals the requested memory.
					basicConfig.setMaxMemory(new Integer(memory));
				}

				if (diskInputs != null) {
					for (String[] disk : diskInputs) {
						if ((disk != null) && (disk.length >= 2) && (disk[0] != null) && (disk[1] != null)) {
							// A disk name matching a template disk resizes that disk, and any
							// other name adds a new disk. Example: template "disk1" with input
							// ("disk1", "20000") is resized to 20000 MB.
							VirtualDiskConfiguration diskConfig = addedDiskNames.get(disk[0]);
							if (diskConfig == null) {
								diskConfig = VirtualDiskConfiguration.getInstance();
								diskConfig.setDiskName(disk[0]);
								vmConfig.addDisk(diskConfig);
							}

							// The size was already checked as a valid long in getDisksFromInput.
							diskConfig.setSizeInMB(new Long(disk[1]));

							addedDiskNames.put(disk[0], diskConfig);
						}
					}
				}

				if (networkInputs != null) {
					// backend networks are only looked up when an entry
					// names a 'network_backend'
					Map<String, Network> namedNetworks = null;

					// Each entry updates the template NIC of the same name or adds a new one. A
					// later entry with the same name reconfigures the NIC an earlier entry
					// touched.
					for (Map<String, String> networkInput : networkInputs) {
						String assignmentType = networkInput.get("assignment_type");

						String networkName = networkInput.get("name");
						if (networkName == null) {
							throw new RestServletException(HttpConstant.Code.C400,
									"Network name is not specified for elements in the 'networks' parameter");
						}

						VirtualNicConfiguration nicConfig = addedVnicNames.get(networkName);
						if (nicConfig == null) {
							nicConfig = VirtualNicConfiguration.getInstance();
							nicConfig.setNicName(networkName);
							vmConfig.addNic(nicConfig);
						}

						// A missing assignment_type is treated as NONE. Types are compared without
						// regard to case against the IpAssignmentType values, and any other value
						// gives 400.
						if (assignmentType == null) {
							assignmentType = VirtualNicConfiguration.IpAssignmentType.NONE.getValue();
						}

						if (assignmentType.equalsIgnoreCase(IpAssignmentType.NONE.getValue())) {
							nicConfig.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.NONE);
						}
						else if (assignmentType.equalsIgnoreCase(IpAssignmentType.DHCP.getValue())) {
							nicConfig.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.DHCP);
						}
						else if (assignmentType.equalsIgnoreCase(IpAssignmentType.STATIC.getValue())) {
							nicConfig.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC);

							// Each static field is set only when present in the entry, so the
							// others keep their template values.
							StaticNicConfiguration staticNic = nicConfig.getStaticNicConfiguration();

							if (networkInput.get("static_ip") != null) {
								staticNic.setStaticIp(networkInput.get("static_ip"));
							}

							if (networkInput.get("host_name") != null) {
								staticNic.setHostname(networkInput.get("host_name"));
							}

							if (networkInput.get("subnet") != null) {
								staticNic.setSubnet(networkInput.get("subnet"));
							}

							if (networkInput.get("default_gateway") != null) {
								staticNic.setDefaultGateway(networkInput.get("default_gateway"));
							}

							if (networkInput.get("default_dns") != null) {
								staticNic.setDefaultDNS(networkInput.get("default_dns"));
							}
						}
						else if (assignmentType.equalsIgnoreCase(IpAssignmentType.STATIC_FROM_PROFILE
								.getValue())) {
							// A per-entry profile is required here, and the top-level
							// network_profile does not stand in for it.
							if (networkInput.get("network_profile") == null) {
								throw new RestServletException(HttpConstant.Code.C400,
										"STATIC_FROM_PROFILE network must have network_profile specified");
							}

							nicConfig.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE);
							nicConfig.setNetworkProfile(networkInput.get("network_profile"));
						}
						else {
							throw new RestServletException(HttpConstant.Code.C400, "assignment_type '"
									+ assignmentType + "' is not permitted");
						}

						String network_backend = networkInput.get("network_backend");
						if ((network_backend != null) && (network_backend.length() > 0)) {
							// Backend networks are fetched once per VMConfig, and only when some
							// entry names one. A name not found under the zone gives 400.
							if (namedNetworks == null) {
								namedNetworks = getNamedNetworks(vdc.getZone()
										.getID(), vdc.getZone()
										.getName());
							}

							Network network = namedNetworks.get(network_backend);
							if (network == null) {
								throw new RestServletException(HttpConstant.Code.C400,
										"The network specified '" + network_backend
												+ "' cannot be found under the Zone '" + vdc.getZone().getName()
												+ "'");
							}

							// The NIC stores the network's UUID, not the name the client gave.
							nicConfig.setBackendNetwork(network.getUUID());
						}

						if (networkInput.get("mac_address") != null) {
							nicConfig.setMacAddress(networkInput.get("mac_address"));
						}

						addedVnicNames.put(networkName, nicConfig);
					}
				}
			}

			QuotaManager quotaManager = new QuotaManager();
			try {
				// Usage of the whole deployment request is checked, and any quota failure is
				// reported as a 400 without the cause.
				quotaManager.validateResourceRequest(null, deploymentRequest.getResourceUsageSummary(),
						null, null, null);
			}
			catch (Exception exception) {
				throw new RestServletException(HttpConstant.Code.C400,
						"Does not have valid amount of quota for service instance creation");
			}

			RequestSummary summary = SSAServiceUtil.submitDeploymentRequestForVM(deploymentRequest);

			// The new VM describes the submitted request, and its VM row is looked up only if the
			// request already shows SUCCESS.
			return new VM(summary, request);
		}
		catch (RestServletException exception) {
			// Rethrown as is so the 400 codes raised above are not masked by the 500 in the next
			// catch.
			throw (exception);
		}
		catch (Exception exception) {
			String errMsg = MessageFormat.format(ResourceBundle.getBundle(
					"oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
					Locale.getDefault())
					.getString("EM-03627-29"), CloudMediaType.VM.getMediaType());

			throw new RestServletException(HttpConstant.Code.C500, errMsg, exception);
		}
	}

	/**
	 * Maps network names to networks for a zone. Element 0 of the zone's manager info is used as
	 * the read context. Unnamed networks are skipped, and for a repeated name the later network
	 * wins. Any failure gives 500.
	 */
	private static Map<String, Network> getNamedNetworks(String zoneGuid, String zoneName)
			throws RestServletException
	{
		try {
			String[] ovmInfo = VtServiceUtil.getOVMManagerByZoneId(zoneGuid);

			NetworkManager networkManager = NetworkManagerFactory.getInstance()
					.getNetworkManager();

			networkManager.setEmOMSReadContext(ovmInfo[0]);

			List<Network> networks = networkManager.getNetworksOfTarget(zoneName, "oracle_vm_zone", null);

			Map<String, Network> namedNetworks = new HashMap<String, Network>();

			if (networks != null) {
				for (Network network : networks) {
					String name = network.getNetworkName();

					if ((name != null) && (name.length() > 0)) {
						namedNetworks.put(network.getNetworkName(), network);
					}
				}
			}

			return namedNetworks;
		}
		catch (Exception exception) {
			throw new RestServletException(HttpConstant.Code.C500, "Could not get backend Network information",
					exception);
		}
	}

	/**
	 * Reads the networks list into string maps. A non-list value gives 400, entries that are not
	 * JsonObjects are skipped, and an entry with a missing or empty name gives 400. Only the
	 * listed keys with non-empty values are copied.
	 */
	private static List<Map<String, String>> getNetworksFromInput(Object input, boolean generateDefault)
			throws RestServletException
	{
		List<Map<String, String>> networks = new ArrayList<Map<String, String>>();

		if (input != null) {
			if (!(input instanceof List)) {
				throw new RestServletException(HttpConstant.Code.C400,
						"'networks' specified is not a properly formed List element");
			}

			@SuppressWarnings("rawtypes")
			List inputList = (List) input;
			for (Object obj : inputList) {
				// entries that are not JSON objects are skipped
				if ((obj != null) && (obj instanceof JsonObject)) {
					JsonObject inputNetwork = (JsonObject) obj;

					String name = (String) inputNetwork.getAttributeValue("name");
					if ((name == null) || (name.length() == 0)) {
						throw new RestServletException(HttpConstant.Code.C400,
								"Network name cannot be empty");
					}

					Map<String, String> info = new HashMap<String, String>();
					info.put("name", name);

					putNetworkInfo("assignment_type", inputNetwork, info);
					putNetworkInfo("mac_address", inputNetwork, info);
					putNetworkInfo("default_dns", inputNetwork, info);
					putNetworkInfo("default_gateway", inputNetwork, info);
					putNetworkInfo("static_ip", inputNetwork, info);
					putNetworkInfo("host_name", inputNetwork, info);
					putNetworkInfo("subnet", inputNetwork, info);
					putNetworkInfo("network_backend", inputNetwork, info);
					putNetworkInfo("network_profile", inputNetwork, info);

					networks.add(info);
				}
			}
		}

		if (networks.size() == 0 && generateDefault == true) {
			Map<String, String> network = new HashMap<String, String>();
			network.put("name", "eth0");
		}

		return networks;
	}

	/**
	 * Empty strings are dropped, so later code treats them as absent. A non-string value throws
	 * ClassCastException to the caller.
	 */
	private static void putNetworkInfo(String name, JsonObject input, Map<String, String> info)
	{
		String value = (String) input.getAttributeValue(name);

		if ((value != null) && (value.length() > 0)) {
			info.put(name, value);
		}
	}

	/**
	 * Reads disks as a list of (name, size) pairs. Entries that are not lists, are shorter than
	 * two or hold nulls are skipped. An empty name or a non-numeric size gives 400. Example:
	 * [["data","2048"], "junk", ["x"]] yields only data with 2048. A non-list input gives 400.
	 */
	private static List<String[]> getDisksFromInput(Object input, boolean generateDefault)
			throws RestServletException
	{
		List<String[]> disks = new ArrayList<String[]>();

		if (input != null) {
			try {
				@SuppressWarnings("rawtypes")
				List inputList = List.class.cast(input);

				for (Object obj : inputList) {
					try {
						if (obj != null) {
							@SuppressWarnings("rawtypes")
							List inputDisk = List.class.cast(obj);
							if ((inputDisk != null)
									&& (inputDisk.size() >= 2)
									&& (inputDisk.get(0) != null)
									&& (inputDisk.get(1) != null)) {
								String[] disk = new String[2];
								disk[0] = inputDisk.get(0)
										.toString();
								disk[1] = inputDisk.get(1)
										.toString();

								if (disk[0].length() == 0) {
									throw new RestServletException(HttpConstant.Code.C400,
											"'disks' specified contains an empty named element");
								}

								try {
									// Parsed only to validate; the size is kept as text and parsed
									// again as a Long when the disk is configured.
									Long.parseLong(disk[1]);
								}
								catch (NumberFormatException exception) {
									throw new RestServletException(HttpConstant.Code.C400,
											"'disks' specified contains an invalid size");
								}

								disks.add(disk);
							}
						}
					}
					catch (ClassCastException exception) {
						// continue , just ignore invalid value
					}
				}
			}
			catch (ClassCastException exception) {
				throw new RestServletException(HttpConstant.Code.C400,
						"'disks' specified is not a properly formed List element");
			}
		}

		if ((disks.size() == 0) && (generateDefault == true)) {
			String[] defaultDisk = new String[2];
			defaultDisk[0] = "default_disk";
			defaultDisk[1] = "10240";

			disks.add(defaultDisk);
		}

		return disks;
	}

	/**
	 * Builds a configuration-change request for the VM and checks quota against it, passing its
	 * request ID. It then submits the request and returns the summary. A quota failure gives 400,
	 * and any other non-REST failure gives 500.
	 */
	public static RequestSummary EditVMConfigurationRequest(String guid, String name, String type, int cpu,
			int memory) throws RestServletException
	{
		try {
			Request configRequest = SSAServiceUtil.obtainRequestForVMConfigChange(guid, name, type, cpu, memory,
					SSAServiceUtil.getCurrentUserName(), null, "SSA");

			QuotaManager quotaManager = new QuotaManager();
			try {
				quotaManager.validateResourceRequest(null, configRequest.getResourceUsageSummary(), null,
						null, configRequest.getRequestId());
			}
			catch (Exception exception) {
				throw new RestServletException(HttpConstant.Code.C400,
						"Does not have valid amount of quota for service instance creation");
			}

			return SSAServiceUtil.submitRequest(configRequest, null);
		}
		catch (RestServletException exception) {
			throw (exception);
		}
		catch (Exception exception) {
			throw new RestServletException(HttpConstant.Code.C500, "could not edit VM", exception);
		}
	}

	/**
	 * Column positions in the guest VM row returned by VtServiceUtil. The raw indices used
	 * elsewhere map here: 0 TARGET_NAME, 1 TARGET_TYPE, 3 TOT_CPU, 4 TOT_MEMORY and 15
	 * TARGET_GUID.
	 */
	enum VMAttribute {
		TARGET_NAME(0), TARGET_TYPE(1), OS_NAME(2), TOT_CPU(3), TOT_MEMORY(4), TOT_STORAGE(5), TOT_NIC(6), OWNER(
				7), VNC_URL(8), STATUS(9), UP_SINCE(10), REQ_ID(11), REQ_STATUS(12), MACHINE_EXPIRY(13), VM_TYPE(
				14), TARGET_GUID(15), REQ_PROC_ET_DATE(16), REQ_ST_DATE(17);

		private int	index;

		VMAttribute(int index)
		{
			this.index = index;
		}

		int getIndex()
		{
			return index;
		}
	};

	/**
	 * Cached VM row. Once set, getGuestVMFromRequestURI returns it without any lookup.
	 */
	private String[]			_guestVM		= null;
	/**
	 * Request ID taken from the URI or given to a constructor; non-null means the resource is
	 * addressed through a request.
	 */
	private String				_requestId		= null;
	/**
	 * Kept for initVirtualizationContext, which the config-change and request-summary paths call.
	 */
	private HttpServletRequest	_httpRequest	= null;
	/**
	 * Target GUID from the URI or the row, used for the hostname, disk, interface and
	 * deleted-history lookups.
	 */
	private String _guid;
}

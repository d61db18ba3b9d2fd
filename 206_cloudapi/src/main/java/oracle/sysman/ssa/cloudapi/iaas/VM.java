/*
 * Exposes one guest virtual machine as a REST resource and turns HTTP calls on it into repository
 * reads or virtualization jobs. processRequest dispatches on the method: GET fills attributes
 * through populateVMAttributesByEntityId, PUT compares the body with the current repository row
 * and either submits an edit-configuration request or a power job, DELETE submits a delete job,
 * and POST clones the VM or saves it as a template. init must run before any lookup in the
 * per-instance queries map, so the no-argument constructor is used here only where the static SQL
 * or the name constants suffice. During a PUT, additionalNetworks is filled by change detection
 * and read when the edit request is built, and jobRequest is set by the status path and read back
 * by processRequest.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.DeploymentParameter;
import oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.Metric;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.SoftwareLibraryExplorer;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.ssa.service.SsaSwlibUtil;
import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.service.administration.GvmAdminOperationManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.JobExecution;
import oracle.sysman.emSDK.job.model.JobRun;
import oracle.sysman.emSDK.job.model.SearchFilter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAUserQuota;

/**
 * One instance serves one VM context id; its attribute names are the inherited ServiceInstance
 * names followed by the VM-specific ones listed below.
 */
public class VM extends ServiceInstance
{
	// attributes specific to VM
	private static String
	Attr_hostname			= "hostname",
	Attr_cpu				= "cpu",
	Attr_memory				= "memory",
	Attr_disks				= "disks",
	Attr_volumns			= "volumns",
	Attr_interfaces			= "interfaces",
	Attr_os					= "os",
	Attr_type				= "type",
	Attr_vnc_url			= "vnc_url",
	Attr_saved_templates	= "saved_templates",
	Attr_server_pool		= "server_pool",
	Attr_hypervisor			= "hypervisor",
	Attr_ip_address			= "ip_address";

	/**
	 * Appended after the inherited names by getAttributes, so these 13 names are what
	 * populateVMAttributesByEntityId can be asked to fill; ip_address sits before server_pool here
	 * although it is declared last above, and this array order decides the order of the combined
	 * list.
	 */
	private static String[] attributes =
		new String[]{
			Attr_hostname,
			Attr_cpu,
			Attr_memory,
			Attr_disks,
			Attr_volumns,
			Attr_interfaces,
			Attr_os,
			Attr_type,
			Attr_vnc_url,
			Attr_saved_templates,
			Attr_ip_address,
			Attr_server_pool,
			Attr_hypervisor
		};

	/**
	 * Instance fields rather than static constants, so static code such as GetDeploymentParameters
	 * must create a throwaway VM just to read them.
	 */
	public final String
	HOSTNAME	= Attr_hostname,
	CPU			= Attr_cpu,
	MEMORY		= Attr_memory,
	DISKS		= Attr_disks,
	VOLUMNS		= Attr_volumns,
	INTERFACES	= Attr_interfaces,
	OS			= Attr_os,
	TYPE		= Attr_type,
	VNC_URL		= Attr_vnc_url,
	SAVED_TEMPLATES = Attr_saved_templates,
	IP_ADDRESS	= Attr_ip_address,
	SERVER_POOL	= Attr_server_pool,
	HYPERVISOR	= Attr_hypervisor;

	/**
	 * Holds the same target type literal that the job filter, the interface builder and the
	 * save-template submission spell out inline.
	 */
	public static final String IAAS_DEFAULT_TARGET_TYPE = "oracle_vm_guest";

	/**
	 * Only STOPPED, STARTED and UNKNOWN come from the repository status code, and DELETED comes
	 * from the history fallback; the remaining values are reachable only as targets named in a PUT
	 * body.
	 */
	enum Status{
		STARTED, STARTING, STOPPED, STOPPING, RESUMING, SUSPENDING, SUSPENDED, RESTARTED, DELETED, UNKNOWN;

		/**
		 * A PUT naming one of these in-between states is rejected with 400 before any action is
		 * looked up.
		 */
		static EnumSet transientStatus = EnumSet.of(STARTING, STOPPING, RESUMING, SUSPENDING);
	}

	enum Action{
		START, STOP, SUSPEND, RESUME, RESTART, DELETE, ILLEGAL, NOOP;

		/**
		 * Maps a current state and a requested state to the operation to run; any pair not listed
		 * gives ILLEGAL, and no pair yields RESUME or DELETE. Example: from STOPPED to RESTARTED
		 * gives START, and from STARTED to SUSPENDED gives SUSPEND.
		 */
		static Action getAction(Status from, Status to){
			switch(to){
			case STARTED : switch(from){
				case STARTED : return NOOP;
				case STARTING : return NOOP;
				case STOPPED : return START;
				case SUSPENDED : return START;
				case RESTARTED : return NOOP;
				default : return ILLEGAL;
				}
			// RESTARTED as a target starts a stopped or suspended VM instead of failing, and
			// restarts one that is running.
			case RESTARTED : switch(from){
				case STARTED : return RESTART;
				case STOPPED : return START;
				case SUSPENDED : return START;
				case RESTARTED : return RESTART;
				default : return ILLEGAL;
				}
			// A stop requested while the VM is already stopping is treated as done, not as an
			// error.
			case STOPPED : switch(from){
				case STARTED : return STOP;
				case RESTARTED : return STOP;
				case STOPPED : return NOOP;
				case STOPPING : return NOOP;
				default : return ILLEGAL;
				}
			// Suspending a stopped or stopping VM counts as a no-op rather than illegal, while a
			// request to suspend from SUSPENDING is also accepted as already under way.
			case SUSPENDED : switch(from){
				case STARTED : return SUSPEND;
				case RESTARTED : return SUSPEND;
				case STOPPED : return NOOP;
				case STOPPING : return NOOP;
				case SUSPENDING : return NOOP;
				default : return ILLEGAL;
				}
			// Covers targets such as STOPPING, DELETED and UNKNOWN, none of which has a transition
			// table.
			default: return ILLEGAL;
			}
		}
	}

	/**
	 * Set by init; a VM made with the no-argument constructor keeps it null, so URI building and
	 * provider-backed lookups must not be reached on such an instance.
	 */
	protected IaasServiceProvider provider = null;

	// for fast query
	protected Map<String, String> queries = new HashMap<String, String>();

	/**
	 * Keys into the queries map filled by init; they are instance fields, so the map and its keys
	 * exist only per object.
	 */
	protected final String QUERYKEY_GVM_INFO_BY_GUID				= "GVM_INFO_BY_GUID";
	protected final String QUERYKEY_GVM_INFO_BY_GUID_EMACCESS		= "GVM_INFO_BY_GUID_EMACCESS";
	protected final String QUERYKEY_HOSTNAME_BY_GVM_PROPERTIES		= "HOSTNAME_BY_GVM_PROPERTIES";
	protected final String QUERYKEY_IP_BY_GVM_PROPERTIES			= "IP_BY_GVM_PROPERTIES";
	protected final String QUERYKEY_OVF_ELEMENT_ID_BY_GVM_PROPERTIES= "OVF_ELEMENT_ID_BY_GVM_PROPERTIES";
	protected final String QUERYKEY_DELETED_HISTORICAL_TARGET_INFO	= "DELETED_HISTORICAL_TARGET_INFO";
	protected final String QUERYKEY_VDISK_BY_GVM_GUID				= "VDISK_BY_GVM_GUID";
	protected final String QUERYKEY_VNIC_BY_GVM_GUID				= "VNIC_BY_GVM_GUID";
	protected final String QUERYKEY_VM_REQUEST_BY_GUID				= "REQUEST_BY_GUID";
	protected final String QUERYKEY_GVM_IS_EXALOGIC					= "GVM_IS_EXALOGIC";

	// job request associated with this VM PUT request
	private IaasJobRequest jobRequest = null;

	/**
	 * Resolves the zone the VM belongs to by its direct zone association; processCloneVM takes the
	 * first column of the first row as the zone guid and fails with 400 when no row exists.
	 */
	private static final String ZONE_OF_VM = "select zone_target_guid from gp_vt_gvm_direct_zone_assoc where target_guid = hextoraw(?)";

	/**
	 * Builds the resource URI under the VM URL space reported by the provider and prepares every
	 * query this instance will need.
	 */
	public VM(IaasServiceProvider provider, String contextId) throws RestServletException{
		init(provider, contextId, provider.getCompleteUrlSpace(VM.class));
	}

	/**
	 * Leaves provider null and the queries map empty, which is enough for the name constants and
	 * for the status lookup that uses the static VM_CURRENT_STATUS query.
	 */
	protected VM(){}

	/**
	 * Must run before any other method, since it sets the provider, the media and service type
	 * attributes, the resource URI and the SQL map that the request handlers read.
	 */
	protected void init(IaasServiceProvider provider, String contextId, URI space) throws RestServletException{
		this.provider = provider;
		setContextId(contextId);
		setAttribute(MEDIA_TYPE, IaasServiceProvider.MediaType.mVM.getMediaType("json"));
		setAttribute(SERVICE_TYPE, provider.getType());
		try{
			// The context id is URL-encoded as UTF-8 before being appended, so an id such as "a b"
			// becomes the path segment "a+b".
			URI uri = URI.create(space.toString()+"/"+URLEncoder.encode(contextId, "UTF-8"));
			setAttribute(RESOURCE_URI, uri.toString());
		} catch (Exception exception){
			// Any failure building the URI, including a malformed space, is reported as a 500 that
			// names the media type and the context id.
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00006", IaasServiceProvider.MediaType.mVM.getMediaType(), contextId), exception);
		}

		// prepare the queries
		queries.put(QUERYKEY_GVM_INFO_BY_GUID, "SELECT a.TARGET_NAME, a.TARGET_TYPE, a.OS_NAME, a.TOT_CPU, a.TOT_MEMORY, a.TOT_STORAGE, " +
								"a.TOT_NIC, a.OWNER, a.VNC_URL, a.STATUS, a.UP_SINCE, a.REQ_ID, a.REQ_STATUS, a.MACHINE_EXPIRY, a.VM_TYPE, a.TARGET_GUID, " +
								"a.REQ_PROC_ET_DATE, a.REQ_ST_DATE, a.IS_EXALOGIC, b.SOURCE_BINARY_TYPE, b.SOURCE_BINARY_ID, b.DESCRIPTION " +
								"FROM GP_VT_GVM_SUMMARY_MINI3 a, GP_VT_REQUEST_SUMMARY_VIEW b " +
								"WHERE a.REQ_ID = b.REQUEST_ID(+) AND TARGET_GUID=HEXTORAW(?) AND UPPER(a.OWNER) LIKE UPPER(?)");
		// Same select list as the owner-filtered query but without the owner condition, for
		// callers with EM access; both lists must keep this column order because callers read by
		// position: 0 name, 1 target type, 2 OS, 3 CPU count, 4 memory, 8 VNC URL, 9 status code,
		// 15 target guid, 16 and 17 request dates, 21 request description.
		queries.put(QUERYKEY_GVM_INFO_BY_GUID_EMACCESS,  "SELECT a.TARGET_NAME, a.TARGET_TYPE, a.OS_NAME, a.TOT_CPU, a.TOT_MEMORY, a.TOT_STORAGE, " +
								"a.TOT_NIC, a.OWNER, a.VNC_URL, a.STATUS, a.UP_SINCE, a.REQ_ID, a.REQ_STATUS, a.MACHINE_EXPIRY, a.VM_TYPE, a.TARGET_GUID, " +
								"a.REQ_PROC_ET_DATE, a.REQ_ST_DATE, a.IS_EXALOGIC, b.SOURCE_BINARY_TYPE, b.SOURCE_BINARY_ID, b.DESCRIPTION " +
								"FROM GP_VT_GVM_SUMMARY_MINI3 a, GP_VT_REQUEST_SUMMARY_VIEW b " +
								"WHERE a.REQ_ID = b.REQUEST_ID(+) AND TARGET_GUID=HEXTORAW(?)");
		// Consulted only when the live lookup returns nothing; a row here means the VM existed and
		// was deleted, which getVMInfo reports as a DELETED status instead of a 404.
		queries.put(QUERYKEY_DELETED_HISTORICAL_TARGET_INFO, "SELECT ENTITY_GUID, ENTITY_TYPE, ENTITY_NAME, PARENT_ENTITY_GUID, CREATED_DATE, DELETED_DATE FROM GC_MANAGEABLE_ENTITIES_HIST WHERE ENTITY_GUID=HEXTORAW(?) AND DELETED_DATE IS NOT NULL");
    	// Columns 0 and 1, the disk name and its size, are the only ones copied into the disk
    	// pairs by getDisks.
    	queries.put(QUERYKEY_VDISK_BY_GVM_GUID,	"SELECT a.NAME, a.SIZE_MB, a.TYPE, a.SHAREABLE, a.REPO FROM GP_VT_VM_VDISKS a WHERE a.TARGET_GUID=HEXTORAW(?)");
		// Read positionally as 0 MAC address, 1 network and 2 IP address by both
		// hasAdditionalNetworks and the interfaces attribute.
		queries.put(QUERYKEY_VNIC_BY_GVM_GUID,	"SELECT a.MAC_ADDRESS, a.ETH_NET, a.IP_ADDRESS FROM GP_VT_VM_VNIC a WHERE a.TARGET_GUID=HEXTORAW(?)");
		queries.put(QUERYKEY_VM_REQUEST_BY_GUID,"SELECT a.REQUEST_NAME, a.SOURCE_BINARY_TYPE, a.SOURCE_BINARY_ID, a.DESCRIPTION FROM GP_VT_REQUEST_SUMMARY_VIEW a, GP_VT_GVM_SUMM_REQ_CONF b " +
				"WHERE a.REQUEST_ID = b.REQ_ID AND b.TARGET_GUID=HEXTORAW(?) AND UPPER(a.CREATED_BY) LIKE UPPER(?)");
		// The hostname, IP and OVF id lookups each read a single named target property and use
		// only the first column of the first row.
		queries.put(QUERYKEY_HOSTNAME_BY_GVM_PROPERTIES, "SELECT PROPERTY_VALUE FROM GC$TARGET_PROPERTIES WHERE PROPERTY_NAME='VMHostname' AND TARGET_GUID=HEXTORAW(?)");
		queries.put(QUERYKEY_IP_BY_GVM_PROPERTIES, "SELECT PROPERTY_VALUE FROM GC$TARGET_PROPERTIES WHERE PROPERTY_NAME='VMIpaddress' AND TARGET_GUID=HEXTORAW(?)");
		queries.put(QUERYKEY_OVF_ELEMENT_ID_BY_GVM_PROPERTIES, "SELECT PROPERTY_VALUE FROM GC$TARGET_PROPERTIES WHERE PROPERTY_NAME='ovf_element_id' AND TARGET_GUID=HEXTORAW(?)");
		// isExalogic compares the value case-insensitively with "TRUE", so any other value or a
		// missing row counts as not Exalogic.
		queries.put(QUERYKEY_GVM_IS_EXALOGIC, "SELECT PROPERTY_VALUE FROM GC$TARGET_PROPERTIES WHERE PROPERTY_NAME='is_exalogic' AND PROPERTY_TYPE='INSTANCE' AND TARGET_GUID=HEXTORAW(?)");
	}

	@Override
	public RestResponse processRequest(HttpServletRequest request) throws RestServletException{
		// DescribeResourceInteraction supplies the HTTP method and the Accept and Content-Type
		// media types used below to choose both the action and the shape of the response.
		ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request);
		switch(ri.getMethod()){
		case GET :
			populateVMAttributes(request);
			break;
		case DELETE :
			// Exalogic VMs cannot be deleted or changed through this resource; the check runs
			// before any job is submitted, so a 403 leaves the VM untouched.
			if(isExalogic(request)){
				throw new RestServletException(HttpConstant.Code.C403, IaasLogRBMsg.GETRBMSG("IAAS-00042"));
			}
			boolean returnDeleteRequest = false;
			// The caller receives the delete request instead of the VM only when the Accept header
			// names the cloud request media type; a missing or different Accept type falls through
			// to the VM itself.
			if(ri.getAcceptType() != null){
				IaasServiceProvider.MediaType acceptType = IaasServiceProvider.MediaType.getType(ri.getAcceptType());
				returnDeleteRequest = acceptType == IaasServiceProvider.MediaType.mCloudRequest;
			}

			// deleteVM returns null when submitting the job fails, recording the failure as a VM
			// message, so in that case even a request-typed response falls back to the VM.
			IaasJobRequest deleteJobRequest = deleteVM(request);

			if(returnDeleteRequest){
				if(deleteJobRequest!=null){
					deleteJobRequest.populateAttributes();

					// The VM's messages, such as the job id notice or a recorded failure, are
					// copied onto the request's resource state so a client that asked for the
					// request still sees them.
					ResourceState requestResourceState = (ResourceState) deleteJobRequest.getAttributeValue("resource_state");
					ResourceState vmResourceState = (ResourceState) getAttributeValue(getResourceStateAttribute());
					if(vmResourceState!=null && requestResourceState!=null){
						Object vmMessages = vmResourceState.getAttributeValue("messages");
						if(vmMessages!=null && vmMessages instanceof List){
							for(Object vmMessage : (List)vmMessages){
								if(vmMessage instanceof MessageResource){
									requestResourceState.addMessage((MessageResource)vmMessage);
								}
							}
						}
					}
					return RestResponse.createResponse(deleteJobRequest);
				}
			}
			// Falls through to return the VM itself; its attributes are not repopulated after a
			// delete.
			break;
		case PUT :
			if(isExalogic(request)){
				throw new RestServletException(HttpConstant.Code.C403, IaasLogRBMsg.GETRBMSG("IAAS-00042"));
			}
			boolean returnRequest = false;
			if(ri.getAcceptType() != null){
				IaasServiceProvider.MediaType acceptType = IaasServiceProvider.MediaType.getType(ri.getAcceptType());
				returnRequest = acceptType == IaasServiceProvider.MediaType.mCloudRequest;
			}

			// Returns the edit-configuration request summary when CPU, memory, disks or networks
			// changed; otherwise the power-state path may have set jobRequest and the summary is
			// null.
			RequestSummary requestSummary = processVMChanges(request);

			if(returnRequest){
				ResourceState vmResourceState = (ResourceState) getAttributeValue(getResourceStateAttribute());

				CloudResource cloudResource = null;
				ResourceState requestResourceState = null;

				// A configuration request takes precedence over a job, though processVMChanges
				// never produces both for one PUT.
				if(requestSummary != null){
					IaasCloudRequest cloudRequest = new IaasCloudRequest(requestSummary, provider);
					cloudRequest.populateAttributes();
					cloudResource = cloudRequest;
					requestResourceState = (ResourceState) cloudResource.getAttributeValue("resource_state");
				}else if(jobRequest != null){
					cloudResource = jobRequest;
					jobRequest.populateAttributes();
					requestResourceState = (ResourceState) cloudResource.getAttributeValue("resource_state");
				}

				// Copies the VM's messages onto whichever request is returned, so warnings such as
				// a no-op transition are not lost.
				if(vmResourceState!=null && requestResourceState!=null){
					Object vmMessages = vmResourceState.getAttributeValue("messages");
					if(vmMessages!=null && vmMessages instanceof List){
						for(Object vmMessage : (List)vmMessages){
							if(vmMessage instanceof MessageResource){
								requestResourceState.addMessage((MessageResource)vmMessage);
							}
						}
					}
				}

				if(cloudResource != null){
					return RestResponse.createResponse(cloudResource);
				}
			}

			// Reached when a request was asked for but nothing was submitted, for example when the
			// body repeats the current status or names a no-op transition; the 202 carries the
			// VM's messages so the client learns why.
			if(returnRequest && requestSummary==null && jobRequest==null)
			{
				RestServletException requestException = new RestServletException(HttpConstant.Code.C202,
						IaasLogRBMsg.GETRBMSG("IAAS-00128", IaasServiceProvider.MediaType.mCloudRequest.getMediaType(),
								IaasServiceProvider.MediaType.mVM.getMediaType(), getAttributeValue(RESOURCE_URI)));

				ResourceState vmResourceState = (ResourceState) getAttributeValue(getResourceStateAttribute());
				if(vmResourceState!=null){
					Object vmMessages = vmResourceState.getAttributeValue("messages");
					if(vmMessages!=null && vmMessages instanceof List){
						for(Object vmMessage : (List)vmMessages){
							if(vmMessage instanceof MessageResource){
								requestException.appendMessage((MessageResource)vmMessage);
							}
						}
					}
				}
				throw requestException;
			}
			// Without a request-typed Accept header, the VM is reread after the change and
			// returned in its current state.
			populateVMAttributes(request);
			break;
		case POST :
			// The POST body type selects the operation: a VM template body saves this VM as a
			// template and a VM body clones it; an unknown or unrecognised type gives 400.
			IaasServiceProvider.MediaType postContentType = IaasServiceProvider.MediaType.getType(ri.getContentType());
			if(postContentType == null){
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00094", ri.getMethod(), IaasServiceProvider.MediaType.mVM.getMediaType(), ri.getContentType()));
			}
			switch(postContentType){
			case mVMTemplate:
				return processSaveAsTemplate(request);
			case mVM:
				return processCloneVM(request);
			default:
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00094", ri.getMethod(), IaasServiceProvider.MediaType.mVM.getMediaType(), ri.getContentType()));
			}
		default:
			// Methods other than GET, PUT, DELETE and POST are rejected with 400 naming the method
			// and the VM media type.
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00002", ri.getMethod(), IaasServiceProvider.MediaType.mVM.getMediaType()));
		}

		return RestResponse.createResponse(this);
	}

	/**
	 * Clones this VM into the zone it already lives in, as one new instance named by the required
	 * server_prefix, and returns the submitted cloud request.
	 */
	protected RestResponse processCloneVM(HttpServletRequest request) throws RestServletException{
		EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
		CloudServiceProvider.DescribeResourceInteraction(request);
		String guid = getEntityId(request);
		// Fails with 404 before the body is read when the VM is not visible to the caller, so an
		// inaccessible guid cannot be cloned.
		requireAccessibleVM(request, context, guid);
		JsonObject object = RestHelper.getJsonObjectFromRequest(request);

		// post parameters
		String server_prefix = null;
		String request_name = null;
		String request_description = null;

		ArrayList<String> parameters = new ArrayList<String>();
		// Missing names are gathered rather than thrown one by one, so a body without params
		// reports "[params]" and one without a prefix reports "[params.server_prefix]".
		JsonObject params = (JsonObject) object.getAttributeValue(PARAMS);
		if(params == null){
			parameters.add(PARAMS);
		}else{
			server_prefix = (String)params.getAttributeValue("server_prefix");
			if(server_prefix==null){
				parameters.add(PARAMS+".server_prefix");
			}
			request_name = (String)params.getAttributeValue("request_name");
			if(request_name==null){
				// The default request name is the EM user, the words VM Creation and the current
				// time in milliseconds, which keeps repeated clones distinct.
				request_name = context.getEMUser()+" VM Creation "+System.currentTimeMillis();
			}
			request_description = (String)params.getAttributeValue("request_description");
			if(request_description==null){
				request_description = request_name;
			}
		}
		if(parameters.size() > 0){
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00101", parameters.toString(), guid));
		}
		// Merges the request description with the body's top-level description through the shared
		// IaasCloudRequest helper, so both texts can later be split apart again.
		request_description = IaasCloudRequest.GetCombinedRequestDescription(object, DESCRIPTION, request_description);

		// find the zone id automatically
		List<Object[]> result =
		ExecuteQuery(context, ZONE_OF_VM, new Object[]{guid});
		// A VM with no direct zone association cannot be cloned, since the zone gives the
		// deployment target.
		if(result == null || result.size() == 0){
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00099", guid));
		}
		String zoneGuid = ""+result.get(0)[0];

		// get deployment target from zone id
		DeploymentTarget deployedZone = null;
		try{
			// Any Throwable while resolving the zone, not only checked exceptions, is turned into
			// a 500 naming both the zone and the VM.
			deployedZone = SSAServiceUtil.getDeploymentTargetOnZoneId(zoneGuid);
		}catch(Throwable exception){
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00100", zoneGuid, guid), exception);
		}

		// The virtualization context is initialised before any clone metadata or manager object is
		// created.
		IaasServiceProvider.InitVirtualizationContext();

		CloneVMRequestInitMetadata initMetadata = new CloneVMRequestInitMetadata();
		initMetadata.setDeploymentTarget(deployedZone);
		// The source binary is this VM's guid tagged as an imported type, and exactly one instance
		// is requested.
		initMetadata.setSourceBinary(Request.SourceBinary.getInstance(
				Request.SourceBinary.Type.TYPE_IMPORTED,
				guid));
		initMetadata.setNamePrefix(server_prefix);
		initMetadata.setNumInstances(1);

		// Create CloneVMManager instance
		try{
			CloneVMManager cloneManager = (CloneVMManager) DeploymentManager.getInstance(RequestType.CLONE_GVM);
			DeploymentRequest cloneRequest = cloneManager.initRequest(request_name, request_description, "SSA", context.getEMUser(), initMetadata);
			QuotaManager quotaManager = new QuotaManager();
			try
            {
			// Only the resource usage of the prepared request is checked against quota; any
			// failure here becomes a 400 without the underlying cause attached.
			quotaManager.validateResourceRequest(null,
                                             cloneRequest.getResourceUsageSummary(),
                                             null,
                                             null,
                                             null);
            }
			catch (Exception exception)
			{
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00108"));
			}

			RequestSummary requestSummary = SSAServiceUtil.submitDeploymentRequestForVM(cloneRequest);

			IaasCloudRequest cloudRequest = new IaasCloudRequest(requestSummary, provider);
			cloudRequest.populateAttributes();
			return RestResponse.createResponse(cloudRequest);

		}catch(RestServletException exception){
			throw exception;
		}catch(Throwable exception){
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00102", guid), exception);
		}
	}

	/**
	 * Saves this VM as a software library template and answers with the cloud request unless a
	 * different Accept type asks for the VM.
	 */
	protected RestResponse processSaveAsTemplate(HttpServletRequest request) throws RestServletException
	{
		EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
		ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request);
		String guid = this.getEntityId(request);
		// The access check runs before SaveAsTemplate, whose constructor adds the quota,
		// stopped-state and folder checks.
		requireAccessibleVM(request, context, guid);

		SaveAsTemplate sat = new SaveAsTemplate(context, guid);

		JsonObject object = RestHelper.getJsonObjectFromRequest(request);
		// A missing name or description stays null here and is given a default inside
		// saveAsTemplate.
		String name = (String)object.getAttributeValue(NAME);
		String description = (String)object.getAttributeValue(DESCRIPTION);
		RequestSummary summary = sat.saveAsTemplate(name, description);

		// default to a cloud request when no accept type is given
		IaasServiceProvider.MediaType mediaType = IaasServiceProvider.MediaType.getType(ri.getAcceptType());
		// An absent or unknown Accept type yields the cloud request, the same as asking for it
		// explicitly.
		if(mediaType == null){
			mediaType = IaasServiceProvider.MediaType.mCloudRequest;
		}

		switch(mediaType){
		case mCloudRequest:
			IaasCloudRequest cloudRequest = new IaasCloudRequest(summary, provider);
			cloudRequest.populateAttributes();
			return RestResponse.createResponse(cloudRequest);
		// Any other recognised Accept type returns the VM without populating its attributes first.
		default:
			return RestResponse.createResponse(this);
		}
	}

	protected void populateVMAttributes(HttpServletRequest request) throws RestServletException{
		populateVMAttributesByEntityId(getEntityId(request), CloudServiceProvider.GetSecurityContext(request));
	}

	/**
	 * EM access takes precedence over self-service access, which uses the owner-filtered query; a
	 * caller with neither runs no query and gets the same 404 as a missing VM.
	 */
	private void requireAccessibleVM(HttpServletRequest request, EMSecurityContext context, String guid) throws RestServletException{
		List<Object[]> query = null;
		if(context.hasEMAccess()){
			query = ExecuteQuery(context, queries.get(QUERYKEY_GVM_INFO_BY_GUID_EMACCESS), new Object[]{guid});
		}else if(context.hasSSAAccess()){
			query = ExecuteOwnedQuery(context, queries.get(QUERYKEY_GVM_INFO_BY_GUID), new Object[]{guid});
		}

		if(query == null || query.size() == 0){
			throw new RestServletException(HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI)));
		}
	}

	/**
	 * Looks up the VM with the same access rules as requireAccessibleVM, then applies either a
	 * configuration change or a power-state change from the JSON body, never both.
	 */
	protected RequestSummary processVMChanges(HttpServletRequest request) throws RestServletException{
		EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
		String guid = this.getEntityId(request);

		List<Object[]> query = null;
		if(context.hasEMAccess()){
			query = ExecuteQuery(context, queries.get(QUERYKEY_GVM_INFO_BY_GUID_EMACCESS), new Object[]{guid});
		}else if(context.hasSSAAccess()){
			query = ExecuteOwnedQuery(context, queries.get(QUERYKEY_GVM_INFO_BY_GUID), new Object[]{guid});
		}

		if(query == null || query.size() == 0){
			throw new RestServletException(HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI)));
		}

		Object[] vmInfo = query.get(0);

		JsonObject object = RestHelper.getJsonObjectFromRequest(request);

		// Column 9 is the raw status code, so the current status here is STARTED, STOPPED or
		// UNKNOWN.
		Status currentStatus = getVMStatus((String)vmInfo[9]);
		// Change detection also rebuilds the additionalNetworks field, which processVMConfigChange
		// reads next, so this call must come first.
		boolean configChange = shouldUpdateVMConfig(object, vmInfo, context, guid);

		RequestSummary requestSummary = null;
		if(configChange) requestSummary	= processVMConfigChange(object, vmInfo, currentStatus, context, guid);
		// withdrew status operation if both config change and status change appear in the request - too complicate here
		if(!configChange) jobRequest = processVMStatusChange(object.getAttributeValue(STATUS), currentStatus, (String)vmInfo[0], (String)vmInfo[1], context);
		return requestSummary;
	}

	/**
	 * Returns true when any of CPU, memory, disks or networks differs from the current row.
	 * Example: current CPU "2" and body CPU [4] give desired 4, and "2" differs from "4", so a
	 * change is reported; with no CPU in the body the desired value equals the current one.
	 */
	private boolean shouldUpdateVMConfig(JsonObject object, Object[] vmInfo, EMSecurityContext context, String guid) throws RestServletException{
		// there are multiple possible changes that can be requested : cpu, memory, disks, networks
		boolean hasChange = false;

		int cpu = getDesiredCpu(object.getAttributeValue(CPU), (String)vmInfo[3]);
		if(vmInfo[3]!=null && !vmInfo[3].toString().equals(""+cpu)) hasChange = true;

		int mem = getDesiredMem(object.getAttributeValue(MEMORY), (String)vmInfo[4]);
		if(vmInfo[4]!=null && !vmInfo[4].toString().equals(""+mem)) hasChange = true;

		// All four checks run even after a change is found, because the network check must always
		// refresh additionalNetworks.
		if(hasAdditionalOrRemovalDisks(object.getAttributeValue(DISKS), context, guid)) hasChange = true;

		if(hasAdditionalNetworks(object.getAttributeValue(PARAMS), context, guid)) hasChange = true;

		return hasChange;
	}

	// built by hasAdditionalNetworks
	private List<Map<String, String>> additionalNetworks = null;

	private boolean hasAdditionalNetworks(Object params, EMSecurityContext context, String guid)throws RestServletException{
		if(params!=null && params instanceof JsonObject){
			List<Map<String, String>> networks = VMRequest.getNetworksFromInput(((JsonObject)params).getAttributeValue("networks"), false);

			// match current networks interfaces against the specified networks
			additionalNetworks = new ArrayList<Map<String, String>>();

			List<Object[]> query = ExecuteQuery(context, queries.get(QUERYKEY_VNIC_BY_GVM_GUID), new Object[]{guid});

			for(Map<String, String> network : networks){

				String newIp = network.get("static_ip");
				String newMac = network.get("mac_address");

				if(newIp!=null || newMac!=null){

					boolean match = false;
					for(Object[] vnic : query){
						String ip = (String)vnic[2];
						String mac = (String)vnic[0];

						// Interfaces with neither an IP nor a MAC cannot match anything and are
						// skipped.
						if(ip==null && mac==null) continue;

						if(ip!=null && ip.equals(newIp)){
							match = true;
							break;
						}

						if(mac!=null && mac.equals(newMac)){
							match = true;
							break;
						}
					}

					if(!match) additionalNetworks.add(network);

				}else{
					if(network.get("name")!=null) additionalNetworks.add(network);
				}
			}

			// Any other shape of params returns false below without touching additionalNetworks.
			return additionalNetworks.size()>0;
		}

		return false;
	}

	/**
	 * A disk list means a change when it names a disk the VM lacks or gives size 0 for an existing
	 * disk. Example: with current [[disk1, 1024]], [[disk2, 2048]] and [[disk1, 0]] are changes
	 * while [[disk1, 1024]] is not; an empty list or a non-list value is no change.
	 */
	private boolean hasAdditionalOrRemovalDisks(Object specified, EMSecurityContext context, String guid)throws RestServletException{
		if (specified == null) {
			return false;
		}

		if(specified instanceof List){
			List disks = (List)specified;
			if (disks.size() == 0) {
				return false;
			}

			// get current disks
			List<List<Object>> currentDisks = getDisks(context, guid);

			// With no current disks, any non-empty list counts as a change.
			if(currentDisks==null || currentDisks.size()==0) return true;

			List<String> diskNames = new ArrayList<String>();
			for(List<Object> disk : currentDisks){
				if(disk.size()>=1){
					diskNames.add(disk.get(0).toString());
				}
			}

			for(int i=0; i<disks.size(); i++){
				if(disks.get(i) instanceof List){
					List disk = (List)disks.get(i);
					if(disk.size()>=1 && !diskNames.contains(disk.get(0).toString())) return true;
					if(disk.size()>=2 && diskNames.contains(""+disk.get(0))){
						try{
							// A size that does not parse is ignored here; getNewDisks rejects it
							// for new disks.
							int dValue = Integer.parseInt(""+disk.get(1));
							if(dValue==0) return true;
						}catch(NumberFormatException exception){}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Collects every entry whose size parses to 0 as a disk to remove, whether or not the VM has
	 * such a disk; a null or empty list gives null.
	 */
	private List<String> getRemoveDisks(Object specified){
		if (specified == null) {
			return null;
		}

		List disks = (List)specified;
		if (disks.size() == 0) {
			return null;
		}

		List<String> diskNames = new ArrayList<String>();
		for(int i=0; i<disks.size(); i++){
			if(disks.get(i) instanceof List){
				List disk = (List)disks.get(i);
				if(disk.size()>=2){
					try{
						int dValue = Integer.parseInt(""+disk.get(1));
						if(dValue==0){
							diskNames.add(""+disk.get(0));
						}
					}catch(NumberFormatException exception){}
				}
			}
		}

		return diskNames;
	}

	/**
	 * Returns [name, size] pairs for disks the VM does not have yet; a negative or non-numeric
	 * size gives 400. Each accepted name joins the known names, so [[d2, 100], [d2, 200]] yields
	 * only [d2, 100].
	 */
	private List<String[]> getNewDisks(Object specified, EMSecurityContext context, String guid)throws RestServletException{
		if(specified == null) return null;

		if(specified instanceof List){
			List disks = (List)specified;
			if(disks.size()==0) return null;

			// get current disks
			List<List<Object>> currentDisks = getDisks(context, guid);

			List<String> diskNames = new ArrayList<String>();
			if(currentDisks!=null){
				for(List<Object> disk : currentDisks){
					if(disk.size()>=1){
						diskNames.add(disk.get(0).toString());
					}
				}
			}

			List<String[]> newDisks = new ArrayList<String[]>();
			for(int i=0; i<disks.size(); i++){
				if(disks.get(i) instanceof List){
					List disk = (List)disks.get(i);
					if(disk.size()>=2 && !diskNames.contains(disk.get(0).toString())){
						try{
							long dValue = Long.parseLong(""+disk.get(1));
							if(dValue<0){
								throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00081", DISKS, ""+dValue));
							}
						}catch(NumberFormatException exception){
							throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00081", DISKS, ""+disk.get(1)), exception);
						}

						newDisks.add(new String[]{disk.get(0).toString(), disk.get(1).toString()});
						diskNames.add(disk.get(0).toString());
					}
				}
			}

			return newDisks;
		}

		return null;
	}

	/**
	 * Starts from the current memory, which must parse or the call fails with 500, and replaces it
	 * with the requested scalar value. Example: current "4096" and body 8192 give 8192; body 0 or
	 * "abc" gives 400.
	 */
	private int getDesiredMem(Object specified, String current)throws RestServletException{
		int desired = -1;
		try{
			desired = Integer.parseInt(current);
		}catch(NumberFormatException exception){
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00043", MEMORY, current), exception);
		}

		if(specified!=null){
			try{
				int memoryL = Integer.parseInt(specified.toString());
				if(memoryL<=0){
					throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00081", MEMORY, ""+specified));
				}

				desired = memoryL;
			}catch(NumberFormatException exception){
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00043", MEMORY, ""+specified), exception);
			}
		}

		return desired;
	}

	/**
	 * CPU is given as a list whose first element is the count; an empty list keeps the current
	 * count, and later elements are ignored, matching the [count, 0] shape that GET returns.
	 * Example: current "2" and body [4] give 4; a non-list value or [0] gives 400.
	 */
	private int getDesiredCpu(Object specified, String current)throws RestServletException{
		int desired = -1;
		try{
			desired = Integer.parseInt(current);
		}catch(NumberFormatException exception){
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00043", CPU, current), exception);
		}

		if(specified!=null){
			try{
				List cpuL = (List)specified;
				if(cpuL!=null && cpuL.size()>0){
					int cpuN = Integer.parseInt(cpuL.get(0).toString());
					if(cpuN<=0){
						throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00081", CPU, ""+specified));
					}

					desired = cpuN;
				}
			}catch(NumberFormatException exception){
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00043", CPU, ""+specified), exception);
			}catch(ClassCastException exception){
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00043", CPU, ""+specified));
			}
		}

		return desired;
	}

	private RequestSummary processVMConfigChange(JsonObject object, Object[] vmInfo, Status currentStatus, EMSecurityContext context, String guid)throws RestServletException{
		// Adding networks needs a stopped VM; because the status comes from the raw code, an
		// UNKNOWN status also blocks the change.
		if(additionalNetworks!=null && additionalNetworks.size()>0 && currentStatus!=Status.STOPPED){
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00127", getContextId(), currentStatus));
		}

		// submit a request for changing the configuration
		int cpu = getDesiredCpu(object.getAttributeValue(CPU), (String)vmInfo[3]);
		int mem = getDesiredMem(object.getAttributeValue(MEMORY), (String)vmInfo[4]);

		// each entry: [disk name, size]
		List<String[]> newDisks = getNewDisks(object.getAttributeValue(DISKS), context, guid);

		List<String> removeDisks = getRemoveDisks(object.getAttributeValue(DISKS));

		// The edit request is keyed by the target guid in column 15 and the name and type in
		// columns 0 and 1, and carries the full desired CPU and memory plus disk and network
		// deltas.
		RequestSummary summary = VMRequest.EditVMConfigurationRequest((String)vmInfo[15], (String)vmInfo[0], (String)vmInfo[1], cpu, mem, newDisks, removeDisks, additionalNetworks);

		addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00005", "PUT", IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId(), summary.getRequestId()));

		return summary;
	}

	/**
	 * Turns a requested status into a power job. The input is matched case-insensitively, so
	 * "started" becomes STARTED. Example: current STOPPED and input "restarted" map to START and
	 * call startGVM; a status equal to the current one only records a message and returns null.
	 */
	private IaasJobRequest processVMStatusChange(Object input, Status current, String vmName, String vmType, EMSecurityContext context)throws RestServletException{
		if(input == null) return null;

		Status inputStatus = null;
		try{
			inputStatus = Enum.valueOf(Status.class, input.toString().toUpperCase(Locale.US));
		}catch(IllegalArgumentException exception){
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00044", input), exception);
		}
		// Transitional states are refused as targets even though they parse, since they describe
		// progress rather than a goal.
		if(Status.transientStatus.contains(inputStatus)){
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00044", input));
		}

		if(current == inputStatus){
			// consider the operation is benign
			addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00045", current));
			return null;
		}

		Action action = Action.getAction(current, inputStatus);
		switch(action){
		case ILLEGAL : throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00046", current, inputStatus));
		// A no-op leaves a message and submits nothing, so processRequest can report it through
		// the 202 path.
		case NOOP : addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00047", current, inputStatus)); return null;
		default : break;
		}

		GvmAdminOperationManager gvmAdminManager = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager();
		// Without an admin operation manager no job can be submitted, so this is a 500 rather than
		// a client error.
		if(gvmAdminManager == null){
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00048"));
		}

		VtServiceUtil.JobExecutionWrapper jobDetail = null;
		try{
			switch(action){
			case START : jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.startGVM(vmName, vmType)); break;
			case STOP : jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.stopGVM(vmName, vmType)); break;
			case SUSPEND : jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.suspendGVM(vmName, vmType)); break;
			case RESUME : jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.resumeGVM(vmName, vmType)); break;
			case RESTART : jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.restartGVM(vmName, vmType)); break;
			default : break;
			}

			if(jobDetail == null){
				throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00004", action, IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()));
			}

			addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00005", action, IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId(), jobDetail.getJobID()));

			return new IaasJobRequest(jobDetail, context, provider);
		}catch(Exception exception){
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00004", action, IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()), exception);
		}
	}

	/**
	 * Reads the is_exalogic instance property; no row or any value other than "TRUE" in any case
	 * returns false.
	 */
	protected boolean isExalogic(HttpServletRequest request) throws RestServletException{
		List<Object[]> query = ExecuteQuery(CloudServiceProvider.GetSecurityContext(request), queries.get(QUERYKEY_GVM_IS_EXALOGIC), new Object[]{getEntityId(request)});

		if(query!=null && query.size()>=1){
			Object[] info = query.get(0);
			if(info!=null && info.length>=1){
				if(info[0].toString().equalsIgnoreCase("TRUE")) return true;
			}
		}

		return false;
	}

	/**
	 * Submits a delete job for the VM found under the caller's access rules; unlike the other
	 * operations, a submission failure is recorded as a message and null is returned instead of
	 * throwing.
	 */
	protected IaasJobRequest deleteVM(HttpServletRequest request) throws RestServletException{
		EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);

		List<Object[]> query = null;
		if(context.hasEMAccess()){
			query = ExecuteQuery(context, queries.get(QUERYKEY_GVM_INFO_BY_GUID_EMACCESS), new Object[]{getEntityId(request)});
		}else if(context.hasSSAAccess()){
			query = ExecuteOwnedQuery(context, queries.get(QUERYKEY_GVM_INFO_BY_GUID), new Object[]{getEntityId(request)});
		}

		if(query == null || query.size() == 0){
			throw new RestServletException(HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI)));
		}
		Object[] vmInfo = query.get(0);

		getVMStatus((String)vmInfo[9]);
		GvmAdminOperationManager gvmAdminManager = GvmAdminOperationManagerFactory.getInstance().getGvmAdminOpManager();
		if(gvmAdminManager == null){
			throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00048"));
		}
		try{
			// Columns 0 and 1 give the VM name and target type that the admin manager needs.
			VtServiceUtil.JobExecutionWrapper jobDetail = new VtServiceUtil.JobExecutionWrapper(gvmAdminManager.deleteGVM((String)vmInfo[0], (String)vmInfo[1]));

			if(jobDetail == null){
				throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00004", "DELETE", IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()));
			}

			addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00005", "DELETE", IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId(), jobDetail.getJobID()));
			return new IaasJobRequest(jobDetail, CloudServiceProvider.GetSecurityContext(request), provider);
		}catch(Exception exception){
			addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00004", "DELETE", IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()), exception);
			return null;
		}
	}

	/**
	 * The entity id is the part of the request's resource URI below the VM URL space; a URI
	 * outside that space gives 400.
	 */
	protected String getEntityId(HttpServletRequest request) throws RestServletException{
		URI requestURI = URI.create((String) request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
		URI relative = provider.getRelative(requestURI, IaasServiceProvider.UriSpace.uVM);
		if(relative == null){
			throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00030", requestURI));
		}
		return relative.toString();
	}

	/**
	 * Reads the availability status from the static VM_CURRENT_STATUS query, so it also works on a
	 * VM built with the no-argument constructor; no row gives 404.
	 */
	private Status getVMStatus(String guid, EMSecurityContext context) throws RestServletException{
		List<Object[]> query =
		ExecuteQuery(context, VM_CURRENT_STATUS, new Object[]{guid});
		if(query == null || query.size() == 0){
			throw new RestServletException(HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), guid));
		}

		Object[] vmInfo = query.get(0);

		return getVMStatus((String)vmInfo[0]);
	}

	/**
	 * Stores the status name mapped from a raw repository code, for example "1" becomes STARTED.
	 */
	public void setVMStatus(String status){
		setAttribute(STATUS, getVMStatus(status).toString());
	}

	/**
	 * Only "0" and "1" are known codes; null and any other value, such as "2", map to UNKNOWN.
	 */
	private Status getVMStatus(String status){
		if(status == null) return Status.UNKNOWN;

		if(status.equals("0")) return Status.STOPPED;
		if(status.equals("1")) return Status.STARTED;

		return Status.UNKNOWN;
	}

	/**
	 * Returns the first repository row for the VM, or null when the VM exists only in the
	 * deleted-target history; in that case the status is set to DELETED and the resource state to
	 * DESTROYED unless a state was already set, and a VM found nowhere gives 404.
	 */
	private Object[] getVMInfo(String guid, EMSecurityContext context) throws RestServletException{
		List<Object[]> query = null;
		if(context.hasEMAccess()){
			query = ExecuteQuery(context, queries.get(QUERYKEY_GVM_INFO_BY_GUID_EMACCESS), new Object[]{guid});
		}else if(context.hasSSAAccess()){
			query = ExecuteOwnedQuery(context, queries.get(QUERYKEY_GVM_INFO_BY_GUID), new Object[]{guid});
		}

		if(query == null || query.size() == 0){
			// fall back to the history of deleted targets
			query = ExecuteQuery(context, queries.get(QUERYKEY_DELETED_HISTORICAL_TARGET_INFO), new Object[]{guid});

			if(query!=null && query.size()!=0){
				setAttribute(STATUS, Status.DELETED.toString());
				if(getAttributeValue(RESOURCE_STATE)==null){
					setAttribute(RESOURCE_STATE, new ResourceState(ResourceState.State.DESTROYED));
				}
			}else{
				throw new RestServletException(HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), guid));
			}

			return null;
		}else{
			return query.get(0);
		}
	}

	/**
	 * Fills each requested attribute, reading the VM row lazily at most once and sharing it across
	 * attributes. A deleted target makes getVMInfo return null and ends the method early, so later
	 * attributes and the READY state are left unset. Attributes checked against null keep a value
	 * set beforehand, while CPU, memory, OS, disks and similar ones are always overwritten.
	 */
	public void populateVMAttributesByEntityId(String guid, EMSecurityContext context) throws RestServletException{
		//VM request is extracted at most once
		List<Object[]> query = null;
		Object[] info = null;

		List<String> attributesToPopulate = getAttributesToPopulate();

		for(String attribute : attributesToPopulate){

			// Rebuilt the same way as in init, so the URI stays consistent after the context id
			// changes.
			if (attribute.equals(RESOURCE_URI))
				{
				try
				{
                URI uri = URI.create(provider.getCompleteUrlSpace(VM.class)+"/"
                                 + URLEncoder.encode(getContextId(), "UTF-8"));
                setAttribute(RESOURCE_URI, uri.toString());
				} catch (Exception exception){
					throw new RestServletException(HttpConstant.Code.C500,
								  IaasLogRBMsg.GETRBMSG("IAAS-00006",
										IaasServiceProvider.MediaType.mVM.getMediaType(),
										getContextId()), exception);
				}
				}
			else
				if(attribute.equals(NAME) && getAttributeValue(NAME) == null){
					// The first attribute that needs the row triggers the query; later ones reuse
					// the cached info.
					if(info==null){
						info = getVMInfo(guid, context);

						if(info == null){
							// this is a deleted target, don't need to populate more attributes
							return;
						}
					}
					setAttribute(NAME, info[0]);
					continue;
				}else if(attribute.equals(DESCRIPTION) && getAttributeValue(DESCRIPTION) == null){
					if(info==null) {info = getVMInfo(guid, context);

						if(info == null){
							// this is a deleted target, don't need to populate more attributes
							return;
						}
					}

					// The stored description is a combined text; only its second part is shown,
					// and an empty string is used when there is none.
					String vmDescription = "";
					if(info[21]!=null){
						String[] descriptions = IaasCloudRequest.SplitCombinedRequestDescription(info[21].toString());
						if(descriptions.length>=2 && descriptions[1]!=null){
							vmDescription = descriptions[1];
						}
					}
					setAttribute(DESCRIPTION, vmDescription);
					continue;
				}else if(attribute.equals(STATUS) && getAttributeValue(STATUS) == null){
					if(info==null) {info = getVMInfo(guid, context);

						if(info == null){
							// this is a deleted target, don't need to populate more attributes
							return;
						}
					}
					setAttribute(STATUS, getVMStatus((String)info[9]).toString());
					continue;
				}else if(attribute.equals(REFERENCE)){
					// The OVF element id is wrapped as {"ovf:id": value}; with no property row the
					// reference stays unset.
					query = ExecuteQuery(context, queries.get(QUERYKEY_OVF_ELEMENT_ID_BY_GVM_PROPERTIES), new Object[]{guid});
					if(query != null && query.size() > 0){
						Object[] refinfo = query.get(0);
						if(refinfo != null && refinfo.length > 0 && refinfo[0] != null){
							Map<String, String> reference = new HashMap<String, String>();
							reference.put("ovf:id", refinfo[0].toString());
							setAttribute(REFERENCE, JsonMaker.constructJsonObject(reference));
						}
					}
					continue;
				}else if(attribute.equals(HOSTNAME) && getAttributeValue(HOSTNAME) == null){
					// getHostName falls back through several sources and ends with "unknown", so a
					// hostname is always set.
					String hostname = getHostName(guid, context);
					if(hostname==null) hostname="unknown";
					setAttribute(HOSTNAME, hostname);
					continue;
				}else if (attribute.equals(CPU)){
					if(info==null) {info = getVMInfo(guid, context);

						if(info == null){
							// this is a deleted target, don't need to populate more attributes
							return;
						}
					}

					// CPU is reported as [count, 0], the second element being the limit; example
					// "4" gives [4, 0]. An empty or unparsable count yields an empty list, and a
					// parse failure is also recorded as a message.
					List<Integer> cpu = new ArrayList<Integer>();
					if(info[3]!=null && ((String)info[3]).length() > 0){
						try{
							cpu.add(new Integer(info[3].toString()));
							// add the limit
							cpu.add(new Integer(0));
						}catch(Throwable exception){
							addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", CPU, IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()), exception);
						}
					}
					setAttribute(CPU, cpu);
					continue;
				}else if (attribute.equals(MEMORY)){
					if(info==null) {info = getVMInfo(guid, context);

						if(info == null){
							// this is a deleted target, don't need to populate more attributes
							return;
						}
					}

					// A missing memory value is shown as an empty string rather than left out.
					if(info[4]==null)
					{
						setAttribute(MEMORY, "");
					}
					else
					{
					setAttribute(MEMORY, info[4]);
					}

					continue;
				}else if(attribute.equals(OS)){
					if(info==null) {info = getVMInfo(guid, context);

						if(info == null){
							// this is a deleted target, don't need to populate more attributes
							return;
						}
					}

					// A missing or empty OS name is shown as "n/a".
					String os = (String)info[2];
					if(os==null || os.length()==0) os = "n/a";
					setAttribute(OS, os);
					continue;
				}else if(attribute.equals(VNC_URL) && getAttributeValue(VNC_URL) == null){
					if(info==null) {info = getVMInfo(guid, context);

						if(info == null){
							// this is a deleted target, don't need to populate more attributes
							return;
						}
					}
					String vnc_url = (String)info[8];
					if(vnc_url==null || vnc_url.length()==0) vnc_url = "";
					setAttribute(VNC_URL, vnc_url);
					continue;
				}else if(attribute.equals(DISKS)){
					setAttribute(DISKS, getDisks(context, guid));
					continue;
				}else if(attribute.equals(INTERFACES)){
					// Each interface row becomes a network instance from its network, IP and MAC
					// columns; a row that fails is recorded as a message and the others are still
					// returned.
					query = ExecuteQuery(context, queries.get(QUERYKEY_VNIC_BY_GVM_GUID), new Object[]{guid});

					List<NetworkInstance> networkInstances = new ArrayList<NetworkInstance>();
					if(query!=null){
						for(Object[] interfaceInfo : query){
							try {
								networkInstances.add(new NetworkInstance(provider, (String)interfaceInfo[1], (String)interfaceInfo[2], (String)interfaceInfo[0], "oracle_vm_guest", getContextId()));
							} catch (Throwable exception) {
								addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", INTERFACES, IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()), exception);
							}
						}
					}

					setAttribute(INTERFACES, new CollectionAttribute(IaasServiceProvider.MediaType.mNetworkInstance.getMediaType("json"), networkInstances));
					continue;
				}else if(attribute.equals(CREATED)){
					if(info==null) {info = getVMInfo(guid, context);

						if(info == null){
							// this is a deleted target, don't need to populate more attributes
							return;
						}
					}
					// The creation time prefers column 16 and falls back to column 17. A date from
					// column 16 is formatted as UTC ISO 8601, a date from column 17 with the plain
					// ISO 8601 helper, anything else as text, and no value as an empty string.
					Object created = info[16];
					if(created == null) created = info[17];
					if(created == null) {
						created = "";
					}
					else {
							if(info[16]!=null && created instanceof Date){
								created = RestHelper.formateISO8601UTCDate((Date)created);
							}else if(created instanceof Date){
								created = RestHelper.formateISO8601Date((Date)created);
							}else
								created = created.toString();
						}
					if(created!=null)setAttribute(CREATED, created);
					continue;
				}else if(attribute.equals(TYPE)){
					// Every VM reports the type VIRTUAL.
					setAttribute(TYPE, "VIRTUAL");
					continue;
				}else if(attribute.equals(METRICS)){
					setAttribute(METRICS, getMetrics(context, guid));
					continue;
				}else if(attribute.equals(SAVED_TEMPLATES)){
					setAttribute(SAVED_TEMPLATES, getSavedTemplates(context, guid));
					continue;
				}else if(attribute.equals(IP_ADDRESS) && getAttributeValue(IP_ADDRESS) == null){
					// getIpAddress gives an empty string when no IP property exists; the hostname
					// step may already have set this attribute, in which case it is skipped.
					setAttribute(IP_ADDRESS, getIpAddress(context, guid));
				}else if(attribute.equals(SERVER_POOL) && context.hasEMAccess() && getAttributeValue(SERVER_POOL) == null){
					determineVMInfrastructureAssoc(context, guid);
				}else if(attribute.equals(HYPERVISOR) && context.hasEMAccess() && getAttributeValue(HYPERVISOR) == null){
					determineVMInfrastructureAssoc(context, guid);
				}else if(attribute.equals(ZONE) && getAttributeValue(ZONE) == null){
					determineVMInfrastructureAssoc(context, guid);
				}else if(attribute.equals(OPERATION_REQUESTS) && getAttributeValue(OPERATION_REQUESTS) == null){
					determineOperationalRequests(context, guid);
				}else if(attribute.equals(FROM_REQUEST) && getAttributeValue(FROM_REQUEST) == null){
					determineFromRequest(context, guid);
				}
		}

		// READY is set only when nothing else, such as a deleted-target DESTROYED state, set the
		// resource state first.
		if(getAttributeValue(RESOURCE_STATE)==null)
			this.setAttribute(RESOURCE_STATE, new ResourceState(ResourceState.State.READY));
	}

	/**
	 * Finds the request that created this VM through its RequestId target property and stores a
	 * simplified form of it; any failure is ignored and the attribute stays unset.
	 */
	private void determineFromRequest(EMSecurityContext context, String guid){
		try{
			String QUERY = "select request_id, request_name, status, request_type from GP_VT_REQUEST_SUMMARY_VIEW where request_id = (select property_value from mgmt_target_properties where property_type = 'INSTANCE' and property_name = 'RequestId' and target_guid = hextoraw(?))";
			List<Object[]> results = CloudResource.ExecuteQuery(context, QUERY, new Object[]{guid});
			if(results!=null && results.size()>=1){
				Object[] result = results.get(0);
				// 0: request_id, 1: request_name, 2: status, 3: request_type
				setAttribute(FROM_REQUEST, IaasCloudRequest.GenerateSimplifiedRequest(result[0]+"", result[1]+"", result[2]+"", result[3]+"", context, provider));
			}
		}catch(Throwable e){
			// the originating request is optional, failures are ignored
		}
	}

	/**
	 * Lists recent jobs run against this VM, found by target type and name, as simplified job
	 * requests, one per execution of each run. The name comes from the NAME attribute or the VM
	 * row; any failure is recorded as a message and the attribute stays unset.
	 */
	private void determineOperationalRequests(EMSecurityContext context, String guid) throws RestServletException{
		String name = null;
		try {
			SearchFilter filter = new SearchFilter();
			filter.setTargetTypeFilter("oracle_vm_guest");
			name = (String)getAttributeValue(NAME);
			if(name==null){
				Object[] info = getVMInfo(guid, context);
				name = (String)info[0];
			}
			filter.setTargetNameFilter(name);
			filter.setTimeFrameFilter(2);

			List<IaasJobRequest> jobRequests = new ArrayList<IaasJobRequest>();

			List<JobRun> userJobs = JobManager.instance().getUserJobRuns(EMSecurityContext.getConnection(), filter);

			for(JobRun jobRun : userJobs){
				List<JobExecution> executions = jobRun.getExecutions();
				for(JobExecution exec : executions){
					IaasJobRequest jRequest = new IaasJobRequest(jobRun, exec, context, provider);
					jRequest.simplified();
					jRequest.populateAttributes();
					jobRequests.add(jRequest);
				}
			}
			setAttribute(OPERATION_REQUESTS, new CollectionAttribute(IaasServiceProvider.MediaType.mCloudRequest.getMediaType("json"), jobRequests));
		} catch (Throwable exception) {
			addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00143", name, IaasServiceProvider.MediaType.mVM.getMediaType()), exception);
		}
	}


	/**
	 * The status code read here goes through the same "0"/"1" mapping as the summary status
	 * column.
	 */
	private static final String VM_CURRENT_STATUS = "select a.current_status from mgmt_current_availability a, gc_manageable_entities b where a.target_guid = b.entity_guid and b.entity_guid = hextoraw(?)";
	/**
	 * Returns one row per zone, server pool or server that contains this guest, with guid, name
	 * and type in that order.
	 */
	private static final String VM_INFRASTRUCTURE_ASSOC = "select aggregate_target_guid, aggregate_target_name, aggregate_target_type from mgmt$target_flat_members where aggregate_target_type in ('oracle_vm_zone', 'oracle_vm_server_pool', 'oracle_vm_server') and member_target_type = 'oracle_vm_guest' and member_target_guid = hextoraw(?)";
	/**
	 * Selects successful save-as-template requests whose destination target is this VM; each
	 * request id is then loaded to find the saved template.
	 */
	private static final String SAVED_TEMPLATES_REQUESTS_BY_VM = "select b.request_id from gp_vt_request_summary_view b, gp_vt_request_dest_tgts_view c where b.request_id = c.request_id and b.request_type='SAVE_GVM_AS_TEMPLATE' and b.status='SUCCESS' and c.dest_target_guid = hextoraw(?)";
	private static final String HOSTNAME_BY_ASSOC = "select a.host_target_name from gp_vt_gvm_host_assoc a where a.gvm_target_guid = hextoraw(?)";

	/**
	 * Maps each containing zone, pool and server to its resource URI; if several rows share a
	 * type, the last one wins. A failed query is recorded under the zone name, with the pool and
	 * hypervisor names appended after "/" for EM users, and leaves all three unset.
	 */
	private void determineVMInfrastructureAssoc(EMSecurityContext context, String guid) throws RestServletException{
		List<Object[]> query = null;
		try{
			query = ExecuteQuery(context, VM_INFRASTRUCTURE_ASSOC, new Object[]{guid});
		}catch(Throwable exception){
			String field = ZONE;
			if(context.hasEMAccess()) field += "/"+SERVER_POOL+"/"+HYPERVISOR;
			addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", field, IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()), exception);
		}

		String zoneURI = null, poolURI = null, hypervisorURI = null;
		if(query!=null && query.size()!=0){
			for(Object[] info : query){
				if(info[2]!=null && "oracle_vm_zone".equals(info[2])){
					zoneURI = IaasZone.GetZoneURI((String)info[0], provider);
				}else if(info[2]!=null && "oracle_vm_server_pool".equals(info[2])){
					poolURI = ServerPool.GetServerPoolURI((String)info[0], provider);
				}else if(info[2]!=null && "oracle_vm_server".equals(info[2])){
					hypervisorURI = Hypervisor.GetHypervisorURI((String)info[0], provider);
				}
			}

			if(zoneURI!=null) setAttribute(ZONE, zoneURI);
			if(context.hasEMAccess() && poolURI!=null) setAttribute(SERVER_POOL, poolURI);
			if(context.hasEMAccess() && hypervisorURI!=null) setAttribute(HYPERVISOR, hypervisorURI);
		}
	}

	/**
	 * Each saved request whose config marks it as saved to the software library is turned into a
	 * simplified template found at folder + "/" + template name; a request that fails to resolve
	 * adds a message with its id and the error text, and the others are kept.
	 */
	private CollectionAttribute getSavedTemplates(EMSecurityContext context, String guid) throws RestServletException{
		List<Object[]> query = ExecuteQuery(context, SAVED_TEMPLATES_REQUESTS_BY_VM, new Object[]{guid});

		List<VMTemplate> vmTemplates = new ArrayList<VMTemplate>();
		if(query!=null && query.size()>0){
			IaasServiceProvider.InitVirtualizationContext();

			for(Object[] row : query){
				try{
					Request request = RequestManager.getInstance().getRequest(new Integer(""+row[0]));
					SaveGuestVMAsTemplateConfig requestConfig = ((SaveGuestVMAsTemplateRequestConfigData)request.getRequestConfigData()).getGuestVMConfig();

					// This "true" is the same flag that saveAsTemplate writes, so only library
					// saves are listed.
					if(requestConfig!=null && "true".equals(requestConfig.getIfSaveToSwlib())){
						String folderPath = requestConfig.getSwlibFolder();
						String templateName = requestConfig.getTemplateName();

						URN componentURN = SoftwareLibraryExplorer.GetComponentUrnByInternalPath(context, folderPath+"/"+templateName);

						VMTemplate vmTemplate = new VMTemplate(provider);
						vmTemplate.setComponentSummary(SoftwareLibraryExplorer.SearchComponentSummary(context, componentURN.toString()));
						vmTemplate.simplified();
						vmTemplate.populateAttributes(context);
						vmTemplates.add(vmTemplate);
					}
				}catch(Throwable exception){
					addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00096", row[0], exception.getMessage()));
				}
			}
		}

		return new CollectionAttribute(IaasServiceProvider.MediaType.mVMTemplate.getMediaType("json"), vmTemplates);
	}

	private String getHostName(String guid, EMSecurityContext context)throws RestServletException{
		String hostname = null;

		List<Object[]> query = ExecuteQuery(context, HOSTNAME_BY_ASSOC, new Object[]{guid});
		if(query != null && query.size() > 0){
			Object[] assocInfo = query.get(0);
			if(assocInfo != null && assocInfo.length > 0){
				// if the associated hostname is null, we will be still be trying to find the host name elsewhere
				if(assocInfo[0] != null && assocInfo[0].toString().length() > 0) hostname = assocInfo[0].toString();
			}
		}

		if(hostname==null){
			query = ExecuteQuery(context, queries.get(QUERYKEY_HOSTNAME_BY_GVM_PROPERTIES), new Object[]{guid});
			if(query != null && query.size() > 0){
				Object[] hninfo = query.get(0);
				if(hninfo != null && hninfo.length > 0 && hninfo[0] != null && hninfo[0].toString().length() > 0) hostname = hninfo[0].toString();
			}
		}

		if(hostname==null){
			String ipaddress = getIpAddress(context, guid);
			// getIpAddress returns an empty string rather than null when there is no IP, hence the
			// length check.
			if(ipaddress!=null && ipaddress.length()>0){
				hostname = ipaddress;
				setAttribute(IP_ADDRESS, ipaddress);
			}
		}

		if(hostname==null){
			List<String[]> infos = null;
			try {
				// A service error is recorded as a message and the method still returns "unknown"
				// instead of failing.
				infos = VtServiceUtil.getHostnameIPsByVMTargetGuid(guid);
			} catch (VtServiceException exception) {
				addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", HOSTNAME, IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()), exception);
			}
			if(infos != null){
				for(String[] hostInfo : infos){
					if(hostInfo.length >= 2){
						if(hostInfo[0] != null && hostInfo[0].length() > 0){
							hostname = hostInfo[0];
							break;
						}else if(hostInfo[1] != null && hostInfo[1].length() > 0) hostname = hostInfo[1];
					}
				}
			}
		}

		if(hostname == null) hostname = "unknown";
		return hostname;
	}

	private String getIpAddress(EMSecurityContext context, String guid)throws RestServletException{
		List<Object[]> query = ExecuteQuery(context, queries.get(QUERYKEY_IP_BY_GVM_PROPERTIES), new Object[]{guid});
		if(query != null && query.size() > 0){
			Object[] ipinfo = query.get(0);
			if(ipinfo != null && ipinfo.length > 0 && ipinfo[0] != null && ipinfo[0].toString().length() > 0)
				return ipinfo[0].toString();
		}

		return "";
	}

	/**
	 * Returns [name, size] pairs, one per disk row; no rows gives an empty list, which the disk
	 * change checks rely on.
	 */
	private List<List<Object>> getDisks(EMSecurityContext context, String guid)throws RestServletException{
		List<Object[]> results = ExecuteQuery(context, queries.get(QUERYKEY_VDISK_BY_GVM_GUID), new Object[]{guid});
		List<List<Object>> disks = new ArrayList<List<Object>>();
		if (results != null) {
			for(Object[] disk : results){
				// the disk size is in MB unit
				List<Object> singleDisk = new ArrayList<Object>();
				singleDisk.add(disk[0]);
				singleDisk.add(disk[1]);
				disks.add(singleDisk);
			}
		}
		return disks;
	}

	/**
	 * Fetches CPU utilisation, network throughput and disk throughput for this VM; a metric that
	 * fails adds a message and the rest are still returned.
	 */
	private CollectionAttribute getMetrics(EMSecurityContext context, String guid) {
		MetricInfo[] metricInfos = new MetricInfo[]{cpuutil, networkTotalThroughput, diskTotalThroughput};

		List<Metric> metrics = new ArrayList<Metric>();
		for(int i=0; i<metricInfos.length; i++){
			try {
				Metric metric = new Metric(metricInfos[i], guid);
				metric.simplified();
				metric.populateEMMetricData(context);
				metrics.add(metric);
			} catch (RestServletException exception) {
				addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00049", metricInfos[i].getName(), IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()));
			}
		}
		return new CollectionAttribute(CloudCommonMediaType.Metric.getMediaType("json"), metrics);
	}

	/**
	 * @return the simplifiedAttributes
	 */
	@Override
	public String[] getSimplifiedAttributes() {
		// Appends hostname and status to the inherited simplified names; inherited [a, b] yields
		// [a, b, hostname, status name].
		String[] inherents = super.getSimplifiedAttributes();
		if(inherents==null) inherents = new String[0];

		String[] own = new String[]{ HOSTNAME, STATUS } ;

		String[] combineAttributes = Arrays.copyOf(inherents, inherents.length + own.length);
		System.arraycopy(own, 0, combineAttributes, inherents.length, own.length);

		return combineAttributes;
	}

	@Override
	protected String[] getAttributes(){
		// The inherited names come first, then the 13 VM names from the static attributes array.
		String[] inherents = super.getAttributes();
		if(inherents==null) inherents = new String[0];
		String[] own = attributes;
		String[] combineAttributes = Arrays.copyOf(inherents, inherents.length + own.length);
		System.arraycopy(own, 0, combineAttributes, inherents.length, own.length);
		return combineAttributes;
	}

	/**
	 * A new list is built on every call, and server_pool is included only for EM users. The
	 * throwaway VM exists only to read the instance attribute names, which are not static.
	 */
	public static List<DeploymentParameter> GetDeploymentParameters(EMSecurityContext context){
		List<DeploymentParameter> deploymentParameters = new ArrayList<DeploymentParameter>();

		VM vm = new VM();

		// Zone, server pool and base template are optional string parameters that refer to other
		// resource media types.
		deploymentParameters.add(new DeploymentParameter(
			vm.ZONE,
			IaasLogRBMsg.GETRBMSG("IAAS-00010", vm.ZONE, IaasServiceProvider.MediaType.mVM.getMediaType(), IaasServiceProvider.MediaType.mIaasZone.getMediaType()),
			DeploymentParameter.Type.STRING,
			false,
			null));

		if(context.hasEMAccess()){
			deploymentParameters.add(new DeploymentParameter(
					vm.SERVER_POOL,
					IaasLogRBMsg.GETRBMSG("IAAS-00010", vm.SERVER_POOL, IaasServiceProvider.MediaType.mVM.getMediaType(), IaasServiceProvider.MediaType.mServerPool.getMediaType()),
					DeploymentParameter.Type.STRING,
					false,
					null));
		}

		// BASED_ON is an inherited name, read through the same throwaway instance as the
		// VM-specific names.
		deploymentParameters.add(new DeploymentParameter(
			vm.BASED_ON,
			IaasLogRBMsg.GETRBMSG("IAAS-00011", vm.BASED_ON, IaasServiceProvider.MediaType.mVM.getMediaType()),
			DeploymentParameter.Type.STRING,
			false,
			null));

		// CPU is declared as a list and memory as a number, matching the shapes that getDesiredCpu
		// and getDesiredMem accept.
		deploymentParameters.add(new DeploymentParameter(
				vm.CPU,
				IaasLogRBMsg.GETRBMSG("IAAS-00050", "CPU"),
				DeploymentParameter.Type.LIST,
				false,
				null));

		deploymentParameters.add(new DeploymentParameter(
				vm.MEMORY,
				IaasLogRBMsg.GETRBMSG("IAAS-00050", "MEMORY"),
				DeploymentParameter.Type.NUMBER,
				false,
				null));

		deploymentParameters.add(new DeploymentParameter(
				vm.DISKS,
				IaasLogRBMsg.GETRBMSG("IAAS-00051", "DISKS"),
				DeploymentParameter.Type.LIST,
				false,
				null));

		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".domain_type",
				IaasLogRBMsg.GETRBMSG("IAAS-00052"),
				DeploymentParameter.Type.STRING,
				false,
				null));

		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".network_profile",
				IaasLogRBMsg.GETRBMSG("IAAS-00053"),
				DeploymentParameter.Type.STRING,
				false,
				null));

		// Only server_prefix passes true as the fourth argument, matching processCloneVM, which
		// rejects a request that lacks it.
		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".server_prefix",
				IaasLogRBMsg.GETRBMSG("IAAS-00054"),
				DeploymentParameter.Type.STRING,
				true,
				null));

		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".server_size",
				IaasLogRBMsg.GETRBMSG("IAAS-00063"),
				DeploymentParameter.Type.STRING,
				false,
				null));

		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".request_name",
				IaasLogRBMsg.GETRBMSG("IAAS-00055"),
				DeploymentParameter.Type.STRING,
				false,
				null));

		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".request_description",
				IaasLogRBMsg.GETRBMSG("IAAS-00056"),
				DeploymentParameter.Type.STRING,
				false,
				null));

		// start_vm, ha_enabled and disks_overwrite are the only parameters given a value in the
		// last argument, YES or NO.
		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".start_vm",
				IaasLogRBMsg.GETRBMSG("IAAS-00059"),
				DeploymentParameter.Type.STRING,
				false,
				"YES"));
		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".ha_enabled",
				IaasLogRBMsg.GETRBMSG("IAAS-00060"),
				DeploymentParameter.Type.STRING,
				false,
				"NO"));
		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".disks_overwrite",
				IaasLogRBMsg.GETRBMSG("IAAS-00061"),
				DeploymentParameter.Type.STRING,
				false,
				"NO"));
		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".networks",
				IaasLogRBMsg.GETRBMSG("IAAS-00062"),
				DeploymentParameter.Type.LIST,
				false,
				null));

		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".start_date",
				IaasLogRBMsg.GETRBMSG("IAAS-00114"),
				DeploymentParameter.Type.STRING,
				false,
				null));

		deploymentParameters.add(new DeploymentParameter(
				vm.PARAMS+".end_date",
				IaasLogRBMsg.GETRBMSG("IAAS-00115"),
				DeploymentParameter.Type.STRING,
				false,
				null));

				return deploymentParameters;
	}

	/**
	 * Must be constructed before saveAsTemplate is called: the constructor checks quota, stopped
	 * state and the user's library folder and stores the folder path that saveAsTemplate then
	 * uses.
	 */
	public static class SaveAsTemplate{
		private EMSecurityContext context = null;
		private String userCategoryInternalPath = null;
		private String vmGuid = null;

		public SaveAsTemplate(EMSecurityContext context, String vmGuid) throws RestServletException{
			this.context = context;
			this.vmGuid = vmGuid;

			// verify user has quota to save as template
			try{
				QuotaManager quotaManager = new QuotaManager();
				SSAUserQuota quota = quotaManager.getUserQuota(context.getEMUser());
				// The quota must exist and its save-to-library flag must be exactly "1"; otherwise
				// the user gets 403.
				if(quota==null || !"1".equals(quota.getAllowedToSaveToSwlib())){
					throw new RestServletException(HttpConstant.Code.C403, IaasLogRBMsg.GETRBMSG("IAAS-00087", context.getEMUser()));
				}
			}catch(RestServletException exception){
				throw exception;
			}catch(Throwable exception){
				throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00097", context.getEMUser()), exception);
			}

			// verify vm status is stopped
			Status vmStatus = new VM().getVMStatus(vmGuid, context);
			// Any status other than STOPPED, including UNKNOWN, is refused with 400 naming the
			// status.
			if(vmStatus != Status.STOPPED){
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00088", vmStatus));
			}

			// create or get user specific top folder for IaaS
			String defaultTopFolder = SsaSwlibUtil.getSSASetupTopLevelSwlibFolderForIaaS();
			// Without a configured top-level library folder for IaaS there is nowhere to save, so
			// this fails with 400.
			if(defaultTopFolder == null || defaultTopFolder.length() == 0){
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00089"));
			}

			try{
				ComponentCategory userCategory = SoftwareLibraryExplorer.GetComponentSubCategory(context, defaultTopFolder, context.getEMUser(), true, context.getEMUser());
				if(userCategory == null){
					throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00090", context.getEMUser()));
				}
				// The user's category path is kept for the duplicate check and the save folder in
				// saveAsTemplate.
				userCategoryInternalPath = SoftwareLibraryExplorer.GetComponentCategoryPath(context, userCategory);
			}catch(RestServletException exception){
				throw exception;
			}catch(Throwable exception){
				throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00091", context.getEMUser()), exception);
			}
		}

		/**
		 * Builds a save-as-template configuration from the VM's current CPU, memory, HA flag,
		 * disks and interfaces, then submits it as a job and returns its request summary.
		 */
		public RequestSummary saveAsTemplate(
			String templateName,
			String templateDescription) throws RestServletException{

			if(templateName == null || templateName.length() == 0){
				// The default name embeds the VM guid and the current time in milliseconds, and
				// the description defaults to the name.
				templateName = "Save "+vmGuid+" as Template - "+System.currentTimeMillis();
			}

			if(templateDescription == null || templateDescription.length() == 0){
				templateDescription = templateName;
			}

			// check if existing template in user's sub folder
			try{
				// The name is appended directly to the stored path; if the path is "/a/b/", the
				// check looks for "/a/b/T", the same place getSavedTemplates later rebuilds from
				// folder "/a/b" plus "/T".
				URN componentURN = SoftwareLibraryExplorer.GetComponentUrnByInternalPath(context, userCategoryInternalPath + templateName);
				if(componentURN != null){
					throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00092", userCategoryInternalPath, templateName));
				}
			}catch(RestServletException exception){
				throw exception;
			}catch(Throwable exception){
				// A lookup error is reported as a 400 naming the template rather than as a server
				// error.
				throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00095", templateName), exception);
			}

			// save as template
			IaasServiceProvider.InitVirtualizationContext();

			GuestVMManager m_gvmManager = GuestVMManagerFactory.getInstance().getGvmManager();

			SaveGuestVMAsTemplateConfig saveAsTemplateConfig = m_gvmManager.getSaveGuestVMAsTemplateConfig();
			VMBasicConfiguration m_vmBasicConfig = saveAsTemplateConfig.getBasicConfig();

			GuestVM gvm = null;
			try{
				gvm = m_gvmManager.getGvmByTargetGuid(vmGuid);
			}catch(Throwable exception){
				throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), vmGuid), exception);
			}
			// A VM missing from the virtualization layer at this point is treated as a server
			// error, since the repository checks already found it.
			if(gvm == null){
				throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), vmGuid));
			}

			// Both the values and the limits for memory and CPU are copied from the live VM into
			// the basic configuration.
			m_vmBasicConfig.setVmName(gvm.getGvmName());
			m_vmBasicConfig.setHaEnabled(gvm.getHAFlag());
			m_vmBasicConfig.setMemory(gvm.getMemory());
			m_vmBasicConfig.setNumCPUs(gvm.getCpuCount());
			m_vmBasicConfig.setMemoryLimit(gvm.getMemoryLimit());
			m_vmBasicConfig.setNumCPUsLimit(gvm.getCpuCountLimit());
			m_vmBasicConfig.setVncPassword("");

			/*
			 * Virtual Disks
			 */

			for (VirtualDisk ovmDisk: gvm.getVirtualDisks()) {
				// Each virtual disk is recorded by name and size in MB.
				VirtualDiskConfiguration diskConfig = new VirtualDiskConfiguration();
				diskConfig.setDiskName(ovmDisk.getDiskName());
				diskConfig.setSizeInMB(ovmDisk.getDiskSize());
				saveAsTemplateConfig.addDisk(diskConfig);
			}

			/*
			 * Virtual Nics
			 */
			for (VirtualInterface netInterface : gvm.getVirtualInterfaces()) {
				// Each interface keeps its name, backend network and MAC address.
				VirtualNicConfiguration nicConfig = new VirtualNicConfiguration();
				nicConfig.setNicName(netInterface.getInterfaceName());
				nicConfig.setBackendNetwork(netInterface.getNetwork());
				nicConfig.setMacAddress(netInterface.getMac());
				saveAsTemplateConfig.addNic(nicConfig);
			}

			// This flag is what getSavedTemplates tests with "true".equals when listing saved
			// templates.
			saveAsTemplateConfig.setIfSaveToSwlib("true");

			// ensure user folder path format
			String templateFolder = userCategoryInternalPath;
			// One trailing "/" is removed so the folder has the form that getSavedTemplates joins
			// with "/" and the template name.
			if(templateFolder.charAt(templateFolder.length()-1) == '/'){
				templateFolder = templateFolder.substring(0, templateFolder.length() - 1);
			}
			saveAsTemplateConfig.setSwlibFolder(templateFolder);
			saveAsTemplateConfig.setTemplateName(templateName);
			saveAsTemplateConfig.setTemplateEntityDesc(templateDescription);

			// submit job
			try{
				// The job is submitted against the VM name with the guest target type; any failure
				// becomes a 500 without a request summary.
				RequestSummary job = GuestVMManagerFactory.getInstance().getGvmManager().submitSaveGvmJob(
						gvm.getGvmName(),
						"oracle_vm_guest",
						saveAsTemplateConfig,
						true,
						"oracle.sysman.ssa.console.service.SSARequestCallBackImpl");

				return job;
			}catch(Throwable exception){
				throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00093"), exception);
			}
		}
	}

	/**
	 * Describes the vm instance type; the full form carries the size options and the three VM
	 * metrics, and the simplified form carries neither.
	 */
	public static class VMInstanceType extends InstanceType{
		public static final String INSTANCETYPE_NAME = "vm";
		public static final String INSTANCE_OPTIONS = "instance_options";

		public VMInstanceType(IaasServiceProvider provider, EMSecurityContext context, boolean simplified) throws RestServletException{
			super(provider, INSTANCETYPE_NAME, IaasServiceProvider.MediaType.mVM.getMediaType("json"));
			this.setDescription(IaasLogRBMsg.GETRBMSG("IAAS-00064"));

			if(simplified){
				simplified();
			}else{
				this.setAttribute(INSTANCE_OPTIONS, VMSizeOption.GetVMSizeOptions(context));

				List<MetricInfo> metricInfos = getMetricInfos(context);
				for(MetricInfo metricInfo : metricInfos){
					this.addMetricInfo(metricInfo);
				}
			}
		}

		/**
		 * Returns the same three metrics that getMetrics collects for each VM.
		 */
		public List<MetricInfo> getMetricInfos(EMSecurityContext context) throws RestServletException{
			return Arrays.asList(new MetricInfo[]{cpuutil, networkTotalThroughput, diskTotalThroughput});
		}

		@Override
		protected String[] getAttributes() {
			// Appends instance_options to the inherited instance type names, in the same way VM
			// extends its own list.
			String[] inherents = super.getAttributes();
			if(inherents == null) inherents = new String[0];
			String[] own = new String[]{ INSTANCE_OPTIONS } ;
			String[] attributes = Arrays.copyOf(inherents, inherents.length+own.length);
			System.arraycopy(own, 0, attributes, inherents.length, own.length);
			return attributes;
		}
	}

	// metric definitions shared by VM and VMInstanceType
	private static final MetricInfo cpuutil = new MetricInfo("CPU_Utilization", IaasLogRBMsg.GETRBMSG("IAAS-00065"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER, true, "iaas", "vm", "OVMGuest_Load", "guest_physcpuutil");
	/**
	 * Each definition ties a public metric name to a collected metric and column; getMetrics and
	 * VMInstanceType.getMetricInfos both read these shared static objects.
	 */
	private static final MetricInfo networkTotalThroughput = new MetricInfo("Total_Network_Throughput", IaasLogRBMsg.GETRBMSG("IAAS-00066"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER, true, "iaas", "vm", "OVMGuest_NetworkActivity_Summary", "total_throughput");
	private static final MetricInfo diskTotalThroughput = new MetricInfo("Total_Disk_Throughput", IaasLogRBMsg.GETRBMSG("IAAS-00067"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER, true, "iaas", "vm", "OVMGuest_DiskActivity_Summary", "total_throughput");
}

/*
 * Serves an assembly instance through the cloud REST API as a deployment request, with the context
 * id holding the numeric request id. Reads and deletes first fetch the request summary, then look
 * for the assembly instance GUID tied to that request in a zone association table. When a finished
 * request has such a GUID, the work goes to the inherited AssemblyInstance logic; otherwise
 * attributes come from the request summary, marked deleted when the assembly is gone. The static
 * generate methods parse a JSON body, resolve a zone, hypervisor or server pool target, and build
 * a deployment request with size, passwords, network and request policy settings. They check
 * quota, submit the request, and return either a cloud request or a populated instance of this
 * class.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.SoftwareLibraryExplorer;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.service.NetworkValidator;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSARequestDataStore;

/**
 * Adds request-based lookup to AssemblyInstance. The inherited context id is the request id as
 * text and is parsed with new Integer before each request lookup, so it must be a decimal integer.
 */
public class AssemblyRequest extends AssemblyInstance
{
	
	// log handle
	private static Logger LOGGER = Logger.getLogger(AssemblyRequest.class);

	/**
	 * Used through ExecuteOwnedQuery for users with SSA access but without EM access. It matches
	 * the request id exactly and compares OWNER case-insensitively with LIKE, so any wildcard
	 * characters in the bound owner value take effect.
	 */
	private static final String ZONE_BY_ASSEMBLY_REQUEST        =
		"SELECT ASSEMB_INST_GUID FROM GP_VT_ZONE_ASSEMB_INST_ASSOC WHERE REQUEST_ID=? AND UPPER(OWNER) LIKE UPPER(?)";
	/**
	 * Same lookup without any owner filter, used when the caller has EM access and may see the
	 * assembly of any request.
	 */
	private static final String ZONE_BY_ASSEMBLY_REQUEST_EMACCESS = "SELECT ASSEMB_INST_GUID FROM GP_VT_ZONE_ASSEMB_INST_ASSOC WHERE REQUEST_ID=?";

    /**
     * Creates an instance with no context id yet. The generate methods use one as a holder for
     * messages that are later copied into the returned resource, and read attribute-name constants
     * such as ZONE, PARAMS and BASED_ON through it.
     */
    protected AssemblyRequest(IaasServiceProvider provider)
    {
        super(provider);
    }

    /**
     * Binds the instance to an existing request id in text form, as done after a request has been
     * submitted.
     */
    public AssemblyRequest(IaasServiceProvider provider,  String contextId)
    {
        super(provider, contextId);
    }

    /**
     * Makes sure a context id exists before a read or delete. When none is set, it takes the
     * resource URI from the servlet request attribute and keeps only the part relative to the
     * assembly request URI space; a URI outside that space gives a 400.
     */
    private void setupAssemblyWithRequest(HttpServletRequest request) throws RestServletException
    {
        // resolve security context for the request
        CloudServiceProvider.GetSecurityContext(request);

        // An id supplied at construction wins, so the URI attribute is consulted only while the id
        // is still null.
        if(getContextId() == null)
        {
            URI contextURI = URI.create((String)request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
            // set assembly instance Id
            URI assemblyRequestUri = provider.getRelative(contextURI, IaasServiceProvider.UriSpace.uAssemblyRequest);
            if(assemblyRequestUri == null)
            {
                throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00003",IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(),contextURI));
            }
            // The relative URI's text becomes the id, and it must be a plain integer because both
            // public entry points below parse it with new Integer.
            setContextId(assemblyRequestUri.toString());
        }
    }

    /**
     ************************
     *
     *  Delete Assembly Instance
     *
     *  @param request
     *  @throws RestServletException
     ***************/
    @Override
    protected void deleteAssemblyInstance(HttpServletRequest request) throws RestServletException
    {
        // Must run first so that getContextId() holds the request id used by every lookup and
        // error message below.
        setupAssemblyWithRequest(request);

        // create context
        EMSecurityContext securityContext = CloudServiceProvider.GetSecurityContext(request);

        // Init virtualization context
        IaasServiceProvider.InitVirtualizationContext();

        try
        {
            // A non-numeric id throws NumberFormatException, which the Throwable handler at the
            // end turns into a 500. An unknown numeric id returns null and gives a 400 instead.
            RequestSummary requestSummary = RequestManager.getInstance().getRequest(new Integer(getContextId()));
            if (requestSummary == null)
                throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00003",IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getContextId()));
            // requests that are not finished cannot be deleted
            switch(requestSummary.getStatus())
            {
                // Requests that are still waiting to run, failed to schedule or were canceled are
                // refused with one 400 message, and a running request with another. Every other
                // status, including SUCCESS and PARTIAL_SUCCEEDED, falls to the default branch and
                // goes on to deletion.
                case INCOMPLETE:
                case SCHEDULING:
                case ERROR_SCHEDULING:
                case SCHEDULED:
                case CANCELED:
                    throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00083", getContextId()));

                case EXECUTING:
                    throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00084", getContextId()));

                default:
                break;
            }

	    //get the assemblyguid and call base class delete
            List<Object[]> result = null;
            // EM access is tested first, so a user with both kinds of access gets the unfiltered
            // query. A user with neither leaves result null and takes the deleted branch below.
            if ( securityContext.hasEMAccess() )
                result = ExecuteQuery(securityContext, ZONE_BY_ASSEMBLY_REQUEST_EMACCESS, new Object[] {getContextId()});
            else if ( securityContext.hasSSAAccess() )
                result = ExecuteOwnedQuery(securityContext, ZONE_BY_ASSEMBLY_REQUEST, new Object[] {getContextId()});
            if (result != null && result.size() != 0) 
	    {
	        // Only the first row's first column is read; any further association rows for the same
	        // request are ignored. The GUID stored here is the assembly that the inherited delete
	        // acts on.
	        setAssemblyGuid((String)result.get(0)[0]);
	        // Hands the actual teardown to AssemblyInstance now that its GUID is known.
	        super.deleteAssemblyInstance(request);
	    }
	    else
	    {
		// Without an association row there is nothing left to tear down, so the resource is
		// reported from the request summary with status DELETED and a DESTROYED resource state.
		populateAssemblyInstanceAttributes(requestSummary,AssemblyInstance.Status.DELETED);
	    }
        }
        catch(RestServletException exception)
        {
            // Rethrow RestServletException
            throw exception;
        }
        catch(Throwable exception)
        {
            // Any other failure, such as the NumberFormatException from the id or a database error
            // in the queries, becomes a 500 that keeps the original cause.
            throw new RestServletException( HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00009", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getContextId()), exception);
        }
    }

    /**
     ************************
     *
     *  Populate assembly instance attributes
     *
     *  @param request
     *  @throws RestServletException
     ***************/
    @Override
    public void populateAssemblyInstanceAttributes(HttpServletRequest request) throws RestServletException
    {
        // Sets the context id the same way as the delete path, so both read and delete accept an
        // id from the constructor or from the resource URI.
        setupAssemblyWithRequest(request);

        // create context
        EMSecurityContext securityContext = CloudServiceProvider.GetSecurityContext(request);

        // Init virtualization context
        IaasServiceProvider.InitVirtualizationContext();

        try
        { 
            // The same integer parsing applies here; a non-numeric id ends in the Exception
            // handler below as a 500.
            RequestSummary requestSummary = RequestManager.getInstance().getRequest(new Integer(getContextId()));
            if (requestSummary == null) {
                throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00003",IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getContextId()));
            }
            else
            {
    	        // Only successful or partly successful requests can have an assembly instance to
    	        // read. Any other status is reported straight from the request summary, using that
    	        // request status as the STATUS attribute.
    	        if(requestSummary.getStatus() == Request.RequestStatus.PARTIAL_SUCCEEDED || requestSummary.getStatus() == Request.RequestStatus.SUCCESS)
	        {
		    List<Object[]> result = null;
		    // Access is resolved as in delete: EM access uses the unfiltered query, SSA-only
		    // access the owner-filtered one, and neither leaves result null.
		    if ( securityContext.hasEMAccess() )
			result = ExecuteQuery(securityContext, ZONE_BY_ASSEMBLY_REQUEST_EMACCESS, new Object[] {getContextId()});
		    else if ( securityContext.hasSSAAccess() )
			result = ExecuteOwnedQuery(securityContext, ZONE_BY_ASSEMBLY_REQUEST, new Object[] {getContextId()});
		
		    if (result != null && result.size() != 0) {
		        // With the GUID set, the inherited populate fills the attributes from the live
		        // assembly instance rather than from the request summary.
		        setAssemblyGuid((String)result.get(0)[0]);
		        // populate assembly instance attributes
		        super.populateAssemblyInstanceAttributes(request);
		    }
		    else
		    {
			// A finished request whose association row no longer exists is shown as DELETED, which
			// also forces a DESTROYED resource state.
			populateAssemblyInstanceAttributes(requestSummary,AssemblyInstance.Status.DELETED);
		    }
	        }
	        else
	        {
		    // Passes the RequestStatus value itself; the helper only relies on its toString()
		    // form.
		    populateAssemblyInstanceAttributes(requestSummary,requestSummary.getStatus());
	        }
	    }
        }
        catch(RestServletException exception)
        {
            // Rethrow RestServletException
            throw exception;
        }
        catch(Exception exception)
        {
            throw new RestServletException( HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00009", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getContextId()), exception);
        }
    }

    // populate attributes from the request summary using the given status;
    // a DELETED status marks the resource as destroyed
    private void populateAssemblyInstanceAttributes(RequestSummary requestSummary,Object status) throws RestServletException
    {

        // Only the attributes the caller asked for are set. Names that match none of the six
        // branches below are skipped without error, while RESOURCE_STATE is set after the loop in
        // every case.
        List<String> attributesToPopulate = getAttributesToPopulate();

        for(String attr : attributesToPopulate)
        {           
            if(attr.equals(NAME))
            {
                setAttribute(NAME, requestSummary.getRequestName());
                continue;
            }
            if(attr.equals(CREATED))
            {
                // If formatting returns null, for example for a missing creation time, CREATED is
                // set to an empty string so the attribute is still present.
                String dateStr = RestHelper.formateISO8601Date(requestSummary.getCreationTime());
                if(dateStr == null)
                    dateStr = "" ;
                setAttribute(CREATED, dateStr);
                continue;
            }
            if(attr.equals(STATUS))
            {
                // status is either an AssemblyInstance.Status or a Request.RequestStatus, so only
                // its toString() text is relied on.
                setAttribute(STATUS, status.toString());
                continue;
            }
            if(attr.equals(RESOURCE_URI))
            {
                // setup assembly instance URI space
                URI assemblyRequestURI = provider.getCompleteUrlSpace(AssemblyRequest.class);
                // Appends the request id to the class's URL space; for a space ending in /requests
                // and id 42 the URI ends in /requests/42. normalize() only resolves dot segments.
                assemblyRequestURI = URI.create(assemblyRequestURI.toString() + "/" + getContextId()).normalize();
                setAttribute(RESOURCE_URI, assemblyRequestURI.toString());
                continue;
            }
            if(attr.equals(MEDIA_TYPE))
            {
                setAttribute(MEDIA_TYPE, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType("json"));
                continue;
            }
            if(attr.equals(SERVICE_TYPE))
            {
                setAttribute(SERVICE_TYPE, provider.getType());
                continue;
            }
        }
        // The base state comes from the request summary. The DELETED test compares by reference
        // against the AssemblyInstance constant, so a RequestStatus passed in never triggers the
        // DESTROYED override.
        ResourceState rs = IaasServiceProvider.ResourceStateBasedOnRequestSummary(requestSummary);
        if ( status == AssemblyInstance.Status.DELETED )
             rs.setState(ResourceState.State.DESTROYED);
        setAttribute(RESOURCE_STATE,rs);
    }


    /**
     ************************
     * 
     *  Generate assembly instances against a zone
     * 
     *  @param zoneId
     *  @param assemblyTemplateURI
     *  @param request
     *  @param provider
     *  @param returnRequest
     *  @return
     *  @throws RestServletException
     ***************/
    public static CloudResource GenerateAssemblyFromDeployment(String                  zoneId,
                                                               String                  assemblyTemplateURI,
                                                               HttpServletRequest      request,
                                                               IaasServiceProvider     provider,
                                                               boolean                 returnRequest) throws RestServletException
    {
        // Reads the request body as JSON once and delegates, so callers that have already parsed
        // the body can use the overload directly.
        JsonObject requestJson = RestHelper.getJsonObjectFromRequest(request);
        return GenerateAssemblyFromDeployment(zoneId,assemblyTemplateURI,request,provider,returnRequest,requestJson);
    }

    // Overloaded version that takes the request body as a JSON object
    public static CloudResource GenerateAssemblyFromDeployment(String                      targetId,
                                                               String                      assemblyTemplateURI,
                                                               HttpServletRequest          request,
                                                               IaasServiceProvider         provider,
                                                               boolean                     returnRequest,
                                                               JsonObject                  requestJson)
        throws RestServletException
    {
        // Serves only to read attribute-name constants such as ZONE; this instance is not
        // returned.
        AssemblyRequest assemblyRequest = new AssemblyRequest(provider);
        String          targetType = null;
        
        // A target id passed in is always treated as a zone id. Without one, the body decides: a
        // zone attribute wins over hypervisor, and hypervisor wins over server_pool.
        if(targetId == null)
        {
            // check zone id and server pool / service Id
            if(requestJson.getAttributeValue(assemblyRequest.ZONE) != null)
            {
                // get zone id first
                targetId = IaasZone.GetZoneId(CloudServiceProvider.GetSecurityContext(request),
                                              (String)requestJson.getAttributeValue(assemblyRequest.ZONE),
                                              provider);

                // A zone value that IaasZone.GetZoneId cannot resolve gives a 400 naming the value
                // as sent.
                if(targetId == null)
                    throw new RestServletException(HttpConstant.Code.C400,
                                                   IaasLogRBMsg.GETRBMSG("IAAS-00113",
                                                                         IaasServiceProvider.MediaType.mIaasZone.getMediaType(),
                                                                         requestJson.getAttributeValue(assemblyRequest.ZONE)));
                
                targetType = "oracle_vm_zone";
            }
            else
            {

                // Hypervisor and server pool are read only for users with EM access. For anyone
                // else without a zone, targetType stays null and the combined check below rejects
                // the request.
                EMSecurityContext securityContext = CloudServiceProvider.GetSecurityContext(request);
		        // Do not get hypervisor/servicepool info for SSA user as they may not have access to OvmManager
                if(securityContext.hasEMAccess())
                {
                    //If the user provides above information we will set configurations for the request
                    if(requestJson.getAttributeValue("hypervisor") != null)
                    {                    
                       // If the hypervisor lookup returns null, targetType is still set here and
                       // the combined check below rejects it with a null id in the message.
                       targetId = Hypervisor.GetHypervisorID(securityContext,(String)requestJson.getAttributeValue("hypervisor"),provider);
                       targetType = "oracle_vm_server";
                    }
		    else
		    {
                       if(requestJson.getAttributeValue("server_pool") != null)
                       {
                            targetId = ServerPool.GetServerPoolID(securityContext,(String)requestJson.getAttributeValue("server_pool"),provider);
			    targetType = "oracle_vm_server_pool";
                        }
                    }
                }
            }
        }
        else
        {
            targetType = "oracle_vm_zone";
        }

        // Both values must be set. For example, an SSA-only user sending only server_pool reaches
        // this point with both null, and the message text is null:null.
        if(targetId == null || targetType == null)
        {
            throw new RestServletException(HttpConstant.Code.C400,
                                           IaasLogRBMsg.GETRBMSG("IAAS-00116",
                                                                 targetId + ":" + targetType));
        }
        
        // Delegate to generic version
        return GenerateAssemblyFromGenericDeployment(targetId, targetType, assemblyTemplateURI, request, provider, returnRequest, requestJson);
    }

    /**
     * Builds and submits the deployment for an already resolved target. Missing parameters are
     * gathered in missingParams and reported together in one 400 after the lifetime dates are
     * parsed; for zone targets the template's zone type is checked against the zone. Request
     * policy settings, configuration and a quota check follow before submission, and any failure
     * that is not already a RestServletException becomes a 500.
     */
    public static CloudResource GenerateAssemblyFromGenericDeployment(String                      targetId, 
                                                                      String                      targetType,
                                                                      String                      assemblyTemplateURI,
                                                                      HttpServletRequest          request,
                                                                      IaasServiceProvider         provider,
                                                                      boolean                     returnRequest,
                                                                      JsonObject                  requestJson)
        throws RestServletException
    {
        // Local instance that collects messages during configuration; they are copied into
        // whichever resource is returned at the end.
        AssemblyRequest assemblyRequest = new AssemblyRequest(provider);
        ArrayList<String> missingParams = new ArrayList<String>();
        String          serverSize      = null;
        String          requestName     = null;
        String          requestDesc     = null;
        String          vncPassword     = null;
        String          rootPassword    = null;
        String          network_profile = null;
        String          assemblyInstanceName = null;
        JsonObject      credentialObject = null;
        boolean         enableHA         = false;
        boolean         createAsRunning  = true;
        String          startDate = null;
        String          endDate = null;
        
        // Process request parameters
        String          deploymentPlan = (String)requestJson.getAttributeValue("deployment_plan");
        
        // create a securityContext
        EMSecurityContext securityContext = CloudServiceProvider.GetSecurityContext(request);

        // Get IaasZone by id
        IaasZone zone = null;
        // Only zone targets load an IaasZone. For hypervisor or server pool targets zone stays
        // null, and the network-profile choice and the size lookup test for that null.
        if ( "oracle_vm_zone".equals(targetType) )
           zone = new IaasZone(provider, targetId, securityContext);

        // Check and load assembly template, get component URN
        URN assemblyTemplateURN = null;
        // Fall back to the template given in the request body
        if(assemblyTemplateURI == null)
        {
            // An explicit template URI argument takes precedence over the BASED_ON attribute of
            // the body.
            assemblyTemplateURI = (String)requestJson.getAttributeValue(assemblyRequest.BASED_ON);
        }

        if(assemblyTemplateURI == null)
        {
            // A missing template is not rejected at once, so that other missing parameters can be
            // reported in the same error.
            missingParams.add(assemblyRequest.BASED_ON);
        }
        else
        {
            // Get component by URI
            assemblyTemplateURN = IaasServiceTemplate.GetComponentURN(securityContext, assemblyTemplateURI, provider, IaasServiceProvider.UriSpace.uAssemblyTemplate);
        }

        // create request summary here
        RequestSummary requestSummary = null;
        try
        {
            // A PARAMS value that is not a JSON object throws ClassCastException, which is mapped
            // to a 400 below; the same happens when any string field inside PARAMS holds a
            // non-string value.
            JsonObject requestParam = (JsonObject)requestJson.getAttributeValue(assemblyRequest.PARAMS);

            // parameters are optional
            if(requestParam != null)
            {
		String aname = (String)requestParam.getAttributeValue("assembly_instance_name");
                // An empty instance name counts as absent. With a deployment plan a name of the
                // form DEPPLAN_ followed by the current milliseconds is generated; otherwise the
                // name stays null.
                if (aname != null && (aname.length() > 0))
		{
                    assemblyInstanceName = aname;
                }
		// If Deployment Plan Name is specified, then by default generate assembly instance name
		// if instance name is not provided.
		else if (deploymentPlan != null)
		{
		    assemblyInstanceName = "DEPPLAN_" + System.currentTimeMillis(); 
		}
                requestName = (String)requestParam.getAttributeValue("request_name");

                // Defaults to the EM user followed by " Assembly Creation " and the current
                // milliseconds. A second default later applies only when PARAMS was absent, and
                // its text also contains the word Request.
                if(requestName == null)
                {
                    requestName = CloudServiceProvider.GetSecurityContext(request).getEMUser() + " Assembly Creation " + System.currentTimeMillis();
                }

                requestDesc = (String)requestParam.getAttributeValue("request_description");
                if(requestDesc == null)
                {
                    // A missing description falls back to the request name, so the two match when
                    // only a name is given.
                    requestDesc  = requestName;
                }

                vncPassword = (String)requestParam.getAttributeValue("vnc_password");
                // Passwords stay null when absent; later only non-null values overwrite the
                // template's settings.
                rootPassword = (String)requestParam.getAttributeValue("root_password");

                serverSize = (String)requestParam.getAttributeValue("server_size");

                network_profile = (String)requestParam.getAttributeValue("network_profile");
                // The credential is only tested for presence: when a zone target has
                // hasExalogicCredOverride set and no credential is given, PARAMS.credential is
                // added to missingParams.
                credentialObject = (JsonObject)requestParam.getAttributeValue("credential");
                startDate = (String)requestParam.getAttributeValue("start_date");
                endDate = (String)requestParam.getAttributeValue("end_date");
                
		// If zone has exalogic cred override enabled 
        	// then credential is mandatory
		if ( "oracle_vm_zone".equals(targetType) && zone.hasExalogicCredOverride() && credentialObject == null)
            		missingParams.add(assemblyRequest.PARAMS + ".credential");
	    }
        }
        catch(ClassCastException exception)
        {
            // Maps a wrong JSON type inside the body to a 400 that names the PARAMS attribute.
            throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00019", assemblyRequest.PARAMS));
        }

	// Stays null when neither date is given; that null is passed both to setLifeTime and to
	// submission, leaving the request without a lifetime.
	Request.RequestLifeTime  startDateObject = null;	
	// The lifetime object is built only if either date is given. A missing start defaults to now,
	// formatted in UTC and reparsed, and a missing end stays null. Given dates are shifted from the
	// system timezone to UTC, then labelled "GMT".
	if(startDate != null || endDate != null) {
		// start defaults to the current time
		String currentDate = RestHelper.formateISO8601UTCDate(null);
		Date start_date = RestHelper.parseISO8601DateStringWithoutTimeZone(currentDate);
		Date requestStartDate = start_date;
		Date requestEndDate =  null;
		if(startDate != null) {
			Date date = RestHelper.parseISO8601DateStringWithoutTimeZone(startDate);
			requestStartDate = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(date);
		}
		if(endDate != null) {
			Date date = RestHelper.parseISO8601DateStringWithoutTimeZone(endDate);
			requestEndDate = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(date);
		}
		startDateObject = Request.RequestLifeTime.getInstance(requestStartDate, requestEndDate, "GMT");
	}
	    
        // throw error if missing parameters is filled
        if(missingParams.size() > 0)
        {
            // Every missing parameter appears in one message; when both the template and the
            // credential are absent, the list holds BASED_ON and PARAMS.credential.
            throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00020",missingParams.toString(), "POST", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType()));
        }

        // Validate the template against the zone when the target is a zone
        if ( "oracle_vm_zone".equals(targetType) )
        {
        	//Verify that zoneType is compatible with the assemblyTypeURI/Template
		IaasZone.Type templateZoneType = AssemblyTemplate.GetZoneType(SoftwareLibraryExplorer.GetComponent(securityContext, assemblyTemplateURN));
         	// Rejects a template whose zone type the target zone's type does not support. The
         	// template URN is set here, because a missing template has already thrown above, and
         	// the component is read from the software library by that URN.
         	if (!zone.getZoneType().supportTemplateZoneType(templateZoneType))
         	{
             		throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00018", assemblyTemplateURI, templateZoneType, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), targetId, zone.getZoneType()));
         	}
        }
        
        
        // Process request description                
        requestDesc = IaasCloudRequest.GetCombinedRequestDescription(requestJson, assemblyRequest.DESCRIPTION, requestDesc);
        
        // submit request to IAAS infrastructure library
        try
        {
            // Init virtualization context
            IaasServiceProvider.InitVirtualizationContext();


            // Initialize request name
            if(requestName == null)
            {
                // Reached only when PARAMS was absent from the body, since the PARAMS block always
                // sets a name.
                requestName = CloudServiceProvider.GetSecurityContext(request).getEMUser() + " Assembly Creation Request " + System.currentTimeMillis();
            }

            // An empty plan string is turned into null so it is treated the same as no plan at
            // all.
            if(deploymentPlan != null && deploymentPlan.length() == 0 )
                deploymentPlan = null;

            // Initialize assembly request init meta data
            AssemblyRequestInitMetadata requestInitMetadata = SSAServiceUtil.createAssemblyRequestInitMetadata(targetType, targetId, assemblyTemplateURN, assemblyInstanceName);

            // create assembly deployment request
            AssemblyDeploymentRequest requestORM = null;
                 // The request is created for the current user from SSAServiceUtil with the fixed
                 // source label "SSA" and the optional deployment plan.
                 requestORM =  SSAServiceUtil.createAssemblyDeploymentRequest(SSAServiceUtil.getCurrentUserName(),
                                                                             requestInitMetadata,
                                                                             requestName,
                                                                             requestDesc,
                                                                             "SSA",
                                                                             deploymentPlan);

	    // requestORM is built for every target type, so the lifetime can be set on it directly.
	    requestORM.setLifeTime(startDateObject);
            // Set request configurations
            // Process 'server_size' - a name of instance type
            // Process 'vnc_password'
            // Process 'root_password'
            // Process 'network_profile' (not for exalogic zones)
            
            // determine requestSettings from ssa_request_policy

        int[] requestSettings = determineRequestSettings(securityContext, assemblyRequest);
    
            // requestSettings holds the two policy flags from determineRequestSettings. The
            // network profile is dropped for zones of type IaasZone.Type.exalogic, and for
            // non-zone targets it is passed through.
            configureAssemblyDeployment(requestORM, vncPassword, rootPassword, serverSize, (( zone != null && zone.getZoneType() == IaasZone.Type.exalogic ) ? null : network_profile), zone, requestSettings,assemblyRequest,request);
            
            // Quota check for current user. If quota is not available will throw exception here
            try
            {
                // Memory and CPU are taken from the deployment request itself. Any failure during
                // validation, whether a quota shortfall or another error, is reported with the
                // same 400 message.
                QuotaManager quotaManager = new QuotaManager();
                //request quota (mem and cpu) is dereferenced from the request object in the below call, no need to pass it separately
                quotaManager.validateResourceRequest(null, requestORM.getResourceUsageSummary(),null, null, null);
            }
            catch (Exception e)
            {
                throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00108"));
            }
            
            // submit Assembly deployment request
            requestSummary = SSAServiceUtil.submitDeploymentRequestForAssembly(requestORM, startDateObject);
        }
        catch(RestServletException exception)
        {
           // RestServletException
           throw exception;
        }
        catch(Exception exception)
        {
            // Anything not already a RestServletException, thrown while building, configuring or
            // submitting, becomes a 500 that keeps the cause.
            throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00021",IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType()), exception);
        }

        // Construct response based on type
        if(returnRequest == true)
        {
            // create request object
            IaasCloudRequest cloudRequest = new IaasCloudRequest(requestSummary, provider);
            // returnRequest chooses between a request resource and an assembly resource view of
            // the same submission.
            cloudRequest.populateAttributes();                    
            // Messages collected during configuration, such as the policy notices, reach the
            // response only through this copy.
            cloudRequest.copyMessages(assemblyRequest);
            return cloudRequest;
        }
        else
        {
            // create vm instance object
            AssemblyRequest      vmRequest = new AssemblyRequest(provider, requestSummary.getRequestId().toString());

            // populate attributes
            vmRequest.populateAssemblyInstanceAttributes(request);        
            // The populate call above skips URI parsing because the id was given at construction;
            // its attributes depend on the new request's current status, as in
            // populateAssemblyInstanceAttributes.
            vmRequest.copyMessages(assemblyRequest);
            return vmRequest;
        }
    }
    
    // determine requestSettings based on ssa_request_policy
    
    private static int[] determineRequestSettings(EMSecurityContext securityContext, AssemblyRequest assemblyRequest)
    {
        
        // Index 0 controls agent push and index 1 partial cleanup. Both start at 1, which leaves
        // the deployment's own settings untouched; a 0 makes configureAssemblyDeployment switch
        // that setting off.
        int[] requestSettings = new int[2];
    requestSettings[0] = 1;
    requestSettings[1] = 1;
    
    // Reads the policy row of the IAAS request type, matched case-insensitively on the type name;
    // only the first row is used.
    String hasEMAccessQuery = "select a.enable_agent_push, a.disable_clean_up from ssa_request_policy a, ssa_request_types b where a.request_type_id = b.request_type_id and upper(b.request_type_name) = 'IAAS'";

    try
    {
        // Users with EM access keep both defaults; only SSA-only users are bound by the policy,
        // and users with neither access also keep the defaults.
        if ( securityContext.hasEMAccess() )
        {
            // do nothing
        }
        else if ( securityContext.hasSSAAccess() )
        {
            // Passes an empty parameter array because the query has no bind variables.
            List<Object[]> result = ExecuteQuery(securityContext, hasEMAccessQuery, new Object[] {});
            if (result != null && result.size() > 0) {
                Object[] row = result.get(0);
                
                if( row != null)
                {
                // Values are compared as text, so a numeric 0 and the string "0" both match, while
                // a null column becomes "null" and keeps the default.
                if (  "0".equals(row[0]+"") ) {
                requestSettings[0] = 0;
                }
                if (  "0".equals(row[1]+"") ) {
                requestSettings[1] = 0;
                }
                } //end if row != null
            } //end if result != null
        }
    } //end try
        catch ( Throwable throwable )
    {
      // Errors are logged and the defaults returned, so a failing policy lookup does not stop the
      // request.
      LOGGER.severe(IaasLogRBMsg.GETRBMSG("IAAS-00144", throwable.getMessage()), throwable);
    }
        return requestSettings;
    }



    /**
     * Set request configuration attributes
     * @param requestORM
     * @param vncPassword
     * @param rootPassword
     * @param server_size
     * @param network_profile
     * @param zone
     * @param requestSettings
     * @param assemblyRequest
     * @param httprequest
     */
    private static void configureAssemblyDeployment(AssemblyDeploymentRequest requestORM, String vncPassword, String rootPassword, String server_size, String network_profile, IaasZone zone, int[] requestSettings, AssemblyRequest assemblyRequest, HttpServletRequest httprequest) throws RestServletException
    {
        // cpuCount and memory stay 0 unless a size is resolved, and are applied to virtual systems
        // only while server_size is non-null.
        int              cpuCount    = 0;
        int              memory      = 0;
        BaseInstanceType instanceType = null;

        boolean		ssaFullRestriction = false;
        // A NullPointerException from this block clears server_size so no size is applied, and
        // leaves ssaFullRestriction false. Any other failure, such as an unknown size name,
        // becomes a 400 naming the size.
        try
        {
            // Resolve size by name
            if(server_size != null)
            {
        	// Sizes are looked up only when there is no zone or the zone type is vm_zone.
        	if ( zone == null || zone.getZoneType() == IaasZone.Type.vm_zone )	
        	{     	
		   // Get instance type by name (exception if not found)
		   instanceType = SSAServiceUtil.getInstanceSizeByName(server_size);
		   cpuCount = instanceType.getCpuCount();
		   memory = instanceType.getMemory();
        	}
            }
            // Reads whether full network restriction is on; this happens even when no size was
            // given.
            SsaSetupUtilDao ssaSetupUtilDao = new SsaSetupUtilDao(EMExecutionContext.getExecutionContext().getConnection());
            ssaFullRestriction = ssaSetupUtilDao.isNetworkRestriction();
        }
        catch(NullPointerException exception)
        {
            // Ignore
            server_size = null;
        }
        catch(Exception exception)
        {
            // Throw e
            throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00073", server_size), exception);
        }

        // If any configuration parameters is required to update, then apply them into request data here
        if((vncPassword == null || vncPassword.length() == 0) &&
           (rootPassword == null || rootPassword.length() == 0) &&
           (server_size == null || server_size.length() == 0 ) &&
           (network_profile == null || network_profile.length() == 0))
        {

            // skip
        }
        else
        {
            // Get all Virtual System configuration that needs to be updated with new config data
            List<BaseConfiguration> vsConfigs = getAllVirtualSystemConfigs(requestORM);

            // Reached only when at least one of the passwords, size or profile is non-empty;
            // otherwise no virtual system is touched and only the policy flags below apply.
            String defaultBackendNetwork = null;

			// If network_profile is specified, validate if user has permissions
			if (network_profile != null && (network_profile.length() > 0)) {
			        // Validate access to Network Profile before proceeding
			        // Else throw RestServletException
			        boolean netProfileAccess = checkNetworkProfilePublished(network_profile);
					// A profile not published to any of the user's roles gives a 400 before any
					// configuration has been changed.
					if (!netProfileAccess) {
			        	throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00116",
        						"network_profile:" + network_profile));
					}
			}
			
			// Get securityContext
                        EMSecurityContext ctx = CloudServiceProvider.GetSecurityContext(httprequest);

                        // For network restricted SSA users, use the first restricted network as default backend network
                        if ( ssaFullRestriction && ctx.hasSSAAccess() && !ctx.hasEMAccess() )
               		{
                     		// Get all networks associated with access, for this user
                             	// to provide a default/generic network
                             	
                             	List<SsaNetworkBean> ssaNetworks = SSARequestDataStore.getLocalRestrictedNetworksForSsaUser(zone.getName());

                     		// An SSA-only user under full restriction needs at least one
                     		// restricted network in the zone, else a 400. The first one returned
                     		// becomes the default for vnics that name neither a backend network
                     		// nor a profile.
                     		if ( ssaNetworks.size() <= 0 )
                             		throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00074", "name", "networks"));

                     		defaultBackendNetwork = ssaNetworks.get(0).getLocalNetworkName();
               		}


            // Update each configuration object
            for(BaseConfiguration vsConfig : vsConfigs)
            {
                // Only VirtualSystemConfig and VirtualSystemMasterConfig entries are updated; any
                // other configuration type is skipped.
                VMBasicConfig vmBasicConfig = null;
                if(vsConfig instanceof VirtualSystemConfig)
                {
                    vmBasicConfig = ((VirtualSystemConfig)vsConfig).getBasicConfig();
                }
                else if(vsConfig instanceof VirtualSystemMasterConfig)
                {
                    vmBasicConfig = ((VirtualSystemMasterConfig)vsConfig).getBasicConfig();
                }
                else
                    continue;
                
                // Update cpuCount and memory
                if(server_size != null)
                {
                    // The same memory and CPU count from the resolved size go to every virtual
                    // system in the assembly.
                    vmBasicConfig.setMemory(new Integer(memory));
                    vmBasicConfig.setNumCPUs(new Integer(cpuCount));
                }

                // Only null is tested, so an empty password string still overwrites the template's
                // value.
                if(vncPassword != null)
                {
                    vmBasicConfig.setVncPassword(vncPassword);
                }
                if(rootPassword != null)
                {
                    vmBasicConfig.setRootPassword(rootPassword);
                }

                // If network_profile is given apply to all Virtual Systems
		List<AssemblyVirtualNicConfiguration> vnics = null;
		// The same type test is repeated to fetch the vnic list from whichever configuration class
		// this is.
		if(vsConfig instanceof VirtualSystemConfig)
                {
		    vnics = ((VirtualSystemConfig)vsConfig).getNetworkConfig();
		}
		else if(vsConfig instanceof VirtualSystemMasterConfig)
                {
		    vnics = ((VirtualSystemMasterConfig)vsConfig).getNetworkConfig();
		}
		else
                    continue;
		
		// Both maps are rebuilt for each virtual system. The filtered map is filled by
		// getNamedNetworks on first need and stays empty for users outside the restricted case.
		Map<String, Network> filteredNetworksMap = new HashMap<String, Network>();
		Map<String, Network> namedNetworks = null;
		for (AssemblyVirtualNicConfiguration vnic:vnics ) {
		
		    if (network_profile != null && (network_profile.length() > 0)) {
			// A request-level profile overrides every vnic, switching it to static addressing from
			// that profile.
			vnic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE);
			vnic.setNetworkProfile(network_profile);
		    }

                         // The rest of the loop only applies to restricted SSA-only users: the
                         // vnic's own profile, which may come from the template, must be published
                         // to them, and a named backend network must be in their allowed list.
                         if ( ssaFullRestriction && ctx.hasSSAAccess() && !ctx.hasEMAccess() )
                         {
				// Backend network
                            	if ( vnic.getNetworkProfile() != null  && vnic.getNetworkProfile().length() > 0) {
                                       boolean netProfileAccess = checkNetworkProfilePublished(vnic.getNetworkProfile());
                                       if (!netProfileAccess) {
                                            throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00116",
                                                        "network_profile:" + vnic.getNetworkProfile()));
                                        }
                            }

                            String network_backend = vnic.getBackendNetwork();
                            if ( network_backend != null && network_backend.length() > 0 )
                            {
				// Loaded once per virtual system, on the first vnic that names a backend network.
				if (namedNetworks == null) {
					// we need to validate to ensure that the assigned network
					// is part of the restricted list, so lets get network objects
					namedNetworks = getNamedNetworks(zone.getUniqueId(), zone.getZoneType().getTargetType(), ssaFullRestriction,zone.getName(),filteredNetworksMap,httprequest);
				}

				// The name must first exist among the zone's networks at all, otherwise 400 with
				// IAAS-00077; it must then also be among the user's filtered networks, otherwise
				// 400 with IAAS-00148.
				Network network = namedNetworks.get(network_backend);

				if (network == null)
				    throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00077", network_backend, zone.getUniqueId()));
			
				//Check if this is in the restricted set
				network = filteredNetworksMap.get(network_backend);				
				
				if (network == null && filteredNetworksMap != null) {
					
					// Lists the allowed names for the error message, in the map's iteration order.
					StringBuilder availableNetwork = new StringBuilder();
					for(String net:filteredNetworksMap.keySet()) {
						availableNetwork = availableNetwork.append(net + ",");	
					}
					// Drops the trailing comma, so net1,net2, becomes net1,net2; an empty map
					// leaves an empty list.
					if (availableNetwork.length() > 0)
						availableNetwork.deleteCharAt(availableNetwork.length() -1);
					
					throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00148", network_backend, availableNetwork));
				}
				
				// Sets the backend from the filtered Network object's own name, which equals the
				// key it was found under.
				vnic.setBackendNetwork(network.getNetworkName());
	            	}
                	else
                    	{
                            // No backend network given: use the default network
                            // unless a network profile is set
                            if ( vnic.getNetworkProfile() == null ) 
					vnic.setBackendNetwork(defaultBackendNetwork);
                    	}

                    } //end outer if

                } // end for

                    } // end for
        } // end else

            // Policy flags apply whether or not any configuration change was made above. A 0 at
            // index 0 turns agent push off, adding a notice if it had been on; a 0 at index 1 sets
            // DisablePartialCleanup to false, adding a notice if it had been true.
            AssemblyDeploymentRequestConfigData configData = (AssemblyDeploymentRequestConfigData)requestORM.getRequestConfigData();
            if (configData != null && requestSettings != null)
            {
                 if (requestSettings.length >= 1 && requestSettings[0] == 0)
                 {
                      if(configData.isAgentPushOperationAllowed())
                      {
                            assemblyRequest.addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00145"));                                
                        }
                     configData.setAgentPushOperationAllowed(false);
                 }
                 if (requestSettings.length >= 2 && requestSettings[1] == 0)
                 {
            if (configData.isDisablePartialCleanup())
            {
                          assemblyRequest.addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00146"));

            }
             configData.setDisablePartialCleanup(false);
             }
            }

    }
    
    /**
     * Get all virtual system configuration from deployment request
     * @param requestORM
     * @return
     */
    private static List<BaseConfiguration> getAllVirtualSystemConfigs(AssemblyDeploymentRequest requestORM)
    {
        // get root Configuration Node info
        AssemblyDeploymentRequestConfigData configData       = (AssemblyDeploymentRequestConfigData)requestORM.getRequestConfigData();
        // Walks the configuration tree from its root node; the list order follows the key order of
        // each node's child map.
        ConfigurationNode                   rootConfigNode   = configData.getRootConfigurationNode();
        
        // create a list of virtual system configuration
        List<BaseConfiguration> virtualSystemConfigs = new ArrayList<BaseConfiguration>();
        addConfigurationNodeToList(virtualSystemConfigs, rootConfigNode);
        
        return virtualSystemConfigs;        
    }
    
    /**
     * Flattens a configuration node into the list. A collection recurses into child collections
     * and adds the master and virtual system configurations of its other children, while a
     * non-collection node adds its own configuration. A child that is a collection is recursed
     * into before the master test, so the collection branch wins when both hold.
     */
    private static void addConfigurationNodeToList(List<BaseConfiguration>   virtualSystemConfigs,
                                                   ConfigurationNode         node)
    {
        VirtualSystemConfig vsConfig     = null;
        VirtualSystemMasterConfig     masterConfig = null;
        ConfigurationNode           nodeInContext = null;

        // check if current one is virtual system collection or not
        if(node.isVirtualSystemCollection() == true)
        {
            // loop through child configurations and call recursive this method
	    String key = null;
            // Keys are copied to an array first, then each child is fetched from the map again by
            // its key.
            Object[] nodeSet = node.getChildConfigurationNodes().keySet().toArray();
            for (Object name : nodeSet) {
               key = (String) name;

                nodeInContext = (ConfigurationNode) node.getChildConfigurationNodes().get(key);

                // Retain this function as below, as calling function needs VirtualSystemMasterConfigurations
                // explicitly. It needs configuration objects of masters regardless of master is a vsCollection or
                // virtual system
                if(nodeInContext.isVirtualSystemCollection() && nodeInContext != node)
               {
                   addConfigurationNodeToList(virtualSystemConfigs, nodeInContext);
               }
               else if ( nodeInContext.isMasterConfiguration())
                {
                    // The cast assumes a master node always carries a VirtualSystemMasterConfig;
                    // any other type throws ClassCastException.
                    masterConfig = (VirtualSystemMasterConfig) nodeInContext.getConfiguration();
                    virtualSystemConfigs.add(masterConfig);
               }
               else if(nodeInContext.isVirtualSystem())
                {
                    // add it to the list
                    vsConfig = (VirtualSystemConfig)nodeInContext.getConfiguration();
                  virtualSystemConfigs.add(vsConfig);
                }
            }
        }
        else if(node.isVirtualSystem())
        {
            // A root that is itself a virtual system or master contributes just its own
            // configuration.
            vsConfig = (VirtualSystemConfig)node.getConfiguration();
            virtualSystemConfigs.add(vsConfig);

        }
        else if (node.isMasterConfiguration())
        {
            masterConfig = (VirtualSystemMasterConfig)node.getConfiguration();
            virtualSystemConfigs.add(masterConfig);
        }
    }

    /**
     * Check if the network profile is published
     * @return boolean
     */
    private static boolean checkNetworkProfilePublished(String network_profile) throws RestServletException {

	// Returns true for super users and SSA admins without running the query. For others it is true
	// only if a role the user holds maps this profile, matched against the profile URN column, so
	// the value compared is the URN.
	boolean retValue = false;
        String sql = "select distinct NETWORK_PROFILE_NAME,NETWORK_PROFILE_URN " 
                        + "from SSA_ROLE_NWPROFILE_MAP where ROLE_NAME IN "
                        + "(select ROLE_NAME from GC_USER_ROLES where USER_NAME=?) and network_profile_urn = ?";

		
    	EMExecutionContext execCtxt = null ;
        Connection con = null;
        PreparedStatement pStmt = null ;
        ResultSet rs = null ;
        // The user comes from the thread's security context, not from the HTTP request.
        EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
        String currentUserName       = secCtx.getEMUser();

 	try{
      		execCtxt =  EMExecutionContext.getExecutionContext();
        	con = execCtxt.getConnection();
		// Super users and SSA admins always have access; others need the profile published to one of their roles
		if (!secCtx.isSuperUser() && !SSARequestDataStore.isSsaAdmin(currentUserName))
		{
        		pStmt = con.prepareStatement(sql);
        		pStmt.setString(1,currentUserName);
			pStmt.setString(2,network_profile);
	 		rs = pStmt.executeQuery();
        		if(rs.next())
		   	retValue = true;
		}
		else
		   retValue = true;
	} catch (Exception ex) {
		// Any failure in the admin check or the query is reported as a 400 naming the profile.
		throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00073", network_profile), ex);
	} finally {
            // Releases the statement and result set; both may still be null when no query ran.
            JDBCUtil.close( pStmt, rs);
        }
	return retValue;
    }

    /**
     * Returns every named network of the target keyed by name. When the caller is an SSA-only user
     * under full restriction, it also fills filteredNetworksMap with the allowed subset returned
     * by NetworkValidator.
     */
    private static Map<String, Network> getNamedNetworks(String guid, String type, boolean ssaFullRestriction, String zoneName, Map<String, Network> filteredNetworksMap, HttpServletRequest request)
          throws RestServletException
    {
        try {
		// Index 0 of the returned array sets the network manager's read context and index 2 is the
		// target passed to the network query; no other entries are used here.
		String[] ovmInfoArray = SSAServiceUtil.getTargetByOvmManagerInfo(guid,type);
		
		NetworkManager  networkManager  = NetworkManagerFactory.getInstance().getNetworkManager();
        	networkManager.setEmOMSReadContext(ovmInfoArray[0]);
        	List<Network> networks = networkManager.getNetworksOfTarget(ovmInfoArray[2], type, null);
        	List<Network> filteredNetworks = new ArrayList<Network>(); 
		// We want to execute only for restricted user
		EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
		// For every other user filteredNetworks stays empty, so the caller's filtered map is left
		// unchanged.
		if(!context.hasEMAccess() && context.hasSSAAccess()  && ssaFullRestriction) {
			NetworkValidator nv = new NetworkValidator();	
			filteredNetworks = nv.filterNetwork(networks,zoneName);
		}
        
		Map<String, Network> namedNetworks = new HashMap<String, Network>();
        	// Networks without a name are skipped, and with duplicate names the last network wins
        	// because put overwrites.
        	if (networks != null) {
        		for (Network network : networks) {
                	String name = network.getNetworkName();
                	if (name != null && name.length() > 0)
                    	namedNetworks.put(network.getNetworkName(), network);
        		}
        	}
		
			if (filteredNetworks != null)
			{
			    for (Network network:filteredNetworks)
			    {
			        String name = network.getNetworkName();
			        if (name != null && name.length() > 0)
			            filteredNetworksMap.put(network.getNetworkName(), network); 
			    }
			}

        	return namedNetworks;
        }
        catch (Exception e) {
            
            // Any failure while looking up or listing networks becomes a 500 naming the target
            // GUID.
            throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00078", guid), e);
        }
    }
}

package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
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
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.ssa.console.service.QuotaManager;

/**
 * Resource representing an Assembly Instance.
 */
public class AssemblyInstance extends AbstractCloudResource
{

	/**
	 * Attributes of the Assembly Instance 
	 */
	enum Attr
	{
		uri,
		name,
		description,
		tags,
		based_on,
		scalability_groups,
		servers,
		status,
		resource_state,
		created,
		expiry,
		params,
		contained_in,
		guid,
		deployment_plan
	}

	/**
	 * Status values for Assembly Instance 
	 */
	enum Status
	{
		STARTED,
		STOPPED,
		PARTIAL,
		UNKNOWN
	}
	
	@Override
	protected Object[] getAttributeValues()
	{
		return Attr.values();
	}

	@Override
	protected Class getAttributeClass() 
	{
		return Attr.class;
	}
	
	@Override
	protected Object getUriAttribute()
	{
		return Attr.uri;
	}
	
	@Override
	protected Object getResourceStateAttribute() 
	{
		return Attr.resource_state;
	}

	@Override
	public String getContentType()
	{
		return CloudMediaType.AssemblyInstance.getMediaType();
	}

	/**
	 * This method is the entry point to step thru the request
	 * 
	 * @param	request
	 * 
	 * @throws	RestServletException If the request parameters are invalid or if
	 * an error occurs. This exception will stop the processing.
	 * 
	 * @return RestResponse with the response that will be passed back
	 */
	@Override
	public RestResponse processRequest(HttpServletRequest request) throws RestServletException
	{
		initProcessRequest(request);
		// Kept so populateAttributesFromRequestId can initialise the virtualization context from
		// the same HTTP request later in the call.
		_httpRequest = request;

		switch (requestMethod)
		{
		case GET:
			populateAssemblyInstanceAttributes();
			break;

		case PUT:
			//  At this point, the only thing that can be changed is the Status ("started" or "stopped")
			processAssemblyChanges(request);
			break;

		case DELETE:
			deleteAssemblyInstance();
			break;

		default:
			break;
		}
		
		Code code = Code.C200;
		// The response code follows resource_state when a populate step or a message set it; with
		// no state, the code stays 200.
		ResourceState resourceState = (ResourceState)getAttributeValue(Attr.resource_state.toString());
		if (resourceState != null)
		{
			code = resourceState.getProbableResponseCode(requestMethod);
		}

		return RestResponse.createResponse(code, null, this, this, null);
	}

	/**
	 * Set the container for this request
	 * 
	 * @param	container	Resourceable container 
	 */
	void setContainer(Resourceable container)
	{
		if (container != null)
		{
			attributeToValue.put(Attr.contained_in, container.getContentLocation());
		}
	}
	
	/**
	 * Delete the assembly instance using the VT provided API.
	 * 
	 * @throws RestServletException
	 */
	private void deleteAssemblyInstance() throws RestServletException
	{
        // First make sure we have the name and guid
        populateAssemblyInstanceAttributes(true/*simplify */);
        // name is set only by populateAssemblyInstanceAttributes; the simplified populate throws
        // before this point when the instance cannot be resolved, so this else branch is a last
        // guard.
        if (getAttributeValue(Attr.name.toString()) != null)
        {
			try
			{
				String name = getAttributeValue(Attr.name.toString()).toString();
				VtServiceUtil.JobExecutionWrapper jobDetail = null;
				// The wrapper is always newly constructed and so never null; the C500 else branch
				// cannot be reached. Any exception from the delete call is turned into a message
				// instead of being thrown.
				jobDetail = new VtServiceUtil.JobExecutionWrapper(AssemblyInstanceAdminOperationManager.instance().deleteAssemblyInst(name));
				if (jobDetail != null)
				{
					MessageResource message = new MessageResource();
					String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-57"), "DELETE", getContentType(), name, jobDetail.getJobID());
					message.setAttribute(MessageResource.Attr.text, msg1);
					
					// DESTROYING is recorded so the response code reflects an asynchronous delete
					// job rather than a completed one.
					addMessage(message, ResourceState.State.DESTROYING);
				}
				else
				{
					String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-56"), getContentType(), name);
					throw new RestServletException(Code.C500, errMsg);					
				}
			}
			catch(Exception exception)
			{
				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-22"), "DELETE Assembly Instance");
				addExceptionToMessages(errMsg, exception);
			}
        }
        else
        {
            String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-51"), requestURI.toString());
            throw new RestServletException(Code.C500, errMsg);
        }
	}
	
	/**
	 * When processing the PUT processRequest, we examine the body to process the status attribute. If the body
	 * does not contain a status attribute, a message is added and nothing is changed.
	 * 
	 * @param	request     HttpServletRequest - the original HTTP request
	 * 
	 * @throws RestServletException
	 */
		private void processAssemblyChanges(HttpServletRequest request) throws RestServletException
		{
			JsonObject object = getJsonObjectFromRequest(request);
			// status is read before the simplified populate, but a missing status still triggers
			// the populate, so an unknown instance fails with an exception even when the PUT would
			// make no change.
			Object status = object.getAttributeValue(Attr.status.toString());

			// First make sure we have the name and guid
			populateAssemblyInstanceAttributes(true/*simplify */);

			if (status != null)
			{ 
				if (getAttributeValue(Attr.name.toString()) != null)
				{
					try
					{
						String name = getAttributeValue(Attr.name.toString()).toString();
						
						// The match is case-insensitive, so "started" and "Started" both work. An
						// unrecognized value throws IllegalArgumentException, which is caught
						// below and reported as a message rather than an HTTP error.
						Status requestedStatus = Enum.valueOf(Status.class, status.toString().toUpperCase());
						VtServiceUtil.JobExecutionWrapper jobDetail = null;
						switch(requestedStatus)
						{
						case STARTED:
							jobDetail = new VtServiceUtil.JobExecutionWrapper(AssemblyInstanceAdminOperationManager.instance().startAssemblyInst(name));
							break;
						case STOPPED:
							jobDetail = new VtServiceUtil.JobExecutionWrapper(AssemblyInstanceAdminOperationManager.instance().stopAssemblyInst(name));
							break;
						// PARTIAL and UNKNOWN are valid enum names but cannot be requested; they
						// leave jobDetail null and lead to the C500 error, which the generic catch
						// then converts into a message.
						default:
							break;
						}
						
						if (jobDetail != null)
						{
							MessageResource message = new MessageResource();
							String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-57"), status.toString(), getContentType(), name, jobDetail.getJobID());
							message.setAttribute(MessageResource.Attr.text, msg1);
							
							// READY is set although the start or stop job is only submitted, not
							// finished.
							addMessage(message, ResourceState.State.READY);
						}
						else
						{
							String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-56"), getContentType(), name);
							throw new RestServletException(Code.C500, errMsg);					
						}

					}
					catch (IllegalArgumentException exception)
					{
						MessageResource message = new MessageResource();
						String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-12"), status.toString());
						message.setAttribute(MessageResource.Attr.text, msg1);
						addMessage(message, ResourceState.State.EXCEPTION);
					}
					catch (Exception exception)
					{
						String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-22"), status);
						addExceptionToMessages(errMsg, exception);
					}
				}
				else
				{
					String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-51"), requestURI.toString());
					throw new RestServletException(Code.C500, errMsg);
				}
			}
			else
			{
				MessageResource message = new MessageResource();
				message.setAttribute(MessageResource.Attr.text,"No changes were made to the Assembly Instance since the payload does not specify the \"status\" attribute");
				addMessage(message);
			}
		}

	/**
	 * Populate the various attributes of the Assembly Instance. This is a wrapper around the full version of this method with the 
	 * <tt>simplify</tt> attribute (whose default value is <tt>false</tt>).
	 * 
	 * @throws RestServletException If the method is unable to populate the attribute(s)
	 */
	private void populateAssemblyInstanceAttributes() throws RestServletException
	{
		populateAssemblyInstanceAttributes(false /*simplify */);
	}

	/**
	 * Populate the various attributes of the Assembly Instance. If the <tt>simplify</tt> attribute is <tt>true</tt> it only fills in
	 * the name, uri and guid (i.e., for a PUT or DELETE action). If it is false (default), it fills in all the attributes that are specified by 
	 * this resource.
	 * 
	 * @param simplify 	Boolean value specifying whether to try to fill in all attributes or not
	 * 
	 * @throws RestServletException If the method is unable to populate the attribute(s)
	 */
	private void populateAssemblyInstanceAttributes(boolean simplify) throws RestServletException
	{
		// First try using requestId that may have been parsed out of the URI
		String requestId = getRequestIdFromURI();
		String guid = null;
		
		// Two lookup paths: with no request id in the URI, the request URI itself is treated as
		// the instance GUID; otherwise the GUID and name are read from the zone info of the
		// request.
		if (requestId == null)
		{				
			// Otherwise the request URI is taken as the Assembly Instance GUID
			guid = requestURI.toString();
			String targetName = null;
			
			try
			{
				targetName = VtServiceUtil.getTargetNameByGuid(guid);
			}
			catch (Exception exception)
			{
				String warningMessage = MessageFormat.format(_ssaBundle.getString("EM-03627-51"), requestURI.toString());
				throw new RestServletException(Code.C500, warningMessage);
			}
			
			if (targetName != null)
			{
	            // Populate attributes from the guid
	            attributeToValue.put(Attr.name, targetName);
	            // The uri attribute depends on how the instance was addressed: the GUID-based URI
	            // is used here, while the request-id path uses the request-based URI.
	            attributeToValue.put(Attr.uri, URI.create(CloudUriSpace.assemblyInstanceURI.toString() + "/" + guid).normalize().toString());
	            attributeToValue.put(Attr.guid, guid);

				// Now try to find out the request id for the given guid
		        try
		        {
		        	// Only the first request id is used when several are returned. Lookup failures
		        	// are ignored on purpose, so the name, uri and guid already set remain, and
		        	// the request-based attributes are skipped.
		        	String[] requestIdByTargetId = VtServiceUtil.getRequestIdByTargetGuid(guid);
		        	if (requestIdByTargetId != null)
		        	{
		        		requestId = requestIdByTargetId[0];
		        	}
		        }
		        catch (Exception e)
		        {
		        }
			}
			else
			{
				String warningMessage = MessageFormat.format(_ssaBundle.getString("EM-03627-51"), requestURI.toString());
				// An unknown GUID is reported as 400 (bad client input), while a failure of the
				// lookup itself was reported as 500 above.
				throw new RestServletException(Code.C400, warningMessage);
			}

		}        
		else
        {
        	String[] assemblyInfo = null;
    	
	        try
	        {
	        	// A lookup exception is swallowed here and surfaces as the null check below, which
	        	// returns 400.
	        	assemblyInfo = VtServiceUtil.getZoneInfoByAssemblyRequestId(requestId);
	        }
	        catch (Exception e)
	        {
	        }
	    	
			if (assemblyInfo != null)
			{
				// assemblyInfo[3] - Assembly Name
				// assemblyInfo[5] - Assembly Instance GUID
            	
	            attributeToValue.put(Attr.name, assemblyInfo[3]);
	            attributeToValue.put(Attr.uri, createURIBasedOnRequest(requestId).toString());
	            attributeToValue.put(Attr.guid, assemblyInfo[5]);
	            guid = assemblyInfo[5];
			}
			else
			{
				String warningMessage = MessageFormat.format(_ssaBundle.getString("EM-03627-51"), requestURI.toString());
				throw new RestServletException(Code.C400, warningMessage);
			}
        }
		// Populate the attributes if not asking for simplified list
		if (!simplify)
		{
			populateAssemblyServers(guid);
			populateAssemblyScalabilityGroups(guid);
			// Do following if a request id is known
			if (requestId != null)
			{
				populateBasedOn(requestId);
				populateAttributesFromRequestId(requestId);
				populateStatusFromRequestId(requestId);
			}
		}
	}


	/**
	 * Populate the Assembly Instance status based on the request specified.
	 * 
	 * @param requestId	Request ID associated with deployment of the Assembly Instance
	 */
	private void populateStatusFromRequestId(String requestId)
	{
		if (requestId != null)
		{
			try
			{
				List<String[]> statusInfo = VtServiceUtil.getVMStatusByRequestId(requestId);

				int started = 0;
				int stopped = 0;
				int unknown = 0;
				
				// Each row is counted once; a row shorter than two elements has no status flag and
				// counts as unknown instead of failing on index [1].
				for (String[] info : statusInfo)
				{
					// [1] VM Status Flag
					//		1 = Started, 0 = Stopped, anything else is unknown
					if (info.length >= 2)
					{
						// Only the exact strings "1" and "0" are recognized; any other value, such
						// as "01" or " 1", is counted as unknown.
						Server.Status vmStatus = computeTargetStatus(info[1]);
						switch (vmStatus)
						{
						case STOPPED:
							stopped++;
							break;
						case STARTED:
							started++;
							break;
						default:
							unknown++;
							break;
						}							
					}
					else
					{
						unknown++;
					}
				}
				
				Status assemblyStatus = Status.UNKNOWN;
				// Precedence of the aggregate status: all started gives STARTED; a mix of started
				// and stopped with nothing unknown gives PARTIAL; all stopped gives STOPPED; any
				// unknown next to at least one known VM gives PARTIAL. Everything else, including
				// an empty VM list or all-unknown VMs, stays UNKNOWN. Example: started=2,
				// stopped=0, unknown=1 gives PARTIAL.
				if (unknown == 0 && stopped == 0 && started > 0)
					assemblyStatus = Status.STARTED;
				else if (unknown == 0 && stopped > 0 && started > 0)
					assemblyStatus = Status.PARTIAL;
				else if (unknown == 0 && stopped > 0 && started == 0)
					assemblyStatus = Status.STOPPED;
				else if (unknown > 0 && (stopped > 0 || started > 0))
					assemblyStatus = Status.PARTIAL;
				
				attributeToValue.put(Attr.status, assemblyStatus.toString());
			}
			catch (Exception exception)
			{
				String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-51"), requestURI.toString());
				MessageResource message = new MessageResource();
				message.setAttribute(MessageResource.Attr.text, errMsg);
				addMessage(message, ResourceState.State.EXCEPTION);
			}
		}
	}

	/**
	 * Compute the status of a VM.
	 * 
	 * @param status	Status as a String specifying if the VM is started (1), stopped (0) or unknown (null or anything other than "1" or "0")
	 * 
	 * @return	Status of the VM
	 */
	private Server.Status computeTargetStatus(String status)
	{
		if (status == null)
			return Server.Status.UNKNOWN;
		
		if (status.equals("0"))
			return Server.Status.STOPPED;
		
		if (status.equals("1"))
			return Server.Status.STARTED;
		
		return Server.Status.UNKNOWN;		
	}
	
	/**
	 * Populate certain attributes based on the Request ID and add messages to address those attributes
	 * 
	 * @param requestId	Request ID referring to the deployment Request for the Assembly Instance
	 * 
	 * @throws RestServletException
	 */
	private void populateAttributesFromRequestId(String requestId) throws RestServletException
	{
		AbstractCloudResource.initVirtualizationContext(_httpRequest);

        // Add the resource state based on the request
        try
        {
			// requestId must be numeric; a NumberFormatException is not a RequestMgmtException and
			// therefore propagates out of this method.
			Request request = RequestManager.getInstance().getRequest(new Integer(requestId));
	        if (request != null)
	        {
	        	attributeToValue.put(Attr.resource_state, ResourceState.getResourceStateBasedOnRequestSummary(request));
	        	
	        	String deploymentPlan = RequestManager.getInstance().getRequestConfigAsXml(request);
	        	attributeToValue.put(Attr.deployment_plan, deploymentPlan);
	        }
		}
		catch (RequestMgmtException exception)
		{
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03627-53"), Attr.resource_state, requestId);
			addExceptionToMessages(errMsg, exception);
		}		
	}
	
	/**
	 * Populate the based_on attribute if it is from component
	 * 
	 * @param 	requestId	Request ID associated with the Assembly Instance deployment
	 * 
	 * @throws RestServletException
	 */
	private void populateBasedOn(String requestId) throws RestServletException
	{
		try
		{
			String[] requestInfo = VtServiceUtil.getRequestInfoById(requestId);
			// Index 1 is the source type and index 2 the component reference; based_on is set only
			// for software-library sources. A null or short array throws and becomes an EXCEPTION
			// message, not an HTTP error.
			if (requestInfo[1].equals(Request.SourceBinary.Type.TYPE_SWLIB.toString()))
			{
				attributeToValue.put(Attr.based_on, ServiceTemplate.generateComponentURI(requestInfo[2]).toString());
			}
		}
		catch (Exception exception)
		{
			MessageResource message = new MessageResource();
			String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-53"), Attr.based_on.toString(), requestId);
			message.setAttribute(MessageResource.Attr.text, msg1);
			addMessage(message, ResourceState.State.EXCEPTION);
        }
	}
	
	/**
	 * Populate the scalability_groups attribute for the given Assembly Instance using the internal Assembly GUID.
	 * Scalability Groups correspond to the tiers in the Assembly Instance.
	 * 
	 * @param 	guid	Assembly Instance GUID
	 * 
	 * @throws RestServletException
	 */
	private void populateAssemblyScalabilityGroups(String guid) throws RestServletException
	{
		List<String[]> tiers = null;
		try
		{
			tiers = VtServiceUtil.getTiersInAssembly(guid);
		}
		catch (Exception exception)
		{
			MessageResource message = new MessageResource();
			String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-52"), Attr.scalability_groups.toString(), guid);
			message.setAttribute(MessageResource.Attr.text, msg1);
			addMessage(message, ResourceState.State.EXCEPTION);
        }

		if (tiers != null)
		{
			List<ScalabilityGroup> scalabilityGroups = new ArrayList<ScalabilityGroup>();

			for (String[] tier : tiers)
			{
				// Tier rows are read at index 0 and index 2; shorter rows throw an unhandled
				// exception.
				ScalabilityGroup scalabilityGroup = new ScalabilityGroup(tier[0], tier[2], true);
				scalabilityGroup.setContainer(this);
				
				scalabilityGroups.add(scalabilityGroup);
			}

			if (scalabilityGroups != null)
			{
				// The collection link is the instance location followed by "?scalability_groups",
				// so a client can fetch the groups by themselves.
				attributeToValue.put(Attr.scalability_groups, new CollectionResource(CloudMediaType.ScalabilityGroup, scalabilityGroups, getContentLocation().toString() + "?" + Attr.scalability_groups));
			}
		}
	}
	
	/**
	 * Populate the servers attribute for the given Assembly Instance GUID. Only the servers directly contained in the assembly are included.
	 * 
	 * @param guid	Assembly Instance GUID
	 * 
	 * @throws RestServletException
	 */
	private void populateAssemblyServers(String guid) throws RestServletException
	{
		// Get the list of direct servers (if any)
		List<String[]> servers = null;

		try
		{
			servers = VtServiceUtil.getDirectGVMsInAssembly(guid);
		}
		catch (Exception exception)
		{
			MessageResource message = new MessageResource();
			String msg1 = MessageFormat.format(_ssaBundle.getString("EM-03627-52"), Attr.servers.toString(), guid);
			message.setAttribute(MessageResource.Attr.text, msg1);
			addMessage(message, ResourceState.State.EXCEPTION);
		}

		if (servers != null)
		{
			List<VM> vms = new ArrayList<VM>();
			
			for (String[] server : servers)
			{
				// Each server row is passed whole to VM; the same failure handling as for tiers
				// applies, so servers is omitted when the lookup fails.
				VM vm = new VM(server, true, true);
				vm.setContainer(this);
				vms.add(vm);
			}

			if (vms != null)
			{
				attributeToValue.put(Attr.servers, new CollectionResource(CloudMediaType.VM, vms, getContentLocation().toString() + "?" + Attr.servers));
			}
		}
	}
	
	/**
	 * Get the Request ID that may be encoded within the request URI (relative to the assembly instance request URI). If
	 * none is found, returns <tt>null</tt>
	 * 
	 * @return	Request ID within the request URI or <tt>null</tt> if not found
	 */
	private String getRequestIdFromURI()
	{
		URI resolved = URI.create(baseURI.toString() + "/" + requestURI.toString()).normalize();
		// relativize returns its argument unchanged when the resolved URI is not under
		// assemblyInstanceRequestURI, so equality means no request id is present. Otherwise the
		// relative remainder is taken as the request id.
		if (!resolved.equals(CloudUriSpace.assemblyInstanceRequestURI.relativize(resolved)))
		{
			return CloudUriSpace.assemblyInstanceRequestURI.relativize(resolved).toString();
		}

		return null;
	}
	
	/**
	 * Creates an Assembly Instance resource specifying only the base and request URIs
	 * 
	 * @param 	baseURI			Base URI of cloud
	 * @param 	requestURI		URI for this request
	 * @param 	requestMethod	HttpMethod associated with the request
	 * 
	 * @throws RestServletException
	 */
	AssemblyInstance(URI baseURI, URI requestURI, HttpConstant.Method requestMethod) throws RestServletException
	{
		initRequest(baseURI, requestURI, requestMethod);
	}

	/**
	 * Creates an Assembly Instance with the given name, GUID and request ID.
	 * 
	 * @param 	name	Name of the Assembly Instance
	 * @param 	guid	Unique internal (target) ID
	 * @param 	requestId	Request ID associated with the Assembly Instance
	 */
	AssemblyInstance(String name, String guid, String requestId)
	{
		URI locationURI = createURIBasedOnRequest(requestId);
		
		attributeToValue.put(Attr.uri, locationURI.toString());
		attributeToValue.put(Attr.name, name);
		attributeToValue.put(Attr.guid, guid);
	}

	/**
	 * Creates an Assembly Instance for the specified summary from a request. Note that this is a private constructor because 
	 * this should only be used from invoking a deployment plan request.
	 * 
	 * @param summary			Summary of the request
	 * @param request			HTTP Servlet Request associated with the actual request
	 * 
	 * @throws		RestServletException If there is a problem during the instantiation
	 */
	private AssemblyInstance(RequestSummary summary, HttpServletRequest request) throws RestServletException
	{
		// Only uri, name and resource_state are set; the guid is not known until the submitted
		// deployment creates the target.
		attributeToValue.put(Attr.uri, createURIBasedOnRequest(summary.getRequestId().toString()).toString());
		attributeToValue.put(Attr.name, summary.getRequestName());
		attributeToValue.put(Attr.resource_state, ResourceState.getResourceStateBasedOnRequestSummary(summary));
	}
	
	/**
	 * Create the URI of the Assembly Instance corresponding to the given request
	 * 
	 * @param 	requestId	Request ID associated with the deployment
	 * 
	 * @return	URI associated with the Assembly Instance
	 */
	private URI createURIBasedOnRequest(String requestId)
	{
		// The URI is built by string concatenation and normalized, so a request id of 42 gives
		// assemblyInstanceRequestURI + "/42".
		return URI.create(CloudUriSpace.assemblyInstanceRequestURI.toString() + "/" + requestId).normalize();
	}
	
	/**
	 * This method is used to initiate the creation of an Assembly Instance based on a deployment plan. Both the Component
	 * (the <tt>based_on</tt> attribute) and the deployment plan (the <tt>deployment_plan</tt> attribute) are required; further
	 * optional values such as <tt>assembly_instance_name</tt> may be given in the params section of the payload.
	 * 
	 * If the based_on or deployment plan does not exist at invocation of this method, returns with an error.
	 * 
	 * @param 	object	JsonObject containing the Component/deployment plan for the Assembly Instance
	 * @param 	vdc	VDC associated with owner of the request
	 * @param 	request	HttpServletRequest referring to the request
	 * 
	 * @throws RestServletException If there is an error in attempting to generate an Assembly Instance.
	 */
	static AssemblyInstance generateAssemblyInstanceFromDeployment(JsonObject object, VDC vdc, HttpServletRequest request) throws RestServletException
	{
	    ArrayList<String> parameters = new ArrayList<String>();
	    String deployment_plan = (String)object.getAttributeValue(Attr.deployment_plan.toString());
	    String based_on = (String)object.getAttributeValue(Attr.based_on.toString());

    	// Missing based_on and deployment_plan are collected together so a single error lists
    	// both, but getComponentURN runs below with a possibly null based_on before that error is
    	// raised.
    	if (based_on == null)
        {
        	parameters.add(Attr.based_on.toString());
        }

	    URN componentURN = ServiceTemplate.getComponentURN(based_on);	    
	    String instance_name = null;
        String request_description = "";
	    String request_name = null;

   	    // When a deployment plan is used, generate a unique instance name ("DEPPLAN_" + currenttimemillis)
	    if (deployment_plan != null)
	    {
	    	// The default name uses a millisecond timestamp, for example DEPPLAN_1700000000000.
	    	// Two requests within the same millisecond receive the same default name, and a
	    	// non-empty assembly_instance_name in params overrides it.
	    	instance_name = "DEPPLAN_" + System.currentTimeMillis();
		}
       	else
	    {
		    // deployment_plan is mandatory
		    parameters.add(Attr.deployment_plan.toString());			
		}
	    
	    // vncPassword, rootPassword, serverSize, network profile
	    String vnc_password = null;
	    String root_password = null;
	    String server_size = null;
	    String network_profile = null;

    	try
        {
	    	JsonObject params = (JsonObject)object.getAttributeValue(Attr.params.toString());
    		if (params != null)
   			{
   				String param_instance_name = (String)params.getAttributeValue("assembly_instance_name");
   				
 		   		if (param_instance_name != null && param_instance_name.length() > 0)
	   			{		   	
	   				instance_name = param_instance_name;
    			}

 			    // These defaults are applied only when params is present; without params,
 			    // request_name is filled in later and request_description stays "".
 			    request_name = (String)params.getAttributeValue("request_name");
			    if (request_name == null)
		        {
		        	request_name = getSecurityContext(request).getEMUser() + " Assembly Instance Creation Request " + System.currentTimeMillis();
    			}

 			    request_description = (String)params.getAttributeValue("request_description");
			    if (request_description == null)
		        {
			    	request_description = request_name;
    			}

			    // Optional parameters
			    vnc_password = (String)params.getAttributeValue("vnc_password");
			    root_password = (String)params.getAttributeValue("root_password");
				
			    server_size = (String)params.getAttributeValue("server_size");
			    network_profile = (String)params.getAttributeValue("network_profile");
   			}
        }
        catch (ClassCastException exception)
        {
    		ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
            // A params value that is not a JsonObject gives a 400 naming the type that was
            // actually sent. A wrong type inside params, for a String field, also lands here.
            String errMsg = MessageFormat.format(bundle.getString("EM-03627-27"), Attr.params.toString(), object.getAttributeValue(Attr.params.toString()).getClass().getName(), "JsonObject");
            throw new RestServletException(Code.C400, errMsg);
        }
    	
	    // Missing required attributes are reported as 500 even though they are client errors; the
	    // check runs after params parsing, so a bad params type is reported first.
	    if (parameters.size() > 0)
        {
    		ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
            String errMsg = MessageFormat.format(bundle.getString("EM-03627-26"), parameters.toString(), CloudMediaType.AssemblyInstance.getMediaType());
            throw new RestServletException(Code.C500, errMsg);
        }
	    
        AssemblyInstance assemblyInstance = null;
		try
		{
	        AbstractCloudResource.initVirtualizationContext(request);
	        
    	    if (request_name == null)
	        {
	        	request_name = getSecurityContext(request).getEMUser() + " Assembly Creation Request " + System.currentTimeMillis();
			}

    	    // An empty deployment plan string is passed on as null, but it already satisfied the
    	    // required check above and set a DEPPLAN_ name.
    	    if (deployment_plan != null && deployment_plan.length() == 0)
    	    {
    	    	deployment_plan = null;
    	    }
    	    
    		AssemblyRequestInitMetadata initMetadata = SSAServiceUtil.createAssemblyRequestInitMetadata(vdc.getZone().getID(), componentURN, instance_name);
    		
    		AssemblyDeploymentRequest deploymentRequest = SSAServiceUtil.createAssemblyDeploymentRequest(SSAServiceUtil.getCurrentUserName(), initMetadata,
        			request_name, request_description, "SSA", deployment_plan);
    		
    		configureAssemblyDeployment(deploymentRequest, vnc_password, root_password, server_size, network_profile);
    		
	    	QuotaManager quotaManager = new QuotaManager();
    	    try
			{
    	    	// Quota is checked before submission; any quota failure becomes 400 and no request
    	    	// is submitted.
    	    	quotaManager.validateResourceRequest(null, deploymentRequest.getResourceUsageSummary(), null, null, null);
			}
			catch (Exception qException)
			{
        		throw new RestServletException (Code.C400,"Does not have valid amount of quota for service instance creation");
			}

    	    RequestSummary summary = SSAServiceUtil.submitDeploymentRequestForAssembly(deploymentRequest, null);
    	    
        	assemblyInstance = new AssemblyInstance(summary, request);
		}
        catch (RestServletException exception)
        {
        	// RestServletExceptions such as the quota 400 are rethrown as they are, so the generic
        	// catch does not turn them into 500.
        	throw exception;
        }
		catch (Exception exception)
		{
    		ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
    		String message = MessageFormat.format(bundle.getString("EM-03627-29"), CloudMediaType.AssemblyInstance.getMediaType());
            throw new RestServletException(Code.C500, message, exception);
		}

        return assemblyInstance;
	}
	
	static void configureAssemblyDeployment(AssemblyDeploymentRequest request, String vncPassword, String rootPassword, String server_size, String network_profile) throws RestServletException
	{
		// configure only if some parameters are specified
	    if (vncPassword != null || rootPassword != null || server_size != null || network_profile != null)
		{
		    int cpu = 0;
		    int memory = 0;
			if (server_size != null)
			{
				try
				{
					BaseInstanceType instanceType = SSAServiceUtil.getInstanceSizeByName(server_size);
					cpu = instanceType.getCpuCount();
					memory = instanceType.getMemory();
				}
				catch (Exception exception)
				{
		    		// An unknown server_size stops the configuration: the formatted message is
		    		// thrown as a 400, so no request with zero cpu and memory is submitted.
		    		ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
					throw new RestServletException(Code.C400, MessageFormat.format(bundle.getString("EM-03627-28"), server_size), exception);
				}
			}
			
			List<BaseConfiguration> vsConfigs = getAllVirtualSystemConfigs(request);
			
			// Iterate through all VirtualSystem configurations (basic, password, size, network) and set appropriately
			for (BaseConfiguration vsConfig : vsConfigs)
			{					
				VMBasicConfig basicConfig = null;
				
				if (vsConfig instanceof VirtualSystemConfig)
					basicConfig = ((VirtualSystemConfig)vsConfig).getBasicConfig();
				else if (vsConfig instanceof VirtualSystemMasterConfig)
					basicConfig = ((VirtualSystemMasterConfig)vsConfig).getBasicConfig();
				else
					// Don't know what it is, just continue
					continue;
				
				// set the server_size parameters (cpu, memory)
				if (basicConfig != null)
				{
					if (server_size != null)
					{
						basicConfig.setMemory(new Integer(memory));
						basicConfig.setNumCPUs(new Integer(cpu));
					}

					// set the vnc password
					if (vncPassword != null)
						basicConfig.setVncPassword(vncPassword);
					
					// set the root password
					if (rootPassword != null)
						basicConfig.setRootPassword(rootPassword);						
				}

				List<AssemblyVirtualNicConfiguration> vnics = null;
				
				// set the static_from_profile value ... must have network_profile
				if (network_profile != null && network_profile.length() > 0)
				{
					if (vsConfig instanceof VirtualSystemConfig)
						vnics = ((VirtualSystemConfig)vsConfig).getNetworkConfig();
					else if (vsConfig instanceof VirtualSystemMasterConfig)
						vnics = ((VirtualSystemMasterConfig)vsConfig).getNetworkConfig();
					else
						// Don't know what it is, just continue
						continue;
					
					// set the value of static_from_profile from the network profile specified
					if (vnics != null)
					{
						for (AssemblyVirtualNicConfiguration vnic : vnics)
						{
							vnic.setIpAssignmentType(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE);
							vnic.setNetworkProfile(network_profile);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Get all the VirtualSystemConfig items in the form of a list for easy processing
	 * 
	 * @param request	Assembly Deployment Request
	 * 
	 * @return	List of configurations that represent a VirtualSystemConfig or VirtualSystemMasterConfig
	 */
	static List<BaseConfiguration> getAllVirtualSystemConfigs(AssemblyDeploymentRequest request)
	{
		// Get configuration data from request
		AssemblyDeploymentRequestConfigData configData = request.getRequestConfigData();
		ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
		List<BaseConfiguration> virtualSystemConfigs = new ArrayList<BaseConfiguration>();
		addConfigurationNodeToList(virtualSystemConfigs, rootConfigNode);
		return virtualSystemConfigs;
	}
	
	// Recursively collects the virtual system and master configurations below the given node
	static void addConfigurationNodeToList(List<BaseConfiguration> virtualSystemConfigs, ConfigurationNode node)
	{
		if (node.isVirtualSystemCollection())
		{
			String key = null;
			for (Object key2 : node.getChildConfigurationNodes().keySet().toArray())
			{
				key = (String)key2;
				ConfigurationNode nodeInContext = (ConfigurationNode)node.getChildConfigurationNodes().get(key);
				// The identity check prevents infinite recursion when a collection lists itself as
				// a child. Nested collections are walked depth-first, and every virtual system and
				// master configuration found is added in map key order.
				if (nodeInContext.isVirtualSystemCollection() && nodeInContext != node)
				{
					addConfigurationNodeToList(virtualSystemConfigs, nodeInContext);
				}
				else if (nodeInContext.isMasterConfiguration())
				{
					VirtualSystemMasterConfig masterConfig = (VirtualSystemMasterConfig)nodeInContext.getConfiguration();
					virtualSystemConfigs.add(masterConfig);
				}
				else if (nodeInContext.isVirtualSystem())
				{
					VirtualSystemConfig vsConfig = (VirtualSystemConfig)nodeInContext.getConfiguration();
					virtualSystemConfigs.add(vsConfig);
				}
			}
		}
		else if (node.isVirtualSystem())
		{
			VirtualSystemConfig vsConfig = (VirtualSystemConfig)node.getConfiguration();
			virtualSystemConfigs.add(vsConfig);
		}
		else if (node.isMasterConfiguration())
		{
			VirtualSystemMasterConfig masterConfig = (VirtualSystemMasterConfig)node.getConfiguration();
			virtualSystemConfigs.add(masterConfig);
		}
	}

	private HttpServletRequest _httpRequest;
	
}

/*
 * Serves a virtual-machine service template over REST. GET requests get the VM deployment
 * parameters added before the parent template handling runs. POST requests whose body has the VM
 * media type create a VM from the template's deployment. interactionSupported matches this by
 * allowing POST only for VM content. getServiceInstances lists the VM guests already deployed from
 * the template, each built as a simplified VM filled in by entity id, and zones are limited to the
 * provider's VM zones.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudZone;
import oracle.sysman.emInternalSDK.ssa.cloudapi.DeploymentParameter;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

/** 
 * Service template for Virtual Machines.
 */
public class VMTemplate extends IaasServiceTemplate {
	public VMTemplate(IaasServiceProvider provider) {
		super(provider) ;
	}

	
	@Override
	public String getMediaType() {
		return IaasServiceProvider.MediaType.mVMTemplate.getMediaType("json") ;
	}
	
	@Override
	protected List<CloudZone> getTemplateZones(EMSecurityContext context ) throws RestServletException {
		// Only zones of the VM zone type are offered; the provider's other zone types are left
		// out.
		return provider.getZones(context, IaasZone.Type.vm_zone) ;
	}


	protected String getDefaultInstanceMediaType() {
		return IaasServiceProvider.MediaType.mVM.getMediaType("json") ;
	}


	@Override
	protected String getSwlibComponentSubtype() {
		return SWLIB_SUBTYPE ;
	}


	public static  final String SWLIB_SUBTYPE = "Template" ;

	
	/**
	 *  populate the VM instances that is deployed using this template
	 * 
	 * @return {@link VM}(s)
	 * @throws RestServletException, exceptions that occurs when calling the service or translating the 
	 * response into CloudResource(s) ;
	 */
	@Override
	protected List<CloudResource> getServiceInstances(EMSecurityContext context) throws RestServletException {
		// Deployed instances are looked up by the VM guest target type string. Each id becomes a
		// simplified VM whose attributes are then loaded for that entity, so the list has one VM
		// per id and is empty when nothing is deployed.
		List<String> ids = getDeployedInstances(context, "oracle_vm_guest") ;
		List<CloudResource> instances = new ArrayList<CloudResource>() ;
		for (String id: ids) {
			VM vm = new VM(provider, id) ;
			vm.simplified() ;
			vm.populateVMAttributesByEntityId(id, context) ;
			instances.add(vm) ;
		}
		return instances;
	}
	@Override
	public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
		ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request) ;
		EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request) ;

		if (ri.getMethod() == HttpConstant.Method.POST) {
			IaasServiceProvider.MediaType mediaType = IaasServiceProvider.MediaType.getType(ri.getContentType()) ;
			if (mediaType != null) {
				boolean returnRequest = false ; 
				// The accept header is optional; when it is absent, returnRequest stays false. An
				// accept type that maps to no known media type falls back to the content type, so
				// a VM body with an unrecognised accept header is handled as accept VM.
				if (ri.getAcceptType() != null) {
					IaasServiceProvider.MediaType acceptType = IaasServiceProvider.MediaType.getType(ri.getAcceptType()) ;	
					if (acceptType == null) {
						acceptType = mediaType ;
					}
					// On post, only return VM or CloudRequest
					switch(acceptType){
					// mCloudRequest sets the flag and falls through to the mVM case's break, so
					// both are allowed; any other accept type is rejected with 400.
					case mCloudRequest:
						returnRequest = true ;
						case mVM :
							break ;
						default:
							throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00086", ri.getAcceptType(), ri.getMethod(), mediaType, IaasServiceProvider.MediaType.mVMTemplate.getMediaType())) ;	
					}
				}
				// Only a VM body creates a VM here; any other recognised content type leaves both
				// branches and reaches the parent handler.
				switch(mediaType) {
				// @Request create a VM from this template
				case mVM:
					// The resource URI stored as a request attribute identifies this template, and
					// returnRequest chooses whether the call returns the created request or the
					// VM.
					return RestResponse.createResponse(VMRequest.GenerateVMFromDeployment(null, (String) request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI), request, provider, returnRequest,
									RestHelper.getJsonObjectFromRequest(request))) ;
				default:
					break ;
				}				
			}
		}		
		// on GET, add the VM deployment parameters
		if (ri.getMethod() == HttpConstant.Method.GET) { 
			// Parameters are added to this template before super.processRequest runs, so the
			// parent's GET response includes them.
			List<DeploymentParameter> parameters = VM.GetDeploymentParameters(context) ;
			for(DeploymentParameter dp : parameters) {
				addDeploymentParam(dp) ;
			}
		}
		return super.processRequest(request);
	}
	
	@Override
	protected boolean interactionSupported(EMSecurityContext context, ResourceInteraction interaction) {
		// A POST whose content type is not the VM media type, including one that maps to no type,
		// is reported unsupported; other methods are decided by the parent.
		if (interaction.getMethod() == HttpConstant.Method.POST) {
			IaasServiceProvider.MediaType mediaType =  IaasServiceProvider.MediaType.getType(interaction.getContentType()) ;
			if (mediaType == IaasServiceProvider.MediaType.mVM) {
				return true ;
			}
			return false ;
		}
		return super.interactionSupported(context, interaction);
	}
	

}

/*
 * Exposes one assembly instance, identified by a hex GUID, as a REST resource. A GET fills the
 * resource's attributes, and a DELETE submits a deletion job after checking that the assembly
 * exists and that its provisioning request is not still running. Attribute values come from SQL
 * lookups keyed on the GUID and from the provisioning request record, which is loaded once and
 * cached in requestInfo so several attributes can share it. Member VMs and scalability groups are
 * built as simplified nested resources, and one shared lookup of destination targets fills zone,
 * server pool and hypervisor together. A static helper lists the deployment parameters for
 * creating an assembly, and a nested class describes the "assembly" instance type.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.DeploymentParameter;
import oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

/**
 * Each instance serves a single request: processRequest dispatches on the HTTP method, and the
 * populate and delete paths write into this object's attribute map, which is then serialized as
 * the response.
 */
public class AssemblyInstance extends ServiceInstance {

  // Additional attributes - "servers" and "scalability_groups" translate to VMs and Scalability Groups
  private static final String Attr_scalability_groups = "scalability_groups";
  private static final String Attr_servers = "servers";
  private static final String Attr_deployment_plan = "deployment_plan";
  private static final String Attr_server_pool = "server_pool";
  private static final String Attr_hypervisor = "hypervisor";

  /**
   * These own attribute names are appended, in this order, after the inherited names by
   * getAttributes.
   */
  private static final String[] attributes = { Attr_scalability_groups, Attr_servers, Attr_deployment_plan, Attr_server_pool, Attr_hypervisor };

  /**
   * Instance-level copies of the private names, so callers holding an object can refer to them
   * like the inherited NAME or ZONE fields.
   */
  public final String SCALABILITY_GROUPS = Attr_scalability_groups;
  public final String SERVERS = Attr_servers;
  public final String DEPLOYMENT_PLAN = Attr_deployment_plan;
  public final String SERVER_POOL = Attr_server_pool;
  public final String HYPERVISOR = Attr_hypervisor;
  
  public static final String IAAS_DEFAULT_TARGET_TYPE = "oracle_assembly_instance";
  /**
   * Used to build resource URIs and the service type. It is null in the throwaway instance created
   * by GetDeploymentParameters, which only reads name fields.
   */
  protected IaasServiceProvider provider;
  /**
   * Filled lazily by initRequestInfo and never reset, so every attribute branch and the delete
   * check see the same request object.
   */
  private Request requestInfo;
  /**
   * Hex string bound into the HEXTORAW(?) placeholder of every query in this class.
   */
  private String assemblyGuid = null;

  /**
   * Column 0 is the entity name and column 1 its type. The query serves both as an existence check
   * and as the name lookup, and it matches on owner as well as GUID.
   */
  private static final String TARGET_INFO_BY_GUID =
      "SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES " +
          "WHERE ENTITY_GUID=HEXTORAW(?) AND UPPER(OWNER) LIKE UPPER(?)";
  /**
   * The first row's value becomes the "ovf:id" of the reference attribute.
   */
  private static final String OVF_ELEMENT_ID_BY_ASSEMBLY_PROPERTIES =
      "SELECT PROPERTY_VALUE FROM GC$TARGET_PROPERTIES " +
          "WHERE PROPERTY_NAME='ovf_element_id' AND TARGET_GUID=HEXTORAW(?)";
  /**
   * Accepts either property spelling. Only the first row is used, and its value must parse as an
   * integer request id.
   */
  private static final String REQUEST_ID_BY_TARGET_ID =
      "SELECT PROPERTY_VALUE FROM MGMT_TARGET_PROPERTIES " +
          "WHERE PROPERTY_TYPE='INSTANCE' AND PROPERTY_NAME in ('RequestId', 'request_id') AND TARGET_GUID=HEXTORAW(?)";
  /**
   * Rows are (tier GUID, tier name), and each row becomes one ScalabilityGroup.
   */
  private static final String TIER_IN_ASSEMBLY =
      "SELECT TIER_GUID, TIER_NAME FROM GP_VT_ASSEMB_INST_TIER_ASSOC WHERE ASSEMB_INST_GUID=HEXTORAW(?)";
  /**
   * Column order (GUID, name, status, host name) is exactly what getDirectAssemblyVMs reads by
   * index.
   */
  private static final String DIRECT_GVM_IN_ASSEMBLY =
      "SELECT TARGET_GUID, TARGET_NAME, STATUS, HOST_NAME FROM GP_VT_GVM_ASSEMB_INST_DATA " +
          "WHERE ASSEMB_INST_GUID = HEXTORAW(?)";
  
  static enum Status {
    STARTED,
    STOPPED,
    PARTIAL,
    UNKNOWN,
    DELETED;
  };

  /**
   * Leaves the context id and GUID unset, so an object built this way cannot run any of the
   * GUID-keyed queries.
   */
  protected AssemblyInstance(IaasServiceProvider provider) {
    this.provider = provider;
  }

  /**
   * The context id from the URL doubles as the assembly GUID, so resource URIs and queries use the
   * same hex value.
   */
  public AssemblyInstance(IaasServiceProvider provider, String contextId) {
    this.provider = provider;
    setContextId(contextId);
    setAssemblyGuid(contextId);
  }

  /**
   * Set the GUID of this Assembly Entity.
   * 
   * @param id GUID of assembly entity in HEX format.
   */
  protected void setAssemblyGuid(String id) {
    assemblyGuid = id;   /* HEX */
  }

  protected String getAssemblyGuid() {
    return(assemblyGuid);
  }

  @Override
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
    // Only GET and DELETE are accepted. Any other method yields a 400 naming the method and this
    // media type.
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request);
    switch (ri.getMethod()) {
    case GET:
      populateAssemblyInstanceAttributes(request);
      break;
    case DELETE:
      deleteAssemblyInstance(request);
      break;
    default:
      throw new RestServletException(HttpConstant.Code.C400,
          IaasLogRBMsg.GETRBMSG("IAAS-00002", ri.getMethod(), IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType()));
    }
    // Both accepted methods return this object, carrying whatever attributes and messages the
    // handler set.
    return(RestResponse.createResponse(this));
  }
  
  /**
   * Delete the assembly instance
   * @param request
   * @throws RestServletException
   */
  protected void deleteAssemblyInstance(HttpServletRequest request) throws RestServletException {
    // Check existence of assembly
    EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
    // Existence check first. With no matching row the else branch returns 404 IAAS-00003 before
    // any request lookup or job submission.
    List<Object[]> nameQuery = ExecuteOwnedQuery(context, TARGET_INFO_BY_GUID, new Object[] {getAssemblyGuid()});
    if ((nameQuery != null) && (nameQuery.size() != 0)) {
      // The admin operation deletes by entity name, not GUID, so the name is taken from column 0
      // here.
      String assemblyName = (String) nameQuery.get(0)[0];
      try {
        // Verify request status or configuration is not executing...      
        initRequestInfo(context);
        // initRequestInfo may itself throw; that exception passes through the first catch
        // unchanged. An assembly whose request is still EXECUTING is refused with IAAS-00085 and
        // no job is submitted.
        if (requestInfo.getStatus() == Request.RequestStatus.EXECUTING) {
          // assembly operations are running
          throw new RestServletException(HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG("IAAS-00085", getAssemblyGuid()));          
        } // end if
        // Go ahead with the destroy operation
        VtServiceUtil.JobExecutionWrapper jobDetail = new VtServiceUtil.JobExecutionWrapper(AssemblyInstanceAdminOperationManager.instance().deleteAssemblyInst(assemblyName));        
        if (jobDetail == null) {
          throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00004", "DELETE", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()));          
        }
        // After the job is submitted, the object is switched to its simplified form before
        // attributes are re-read. The added message carries the job id of the deletion.
        simplified();
        populateAssemblyInstanceAttributes(request);
        // add message to indicate operation was successful
        addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00005", "DELETE", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid(), jobDetail.getJobID()));
      } catch (RestServletException exception) {
        // RestServletExceptions keep their own status code. Any other failure is wrapped as a 500
        // with IAAS-00004.
        throw exception;      
      } catch (Exception exception) {
        throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00004", "DELETE", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()), exception);
      } // end try
    } else {
      throw new RestServletException(HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()));
    } // end if
  }

  /**
   * Convenience overload that only resolves the security context from the servlet request.
   */
  public void populateAssemblyInstanceAttributes(HttpServletRequest request) throws RestServletException {
    EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
    populateAssemblyInstanceAttributes(context);
  }

  /**
   * Fails with 404 if the assembly is not visible, then fills each requested attribute in turn.
   * Failures in resource URI and name throw, while failures in deployment plan, based_on,
   * description, server pool, hypervisor and zone are only recorded as messages, so a partial
   * resource is still returned.
   */
  public void populateAssemblyInstanceAttributes(EMSecurityContext context) throws RestServletException {
    // Check existence of assembly
    List<Object[]> existence = ExecuteOwnedQuery(context, TARGET_INFO_BY_GUID, new Object[] {getAssemblyGuid()});
    if ((existence == null) || (existence.size() == 0)) {
      throw new RestServletException(HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()));
    } // end if
    
    // Populate attributes
    List<String> attributesToPopulate = getAttributesToPopulate();
    for (String attribute : attributesToPopulate) {
      if (attribute.equals(MEDIA_TYPE)) {
        setAttribute(MEDIA_TYPE, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType("json"));
      } else if (attribute.equals(SERVICE_TYPE)) {
        setAttribute(SERVICE_TYPE, provider.getType());
      } else if (attribute.equals(REFERENCE)) {
        List<Object[]> query = ExecuteQuery(context, OVF_ELEMENT_ID_BY_ASSEMBLY_PROPERTIES, new Object[] {getAssemblyGuid()});
        // The reference attribute is set only when an ovf_element_id property exists. For a value
        // X it becomes the JSON object {"ovf:id": X}; otherwise it is left unset.
        if (query != null && query.size() > 0) {
          Object[] info = query.get(0);
          if (info != null && info.length > 0 && info[0] != null) {
            Map<String, String> reference = new HashMap<String, String>();
            reference.put("ovf:id", info[0].toString());
            setAttribute(REFERENCE, JsonMaker.constructJsonObject(reference));
          }
        } // end if
      } else if (attribute.equals(RESOURCE_URI)) {
        try {
          // Result is the provider's URL space for this class, then "/", then the URL-encoded
          // GUID. Hex digits are unreserved, so a GUID such as A1B2 is appended unchanged.
          URI uri = URI.create(provider.getCompleteUrlSpace(AssemblyInstance.class).toString() + "/" + URLEncoder.encode(getAssemblyGuid(), "UTF-8"));
          setAttribute(RESOURCE_URI, uri.toString());
        } catch (Exception exception) {
          // should never happen
          throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00006", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()));
        } // end try
      } else if (attribute.equals(NAME) && (getAttributeValue(NAME) == null)) {
        // Get assembly name from manageable entities
        List<Object[]> nameQuery = ExecuteOwnedQuery(context, TARGET_INFO_BY_GUID, new Object[] {getAssemblyGuid()});
        // Reached only when NAME was not already set. A missing row here is reported as 404 rather
        // than as a message.
        if ((nameQuery != null) && (nameQuery.size() != 0)) {
          setAttribute(NAME, (String) nameQuery.get(0)[0]);
        } else {
          throw new RestServletException(HttpConstant.Code.C404, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()));
        } // end if
      } else if (attribute.equals(Attr_servers)) {
        // Get VMs
        List<VM> vms = getDirectAssemblyVMs(context);
        // Wraps the simplified VM resources in a collection tagged with the VM JSON media type.
        setAttribute(Attr_servers, new CollectionAttribute(IaasServiceProvider.MediaType.mVM.getMediaType("json"), vms));
      } else if (attribute.equals(Attr_scalability_groups)) {
        // Get scalability groups / collection - user must drill down manually to get GVM resources
        List<ScalabilityGroup> groups = getDirectAssemblyScalabilityGroups(context);
        // Groups are listed, not expanded, so a client follows each group's own resource to reach
        // the VMs inside it.
        setAttribute(Attr_scalability_groups, new CollectionAttribute(IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType("json"), groups));
      } else if (attribute.equals(Attr_deployment_plan)) {
        // Get deployment plan via XML Config for request information
        try {
          // The deployment plan is the request configuration rendered as XML. Throwable is caught,
          // so even errors end up as a message instead of failing the GET.
          initRequestInfo(context);
          setAttribute(Attr_deployment_plan, RequestManager.getInstance().getRequestConfigAsXml(requestInfo));
        } catch (Throwable exception) {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", Attr_deployment_plan, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()), exception);
        } // end try
      } else if (attribute.equals(BASED_ON)) {
        try {
          initRequestInfo(context);
          Request.SourceBinary sb = requestInfo.getSourceBinary();
          // based_on is set only when the request's source is a software library entry. The
          // identifier is turned into a template URI under the AssemblyTemplate URL space; other
          // source types leave it unset.
          if (sb.getType() == Request.SourceBinary.Type.TYPE_SWLIB) {
            setAttribute(BASED_ON, IaasServiceTemplate.GetIaasServiceTemplateURI(provider.getCompleteUrlSpace(AssemblyTemplate.class), 
                sb.getIdentifier()).toString());
          }
        } catch (Exception exception) {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", BASED_ON, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()), exception);
        } // end try
      } else if (attribute.equals(DESCRIPTION) && (getAttributeValue(DESCRIPTION) == null)) {
        // populate description from requestInfo (if its not already been set)
        try {
          initRequestInfo(context);
          String description = "";
          if(requestInfo.getDescription() != null) {
            // Only the second part of the combined description is used. If the split yields ["n",
            // "text"], the description is "text"; with fewer than two parts, or a null request
            // description, it stays the empty string.
            String[] descriptions = IaasCloudRequest.SplitCombinedRequestDescription(requestInfo.getDescription());
            if ((descriptions.length >= 2) && (descriptions[1] != null)) {
              description = descriptions[1];
            }
          }
          setAttribute(DESCRIPTION, description);
        } catch (Exception exception) {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", DESCRIPTION, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()), exception);
        } // end try        
      } else if (context.hasEMAccess() && attribute.equals(Attr_server_pool)) {
        if (getAttributeValue(Attr_server_pool) == null) {
          // if authenticated as super user/operator determine assembly infrastructure
          try {
            determineAssemblyInfrastructureAssoc(context, getAssemblyGuid());
          } catch (Exception exception) {
            addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", Attr_server_pool, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()), exception);
          }
        } // end if
      } else if (context.hasEMAccess() && attribute.equals(Attr_hypervisor)) {
        if (getAttributeValue(Attr_hypervisor) == null) {
          // if authenticated as super user/operator determine assembly infrastructure
          try {
            determineAssemblyInfrastructureAssoc(context, getAssemblyGuid());
          } catch (Exception exception) {
            addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", Attr_hypervisor, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()), exception);
          }
        } // end if
      } else if (attribute.equals(ZONE) && (getAttributeValue(ZONE) == null)) {
        // if zone association has not already been set, attempt to determine
        try {
          // Runs for every caller, unlike the pool and hypervisor branches. The shared lookup
          // itself still hides pool and hypervisor from callers without EM access.
          determineAssemblyInfrastructureAssoc(context, getAssemblyGuid());
        } catch (Exception exception) {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", ZONE, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()), exception);
        } // end try 
      } // end if
    }
  }

  /**
   * Determine the zone, server pool and hypervisor URIs by looking at the assembly instance destination targets.
   * @param context
   * @param guid
   * @throws RestServletException
   */
  private void determineAssemblyInfrastructureAssoc(EMSecurityContext context, String guid) throws RestServletException {
    // One row per destination target of the assembly's request. Column 0 is the target GUID,
    // column 1 its type, and column 2 the enclosing oracle_vm_zone GUID from the outer join, or
    // null when the target belongs to no zone.
    final String ASSEMBLY_INFRASTRUCTURE_ASSOC = 
        "select a.dest_target_guid, b.target_type, c.aggregate_target_guid " + 
            "from gp_vt_request_dest_tgts_view a, mgmt_targets b, mgmt$target_flat_members c, mgmt_target_properties d " +
            "where d.property_type = 'INSTANCE' and d.property_name = 'request_id' and d.property_value = a.request_id " +
            "and a.dest_target_guid = b.target_guid and a.dest_target_guid = c.member_target_guid(+) and c.aggregate_target_type(+) = 'oracle_vm_zone' " +
            "and d.target_guid = hextoraw(?)";
    List<Object[]> query = ExecuteQuery(context, ASSEMBLY_INFRASTRUCTURE_ASSOC, new Object[] {guid});        
    String zoneURI = null;
    String poolURI = null;
    String hypervisorURI = null;
    if ((query != null) && (query.size() != 0)) {
      // Later rows overwrite earlier ones, so with several targets the last matching row decides
      // each URI. Example: a server pool row P with zone Z gives poolURI from P and zoneURI from
      // Z. Target types other than the three checked are ignored.
      for (Object[] info : query) {
        if ((info[1] != null) && "oracle_vm_zone".equals(info[1])) {
          zoneURI = IaasZone.GetZoneURI((String) info[0], provider);
        } else if ((info[1] != null) && "oracle_vm_server_pool".equals(info[1])) {
          poolURI = ServerPool.GetServerPoolURI((String) info[0], provider);
          // check for zone association
          if (info[2] != null) {
            zoneURI = IaasZone.GetZoneURI((String) info[2], provider);
          } // end if
        } else if ((info[1] != null) && "oracle_vm_server".equals(info[1])) {
          hypervisorURI = Hypervisor.GetHypervisorURI((String) info[0], provider);
          // check for zone association
          if (info[2] != null) {
            zoneURI = IaasZone.GetZoneURI((String) info[2], provider);
          } // end if
        } // end if
      } // end for       
      // A zone is set only when some row produced one, so an assembly with no zone-linked target
      // keeps ZONE unset.
      if (zoneURI != null) {
        setAttribute(ZONE, zoneURI);
      } // end if
      // Only add the server pool and hypervisor attributes if we have EM Access.
      if (context.hasEMAccess() && (poolURI != null)) {
        setAttribute(Attr_server_pool, poolURI);
      } // end if
      if (context.hasEMAccess() && (hypervisorURI != null)) {
        setAttribute(Attr_hypervisor, hypervisorURI);
      } // end if      
    } // end if
  } // end determineAssemblyInfrastructureAssoc()  
  
  /**
   * This function initializes requestInfo attribute with information for the RequestID associated with an assembly instance.
   * @param context - security context object for executing queries
   * @throws RestServletException
   */
  private void initRequestInfo(EMSecurityContext context) throws RestServletException {
    // Cache guard. The request is looked up at most once per object, even when several attributes
    // need it.
    if (requestInfo != null) {
      return;
    } // end if
    // Initialize the virtualization context
    IaasServiceProvider.InitVirtualizationContext();    
    // No request id row is treated as a server error (500 IAAS-00008), which the GET branches turn
    // into messages.
    List<Object[]> query = ExecuteQuery(context, REQUEST_ID_BY_TARGET_ID, new Object[] {getAssemblyGuid()});
    if ((query == null) || (query.size() == 0)) {
      throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00008", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()));
    } else {
      try {
        RequestManager requestManager = RequestManager.getInstance();
        // The property value is parsed as an integer. A non-numeric value or a lookup failure is
        // caught as Throwable and reported as 500 IAAS-00008 with the cause attached.
        requestInfo = requestManager.getRequest(new Integer((String) query.get(0)[0]));
      } catch (Throwable exception) {
        throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00008", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), getAssemblyGuid()), exception);
      } // end try
    } // end if
  } // end initRequestInfo()

  /**
   * Return a list of scalability groups (tiers) for a given assembly.
   * @param context security context
   * @return
   * @throws RestServletException
   */
  private List<ScalabilityGroup> getDirectAssemblyScalabilityGroups(EMSecurityContext context) throws RestServletException {
    // Returns an empty list when there are no tiers. A tier that fails to build is skipped with a
    // message, and the others are still returned.
    List<ScalabilityGroup> groups = new ArrayList<ScalabilityGroup>();
    List<Object[]> query = ExecuteQuery(context, TIER_IN_ASSEMBLY, new Object[] {getAssemblyGuid()});
    if (query != null) {
      // Loop over each group and create JSON entity representing ScalabilityGroup REST service instance
      for (Object[] groupInfo : query) {
        try {
          // Each group is simplified and given its name from the tier row before its own
          // attributes are populated.
          ScalabilityGroup group = new ScalabilityGroup(provider, (String) groupInfo[0]);
          group.simplified();
          group.setAttribute(group.NAME, (String) groupInfo[1]);
          group.populateAttributes(context);
          groups.add(group);
        } catch (Exception exception) {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00009", IaasServiceProvider.MediaType.mScalabilityGroup.getMediaType(), groupInfo[0]), exception);
        } // end try
      } // end for
    } // end if
    return(groups);
  }

  /**
   * Return a list of VMs that are directly contained within an assembly.
   * @param context security context
   * @return
   * @throws RestServletException
   */
  private List<VM> getDirectAssemblyVMs(EMSecurityContext context) throws RestServletException {
    List<VM> vms = new ArrayList<VM>();
    List<Object[]> query = ExecuteQuery(context, DIRECT_GVM_IN_ASSEMBLY, new Object[] {getAssemblyGuid()});
    if (query != null) {
      // Loop over each VM and create JSON entity representing VM REST service instance
      for (Object[] vmInfo : query) {
        try {
          // Each VM is simplified and seeded with name, status and host name from the row before
          // its remaining attributes are filled by entity id.
          VM vm = new VM(provider, (String) vmInfo[0]);
          vm.simplified();
          vm.setAttribute(vm.NAME, (String) vmInfo[1]);
          vm.setVMStatus((String) vmInfo[2]);
          String hostname = (String) vmInfo[3];
          // A null host name is shown as "unknown" so the attribute is always present.
          if (hostname == null) {
            hostname = "unknown";
          } // end if
          vm.setAttribute(vm.HOSTNAME, hostname);
          vm.populateVMAttributesByEntityId((String) vmInfo[0], context);         
          vms.add(vm);    
        } catch (Exception exception) {
          // A failing VM is left out of the list and reported as a message with its GUID. The
          // remaining VMs are still returned.
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00009", IaasServiceProvider.MediaType.mVM.getMediaType(), vmInfo[0]), exception);
        } // end try
      } // end for
    } // end if
    return(vms);
  }

  @Override
  public String[] getSimplifiedAttributes() {
    // The reduced attribute set used when this resource appears in a simplified form, such as
    // after a delete or when nested.
    return new String[] {
      RESOURCE_URI,
      MEDIA_TYPE,
      NAME,
      STATUS,
    };
  }

  @Override
  protected String[] getAttributes() {
    // A null inherited list is treated as empty.
    String[] inherents = super.getAttributes();
    if (inherents == null) {
      inherents = new String[0];
    }
    String[] own = attributes;
    // The local name shadows the static field, which is why the own names are read into 'own'
    // first. Example: 2 inherited names plus the 5 own names give 7 entries, with the own names at
    // indexes 2 to 6.
    String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
    System.arraycopy(own, 0, attributes, inherents.length, own.length);
    return attributes;
  }

  /**
   * Return a list of deployment parameters for creating an assembly.
   * @param zoneType - use either IaasZone.Type.xen or IaasZone.Type.exalogic.
   * @return
   */
  public static List<DeploymentParameter> GetDeploymentParameters(IaasZone.Type zoneType, EMSecurityContext context) {
    // Every parameter is a required STRING with no default. The server_pool parameter is offered
    // only to callers with EM access, and delegated_credential only for exalogic zones.
    List<DeploymentParameter> deploymentParameters = new ArrayList<DeploymentParameter>();
    // Built with a null provider only to read attribute name fields; none of its query methods are
    // called.
    AssemblyInstance ai = new AssemblyInstance(null);

    deploymentParameters.add(new DeploymentParameter(ai.ZONE, 
        IaasLogRBMsg.GETRBMSG("IAAS-00010", ai.ZONE, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), IaasServiceProvider.MediaType.mIaasZone.getMediaType()),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));
    if (context.hasEMAccess()) {
      deploymentParameters.add(new DeploymentParameter(ai.Attr_server_pool, IaasLogRBMsg.GETRBMSG("IAAS-00010", ai.Attr_server_pool, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), IaasServiceProvider.MediaType.mServerPool.getMediaType()),
          DeploymentParameter.Type.STRING,
          false /*IsOptional*/,  null /*DefaultValue*/));
    } // end if
    deploymentParameters.add(new DeploymentParameter(ai.BASED_ON, IaasLogRBMsg.GETRBMSG("IAAS-00011", ai.BASED_ON, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType()),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));
    deploymentParameters.add(new DeploymentParameter(ai.Attr_deployment_plan, IaasLogRBMsg.GETRBMSG("IAAS-00012", ai.Attr_deployment_plan, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType()),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));
    // Request parameters are named with the PARAMS prefix, a dot, and the key, for example PARAMS
    // + ".request_name".
    deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".assembly_instance_name", IaasLogRBMsg.GETRBMSG("IAAS-00117"),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));
    deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".request_name", IaasLogRBMsg.GETRBMSG("IAAS-00118"),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));
    deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".request_description", IaasLogRBMsg.GETRBMSG("IAAS-00119"),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));
    // The extra true flag marks the password parameters as super secret, unlike every other
    // parameter in this list.
    deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".vnc_password", IaasLogRBMsg.GETRBMSG("IAAS-00120"),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/, true /* isSuperSecret */));
    deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".root_password", IaasLogRBMsg.GETRBMSG("IAAS-00121"),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/, true /* isSuperSecret */));
    deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".server_size", IaasLogRBMsg.GETRBMSG("IAAS-00122"),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));
    deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".network_profile", IaasLogRBMsg.GETRBMSG("IAAS-00123"),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));
    deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".start_date", IaasLogRBMsg.GETRBMSG("IAAS-00114"),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));
    deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".end_date", IaasLogRBMsg.GETRBMSG("IAAS-00115"),
        DeploymentParameter.Type.STRING,
        false /*IsOptional*/,  null /*DefaultValue*/));

    // Any zone type other than exalogic gets no delegated_credential parameter.
    if (zoneType == IaasZone.Type.exalogic) {
      deploymentParameters.add(new DeploymentParameter(ai.PARAMS + ".delegated_credential", IaasLogRBMsg.GETRBMSG("IAAS-00013", ai.PARAMS + ".delegated_credential", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType()),
          DeploymentParameter.Type.STRING,
          false /*IsOptional*/,  null /*DefaultValue*/));
    }
    return(deploymentParameters);
  } // end getDeploymentParameters()

  /**
   * Describes the "assembly" instance type, with the JSON assembly media type and a description
   * naming the assembly and VM media types. The simplified flag switches it to its short form.
   */
  public static class AssemblyInstanceType extends InstanceType {

    public static final String INSTANCETYPE_NAME = "assembly";

    public AssemblyInstanceType(IaasServiceProvider provider, EMSecurityContext context, boolean simplified) throws RestServletException {
      super(provider, INSTANCETYPE_NAME, IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType("json"));
      super.setDescription(IaasLogRBMsg.GETRBMSG("IAAS-00014", IaasServiceProvider.MediaType.mAssemblyInstance.getMediaType(), IaasServiceProvider.MediaType.mVM.getMediaType()));
      if (simplified) {
        simplified();
      }
    }

  } // end class AssemblyInstanceType

}

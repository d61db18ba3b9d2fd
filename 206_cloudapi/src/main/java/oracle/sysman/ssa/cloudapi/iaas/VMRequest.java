/*
 * Serves a VM resource that is addressed by the id of the provisioning request that created it,
 * and builds and submits the VM creation, configuration-edit and vnic-delete requests. On a read,
 * the request id taken from the resource URI is looked up against successful requests joined to
 * managed entities. If a guest VM exists, its attributes come from the VM's entity GUID; otherwise
 * they come from the request summary. On a create, GenerateVMFromDeployment resolves a target, and
 * GenerateVMFromGenericDeployment turns the JSON body into a deployment request, applies sizing,
 * disks and networks to each VM config, checks quota and submits it. The static helpers turn JSON
 * network and disk lists into string maps and name/size pairs for the builders.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceUtil;
import oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType;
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
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.service.NetworkValidator;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSARequestDataStore;

public class VMRequest extends VM
{
  public static final String DESCRIPTION_DELIMITER = "\n==================\n";

  /**
   * Query key of the owned query that finds the guest VM created by a request,
   * used with the 'ExecuteOwnedQuery' functionality.
   */
  protected final String QUERYKEY_GVM_BY_REQUESTID = "GVM_BY_REQUESTID";

  /**
   * Takes the provisioning request id as its context id and registers the owner-restricted lookup
   * that SSA-only users get. That query keeps the request-id join and adds a case-insensitive
   * owner match. Callers in this class pass only the request id to it.
   */
  public VMRequest(final IaasServiceProvider provider, String contextId) throws RestServletException 
  {
    // The context id stays the raw request id until populateVMAttributes swaps it for the VM GUID.
    super.init(provider, contextId, provider.getCompleteUrlSpace(VMRequest.class));
    queries.put(QUERYKEY_GVM_BY_REQUESTID, "SELECT a.TARGET_GUID"
        + " FROM GP_VT_GVM_SUMM_REQ_CONF a, GC_MANAGEABLE_ENTITIES b"
        + " WHERE A.TARGET_GUID = b.ENTITY_GUID AND a.REQ_STATUS='SUCCESS' AND a.REQ_ID=? AND UPPER(a.OWNER) LIKE UPPER(?)");
  }

  /**
   * Resolves the request id to a guest VM if one was created, and otherwise reports the request's
   * own state. When no context id is set yet, it is taken from the resource URI relative to the
   * server-request space. For example, a URI ending in that space followed by 123 gives the
   * context id "123".
   */
  @Override
  protected void populateVMAttributes(final HttpServletRequest request) throws RestServletException 
  {
    if (getContextId() == null) {
      // The resource URI is stored on the servlet request as an attribute, not read from the
      // request line.
      final URI requestURI = URI.create((String) request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
      final URI relative = provider.getRelative(requestURI, IaasServiceProvider.UriSpace.uServerRequest);
      // A URI outside the server-request space cannot name a request, so it is a 400 rather than a
      // lookup miss.
      if (relative == null)
      {
        throw new RestServletException(HttpConstant.Code.C400, 
            IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), requestURI));
      }
      setContextId(relative.toString());
    }
    EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
    List<Object[]> query = null;
    // EM access is checked first, so a user with both accesses gets the unrestricted query. A user
    // with neither leaves query null and falls through to the request-summary path.
    if (context.hasEMAccess()) {
      String QUERY = "SELECT a.TARGET_GUID"
        + " FROM GP_VT_GVM_SUMM_REQ_CONF a, GC_MANAGEABLE_ENTITIES b"
        + " WHERE A.TARGET_GUID = b.ENTITY_GUID AND a.REQ_STATUS='SUCCESS' AND a.REQ_ID=?";
      query = ExecuteQuery(context, QUERY, new Object[] {getContextId()});
    } else if (context.hasSSAAccess())
    {
      query = ExecuteOwnedQuery(context, queries.get(QUERYKEY_GVM_BY_REQUESTID), new Object[] {getContextId()});
    }
    // No row means no successful request has a guest VM under this id: the request is still
    // running, it failed, or its VM is gone.
    if (query == null || query.size() == 0) {
      RequestSummary summary;
      // The virtualization context must be set up before RequestManager is used.
      IaasServiceProvider.InitVirtualizationContext();
      try {
        // The context id must be numeric. A non-numeric id raises NumberFormatException, which the
        // Throwable catch below turns into a 500.
        summary = RequestManager.getInstance().getRequest(new Integer(getContextId()));
        if (summary == null) 
        {
          throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()));
        }

        // Only the attributes the caller asked for are filled; others stay unset.
        final List<String> attributesToPopulate = getAttributesToPopulate();
        // set the attributes that we can get from the request
        for (final String attribute : attributesToPopulate)
        {
          if (attribute.equals(NAME))
          {
            setAttribute(NAME, summary.getRequestName());
          } else if (attribute.equals(CREATED))
          {
            // A creation time that formats to null is reported as an empty string rather than
            // omitted.
            String created = RestHelper.formateISO8601Date(summary.getCreationTime());
            if (created == null)
            {
              created = "";
            }
            setAttribute(CREATED, created);
          } else if (attribute.equals(STATUS))
          {
            // A successful request with no guest VM row means the VM was deleted. For any other
            // request status the STATUS attribute is left unset.
            if (summary.getStatus() == Request.RequestStatus.SUCCESS) {
              setAttribute(STATUS, VM.Status.DELETED.toString());
            }
          }
        }
        // A success here pairs the DELETED status with a DESTROYED message. Any other status maps
        // the summary onto a resource state instead.
        if (summary.getStatus() == Request.RequestStatus.SUCCESS) {
          MessageResource mr = new MessageResource();
          mr.setAttribute(MessageResource.Attr.text, IaasLogRBMsg.GETRBMSG("IAAS-00070", IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()));
          addMessage(mr, ResourceState.State.DESTROYED);
        } else {
          setAttribute(RESOURCE_STATE, IaasServiceProvider.ResourceStateBasedOnRequestSummary(summary));
        }
      } catch (RestServletException e) 
      {
        // RestServletExceptions are rethrown as they are, so the 400 for a missing summary is not
        // turned into the generic 500 below.
        throw e;
      } catch (Throwable e) 
      {
        throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00009", IaasServiceProvider.MediaType.mVM.getMediaType(), getContextId()), e);
      }
    } else 
    {
      // The VM still exists. This is the GUID. Get the complete VM details by calling populateVMAttributesByEntityId
      setContextId((String) query.get(0)[0]);
      // From here the context id is the VM's GUID, and the full VM details are read by entity id
      // with the same security context.
      populateVMAttributesByEntityId(getContextId(), context);
    }
  }


  /**
   * Used by the static builders only to reach the instance attribute-name constants such as ZONE
   * and PARAMS; no provider or context is initialized.
   */
  private VMRequest()
  {

  }

  /**
   * Unlike populateVMAttributes, this always resets the context id from the URI, then returns the
   * GUID of the guest VM created by that request. It fails with a 400 when no successful request
   * with a VM matches. That covers pending or failed requests, and callers with neither EM nor SSA
   * access.
   */
  @Override
  protected String getEntityId(HttpServletRequest request) throws RestServletException 
  {
    final URI requestURI = URI.create((String) request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI));
    URI relative = provider.getRelative(requestURI, IaasServiceProvider.UriSpace.uServerRequest);
    if (relative == null)
    {
      throw new RestServletException(HttpConstant.Code.C400, 
          IaasLogRBMsg.GETRBMSG("IAAS-00003", IaasServiceProvider.MediaType.mVM.getMediaType(), requestURI));
    }
    setContextId(relative.toString());
    EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
    List<Object[]> query = null;
    if (context.hasEMAccess()) {
      String QUERY = "SELECT a.TARGET_GUID"
        + " FROM GP_VT_GVM_SUMM_REQ_CONF a, GC_MANAGEABLE_ENTITIES b"
        + " WHERE A.TARGET_GUID = b.ENTITY_GUID AND a.REQ_STATUS='SUCCESS' AND a.REQ_ID=?";
      query = ExecuteQuery(context, QUERY, new Object[] {getContextId()});
    } else if (context.hasSSAAccess())
    {
      query = ExecuteOwnedQuery(context, queries.get(QUERYKEY_GVM_BY_REQUESTID), new Object[] {getContextId()});
    }
    String entityId = null;
    if (query != null && query.size() >= 1) {
      // Only the first row is used; concatenating with an empty string turns the column value into
      // a String whatever its type.
      entityId = query.get(0)[0] + "";
    }
    if (entityId == null) throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00030", requestURI));
    return entityId;
  }

  /**
   * Reads the JsonObject from the HttpServletRequest and calls GenerateVMFromDeployment with it.
   * The zone id may be null.
   * @param zoneID
   * @param templateURI
   * @param request
   * @throws RestServletException
   */
  public static CloudResource GenerateVMFromDeployment(String zoneID, String templateURI, final HttpServletRequest request, final IaasServiceProvider provider, boolean returnRequest) throws RestServletException 
  {
    // The body is parsed once here. The overload below takes an already parsed JsonObject, so
    // callers that read the body themselves can reuse it.
    final JsonObject object = RestHelper.getJsonObjectFromRequest(request);
    return GenerateVMFromDeployment(zoneID, templateURI, request, provider, returnRequest, object);
  }

  /**
   * Chooses the deployment target before delegating. A supplied targetId is always treated as a
   * zone id. Without one, a zone name in the body is resolved to a zone. Failing that, and only
   * for EM-access users, a hypervisor is used, or else a server pool. When both are given the
   * hypervisor wins.
   */
  public static CloudResource GenerateVMFromDeployment(String targetId, String templateURI, final HttpServletRequest request, final IaasServiceProvider provider, boolean returnRequest,
      final JsonObject object) throws RestServletException
  {
    // Instance only for reading attribute-name constants from the body.
    VMRequest vm = new VMRequest();
    String targetType = null;
    if (targetId == null)
    {
      if (object.getAttributeValue(vm.ZONE) != null) {
        targetId = IaasZone.GetZoneId(CloudServiceProvider.GetSecurityContext(request),(String) object.getAttributeValue(vm.ZONE), provider);
        targetType = "oracle_vm_zone";
        // The zone was named but could not be resolved, so the unresolved name is echoed in the
        // 400.
        if (targetId == null) 
        {
          throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00113", 
              IaasServiceProvider.MediaType.mIaasZone.getMediaType(),  object.getAttributeValue(vm.ZONE)));
        }
      } else {
        final EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
        if (context.hasEMAccess()) {
          if (object.getAttributeValue(vm.HYPERVISOR) != null) {
            targetId = Hypervisor.GetHypervisorID(context, (String) object.getAttributeValue(vm.HYPERVISOR), provider);
            targetType = "oracle_vm_server";
          } else if (object.getAttributeValue(vm.SERVER_POOL) != null) {
            targetId = ServerPool.GetServerPoolID(context, (String) object.getAttributeValue(vm.SERVER_POOL), provider);
            targetType = "oracle_vm_server_pool";
          }
        }
      }
    } else
    {
      targetType = "oracle_vm_zone";
    }

    // Covers an SSA-only user who names no zone, and a hypervisor or pool that did not resolve.
    // The message then shows the pair, e.g. "null:oracle_vm_server".
    if (targetId == null || targetType == null)
    {
      throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00116", targetId + ":" + targetType));
    }
    
    // Zone targets must be VM zones. Hypervisor and pool targets skip this check.
    if (targetType.equals("oracle_vm_zone")) 
    {
      final IaasZone zone = new IaasZone(provider, targetId, CloudServiceProvider.GetSecurityContext(request));
      if (zone.getZoneType() != IaasZone.Type.vm_zone)
      {
        throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00018", 
            templateURI, IaasZone.Type.vm_zone, IaasServiceProvider.MediaType.mVM.getMediaType(), targetId, zone.getZoneType()));
      }
    }
    // The same parsed body goes on, so based_on, params, disks and networks are read from it
    // there.
    return GenerateVMFromGenericDeployment(targetId, targetType, templateURI, request, provider, returnRequest, object);
  }

  /**
   * Creates a VM on the given target from a vm service template or from PXE.
   * For a template the server info fields are applied, for PXE also the domain type and network install path.
   * The deployment request is built, checked against the quota and submitted.
   * If returnRequest this returns the cloud request, if not a VMRequest for the submitted request.
   * @param targetId
   * @param targetType
   * @param templateURI
   * @param request
   * @throws RestServletException
   */
  @SuppressWarnings("unchecked")
  public static CloudResource GenerateVMFromGenericDeployment(final String targetId, final String targetType, String templateURI, final HttpServletRequest request, final IaasServiceProvider provider, boolean returnRequest,
      final JsonObject object) throws RestServletException 
  {
    final VMRequest vm = new VMRequest();
    // Names of missing required inputs are collected here so that one 400 can list them all
    // together. For example, "[params.server_prefix, memory]".
    final ArrayList<String> parameters = new ArrayList<String>();

    String server_prefix = null;
    String server_size = null;
    String request_name = null;
    String request_description = null;
    String networkProfile = null;
    String network_installpath = null;
    String start_date = null;
    String end_date = null;
    // Defaults used when the matching params flags are absent: HA off, start after creation on,
    // and template disks kept.
    boolean haEnabled = false;
    boolean startAfterCreation = true;
    boolean removeDefaultDisks = false;

    IaasZone zone = null;
    // A zone is only built for zone targets; for server or pool targets it stays null.
    if (targetType.equals("oracle_vm_zone"))
    {
      zone = new IaasZone(provider, targetId, CloudServiceProvider.GetSecurityContext(request));
    }
    String  domain_type_input = null;
    VMBasicConfig.DomainType domain_type = null;
    URN component_urn = null;
    RequestType requestType = RequestType.TEMPLATE_DEPLOYMENT;
    List<Map<String, String>> requestedNetworks = null;

    // An explicit templateURI argument takes precedence over the body's based_on value.
    if (templateURI == null) templateURI = (String) object.getAttributeValue(vm.BASED_ON);
    if (templateURI != null)
    {
      // The "PXE:" prefix is matched in any case. Everything after its four characters becomes the
      // network install path; for example, "pxe:/install/tree" gives "/install/tree". The domain
      // type defaults to XEN_PVM.
      if (templateURI.toUpperCase(Locale.US).startsWith("PXE:"))
      {
        requestType = RequestType.PXE_DEPLOYMENT;
        network_installpath = templateURI.substring(4);

        domain_type = VMBasicConfig.DomainType.XEN_PVM;
      } else
      {
        requestType = RequestType.TEMPLATE_DEPLOYMENT;
        // Any other value is resolved as a VM template URI to the component URN used in the init
        // metadata.
        component_urn = IaasServiceTemplate.GetComponentURN(CloudServiceProvider.GetSecurityContext(request), templateURI, provider, IaasServiceProvider.UriSpace.uVMTemplate);
      }
    }

    try 
    {
      // A params value that is not a JSON object throws ClassCastException, which the catch below
      // reports as a 400 naming params.
      final JsonObject params = (JsonObject) object.getAttributeValue(vm.PARAMS);
      // A missing params object is recorded and parsing goes on, so memory and cpu gaps can be
      // reported alongside it.
      if (params == null) {
        parameters.add(vm.PARAMS);
      } else 
      {
        // domain_type is consulted only when there is no based_on. Then it alone selects a PXE
        // deployment and its domain type, and leaving it out records based_on as missing.
        if (templateURI == null) 
        {
          domain_type_input = (String) params.getAttributeValue("domain_type");
          if (domain_type_input == null) 
          {
            parameters.add(vm.BASED_ON);
          } else if (domain_type_input.equalsIgnoreCase(VMBasicConfig.DomainType.XEN_HVM.getValue())) 
          {
            requestType = RequestType.PXE_DEPLOYMENT;
            domain_type = VMBasicConfig.DomainType.XEN_HVM;
          } else if (domain_type_input.equalsIgnoreCase(VMBasicConfig.DomainType.XEN_HVM_PV_DRIVERS.getValue())) 
          {
            requestType = RequestType.PXE_DEPLOYMENT;
            domain_type = VMBasicConfig.DomainType.XEN_HVM_PV_DRIVERS;
          } else if (domain_type_input.equalsIgnoreCase(VMBasicConfig.DomainType.XEN_PVM.getValue())) 
          {
            requestType = RequestType.PXE_DEPLOYMENT;

            domain_type = VMBasicConfig.DomainType.XEN_PVM;
            // XEN_PVM needs a network install path, and only a "PXE:" template sets one.
            if (network_installpath == null) 
            {
              throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00071"));
            }
          } else 
          {
            // An unrecognized domain type is rejected with the three accepted values, compared
            // case-insensitively, listed comma-separated.
            throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00072", 
                domain_type_input, VMBasicConfig.DomainType.XEN_HVM.getValue() + "," + VMBasicConfig.DomainType.XEN_HVM_PV_DRIVERS.getValue()
                + "," + VMBasicConfig.DomainType.XEN_PVM.getValue()));
          }
        }
        // When non-empty, this profile is applied to every vnic that the template already defines.
        networkProfile = (String)params.getAttributeValue("network_profile");
        server_prefix = (String) params.getAttributeValue("server_prefix");
        if (server_prefix == null) 
        {
          parameters.add(vm.PARAMS + ".server_prefix");
        }
        server_size = (String) params.getAttributeValue("server_size");
        request_name = (String) params.getAttributeValue("request_name");
        // Default name: the EM user, then " VM Creation ", then the current epoch milliseconds.
        // For example, "<user> VM Creation 1700000000000".
        if (request_name == null) request_name = 
          CloudServiceProvider.GetSecurityContext(request).getEMUser() + " VM Creation " + (System.currentTimeMillis());
        request_description = (String) params.getAttributeValue("request_description");
        // The description falls back to the request name, and is later combined with the body's
        // description.
        if (request_description == null) request_description = request_name;

        if (params.getAttributeValue("start_vm") != null) 
        {
          final String startVM = (String) params.getAttributeValue("start_vm");
          // Only an explicit false-like value (FALSE, NO, F or N, in any case) stops the VM
          // starting. Anything else, including typos, keeps the default true.
          if (startVM.equalsIgnoreCase("FALSE") || startVM.equalsIgnoreCase("NO") || startVM.equalsIgnoreCase("F") || startVM.equalsIgnoreCase("N"))
          {
            startAfterCreation = false;
          }
        }
        if (params.getAttributeValue("ha_enabled") != null) 
        {
          final String haEnabledInput = (String) params.getAttributeValue("ha_enabled");
          // The reverse of start_vm: only TRUE, T, YES or Y (any case) turn HA on.
          if (haEnabledInput.equalsIgnoreCase("TRUE") || haEnabledInput.equalsIgnoreCase("T") || 
              haEnabledInput.equalsIgnoreCase("YES") || haEnabledInput.equalsIgnoreCase("Y"))
          {
            haEnabled = true;
          }
        }
        if (params.getAttributeValue("disks_overwrite") != null) 
        {
          final String removeDefaultDisksInput = (String) params.getAttributeValue("disks_overwrite");
          // Same rule as ha_enabled. When on, every disk the template defines is deleted before
          // the input disks are added.
          if (removeDefaultDisksInput.equalsIgnoreCase("TRUE") || removeDefaultDisksInput.equalsIgnoreCase("T") 
              || removeDefaultDisksInput.equalsIgnoreCase("YES") ||removeDefaultDisksInput.equalsIgnoreCase("Y"))
          {
            removeDefaultDisks = true;
          }
        }
        // Turns the JSON networks list into string maps; an invalid entry throws a 400 here,
        // before anything is submitted.
        requestedNetworks = VMRequest.getNetworksFromInput(params.getAttributeValue("networks"), true);
        start_date = (String) params.getAttributeValue("start_date");
        end_date = (String) params.getAttributeValue("end_date");
      }
    } catch (ClassCastException cce) {
      throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00019", vm.PARAMS));
    }

    // Stays null when neither date is given, and the null is passed on to the deployment request
    // and to the submit call.
    Request.RequestLifeTime requestTimeLine = null;
    // If only end_date is given, the start defaults to the current time, already formatted in UTC.
    // Given dates are parsed without a zone, read as system time, and stored in the lifetime as GMT.
    if ((start_date != null) || (end_date != null))
    {
      // convert the dates from the system time zone to UTC
      Date startDateUTC = RestHelper.parseISO8601DateStringWithoutTimeZone(RestHelper.formateISO8601UTCDate(null));
      Date endDateUTC = null;
      if (start_date != null)
      {
        startDateUTC = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(RestHelper.parseISO8601DateStringWithoutTimeZone(start_date));
      }
      if (end_date != null)
      {
        endDateUTC = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(RestHelper.parseISO8601DateStringWithoutTimeZone(end_date));
      }
      // Both dates are stored with the "GMT" zone label after conversion. The end can be null when
      // only start_date is given.
      requestTimeLine = Request.RequestLifeTime.getInstance(startDateUTC, endDateUTC, "GMT");
    }
    // A non-numeric memory string is ignored and leaves memory at 0. That is then reported as a
    // missing memory value, not as a bad one.
    int memory = 0;
    try {
      String memoryS = (String) object.getAttributeValue(vm.MEMORY);
      if (memoryS != null) 
      {
        memory = Integer.parseInt(memoryS);
      }
    } catch (final NumberFormatException nfe) {
    }
    int cpu = 0;
    try {
      // cpu arrives as a list, and only its first element is read. For example, ["4"] or [4] gives
      // 4. A non-list value is a 400, and a non-numeric element leaves cpu at 0.
      List cpuL = (List) object.getAttributeValue(vm.CPU);
      if (cpuL != null && cpuL.size() > 0) 
      {
        cpu = Integer.parseInt(cpuL.get(0).toString());
      }

    } catch (final NumberFormatException nfe) {
      // Ignore this - it means the cpu field is non-numeric so won't be valid when value check
    } catch (ClassCastException cce) {
      throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00043", "CPU", object), cce);
    }

    // A named server size overrides any explicit memory and cpu. An unknown size, or any lookup
    // failure, is a 400 naming the size.
    if (server_size != null) 
    {
      try {
        BaseInstanceType instanceType = SSAServiceUtil.getInstanceSizeByName(server_size);
        cpu = instanceType.getCpuCount();
        memory = instanceType.getMemory();
      } catch (Exception e) {
        throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00073", server_size), e);
      }
    }
    final List<String[]> diskInputs = getDisksFromInput(object.getAttributeValue(vm.DISKS), true);
    // Zero here means memory was absent, non-numeric, or resolved to 0 from a size, and it is
    // reported as missing.
    if (memory == 0) 
    {
      parameters.add(vm.MEMORY);
    }
    if (cpu == 0) 
    {
      parameters.add(vm.CPU);
    }

    // Every missing input gathered so far is listed in one 400. For example, no params and no cpu
    // gives "[params, cpu]".
    if (parameters.size() > 0) 
    {
      throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00020", parameters.toString(), "POST", IaasServiceProvider.MediaType.mVM.getMediaType()));
    }
    // Negative values are only checked after the missing-value check, so a request missing other
    // inputs reports those first.
    if (memory < 0) 
    {
      throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00043", "memory", "" + memory));
    }
    if (cpu < 0) 
    {
      throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00043", "cpu", "" + cpu));
    }

    // Merges the body's description field with the request description worked out above.
    request_description = IaasCloudRequest.GetCombinedRequestDescription(object, vm.DESCRIPTION, request_description);
    RequestSummary summary = null;

    try 
    {
      // The virtualization context is set up before the DAO, SDK builders and quota manager run.
      IaasServiceProvider.InitVirtualizationContext();
      EMExecutionContext emContext = EMExecutionContext.getExecutionContext();
      SsaSetupUtilDao setupDao = new SsaSetupUtilDao(emContext.getConnection());
      boolean networkRestricted = setupDao.isNetworkRestriction();
      String defaultBackendNetwork = null;
      final EMSecurityContext ctx = CloudServiceProvider.GetSecurityContext(request);
      Map<String, Network> filteredNetworksMap = new HashMap<String, Network>();
      
      // Network restriction applies only to SSA users without EM access. They must have at least
      // one locally allowed network for the zone, and the first one becomes the default backend
      // for every vnic. With none they get a 400.
      if (networkRestricted && ctx.hasSSAAccess() && !ctx.hasEMAccess())
      {
        List<SsaNetworkBean> ssaNetworks = SSARequestDataStore.getLocalRestrictedNetworksForSsaUser(zone.getName());
        if (ssaNetworks.size() > 0){
          defaultBackendNetwork = ssaNetworks.get(0).getLocalNetworkName();
        } else
        {
          throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00074", "name", "networks"));
        }
      }

      // The built request comes with VM configs already filled from the template or PXE metadata;
      // the loop below edits those configs in place.
      DeploymentRequestInitMetadata initMetadata = SSAServiceUtil.createVMRequestInitMetadata(targetType, targetId, component_urn, server_prefix, requestType); 
      DeploymentRequest deploymentRequest = SSAServiceUtil.createDeploymentRequestForVM(
          SSAServiceUtil.getCurrentUserName(), initMetadata, request_name, request_description, "SSA", requestType);
      // A null lifetime leaves the request without a schedule.
      deploymentRequest.setLifeTime(requestTimeLine);
      Collection<VMConfig> vmConfigs = deploymentRequest.getRequestConfigData().getVmConfigs().values();
      Map<String, VirtualNicConfiguration> addedVnicNames = null; 
      Map<String, VirtualDiskConfiguration> addedDiskNames = null; 
      // Every VM config in the request receives the same memory, cpu, HA and start settings.
      for (VMConfig vmConfig : vmConfigs) 
      {
        vmConfig.setFollowsMaster(false);
        VMBasicConfig basicConfig = vmConfig.getBasicConfig();
        basicConfig.setMemory(Integer.valueOf(memory));
        basicConfig.setNumCPUs(Integer.valueOf(cpu));
        basicConfig.setHaEnabled(haEnabled);
        basicConfig.setStartedAfterCreation(startAfterCreation);
        basicConfig.setVncPassword("");

        List<VirtualNicConfiguration> vnics = vmConfig.getNetworkConfig();
        // Vnics are indexed by nic name for each config, so a requested network with the same name
        // edits that vnic instead of adding a second one.
        addedVnicNames = new HashMap<String, VirtualNicConfiguration>();
        if (vnics != null)
        {
          for (VirtualNicConfiguration vnic : vnics)
          {
            // The request-level network profile switches each template vnic to static-from-profile
            // addressing.
            if ((networkProfile != null) && (networkProfile.length() > 0)) 
            {
              vnic.setIpAssignmentType(IpAssignmentType.STATIC_FROM_PROFILE);
              vnic.setNetworkProfile(networkProfile);
            }
            // Restricted users have every template vnic forced onto their default backend network.
            if (networkRestricted && ctx.hasSSAAccess() && !ctx.hasEMAccess())
            {
              vnic.setBackendNetwork(defaultBackendNetwork);
            }
            addedVnicNames.put(vnic.getNicName(), vnic);
          }
        }
        List<VirtualDiskConfiguration> vdisks = vmConfig.getStorageConfig();
        // Disks are indexed by name so input disks with a matching name resize the template disk.
        // When disks_overwrite is on, every template disk is deleted and the index cleared, so all
        // input disks are added as new.
        addedDiskNames = new HashMap<String, VirtualDiskConfiguration>();
        if (vdisks != null)
        {
          for (VirtualDiskConfiguration vdisk : vdisks)
          {
            addedDiskNames.put(vdisk.getDiskName(), vdisk);
          }
          if (removeDefaultDisks)
          {
            for (VirtualDiskConfiguration vdisk : addedDiskNames.values())
            {
              vmConfig.deleteDisk(vdisk);
            }
            addedDiskNames = new HashMap<String, VirtualDiskConfiguration>();
          }
        }
        // PXE deployments get the domain type, the install path when there is one, and a maximum
        // memory equal to the memory.
        if (requestType == RequestType.PXE_DEPLOYMENT)
        {
          basicConfig.setDomainType(domain_type);
          if (network_installpath != null)
          {
            basicConfig.setNetworkInstallPath(network_installpath);
          }
          basicConfig.setMaxMemory(Integer.valueOf(memory));
        }
        if (diskInputs != null) 
        {
          for (String[] disk : diskInputs) 
          {
            // Entries are already checked in getDisksFromInput; this skips any malformed pair
            // instead of failing.
            if (disk == null || disk.length < 2 || disk[0] == null || disk[1] == null)
            {
              continue;
            }

            VirtualDiskConfiguration diskConfig = addedDiskNames.get(disk[0]);
            if (diskConfig == null)
            {
              diskConfig = VirtualDiskConfiguration.getInstance();
              diskConfig.setDiskName(disk[0]);
              vmConfig.addDisk(diskConfig);
            }
            
            // The size string was already parsed as a non-negative long, so valueOf cannot fail
            // here. It is applied in MB, whether the disk was found or added.
            diskConfig.setSizeInMB(Long.valueOf(disk[1]));
            addedDiskNames.put(disk[0], diskConfig);
          }
        }
        if (requestedNetworks != null) 
        {
          // The target's networks are fetched at most once for each VM config, at the first entry
          // that names a backend network.
          Map<String, Network> namedNetworks = null;
          for (final Iterator<Map<String, String>> iter = requestedNetworks.iterator(); iter.hasNext();) 
          {
            final Map<String, String> networkInput = iter.next();
            String assignmentType = networkInput.get("assignment_type");
            String networkName = networkInput.get("name");
            if (networkName == null) 
            {
              throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00074", "name", "networks"));
            }
            VirtualNicConfiguration nicConfig = addedVnicNames.get(networkName);
            if (nicConfig == null)
            {
              nicConfig = VirtualNicConfiguration.getInstance();
              nicConfig.setNicName(networkName);
              vmConfig.addNic(nicConfig);
            }
            if (assignmentType == null) 
            {
              // A network without an assignment type gets NONE.
              assignmentType = IpAssignmentType.NONE.getValue();
            }
            if (assignmentType.equalsIgnoreCase(IpAssignmentType.NONE.getValue())) 
            {
              nicConfig.setIpAssignmentType(IpAssignmentType.NONE);
            } else if (assignmentType.equalsIgnoreCase(IpAssignmentType.DHCP.getValue())) 
            {
              nicConfig.setIpAssignmentType(IpAssignmentType.DHCP);
            } else if (assignmentType.equalsIgnoreCase(IpAssignmentType.STATIC.getValue())) 
            {
              // Static addressing copies only the fields that were supplied; absent ones keep
              // whatever the template vnic holds.
              nicConfig.setIpAssignmentType(IpAssignmentType.STATIC);
              VirtualNicConfiguration.StaticNicConfiguration staticNic = nicConfig.getStaticNicConfiguration();
              if (networkInput.get("static_ip") != null) 
              {
                staticNic.setStaticIp(networkInput.get("static_ip"));
              }
              if (networkInput.get("host_name") != null) 
              {
                staticNic.setHostname(networkInput.get("host_name"));
              }
              if (networkInput.get("subnet") != null) 
              {
                staticNic.setSubnet(networkInput.get("subnet"));
              }
              if (networkInput.get("default_gateway") != null) 
              {
                staticNic.setDefaultGateway(networkInput.get("default_gateway"));
              }
              if (networkInput.get("default_dns") != null) 
              {
                staticNic.setDefaultDNS(networkInput.get("default_dns"));
              }
            } else if (assignmentType.equalsIgnoreCase(IpAssignmentType.STATIC_FROM_PROFILE.getValue())) 
            {
              // Static-from-profile needs a profile on the network entry itself. The request-level
              // network_profile does not satisfy it.
              if (networkInput.get("network_profile") == null) 
              {
                throw new RestServletException(HttpConstant.Code.C400, 
                    IaasLogRBMsg.GETRBMSG(
                        "IAAS-00075", "STATIC_FROM_PROFILE", "network_profile"));
              }
              nicConfig.setIpAssignmentType(IpAssignmentType.STATIC_FROM_PROFILE);
              nicConfig.setNetworkProfile(networkInput.get("network_profile"));
            } else 
            {
              throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00076", assignmentType));
            }
            String network_backend = networkInput.get("network_backend");
            if ((network_backend != null) && (network_backend.length() > 0)) 
            {
              if (namedNetworks == null) 
              {
                // Besides returning every named network of the target, this fills
                // filteredNetworksMap with the networks allowed for restricted users. The map is
                // shared across all VM configs.
                namedNetworks = getNamedNetworks(targetId, targetType, networkRestricted, zone != null ? zone.getName() : null, filteredNetworksMap, request);
              }
              Network network = namedNetworks.get(network_backend);
              // The backend must be a network of the target, whatever the caller's access.
              if (network == null) 
              {
                throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00077", network_backend, targetId));
              }
              if (networkRestricted && ctx.hasSSAAccess() && !ctx.hasEMAccess())
              {
                // A restricted user's backend must also be an allowed network. Otherwise the 400
                // lists the allowed names comma-separated with the trailing comma removed, e.g.
                // "netA,netB".
                network = filteredNetworksMap.get(network_backend);
                if (network == null && filteredNetworksMap != null) 
                {
                  StringBuilder availableNetwork = new StringBuilder();
                  for (String net : filteredNetworksMap.keySet()) 
                  {
                    availableNetwork = availableNetwork.append(net + ",");
                  }
                  if (availableNetwork.length() > 0)
                  {
                    availableNetwork.deleteCharAt(availableNetwork.length()-1);
                  }
                  throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00148", network_backend, availableNetwork));
                }
              }
              nicConfig.setBackendNetwork(network.getNetworkName());
            } else if (networkRestricted && ctx.hasSSAAccess() && !ctx.hasEMAccess())
            {
              nicConfig.setBackendNetwork(defaultBackendNetwork);
            }
            if (networkInput.get("mac_address") != null)
            {
              nicConfig.setMacAddress(networkInput.get("mac_address"));
            }
            // Recorded so that a later entry with the same name updates this vnic instead of
            // adding another.
            addedVnicNames.put(networkName, nicConfig);
          } // For iterator
        } // If there are networks
      } //for each vmconfig
      // Quota is checked on the usage summary of the whole request before submitting. Any failure
      // becomes a 400 without the original exception attached.
      QuotaManager quotaManager = new QuotaManager();
      try {
        quotaManager.validateResourceRequest(null, deploymentRequest.getResourceUsageSummary(), null, null, null);
      } catch (final Exception qi)
      {
        throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00108"));
      }
      // Submitted with the same lifetime that was set on the request.
      summary = SSAServiceUtil.submitDeploymentRequestForTemplate(deploymentRequest, requestTimeLine);
    } catch (RestServletException e) 
    {
      // Validation errors keep their 400 code; any other failure is reported as a 500 with the
      // cause attached.
      throw e;
    } catch (final Exception e) {
      throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00021", IaasServiceProvider.MediaType.mVM.getMediaType()), e);
    }

    // The caller chooses between the cloud request resource and a VM resource keyed by the new
    // request id. Until the request succeeds, that VM resource is filled through the
    // request-summary path.
    if (returnRequest)
    {
      IaasCloudRequest cloudRequest = new IaasCloudRequest(summary,provider);
      cloudRequest.populateAttributes();
      return cloudRequest;
    } else
    {
      VMRequest vmRequest = new VMRequest(provider, summary.getRequestId().toString());
      vmRequest.populateVMAttributes(request);
      return vmRequest;
    }
  }


  /**
   * Returns every network of the target that has a non-empty name, keyed by name, where a later
   * duplicate name replaces an earlier one. For SSA-only users under network restriction it also
   * adds the networks allowed for the zone to the caller's filteredNetworksMap. Any failure,
   * including target lookup, becomes a 500 naming the GUID.
   */
  private static Map<String, Network> getNamedNetworks(final String guid, final String type, boolean networkRestricted, String zoneName, Map<String, Network> filteredNetworksMap, HttpServletRequest request) 
    throws RestServletException 
  {
    try {
      String[] ovmInfo = SSAServiceUtil.getTargetByOvmManagerInfo(guid, type);
      NetworkManager networkManager = NetworkManagerFactory.getInstance().getNetworkManager();
      // The read context and the target passed to the network query both come from entries of the
      // array that getTargetByOvmManagerInfo returns for this target.
      networkManager.setEmOMSReadContext(ovmInfo[0]);

      final List<Network> networks = networkManager.getNetworksOfTarget(ovmInfo[2], type, null);
      List<Network> filteredNetworks = new ArrayList<Network>();
      final EMSecurityContext context = CloudServiceProvider.GetSecurityContext(request);
      // Only restricted SSA-only users get a filtered list; for others it stays empty, and the map
      // passed in is left unchanged.
      if (!context.hasEMAccess() && context.hasSSAAccess() && networkRestricted)
      {    
        NetworkValidator nv = new NetworkValidator();
        filteredNetworks = nv.filterNetwork(networks, zoneName);
      }

      Map<String, Network> namedNetworks = new HashMap<String, Network>();
      if (networks != null) 
      {
        for (final Network network : networks) 
        {
          final String name = network.getNetworkName();
          if ((name != null) && (name.length() > 0))
          {
            namedNetworks.put(network.getNetworkName(), network);
          }
        } // iterator
      }
      if (filteredNetworks != null)
      {
        for (final Network network : filteredNetworks) 
        {
          final String name = network.getNetworkName();
          if ((name != null) && (name.length() > 0))
          {
            filteredNetworksMap.put(network.getNetworkName(), network);
          }
        } // iterator
      }
      
      return namedNetworks;
    } catch (final Exception e) {
      throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00078", guid), e);
    }
  }


  /**
   * Turns a JSON networks list into one string map per entry. A non-list input is a 400. Elements
   * that are not JSON objects are skipped. Each kept entry needs a non-empty name, and the other
   * known keys are copied only when they hold non-empty strings.
   */
  public static List<Map<String, String>> getNetworksFromInput(final Object input, boolean generateDefault) throws RestServletException 
  {
    final List<Map<String, String>> networks = new ArrayList<Map<String, String>>();

    if (input != null) 
    {
      if (!(input instanceof List)) 
      {
        throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00079", input));
      }
      final List inputList = (List) input;

      for (final Iterator iter = inputList.iterator(); iter.hasNext();) 
      {
        final Object obj = iter.next();
        if ((obj != null) && (obj instanceof JsonObject)) {
          final JsonObject inputNetwork = (JsonObject) obj;
          final String name = (String) inputNetwork.getAttributeValue("name");
          if ((name == null) || (name.length() == 0)) 
          {
            throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00074", "name", "networks"));
          }
          final Map<String, String> info = new HashMap<String, String>();
          info.put("name", name);
          putNetworkInfo("assignment_type", inputNetwork, info);
          putNetworkInfo("mac_address", inputNetwork, info);
          putNetworkInfo("default_dns", inputNetwork, info);
          putNetworkInfo("default_gateway", inputNetwork, info);
          putNetworkInfo("static_ip", inputNetwork, info);
          putNetworkInfo("host_name", inputNetwork, info);
          putNetworkInfo("subnet", inputNetwork, info);
          putNetworkInfo("network_backend", inputNetwork, info);
          putNetworkInfo("network_profile",  inputNetwork, info);

          networks.add(info);
        }
      }
    }
    if (networks.size() == 0 && generateDefault) {
      final Map<String, String> network = new HashMap<String, String>();
      network.put("name", "eth0");
    }
    return networks;
  }


  /**
   * Empty strings are dropped so that the builders' null checks treat them as absent.
   */
  private static void putNetworkInfo(final String name, final JsonObject input, final Map<String, String> info) 
  {
    String value = (String) input.getAttributeValue(name);
    if ((value != null) && (value.length() > 0)) 
    {
      info.put(name, value);
    }
  }


  /**
   * Turns a JSON list of [name, size] lists into string pairs. Elements that are not lists, have
   * fewer than two items, or have a null name or size are skipped, and extra items are ignored.
   * For example, ["data", 2048] is kept, ["data", "-1"] is a 400 for a negative value, and
   * ["data", "2G"] is a 400 for a non-numeric one.
   */
  private static List<String[]> getDisksFromInput(final Object input, boolean generateDefault) throws RestServletException 
  {
    final List<String[]> disks = new ArrayList<String[]>();

    if (input != null) 
    {
      if (!(input instanceof List)) 
      {
        throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00079", input));
      }
      final List inputList = (List) input;

      for (final Iterator iter = inputList.iterator(); iter.hasNext();) 
      {
        final Object obj = iter.next();
        if ((obj != null) && (obj instanceof List)) 
        {
          final List inputDisk = (List) obj;
          if (inputDisk != null && inputDisk.size() >= 2 && inputDisk.get(0) != null && 
              inputDisk.get(1) != null)
          {
            final String[] disk = new String[2];
            disk[0] = inputDisk.get(0).toString();
            disk[1] = inputDisk.get(1).toString();
            // Names are compared as strings, so an empty name is rejected outright rather than
            // matching a disk.
            if (disk[0].length() == 0)
            {
              throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00080", "name", "disks"));
            }
            try {
              final long dValue = Long.parseLong(disk[1]);
              if (dValue < 0) 
              {
                // This RestServletException is not a NumberFormatException, so it passes through
                // the catch below unchanged.
                throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00043", "disks", "" + dValue));
              }
            } catch (final NumberFormatException nfe)
            {
              throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00081", "disks",  disk[1]));
            }
            disks.add(disk);
          }
        }
      }
    }
    // With generateDefault on and no usable entries, one default disk is returned. For example, an
    // input of [["x"]] yields [["default_disk", "10240"]].
    if (disks.size() == 0 && generateDefault)
    {
      final String[] defaultDisk = new String[2];
      defaultDisk[0] = "default_disk";
      defaultDisk[1] = "10240";
      disks.add(defaultDisk);
    }
    return disks;
  }


  // Converts the network inputs into vnic configurations for the edit request.
  private static List<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration> determineEditNetworks(final List<Map<String, String>> networks) 
      throws RestServletException
  {
    // A null input means no networks to add and yields null, not an empty list.
    if (networks == null) return null;

    final List<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration> vnics = new ArrayList<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration>();

    for (final Iterator<Map<String, String>> iter = networks.iterator(); iter.hasNext();) 
    {
      final Map<String, String> network = iter.next();
      String assignmentType = network.get("assignment_type");
      String networkName = network.get("name");
      if (networkName == null) 
      {
        throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00074", "name", "networks"));
      }
      // Uses the edit API's vnic type, and only name, MAC address and backend network are carried
      // over from each entry.
      final oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration nicConfig = new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration();
      vnics.add(nicConfig);
      nicConfig.setNicName(networkName);

      if (network.get("mac_address") != null) 
      {
        nicConfig.setMacAddress(network.get("mac_address"));
      }
      if (network.get("network_backend") != null) 
      {
        nicConfig.setBackendNetwork(network.get("network_backend"));
      }
    }
    return vnics;
  }


  /**
   * Edits a VM with the input amount of memory and cpu, which must both be non-negative integers.
   * @param guid
   * @param name
   * @param type
   * @param cpu
   * @param memory
   * @param newDisks set as array of name with a given size
   * @param removeDisks null or a list of names of the disks to be removed
   * @param additionalNetworks networks to be added
   * @throws RestServletException
   */
  public static RequestSummary EditVMConfigurationRequest(final String guid, final String name, final String type, int cpu, final int memory, final List<String[]> newDisks, List<String> removeDisks, List<Map<String, String>> additionalNetworks) throws RestServletException
  {
    // Negative values are rejected before any context is set up or any request is built. Zero
    // passes both checks.
    if (memory < 0) 
    {
      throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00043", "memory", "" + memory));
    }
    if (cpu < 0) 
    {
      throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00043", "cpu", "" + cpu));
    }

    try {
      IaasServiceProvider.InitVirtualizationContext();
      // Null additionalNetworks stays null and is passed on as it is.
      List<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration> newNetworks = determineEditNetworks(additionalNetworks);
      Request configRequest = SSAServiceUtil.obtainRequestForVMConfigChange(guid, name, type, cpu, memory, SSAServiceUtil.getCurrentUserName(), newDisks, removeDisks, "SSA", newNetworks);
      QuotaManager quotaManager = new QuotaManager();
      try {
        // Unlike creation, the quota check here also receives the request id of the config change.
        quotaManager.validateResourceRequest(null, configRequest.getResourceUsageSummary(), null, null, configRequest.getRequestId());
      } catch (final Exception qi)
      {
        throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00108"));
      }

      // Submitted with no lifetime, so the change carries no schedule.
      return SSAServiceUtil.submitRequest(configRequest, null);

    } catch (RestServletException e) 
    {
      // Quota and validation 400s keep their code; other failures become a 500 naming PUT and the
      // GUID.
      throw e;
    } catch (final Exception e) 
    {
      throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00004", "PUT", IaasServiceProvider.MediaType.mVM.getMediaType(), guid), e);
    }
  }


  /**
   * For a given VM/macToDelete take the given vnic off of it and return the request to do this.
   * @param guid
   * @param name
   * @param macToDelete
   * @param ovmUuid
   * @throws RestServletException
   */
  public static RequestSummary DeleteVMVNic(final String guid, final String name, final String macToDelete, final String ovmUuid) 
    throws RestServletException 
  {
    try {
      IaasServiceProvider.InitVirtualizationContext();
      // The guest type string is passed to the SDK exactly as written, together with the current
      // user and the given OVM UUID.
      final Request configRequest = SSAServiceUtil.obtainRequestForVnicDelete(guid, name, "oralce_vm_guest", SSAServiceUtil.getCurrentUserName(), macToDelete, "SSA", ovmUuid);

      // When no request could be built, nothing is submitted and the caller receives null.
      if (configRequest == null) return null;
      return SSAServiceUtil.submitRequest(configRequest, null);

    } catch (RestServletException e) 
    {
      throw e;
    } catch (final Exception e) 
    {
      // Failures other than RestServletException become a 500 naming the MAC address and the VM
      // GUID.
      throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00124", macToDelete, guid), e);
    }
  }

}

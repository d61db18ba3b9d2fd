/*
 * Exposes a virtual server pool as a REST cloud resource whose attributes are filled on demand
 * from monitoring-repository SQL queries keyed by the pool GUID. The constructor records that GUID
 * as the context id and sets the URI, media type and service type. processRequest answers GET by
 * running populateAttributes and returning the resource, and answers POST by passing the JSON body
 * to the VM or assembly deployment generators with this pool as the target. populateAttributes
 * sends each requested attribute to a helper that builds child resources (hypervisors, VMs,
 * assemblies, vnets, metrics) or reads pool totals. Most helper failures are recorded as messages
 * on the resource, so a response can carry partial data. The static GetServerPoolID and
 * GetServerPoolURI convert between a resource URI and the GUID.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.Metric;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.iaas.IaasServiceProvider.MediaType;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

public class ServerPool extends CloudResource {
  private static Logger LOGGER = Logger.getLogger(ServerPool.class);

  // Attributes
  private static String Attr_zone = "zone";
  private static String Attr_service_instances = "service_instances";
  private static String Attr_vnets = "vnets";
  private static String Attr_hypervisors = "hypervisors";

  private static String Attr_total_memory = "total_memory";
  private static String Attr_total_diskspace = "total_diskspace";
  private static String Attr_total_physical_cpus = "total_physical_cpus";
  private static String Attr_total_vcpus = "total_vcpus";
  private static String Attr_total_nics = "total_nics";
  private static String Attr_used_memory = "used_memory";
  private static String Attr_used_diskspace = "used_diskspace";

  private static String Attr_status = "status";
  private static String Attr_virtualMachines = "virtualMachines";

  /**
   * getAttributes appends these thirteen names, in this order, after the names the superclass
   * reports.
   */
  private static String[] attributes = { Attr_zone, Attr_service_instances, Attr_vnets,
      Attr_hypervisors, Attr_total_memory, Attr_total_diskspace, Attr_total_physical_cpus,
      Attr_total_vcpus, Attr_total_nics, Attr_used_memory, Attr_used_diskspace, Attr_status,
      Attr_virtualMachines };

  /**
   * Instance-level copies of the static names, so callers and populateAttributes can compare
   * against pool.STATUS and similar.
   */
  public final String ZONE = Attr_zone;
  public final String SERVICE_INSTANCES = Attr_service_instances;
  public final String VNETS = Attr_vnets;
  public final String HYPERVISORS = Attr_hypervisors;
  public final String TOTAL_MEMORY = Attr_total_memory;
  public final String TOTAL_DISKSPACE = Attr_total_diskspace;
  public final String TOTAL_PHYSICAL_CPUS = Attr_total_physical_cpus;
  public final String TOTAL_VCPUS = Attr_total_vcpus;
  public final String TOTAL_NICS = Attr_total_nics;
  public final String USED_MEMORY = Attr_used_memory;
  public final String USED_DISKSPACE = Attr_used_diskspace;
  public final String STATUS = Attr_status;
  public final String VIRTUALMACHINES = Attr_virtualMachines;

  /**
   * Used to build URIs and media types and handed to every child resource created here, so
   * children resolve URIs in the same URI space.
   */
  private IaasServiceProvider provider;
  private String poolGUID;

  /**
   * Strips the server pool URI space from the full URI and treats the rest as the GUID, then
   * confirms that exactly one matching entity exists. It returns that relative string on a match
   * and null otherwise. Any exception, from a malformed URI or from the query, also gives null, so
   * callers cannot tell a missing pool from a failed lookup.
   */
  public static String GetServerPoolID(EMSecurityContext context, String uri,
      IaasServiceProvider provider)
  {
    try {
      URI relative = provider.getRelative(URI.create(uri),
          IaasServiceProvider.UriSpace.uServerPool);

      // The GUID is bound through HEXTORAW, so it must be a hex string; a non-hex value makes the
      // query fail and the catch returns null.
      List<Object[]> results = CloudResource.ExecuteQuery(context, SERVER_POOL_EXISTS_BY_ID,
          new Object[] { relative.toString() });
      if (results != null && results.size() == 1) {
        return relative.toString();
      }
      return null;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Builds the URI by appending "/" and the GUID to the provider's URI space for this class, e.g.
   * GUID "A1B2" gives "<space>/A1B2". The constructor uses it for RESOURCE_URI.
   */
  public static String GetServerPoolURI(String guid, IaasServiceProvider provider)
  {
    return provider.getCompleteUrlSpace(ServerPool.class) + "/" + guid;
  }

  /**
   * Does no database work; the GUID becomes the context id, and every query in this class binds
   * that id as the pool key.
   */
  public ServerPool(IaasServiceProvider provider, String guid)
  {
    this.provider = provider;
    poolGUID = guid;
    setContextId(guid);
    setAttribute(RESOURCE_URI, ServerPool.GetServerPoolURI(guid, provider));
    setAttribute(MEDIA_TYPE, MediaType.mServerPool.getMediaType("json"));
    setAttribute(SERVICE_TYPE, provider.getType());
  }

  /**
   * Without EM access it returns at once, leaving only the attributes the constructor set. Each
   * requested name is handled on its own; a name that matches no branch is ignored.
   */
  public void populateAttributes(EMSecurityContext context) throws RestServletException {
    if (!context.hasEMAccess()) {
      return;
    }
    List<String> attributesToPopulate = getAttributesToPopulate();
    for (String attribute : attributesToPopulate) {
      // One populateServerPoolInfo call sets all of these summary values at once, so later names
      // in the group are found non-null and skip the query. If a column came back null, its
      // attribute stays null and the next such name runs both queries again.
      if (this.getAttributeValue(attribute) == null
          && (attribute.equals(TOTAL_MEMORY) || attribute.equals(TOTAL_DISKSPACE)
              || attribute.equals(TOTAL_PHYSICAL_CPUS) || attribute.equals(TOTAL_VCPUS)
              || attribute.equals(TOTAL_NICS) || attribute.equals(USED_MEMORY)
              || attribute.equals(USED_DISKSPACE) || attribute.equals(STATUS) || attribute
                .equals(NAME)))
      {
        populateServerPoolInfo(context);

      } else if (attribute.equals(METRICS)) {
        // Rebuilt on every call and not skipped when already set, unlike the summary attributes.
        setAttribute(METRICS, getMetrics(context, getContextId()));

      } else if (attribute.equals(VNETS)) {
        setAttribute(VNETS, new CollectionAttribute(MediaType.mVNet.getMediaType("json"),
            getVnets(context)));

      } else if (attribute.equals(HYPERVISORS)) {
        setAttribute(HYPERVISORS, new CollectionAttribute(MediaType.mHypervisor
            .getMediaType("json"), getHypervisors(context)));

      } else if (attribute.equals(SERVICE_INSTANCES)) {
        // Combines the caller's VMs and assemblies in that order. Each fetch has its own catch, so
        // if one fails the other's results are still returned, and the failure is added as a
        // message.
        List<ServiceInstance> serviceInstances = new ArrayList<ServiceInstance>();

        try {
          serviceInstances.addAll(getVMs(context));
        } catch (RestServletException exception) {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", SERVICE_INSTANCES,
              MediaType.mServerPool.getMediaType(), getContextId()), exception);
        }
        try {
          serviceInstances.addAll(getAssemblies(context));
        } catch (RestServletException exception) {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", SERVICE_INSTANCES,
              MediaType.mServerPool.getMediaType(), getContextId()), exception);
        }

        setAttribute(SERVICE_INSTANCES, new CollectionAttribute(CloudCommonMediaType.ServiceInstance
            .getMediaType("json"), serviceInstances));

      } else if (attribute.equals(VIRTUALMACHINES)) {
        // Lists every VM in the pool without the owner filter. On failure the attribute is left
        // unset and only a message is added.
        try {
          List<VM> vms = getAccessibleVMs(context);
          setAttribute(VIRTUALMACHINES, new CollectionAttribute(MediaType.mVM.getMediaType("json"),
              vms));
        } catch (RestServletException exception) {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", VIRTUALMACHINES,
              MediaType.mServerPool.getMediaType(), getContextId()), exception);
        }
      }
    }
  }

  /**
   * Only GET and POST are served; any other method ends in the 400 error at the end.
   */
  @Override
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, provider);

    if (ri.getMethod() == Method.GET) {
      // Accept header must ask for the server pool media type
      MediaType mediaType = MediaType.getType(ri.getAcceptType());
      // GET succeeds only when the Accept header maps to the server pool media type. A missing or
      // different Accept type gets the 400 below.
      if (mediaType == MediaType.mServerPool) {
        populateAttributes(CloudServiceProvider.GetSecurityContext(request));
        return RestResponse.createResponse(this);
      }
      throw new RestServletException(Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00024", "GET", ri
          .getAcceptType(), MediaType.mServerPool.getMediaType()));
    } else if (ri.getMethod() == Method.POST) {

      // Deployment of VM or Assembly
      MediaType mediaType = MediaType.getType(ri.getContentType());
      // POST requires a Content-Type that maps to a known media type; whether that type can be
      // deployed is checked in the switch further down.
      if (mediaType == null) {
        throw new RestServletException(Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00039", ri
            .getContentType(), ri.getMethod(), MediaType.mServerPool.getMediaType()));
      }

      // The Accept header is optional. When it is present but not recognized, the content type is
      // used in its place. For example, a VM body with an unknown Accept value is treated as
      // Accept VM and returns the deployed resource. A cloud request Accept sets returnRequest,
      // which is passed on to the generators. Any other recognized Accept type, such as the server
      // pool type, is rejected.
      boolean returnRequest = false;
      if (ri.getAcceptType() != null) {
        MediaType acceptType = MediaType.getType(ri.getAcceptType());
        if (acceptType == null) {
          acceptType = mediaType;
        }
        switch (acceptType) {
          case mCloudRequest:
            returnRequest = true;
            break;
          case mVM:
          case mAssemblyInstance:
            break;
          default:
            throw new RestServletException(Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00086", ri
                .getAcceptType(), ri.getMethod(), mediaType.getMediaType(), MediaType.mServerPool
                .getMediaType()));
        }
      }

      // Both deployments use this pool's GUID as the target and read the request body as JSON. Any
      // other recognized content type, including the server pool type, is rejected with 400.
      switch (mediaType) {
        case mVM:
          return RestResponse.createResponse(VMRequest.GenerateVMFromGenericDeployment(getContextId(),
              "oracle_vm_server_pool", null, request, provider, returnRequest, RestHelper
                  .getJsonObjectFromRequest(request)));

        case mAssemblyInstance:
          return RestResponse.createResponse(AssemblyRequest.GenerateAssemblyFromGenericDeployment(
              getContextId(), "oracle_vm_server_pool", null, request, provider, returnRequest,
              RestHelper.getJsonObjectFromRequest(request)));

        default:
          throw new RestServletException(Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00039", mediaType
              .getMediaType(), "POST", MediaType.mServerPool.getMediaType()));
      }
    }

    throw new RestServletException(Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00002", ri.getMethod(),
        MediaType.mServerPool.getMediaType()));
  }

  /**
   * Get the metrics supported by Server Pool
   * 
   * @param context
   * @param guid
   * @return CollectionAttribute of metrics
   */
  private CollectionAttribute getMetrics(EMSecurityContext context, String guid) {
    MetricInfo[] metricInfos = ServerPool.metricList;
    List<Metric> metrics = new ArrayList<Metric>();
    for (int i = 0; i < metricInfos.length; i++) {
      try {
        // Each MetricInfo becomes a simplified Metric filled from EM data for this GUID. If one
        // fails, a message naming it is added and the loop goes on, so the collection holds only
        // the metrics that loaded.
        Metric metric = new Metric(metricInfos[i], guid);
        metric.simplified();
        metric.populateEMMetricData(context);
        metrics.add(metric);
      } catch (RestServletException exception) {
        addMessage(IaasLogRBMsg.GETRBMSG("IAAS-00049", metricInfos[i].getName(), MediaType.mServerPool
            .getMediaType(), getContextId()));
      }
    }

    return new CollectionAttribute(CloudCommonMediaType.Metric.getMediaType("json"), metrics);
  }

  /**
   * Returns a row only when the GUID belongs to a server pool entity, which GetServerPoolID uses
   * as its existence check.
   */
  private static final String SERVER_POOL_EXISTS_BY_ID = "SELECT ENTITY_GUID FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_TYPE='oracle_vm_server_pool' AND ENTITY_GUID=HEXTORAW(?)";

  /**
   * Selects assembly instances whose originating request targeted either the pool itself or any VM
   * server in it. The request must come from SSA or VT or have no requesting application, and the
   * owner must match case-insensitively. It has three placeholders: the pool GUID twice, then the
   * owner.
   */
  private static final String ASSEMBLY_BY_SERVER_POOL = "select a.target_guid, a.target_name from mgmt_targets a, gp_vt_request_dest_tgts_view b, mgmt_targets c, mgmt_target_properties d, gp_vt_request_summary_view e "
      + "where a.target_type = 'oracle_assembly_instance' and a.target_guid = d.target_guid and d.property_type = 'INSTANCE' and d.property_name = 'request_id' and d.property_value = b.request_id "
      + "and b.dest_target_guid = c.target_guid "
      + "and b.request_id = e.request_id "
      + "and (e.requesting_application in ('SSA', 'VT') or e.requesting_application is null) "
      + "and c.target_guid in (select hextoraw(?) from dual union select member_target_guid from mgmt$target_flat_members where member_target_type='oracle_vm_server' and aggregate_target_type = 'oracle_vm_server_pool' and aggregate_target_guid = hextoraw(?)) "
      + "and upper(a.owner) = upper(?)";

  /**
   * Get the assemblies created for this server pool
   * 
   * @param context
   * @return List<AssemblyInstance>
   * @throws RestServletException
   */
  public List<AssemblyInstance> getAssemblies(EMSecurityContext context)
      throws RestServletException
  {
    List<AssemblyInstance> assemblies = new ArrayList<AssemblyInstance>();
    // The array covers only the two GUID placeholders; the owner placeholder is left to
    // ExecuteOwnedQuery.
    List<Object[]> query = ExecuteOwnedQuery(context, ASSEMBLY_BY_SERVER_POOL, new Object[] {
        getContextId(), getContextId() });
    if (query != null) {
      for (Object[] assemblyGuid : query) {
        // Column 0 is the assembly GUID and column 1 its name. The name is set from the row before
        // populateAssemblyInstanceAttributes runs.
        AssemblyInstance ai = new AssemblyInstance(provider, (String) assemblyGuid[0]);
        ai.simplified();
        ai.setAttribute(ai.NAME, (String) assemblyGuid[1]);
        ai.populateAssemblyInstanceAttributes(context);
        assemblies.add(ai);
      }
    }
    return assemblies;
  }

  /**
   * Column order read by getHypervisors: 0 GUID, 1 total memory MB, 2 memory minus overhead (e.g.
   * 8192 - 512 = 7680), 3 name, 4 latest memutil value, 5 availability status. Metric and
   * availability are outer joins, so columns 4 and 5 can be null.
   */
  private static final String HYPERVISORS_BY_SERVER_POOL = "select b.target_guid, a.memory_mb, (a.memory_mb - a.mem_overhead_mb), b.target_name, c.value, d.current_status from GP_VT_VS_HW_CFG a, MGMT_TARGETS b, gc_metric_values_latest c, mgmt_current_availability d, mgmt$target_flat_members e "
      + "where a.target_guid = b.target_guid and b.target_guid = d.target_guid(+) and b.target_guid = c.entity_guid (+) and c.metric_group_name(+) = 'OVMServer_Load' and c.metric_column_name(+)='memutil' "
      + "and b.target_guid = e.member_target_guid "
      + "and e.member_target_type = 'oracle_vm_server' "
      + "and e.aggregate_target_type = 'oracle_vm_server_pool' "
      + "and e.aggregate_target_guid = hextoraw(?)";

  /**
   * Get the hypervisors of server pool
   * 
   * @param context
   * @return List<Hypervisor>
   * @throws RestServletException
   */
  public List<Hypervisor> getHypervisors(EMSecurityContext context) throws RestServletException {
    List<Hypervisor> hypervisors = new ArrayList<Hypervisor>();
    List<Object[]> query = ExecuteQuery(context, HYPERVISORS_BY_SERVER_POOL,
        new Object[] { getContextId() });
    if (query != null) {
      for (Object[] info : query) {
        // Rows without a GUID are skipped rather than producing a hypervisor with no identity.
        if (info[0] != null) {
          Hypervisor hypervisor = new Hypervisor(provider, (String) info[0]);
          hypervisor.setAttribute(hypervisor.NAME, (String) info[3]);
          // use information gathered already from previous query
          hypervisor.setStatus(info[5]);
          hypervisor.setHypervisorMemory(info[1], info[2], info[4]);
          hypervisor.simplified();
          hypervisor.populateAttributes(context);
          hypervisors.add(hypervisor);
        }
      }
    }
    return hypervisors;
  }

  /**
   * The comparison is against the strings "1" and "0", so only a String holding one of them
   * matches. null or any other value, including a non-String number, gives UNKNOWN.
   */
  public void setStatus(Object status) {
    if ("1".equals(status)) {
      setAttribute(STATUS, "UP");
    } else if ("0".equals(status)) {
      setAttribute(STATUS, "DOWN");
    } else {
      setAttribute(STATUS, "UNKNOWN");
    }
  }

  /**
   * Returns VM guests of the pool whose requesting application, upper-cased, is SSA or VT or is
   * null, and whose owner matches case-insensitively. Columns are GUID, name, status and host
   * name; placeholders are the pool GUID, then the owner.
   */
  private static final String VMS_BY_SERVER_POOL = "select a.target_guid, a.target_name, a.status, a.host_name from gp_vt_gvm_summary a, mgmt$target_flat_members b "
      + "where a.target_guid = b.member_target_guid and b.aggregate_target_type = 'oracle_vm_server_pool' and b.member_target_type = 'oracle_vm_guest' "
      + "and (upper(a.requesting_application) in ('SSA', 'VT') or a.requesting_application is null) "
      + "and b.aggregate_target_guid = hextoraw(?) "
      + "and upper(a.owner) = upper(?)";

  /**
   * Gets the VMs of the server pool owned by the caller
   * 
   * @param context
   * @return List<VM>
   * @throws RestServletException
   */
  public List<VM> getVMs(EMSecurityContext context) throws RestServletException {
    List<VM> vms = new ArrayList<VM>();
    // Only the GUID is passed; the owner placeholder is left to ExecuteOwnedQuery.
    List<Object[]> query = ExecuteOwnedQuery(context, VMS_BY_SERVER_POOL, new Object[] { getContextId() });
    if (query != null) {
      for (Object[] vmGuid : query) {
        VM vm = new VM(provider, (String) vmGuid[0]);
        vm.simplified();
        vm.setAttribute(vm.NAME, (String) vmGuid[1]);
        vm.setVMStatus((String) vmGuid[2]);
        String hostname = (String) vmGuid[3];
        // A missing host name becomes "unknown", so HOSTNAME is set on every VM.
        if (hostname == null) {
          hostname = "unknown";
        }
        vm.setAttribute(vm.HOSTNAME, hostname);
        // Runs after name, status and host name are preset from the row, as the last step before
        // the VM is added.
        vm.populateVMAttributesByEntityId((String) vmGuid[0], context);
        vms.add(vm);
      }
    }
    return vms;
  }

  /**
   * Builds VMs exactly as getVMs does, but reads a different summary view through ExecuteQuery
   * with only the pool GUID bound, so VMs of every owner and application are returned.
   */
  public List<VM> getAccessibleVMs(EMSecurityContext context) throws RestServletException {
    // read all information
    // do not check for owner or SSA/VT condition
    String QUERY = "select a.target_guid, a.target_name, a.status, a.host_name from gp_vt_gvm_summ_no_request_data a, mgmt$target_flat_members b "
        + "where a.target_guid = b.member_target_guid and b.aggregate_target_type = 'oracle_vm_server_pool' and b.member_target_type = 'oracle_vm_guest' "
        + "and b.aggregate_target_guid = hextoraw(?)";

    List<VM> vms = new ArrayList<VM>();
    List<Object[]> query = ExecuteQuery(context, QUERY, new Object[] { getContextId() });
    if (query != null) {
      for (Object[] vmGuid : query) {
        VM vm = new VM(provider, (String) vmGuid[0]);
        vm.simplified();
        vm.setAttribute(vm.NAME, (String) vmGuid[1]);
        vm.setVMStatus((String) vmGuid[2]);
        String hostname = (String) vmGuid[3];
        if (hostname == null) {
          hostname = "unknown";
        }
        vm.setAttribute(vm.HOSTNAME, hostname);
        vm.populateVMAttributesByEntityId((String) vmGuid[0], context);
        vms.add(vm);
      }
    }
    return vms;
  }

  /**
   * Columns 0 to 4 are the pool totals, 5 is the pool name and 6 is the availability status.
   * Availability is an outer join, so a pool with no status row still returns its totals, and
   * setStatus turns the null into UNKNOWN.
   */
  private static final String SERVER_POOL_RESOURCE = "select a.total_memory_mb, a.total_diskspace_mb, a.total_physical_cpus, a.total_vcpus, a.total_nics, c.target_name, b.current_status from GP_VT_VSP_CONFIG a, mgmt_current_availability b, MGMT_TARGETS c "
      + "where c.target_type = 'oracle_vm_server_pool' and c.target_guid = a.target_guid and c.target_guid = b.target_guid(+) and a.target_guid = hextoraw(?)";

  /**
   * Reads the latest memutil and fs_used percentages; populateServerPoolInfo turns them into
   * absolute amounts.
   */
  private static final String SERVER_POOL_UTIL = "select metric_column_name, value from gc_metric_values_latest where entity_type = 'oracle_vm_server_pool' "
      + "and metric_group_name = 'Load' and metric_column_name in ( 'memutil', 'fs_used' ) and entity_guid = hextoraw(?)";

  /**
   * Order matters: the totals from the first query must be set before the second query's
   * percentages are converted. If the first query does not return exactly one row, no total, name
   * or status is set.
   */
  private void populateServerPoolInfo(EMSecurityContext context) throws RestServletException {
    List<Object[]> results = CloudResource.ExecuteQuery(context, SERVER_POOL_RESOURCE,
        new Object[] { this.getContextId() });

    if (results != null && results.size() == 1) {
      Object[] result = results.get(0);

      // Null columns are left unset rather than stored, so the attribute stays null and
      // populateAttributes can try again.
      if (result[0] != null) {
        setAttribute(TOTAL_MEMORY, result[0]);
      }
      if (result[1] != null) {
        setAttribute(TOTAL_DISKSPACE, result[1]);
      }
      if (result[2] != null) {
        setAttribute(TOTAL_PHYSICAL_CPUS, result[2]);
      }
      if (result[3] != null) {
        setAttribute(TOTAL_VCPUS, result[3]);
      }
      if (result[4] != null) {
        setAttribute(TOTAL_NICS, result[4]);
      }
      if (result[5] != null) {
        setAttribute(NAME, result[5]);
      }
      setStatus(result[6]);
    }

    results = CloudResource.ExecuteQuery(context, SERVER_POOL_UTIL,
        new Object[] { this.getContextId() });

    for (Object[] util : results) {
      if ("memutil".equals(util[0])) {

        // -1 marks an unknown amount. If TOTAL_MEMORY was never set, "" + null is the text "null",
        // which fails to parse, so the value stays -1. Example: memutil 25 and total 16384 MB give
        // 0.25 * 16384 = 4096.0.
        double memused = -1;
        try {
          double memutil = Double.parseDouble("" + util[1]);
          double totalmem = Double.parseDouble("" + this.getAttributeValue(TOTAL_MEMORY));
          memused = (memutil / 100) * totalmem;
        } catch (Throwable t) {
        }
        setAttribute(USED_MEMORY, new Double(memused));

      } else if ("fs_used".equals(util[0])) {

        // Same conversion for disk: fs_used 40 with 100000 MB total gives 40000.0, and a missing
        // total or bad value leaves -1.
        double diskused = -1;
        try {
          double diskutil = Double.parseDouble("" + util[1]);
          double totaldisk = Double.parseDouble("" + this.getAttributeValue(TOTAL_DISKSPACE));
          diskused = (diskutil / 100) * totaldisk;
        } catch (Throwable t) {
        }
        setAttribute(USED_DISKSPACE, new Double(diskused));

      }
    }
  }

  /**
   * Returns an empty list when the pool name or its manager cannot be resolved. Any other
   * exception is recorded as a message, and the vnets built so far are still returned.
   */
  private List<Vnet> getVnets(EMSecurityContext context) {
    List<Vnet> vnets = new ArrayList<Vnet>();
    try {
      // Pool network profiles are looked up by pool name, so the name is fetched here if no
      // earlier step set it.
      if (getAttributeValue(NAME) == null) {
        // try to figure out the name
        List<Object[]> results = CloudResource.ExecuteQuery(context, SERVER_POOL_NAME,
            new Object[] { this.getContextId() });
        if (results != null && results.size() == 1) {
          setAttribute(NAME, results.get(0)[0]);
        }
      }
      if (getAttributeValue(NAME) == null) {
        // can't proceed
        return vnets;
      }

      IaasServiceProvider.InitVirtualizationContext();

      String managerName = null;
      // When a manager is found, its name is the first element of the returned array.
      String[] managerInfo = VtServiceUtil.getOVMManagerByTargetId(getContextId(),
          "oracle_vm_server_pool");
      if (managerInfo != null) {
        managerName = managerInfo[0];
      }

      if (managerName == null) {
        return vnets;
      }

      // A null profile list would throw in the loop header; that is caught by the outer catch and
      // recorded as a message.
      List<NetworkProfile> networkProfiles = VtServiceUtil
          .getPoolNetworkProfiles((String) this.getAttributeValue(NAME), managerName);
      for (NetworkProfile networkProfile : networkProfiles) {
        // A profile that fails to convert is recorded with its details and skipped, so the other
        // vnets are still returned.
        try {
          Vnet vnet = new Vnet(provider, networkProfile);
          vnets.add(vnet);
        } catch (RestServletException vnetException) {
          addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00009", MediaType.mVNet.getMediaType(),
              networkProfile), vnetException);
        }
      }

    } catch (Exception exception) {
      addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", VNETS, MediaType.mServerPool
          .getMediaType(), getContextId()), exception);
    }

    return vnets;
  }

  /**
   * Used only by getVnets when NAME has not been set yet.
   */
  private static final String SERVER_POOL_NAME = "select entity_name from gc_manageable_entities where entity_type='oracle_vm_server_pool' and entity_guid=?";

  /**
   * A null inherited list is treated as empty. Otherwise the result is the inherited names
   * followed by this class's thirteen; with three inherited names, the array holds sixteen, and
   * "zone" is at index 3.
   */
  @Override
  protected String[] getAttributes() {
    String[] inherents = super.getAttributes();
    if (inherents == null) {
      inherents = new String[0];
    }
    String[] own = ServerPool.attributes;
    String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
    System.arraycopy(own, 0, attributes, inherents.length, own.length);
    return attributes;
  }

  /**
   * Describes the server pool instance type by its fixed name and JSON media type; its metric list
   * is the same metricList that getMetrics uses.
   */
  public static class ServerPoolInstanceType extends InstanceType {
    public static final String INSTANCETYPE_NAME = "server_pool";

    public ServerPoolInstanceType(IaasServiceProvider provider, EMSecurityContext context,
        boolean simplified) throws RestServletException {
      super(provider, ServerPoolInstanceType.INSTANCETYPE_NAME,
          MediaType.mServerPool.getMediaType("json"));
    }

    public List<MetricInfo> getMetricInfos(EMSecurityContext context) throws RestServletException {
      // Arrays.asList returns a fixed-size view backed by metricList, so callers cannot add or
      // remove entries.
      return Arrays.asList(ServerPool.metricList);
    }
  }

  /**
   * Each definition ends with the "Load" group and a column name; memutil and fs_used are also the
   * columns SERVER_POOL_UTIL reads.
   */
  private static final MetricInfo cpuutil = new MetricInfo("CPU_Utilization",
      IaasLogRBMsg.GETRBMSG("IAAS-00132"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER,
      true, "iaas", "server_pool", "Load", "cpuutil");

  private static final MetricInfo phymemutil = new MetricInfo("Memory_Utilization_Percent",
      IaasLogRBMsg.GETRBMSG("IAAS-00133"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER,
      true, "iaas", "server_pool", "Load", "memutil");

  private static final MetricInfo memutil = new MetricInfo("Memory_Utilization_Amount",
      IaasLogRBMsg.GETRBMSG("IAAS-00134"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER,
      true, "iaas", "server_pool", "Load", "mem_used_mb");

  private static final MetricInfo fsused = new MetricInfo("File_System_Used_Percent",
      IaasLogRBMsg.GETRBMSG("IAAS-00135"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER,
      true, "iaas", "server_pool", "Load", "fs_used");

  private static final MetricInfo fsusedamount = new MetricInfo("File_System_Used_Amount",
      IaasLogRBMsg.GETRBMSG("IAAS-00136"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER,
      true, "iaas", "server_pool", "Load", "fs_used_mb");

  private static final MetricInfo diskthroughput = new MetricInfo("Disk_Throughput",
      IaasLogRBMsg.GETRBMSG("IAAS-00137"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER,
      true, "iaas", "server_pool", "Load", "disk_throughput");

  private static final MetricInfo netthroughput = new MetricInfo("Network_Throughput",
      IaasLogRBMsg.GETRBMSG("IAAS-00138"), MetricInfo.Type.GENERIC, MetricInfo.ValueType.NUMBER,
      true, "iaas", "server_pool", "Load", "net_throughput");

  /**
   * Declared after the definitions it lists, so static initialization has already created them.
   * Only the five definitions named here reach getMetrics and getMetricInfos.
   */
  private static MetricInfo[] metricList = {

  ServerPool.cpuutil, ServerPool.phymemutil, ServerPool.memutil, ServerPool.fsused,
      ServerPool.fsusedamount

  };

}

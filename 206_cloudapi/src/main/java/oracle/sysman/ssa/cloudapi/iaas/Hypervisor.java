/*
 * Exposes one VM server entity (type oracle_vm_server) as a REST cloud resource: it checks that a
 * URI names a known server, fills the resource's attributes from database queries and answers GET
 * and POST requests. The constructor stores the GUID as the context id, and every query binds that
 * id as the hex parameter. processRequest is the entry point. A GET with the hypervisor media type
 * runs populateAttributes, which picks a lookup for each requested attribute, and a POST hands the
 * JSON body to VMRequest or AssemblyRequest with this server as the destination. Failures while
 * fetching collections or metrics become messages on the resource instead of aborting the
 * response.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CollectionAttribute;
import oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.Metric;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

public class Hypervisor extends CloudResource
{
    // LOGGER
    private static Logger LOGGER = Logger.getLogger(Hypervisor.class);

    // Hypervisor Attributes
    private static String Attr_server_pool         = "server_pool";
    private static String Attr_total_memory        = "total_memory";
    private static String Attr_available_memory    = "available_memory";
    private static String Attr_status              = "status";
    private static String Attr_service_instances   = "service_instances";
    private static String Attr_virtualMachines     = "virtualMachines";

    /**
     * Hypervisor-specific attribute names; getAttributes appends them after the inherited ones to
     * form the full attribute list.
     */
    private static String[] attributes = {Attr_server_pool
                                         ,Attr_total_memory
                                         ,Attr_available_memory
                                         ,Attr_status
                                         ,Attr_service_instances
                                         ,Attr_virtualMachines};

    // provider
    private IaasServiceProvider provider;
    // pool
    private String poolGUID;

    // Attribute Names
    public final String SERVER_POOL = Attr_server_pool;
    public final String TOTAL_MEMORY = Attr_total_memory;
    public final String AVAILABLE_MEMORY = Attr_available_memory;
    public final String STATUS = Attr_status;
    public final String SERVICE_INSTANCES = Attr_service_instances;
    public final String VIRTUALMACHINES = Attr_virtualMachines;

    // Queries
    private static final String HYPERVISOR_EXISTS_BY_ID = "SELECT ENTITY_GUID FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_TYPE='oracle_vm_server' AND ENTITY_GUID=HEXTORAW(?)";

    /**
     * Finds assembly instances whose request_id property points to a request sent to this VM
     * server. Only requests from SSA or VT, or with no requesting application, count, and only
     * instances whose owner matches the second parameter, compared case-insensitively.
     */
    private static final String ASSEMBLY_BY_HYPERVISOR = 
                                       "select a.target_guid, a.target_name from mgmt_targets a, " +
                                       "gp_vt_request_dest_tgts_view b, mgmt_targets c, " +
                                       "mgmt_target_properties d, gp_vt_request_summary_view e " +
                                       "where a.target_type = 'oracle_assembly_instance' " +
                                       "and a.target_guid = d.target_guid " +
                                       "and d.property_type = 'INSTANCE' " +
                                       "and d.property_name = 'request_id' " +
                                       "and d.property_value = b.request_id " +
                                       "and b.dest_target_guid = c.target_guid " +
                                       "and c.target_type = 'oracle_vm_server' " +
                                       "and b.request_id = e.request_id " +
                                       "and (e.requesting_application in ('SSA', 'VT') or e.requesting_application is null) " +
                                       "and c.target_guid = hextoraw(?) " +
                                       "and upper(a.owner) = upper(?)";

    /**
     * Lists guest VMs that are flat members of this VM server, limited to SSA, VT or unset
     * requesting applications and to the owner in the second parameter, with case ignored.
     */
    private static final String VMS_BY_HYPERVISOR = 
                                       "select a.target_guid, a.target_name, a.status, a.host_name " +
                                       "from gp_vt_gvm_summary a, mgmt$target_flat_members b " +
                                       "where a.target_guid = b.member_target_guid " +
                                       "and b.aggregate_target_type = 'oracle_vm_server' " + 
                                       "and b.member_target_type = 'oracle_vm_guest' " +
                                       "and (upper(a.requesting_application) in ('SSA', 'VT') or a.requesting_application is null) " +
                                       "and b.aggregate_target_guid = hextoraw(?) " +
                                       "and upper(a.owner) = upper(?)";

    /**
     * Returns one row per server: total memory, memory minus overhead (the allocable amount),
     * target name, the latest OVMServer_Load memutil value and the current availability status.
     * The (+) outer joins keep the row when the metric or status is missing, leaving those columns
     * null. populateHypervisorInfo reads the columns by index 0 to 4.
     */
    private static final String HYPERVISOR_RESOURCE = 
	"select a.memory_mb, (a.memory_mb - a.mem_overhead_mb), b.target_name, c.value, d.current_status from GP_VT_VS_HW_CFG a, MGMT_TARGETS b, gc_metric_values_latest c, mgmt_current_availability d where a.target_guid = b.target_guid and b.target_guid = d.target_guid(+) and b.target_guid = c.entity_guid (+) and c.metric_group_name(+) = 'OVMServer_Load' and c.metric_column_name(+)='memutil' and b.target_guid = hextoraw(?)";
       


    ///////////////////////////////////////////////////////////
    // Static Methods
    ///////////////////////////////////////////////////////////
    public static String GetHypervisorID(EMSecurityContext emSecurityCtx, String uri, IaasServiceProvider provider)
    {
        // Stays null unless the lookup below finds exactly one matching entity.
        String id = null;

        // Any exception, such as an IllegalArgumentException from URI.create on a malformed string
        // or a failed query, is swallowed, so the caller only sees a null id.
        try
        {
            // The part of the URI under the hypervisor URL space is taken as the GUID string and
            // checked against the entity table with HEXTORAW.
            URI relative = provider.getRelative(URI.create(uri), IaasServiceProvider.UriSpace.uHypervisor);
            List <Object[]> objs = ExecuteQuery(emSecurityCtx,
                                                HYPERVISOR_EXISTS_BY_ID,
                                                new Object[] {relative.toString()});

            // Zero rows means no such server. The returned id is the relative path itself, the
            // same string that was matched.
            if ((objs != null) && (objs.size() == 1))
            {
                id = relative.toString();
            }
        }
        catch (Exception e)
        {
            // ignore
        }

        return id;
    }

    public static String GetHypervisorURI(String guid, IaasServiceProvider provider)
    {
        // Builds the resource URI by appending the GUID to the provider's URL space for this
        // class, for example space ".../hypervisor" and guid "AB12" give ".../hypervisor/AB12".
        return  provider.getCompleteUrlSpace(Hypervisor.class) + "/" + guid;
    }


    ///////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////
    public Hypervisor(IaasServiceProvider provider, String guid)
    {
        super();
        this.provider = provider;
        this.poolGUID = guid;

        // The context id is the GUID that every query below binds as its hex parameter, so it must
        // be the raw hex GUID string.
        setContextId(guid);
        setAttribute(RESOURCE_URI, GetHypervisorURI(guid, provider));
        setAttribute(MEDIA_TYPE, IaasServiceProvider.MediaType.mHypervisor.getMediaType("json"));
        setAttribute(SERVICE_TYPE, provider.getType());
    }

    ///////////////////////////////////////////////////////////
    // Public Methods
    ///////////////////////////////////////////////////////////
    public void populateAttributes(EMSecurityContext ctx) throws RestServletException
    {
        // Without EM access the resource keeps only the attributes set in the constructor.
        if (!ctx.hasEMAccess())
            return;
        // populate the remaining attributes
        List<String> attrList = getAttributesToPopulate();
        // Each requested attribute selects at most one branch below. A branch is skipped when its
        // value is already set, and attributes not named here are left as they are.
        for(String attr : attrList)
        {
            // All four attributes come from the same row. The first call normally sets them, so
            // the later ones see a non-null value and skip the query. NAME is an exception when
            // its column is null, and all four are when the query does not return exactly one row.
            if ((getAttributeValue(attr) == null) &&
                (attr.equals(TOTAL_MEMORY) ||
                 attr.equals(AVAILABLE_MEMORY) ||
                 attr.equals(STATUS) ||
                 attr.equals(NAME)))
            {
                populateHypervisorInfo(ctx);
            }
            else
            if(attr.equals (METRICS))
            {
                setAttribute(METRICS, getMetrics (ctx, getContextId()));
            }
            else
            if (attr.equals(SERVICE_INSTANCES))
            {
                // VMs and assemblies are gathered separately, so a failure in one still lets the
                // other's results into the collection. Each failure is only recorded as a message.
                List <ServiceInstance> serviceInstances = new ArrayList<ServiceInstance>();
                try
                {
                    serviceInstances.addAll(getVMs(ctx));
                }
                catch (RestServletException se)
                {
                    addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", SERVICE_INSTANCES, IaasServiceProvider.MediaType.mHypervisor.getMediaType(), getContextId()), se);
                }
                try
                {
                    serviceInstances.addAll(getAssemblies(ctx));
                }
                catch (RestServletException se)
                {
                    addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", SERVICE_INSTANCES, IaasServiceProvider.MediaType.mHypervisor.getMediaType(), getContextId()), se);
                }
                setAttribute(SERVICE_INSTANCES, new CollectionAttribute(CloudCommonMediaType.ServiceInstance.getMediaType("json"), serviceInstances));
            }
            else
            if (attr.equals(VIRTUALMACHINES))
            {
                try
                {
                    // Uses the unfiltered VM query, unlike the owner-filtered one that
                    // SERVICE_INSTANCES relies on.
                    List <VM> vms = getAccessibleVMs(ctx);
                    setAttribute(VIRTUALMACHINES, new CollectionAttribute(IaasServiceProvider.MediaType.mVM.getMediaType("json"), vms));
                }
                catch (RestServletException se)
                {
                    addExceptionToMessages(IaasLogRBMsg.GETRBMSG("IAAS-00007", VIRTUALMACHINES, IaasServiceProvider.MediaType.mHypervisor.getMediaType(), getContextId()), se);
                }
            }
         }
    }

    @Override
    public RestResponse processRequest(HttpServletRequest request)
        throws RestServletException
    {
        ResourceInteraction ri =
            CloudServiceProvider.DescribeResourceInteraction (request,this.provider);

        // Methods are compared by reference, which works on the assumption that
        // HttpConstant.Method values are enum constants.
        if (ri.getMethod() == HttpConstant.Method.GET)
        {
            IaasServiceProvider.MediaType rMediaType =
                IaasServiceProvider.MediaType.getType(ri.getAcceptType());
            // GET is served only when the Accept type maps to the hypervisor media type. Any other
            // type, including one that does not map at all, gets a 400.
            if (rMediaType== IaasServiceProvider.MediaType.mHypervisor)
            {
                populateAttributes(CloudServiceProvider.GetSecurityContext (request));           
                return RestResponse.createResponse(this);
            }
            else
            {
                throw new RestServletException(HttpConstant.Code.C400,
                                               IaasLogRBMsg.GETRBMSG("IAAS-00024", "GET", ri.getAcceptType(),IaasServiceProvider.MediaType.mHypervisor.getMediaType()));
            }
        }
        else
        if (ri.getMethod() == HttpConstant.Method.POST)
        {
            IaasServiceProvider.MediaType rMediaType =
                IaasServiceProvider.MediaType.getType(ri.getContentType());

            // The request body type must be one of the provider's known media types. Only VM and
            // assembly instance are accepted further down.
            if (rMediaType == null)
            {
                throw new RestServletException(HttpConstant.Code.C400,
                                               IaasLogRBMsg.GETRBMSG("IAAS-00039", ri.getContentType(), ri.getMethod(),IaasServiceProvider.MediaType.mHypervisor.getMediaType()));
            }

            boolean isAsyn = false;
            // No Accept header leaves isAsyn false, so the deployment runs synchronously.
            if (ri.getAcceptType() != null)
            {
                IaasServiceProvider.MediaType acceptMediaType =
                    IaasServiceProvider.MediaType.getType(ri.getAcceptType());
                if (acceptMediaType == null)
                {
                    // An unrecognized Accept type falls back to the body type, so a VM body with
                    // an unknown Accept header is treated as asking for a VM back.
                    acceptMediaType = rMediaType;
                }

                // An Accept type of cloud request makes the deployment asynchronous, while VM or
                // assembly instance keeps it synchronous. Anything else is rejected before any
                // deployment starts.
                switch (acceptMediaType)
                {
                        case mCloudRequest:
                            isAsyn = true;
                        break;
                        case mVM:
                        case mAssemblyInstance:
                            break;
                        default:
                          throw new RestServletException(HttpConstant.Code.C400,
                                                         IaasLogRBMsg.GETRBMSG("IAAS-00086", ri.getAcceptType(), ri.getMethod(), rMediaType.getMediaType(),IaasServiceProvider.MediaType.mHypervisor.getMediaType()));

                }
            }

            // Dispatches on the body type, passing this server's GUID with target type
            // oracle_vm_server as the destination and the parsed JSON body as the deployment
            // input.
            switch (rMediaType)
            {
                    case mVM:
                        return RestResponse.createResponse(
                            VMRequest.GenerateVMFromGenericDeployment(getContextId(),"oracle_vm_server", null,request,provider,isAsyn, RestHelper.getJsonObjectFromRequest(request)));
                    case mAssemblyInstance:
                        return  RestResponse.createResponse(
                            AssemblyRequest.GenerateAssemblyFromGenericDeployment(getContextId(),"oracle_vm_server", null, request, provider,isAsyn, RestHelper.getJsonObjectFromRequest(request)));
                    default:
                        throw new RestServletException(HttpConstant.Code.C400,
                                                       IaasLogRBMsg.GETRBMSG("IAAS-00039",rMediaType.getMediaType(),  "POST",IaasServiceProvider.MediaType.mHypervisor.getMediaType()));
            }
        }
        else
        {
            // unsupported method on this resource
            throw new RestServletException(HttpConstant.Code.C400,
                                           IaasLogRBMsg.GETRBMSG("IAAS-00002", ri.getMethod(),IaasServiceProvider.MediaType.mHypervisor.getMediaType()));
        }
    }


    /////////////////////////////////////////////////////////////
    //  Private Methods
    /////////////////////////////////////////////////////////////
    private CollectionAttribute getMetrics (EMSecurityContext emSecurityCtx, String entityId)
    {
        // Reads the shared three-entry metric list, so each hypervisor reports CPU, memory and
        // filesystem utilization.
        MetricInfo[] metricInfos = Hypervisor.metricList;
        List<Metric> vec = new ArrayList<Metric> ();

        for(int i = 0; i < metricInfos.length; i++)
        {
            try
            {
                // Each metric is built for this entity and filled on its own. A failure adds an
                // IAAS-00049 message and leaves that metric out, so the collection can hold fewer
                // than three entries.
                Metric mi = new Metric(metricInfos[i], entityId);
                mi.simplified ();

                mi.populateEMMetricData (emSecurityCtx);
                vec.add (mi);
            }
            catch (RestServletException rse2)
            {
                addMessage (IaasLogRBMsg.GETRBMSG("IAAS-00049", metricInfos[i].getName(), IaasServiceProvider.MediaType.mHypervisor.getMediaType(), getContextId()));
            }
        }
        return new CollectionAttribute(CloudCommonMediaType.Metric.getMediaType("json"), vec);
    }

    public List<AssemblyInstance> getAssemblies(EMSecurityContext emSecurityCtx)
        throws RestServletException
    {
        List<AssemblyInstance> assemblies = new ArrayList<AssemblyInstance>();

        // Binds only the GUID parameter; any row found becomes one simplified AssemblyInstance.
        List<Object[]> objs = 
            ExecuteOwnedQuery(emSecurityCtx,
                              ASSEMBLY_BY_HYPERVISOR, new Object [] {getContextId()});
        if(objs != null)
        {
            for(Object[] obj : objs)
            {
                // Column 0 is the assembly GUID and column 1 its name. The name is set before
                // populateAssemblyInstanceAttributes so it is already in place when the remaining
                // attributes are filled.
                AssemblyInstance ai = new AssemblyInstance(provider, (String)obj[0]);
                ai.simplified();
                ai.setAttribute (ai.NAME, (String) obj[1]);
                ai.populateAssemblyInstanceAttributes(emSecurityCtx);
                assemblies.add(ai);
            }
        }

        return assemblies;
    }

    public List <VM> getVMs(EMSecurityContext emSecurityCtx)
        throws RestServletException
    {
        List <VM> vms = new ArrayList <VM>();

        List<Object[]> objs = 
            ExecuteOwnedQuery(emSecurityCtx,
                              VMS_BY_HYPERVISOR, new Object [] {getContextId ()});
        if (objs != null)
        {
            for (Object[] obj : objs)
            {
                // Columns follow the select order: GUID, name, status, host name.
                VM vm = new VM(provider, (String)obj[0]);
                vm.simplified();

                vm.setAttribute(vm.NAME, (String)obj[1]);
                vm.setVMStatus((String)obj[2]);
                String hostname = (String)obj[3];
                // A VM without a host name in the view gets the literal "unknown" instead of null.
                if (hostname == null)
                    hostname = "unknown";

                vm.setAttribute(vm.HOSTNAME, hostname);
                vm.populateVMAttributesByEntityId((String)obj[0], emSecurityCtx);
                vms.add(vm);
            }
        }
        return vms;
    }

    public List <VM> getAccessibleVMs(EMSecurityContext emSecurityCtx)
        throws RestServletException
    {
        // Reads from a view without request data and has no owner or requesting-application
        // filter, so every guest VM that is a member of this server is listed. It goes through
        // ExecuteQuery, not ExecuteOwnedQuery.
        String QUERY = "select a.target_guid, a.target_name, a.status, a.host_name from gp_vt_gvm_summ_no_request_data a, mgmt$target_flat_members b where a.target_guid = b.member_target_guid and b.aggregate_target_type = 'oracle_vm_server' and b.member_target_type = 'oracle_vm_guest' and b.aggregate_target_guid = hextoraw(?)";

        List <VM> vms = new ArrayList <VM>();

        List <Object[]> objs = ExecuteQuery(emSecurityCtx,
                                            QUERY,
                                            new Object[] {getContextId()});

        if (objs != null)
        {
            for (Object[] obj: objs)
            {
                // Built the same way as in getVMs, so both lists carry the same simplified VM
                // attributes.
                VM vm = new VM(provider, (String)obj[0]);
                vm.simplified();

                vm.setAttribute(vm.NAME, (String)obj[1]);
                vm.setVMStatus((String)obj[2]);
                String hostname = (String)obj[3];
                if (hostname == null)
                    hostname = "unknown";

                vm.setAttribute(vm.HOSTNAME, hostname);
                vm.populateVMAttributesByEntityId((String)obj[0], emSecurityCtx);
                vms.add(vm);
            }
        }
        return vms;
    }

    private void populateHypervisorInfo(EMSecurityContext emSecurityCtx)
        throws RestServletException
    {
        List<Object[]> objs = ExecuteQuery(emSecurityCtx, HYPERVISOR_RESOURCE, new Object[] {getContextId()});

        // A missing server or an unexpected number of rows leaves every attribute unset, with no
        // error raised.
        if ((objs == null)||(objs.size()!=1))
        {
            return;
        }

        Object[] obj = objs.get(0);
        // Passes total memory, allocable memory and the memutil percentage, in that order, from
        // columns 0, 1 and 3.
        setHypervisorMemory(obj[0], obj[1], obj[3]);
        if (obj[2] != null)
        {
            setAttribute(this.NAME, obj[2]);
        }
        // Status is always written, so a null availability column ends up as UNKNOWN.
        setStatus (obj[4]);
    }

    public void setHypervisorMemory (Object total, Object allocable, Object util)
    {
        // Total memory is stored as returned by the query, with no conversion.
        if (total != null)
            super.setAttribute(TOTAL_MEMORY, total);
        // Available memory is set only when a utilization value exists. Without it the attribute
        // stays unset.
        if (util != null)
        {
            // Keeps -1 when parsing fails. For example, a null allocable value becomes the string
            // "null", parseDouble throws, and the attribute is -1.0.
            double memavailable = -1;
            try
            {
                double memutil = Double.parseDouble ("" + util);
                double usable = Double.parseDouble ("" + allocable);

                // Available memory is the unused share of allocable memory: memutil 25 with
                // allocable 8000 gives (1 - 0.25) * 8000 = 6000.
                memavailable = (1.0 - (memutil/100.0)) * usable;
            }
            catch (Throwable t)
            {
            }

            super.setAttribute(AVAILABLE_MEMORY, new Double(memavailable));
        }
    }

    /**
     * Sets the 'status' attribute of this target.
     */
    public void setStatus (Object status)
    {
        // Matches by string equality, so "1" gives UP, "0" gives DOWN, and null or any other value
        // gives UNKNOWN.
        if ("1".equals (status))
            super.setAttribute(STATUS, "UP");
        else
        if ("0".equals (status))
            super.setAttribute(STATUS, "DOWN");
        else
            super.setAttribute(STATUS, "UNKNOWN");
    }

    public String [] getSimplifiedAttributes ()
    {
        // The reduced attribute set shown for this resource, for example when it appears inside
        // another resource's collection.
        return new String [] {RESOURCE_URI , CONTEXT_ID, NAME, STATUS, AVAILABLE_MEMORY};
    }

    @Override
    protected String[] getAttributes()
    {
        String[] inherents = super.getAttributes();
        // A null inherited list is treated as empty, so the result is then just this class's six
        // names.
        if(inherents == null)
            inherents = new String[0];
        String [] own = Hypervisor.attributes;
        // Copies the inherited names first and then the own names after them. Four inherited names
        // give a ten-entry array with the own names at indices 4 through 9.
        String[] attributes = Arrays.copyOf(inherents,inherents.length+own.length);
        System.arraycopy(own,0,attributes,inherents.length,own.length);
        return attributes;
    }

    //---------------------------------------------------------------------
    // Inner Class: HypervisorInstanceType
    //---------------------------------------------------------------------
    public static class HypervisorInstanceType extends InstanceType
    {
        /**
         * Type name under which hypervisors are described, with the JSON hypervisor media type
         * passed to the superclass.
         */
        public final static String INSTANCETYPE_NAME = "hypervisor";

        public HypervisorInstanceType(IaasServiceProvider provider, EMSecurityContext emSecurityCtx, boolean simplified)
                throws RestServletException
        {
            super (provider, INSTANCETYPE_NAME, IaasServiceProvider.MediaType.mHypervisor.getMediaType("json"));
        }

        public List<MetricInfo> getMetricInfos(EMSecurityContext emSecurityCtx)
                throws RestServletException
        {
            // Returns a fixed-size list backed by the shared metricList array, the same three
            // metrics that getMetrics reads for each instance.
            return Arrays.asList(Hypervisor.metricList);
        }
    }
    /**
     * Metric definitions for the "hypervisor" instance type, each naming a display message, a
     * numeric value type, the metric group and the column read from the database.
     */
    private static final MetricInfo cpuutil
        = new MetricInfo("CPU_Utilization",
                         IaasLogRBMsg.GETRBMSG("IAAS-00129"),
                         MetricInfo.Type.GENERIC,
                         MetricInfo.ValueType.NUMBER,
                         true, "iaas",
                         "hypervisor", "OVMServer_Load", "cpuutil");

    private static final MetricInfo phymemutil
        = new MetricInfo("Memory_Utilization_Percent",
                         IaasLogRBMsg.GETRBMSG("IAAS-00130"),
                         MetricInfo.Type.GENERIC,
                         MetricInfo.ValueType.NUMBER,
                         true, "iaas",
                         "hypervisor", "OVMServer_Load", "memutil");

    private static final MetricInfo filesystemutil
        = new MetricInfo("FileSystem_Utilization_Percent",
                         IaasLogRBMsg.GETRBMSG("IAAS-00131"),
                         MetricInfo.Type.GENERIC,
                         MetricInfo.ValueType.NUMBER,
                         true, "iaas",
                         "hypervisor", "OVMServer_Filesystems_Summary", "total_used");

    /**
     * Declared after the three MetricInfo fields because static initializers run in text order;
     * this way the array holds the built objects rather than nulls.
     */
    private static MetricInfo[] metricList = new MetricInfo [] {
                                             cpuutil,
                                             phymemutil,
                                             filesystemutil};

}

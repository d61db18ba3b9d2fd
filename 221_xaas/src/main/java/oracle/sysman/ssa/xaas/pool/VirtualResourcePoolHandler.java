package oracle.sysman.ssa.xaas.pool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.sysman.emInternalSDK.cloud.DisplayableComparator;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.TargetValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueHolder;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.AbstractPool;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.AbstractPoolHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.Pool;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.PoolOperation;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.TargetFilterBindVariable;
import oracle.sysman.emSDK.util.logging.Logger;

// *******************************************************************************
// This class provides functionality to create a pool of Oracle VM zones.
// Members are selected among the Oracle VM zone targets, optionally restricted
// to a given parent zone.
// *******************************************************************************
public abstract class VirtualResourcePoolHandler extends AbstractPoolHandler {

    private static final Logger LOGGER = Logger.getLogger(VirtualResourcePoolHandler.class);
    private static BigDecimal MAX_INSTANCES_ID;
    private static BigDecimal VERSION_ID;

    private static final String BUNDLE = "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg";

    // data
    private static final String POOL_TARGET_TYPE = "oracle_virtual_resource_pool";
    private static final String POOL_MEMBER_TYPE = "oracle_vm_zone";
    private static final String POOL_PARENT_ZONE = "pool_parent_zone";

    // fixed configurations to use in create pool taskflow
    private static final String TASKFLOW_REF = "/WEB-INF/ssa/cloud/setup/ssa-setup-create-virtual-resource-pool-taskflow.xml#ssa-setup-create-virtual-resource-pool-taskflow";

    // -----------------------------------
    // Association (instances)
    // -----------------------------------

    // association with member
    private static final String ASSOC_APPLICATION_CONTAINS = "application_contains";
    private static final String REV_ASSOC_APPLICATION_CONTAINS = "member_of_application";
    private static final String TP_DEPLOYMENT_PLAN = "deployment_plan";

    // placement constraints data
    protected ValueDescriptor<String> targetType;
    protected TreeSet<ValueDescriptor> constraints = new TreeSet<>(new DisplayableComparator());

    // filter expressions for selecting pool members
    protected TreeSet<ValueDescriptor> filters = new TreeSet<>(new DisplayableComparator());

    // ----------------------------------
    // Constructor
    // ----------------------------------
    public VirtualResourcePoolHandler() {

        // CONSTRAINTS:
        // ---------------------------

        // infrastructure target type
        LocalizableString displayName = LocalizableString.getLocalizableString("XAAS_SETUP_POOLS_CREATE_DLG_TARGET_TYPE", VirtualResourcePoolHandler.BUNDLE);
        // Member targets are fixed to the Oracle VM zone type, so every pool built by this handler
        // holds zone targets only.
        targetType = new TargetValueDescriptor("targetType", displayName, displayName, POOL_MEMBER_TYPE, null, null, true, false, null);

        // FILTERS
        // -------------------------
        // We detect the scope (which targets to account in a pool)
        // by the cloud zone

        // display name
        displayName = LocalizableString.getLocalizableString("XAAS_SETUP_POOLS_CREATE_DLG_PARENT_ZONE", VirtualResourcePoolHandler.BUNDLE);

        // create a filter expression
        ValueDescriptor<String> filter = new ValueDescriptor<>(POOL_PARENT_ZONE, displayName, displayName, null, null, null, true, false,
                                                               null);

        // store the filter expression to a list of filters
        filters.add(filter);
    }

    /**
     * Returns a bare anonymous subclass of AbstractPool, so all pool behavior comes from the base
     * class with this handler supplied.
     */
    @Override
    public Pool getContainer(Context context, String containerId) throws Exception {

        // create Virtual Resource Pool
        return new AbstractPool(this, context, containerId) {
        };
    }


    /**
     * The service type is the service family reported by the handler, not a separate value.
     */
    public String getServiceType() {
        return getServiceFamily();
    }

    public String getContainerType() {
        return POOL_TARGET_TYPE;
    }

    public String getTaskflowRef() {
        return TASKFLOW_REF;
    }

    public LocalizableString getDisplayName() {
        return LocalizableString.getLocalizableString("VIRTUAL_RESOURCE_POOL_HANDLER_NAME", VirtualResourcePoolHandler.BUNDLE);
    }

    public LocalizableString getDescription() {
        return LocalizableString.getLocalizableString("VIRTUAL_RESOURCE_POOL_HANDLER_DESCRIPTION", VirtualResourcePoolHandler.BUNDLE);
    }

    /**
     * Returns the live set rather than a copy, so changes by a caller are seen by this handler;
     * the constructor never adds to it, so it stays empty unless a subclass fills it.
     */
    public SortedSet<ValueDescriptor> getPlacementConstraintDescriptors() {
        return constraints;
    }

    /**
     * Returns the live set; it holds the single parent-zone filter added in the constructor.
     */
    public SortedSet<ValueDescriptor> getMemberFilterDescriptors() {
        return filters;
    }

    public ValueDescriptor<String> getMemberTypeDescriptor() {
        return targetType;
    }

    // ******************************************************************
    // Member Filtering
    // we need to restrict the selection of the flex filter to the targets in a given
    // zone.
    // ******************************************************************
    public List<AbstractTargetFilter> getMemberFilters(List<? extends ValueHolder> filterValues) {

        // fetch the name of the parent zone
        String parentZone = null;
        // Always holds exactly one SQL filter when returned, whichever branch builds it.
        List<AbstractTargetFilter> result = new ArrayList<>();
        SQLTargetFilter sqlFilter = null;
        // If several values carry the parent-zone id, the last one wins; values with other ids are
        // ignored.
        for (ValueHolder value : filterValues) {
            if (value.getValueDescriptor().getId().equals(POOL_PARENT_ZONE)) {
                parentZone = (String) value.getValue();
            }
        }

        // A missing or empty parent zone means no restriction: every Oracle VM zone target becomes
        // a candidate member.
        if (parentZone == null || parentZone.isEmpty()) {
            // ask for all zone targets
            StringBuilder sql = new StringBuilder();
            sql.append("select ");
            sql.append("t.target_guid ");
            sql.append("from ");
            sql.append("mgmt_targets t ");
            sql.append("where ");
            // The type is written into the SQL literally, so it must be kept in step with
            // POOL_MEMBER_TYPE by hand.
            sql.append("t.target_type = 'oracle_vm_zone' ");

            sqlFilter = new SQLTargetFilter(sql.toString());
            result.add(sqlFilter);
            return result;
        }

        // we define sql query that will return target guids for targets from a given zone.
        String filterSql = "SELECT ovmZone.target_guid FROM gc_assoc_instances assoc,mgmt_targets ssafwkZone, mgmt_targets ovmZone WHERE ssafwkZone.target_name=? AND ssafwkZone.target_type='self_service_zone' AND ovmZone.target_type='oracle_vm_zone' AND assoc.source_me_guid=ssafwkZone.target_guid AND assoc.dest_me_guid=ovmZone.target_guid";
        // based on that sql query form a filter.
        sqlFilter = new SQLTargetFilter(filterSql);
        // fill in the bind variable value
        List<TargetFilterBindVariable> bv = new ArrayList<>();
        // The zone name goes in as a bind value rather than being concatenated into the SQL, so
        // quotes in the name cannot change the query; it fills the single '?' in the self-service
        // zone name predicate.
        bv.add(new TargetFilterBindVariable(TargetFilterBindVariable.BindVariableType.STRING, parentZone));
        sqlFilter.setBindVariables(bv);
        // store the filter in the list
        result.add(sqlFilter);

        return result;
    }

    // ----------------------
    // Associations (instances)
    // ----------------------

    // association pool --> member
    protected String getAssociationType() {
        // Association type used from the pool to each member; it must pair with the reverse type
        // below.
        return ASSOC_APPLICATION_CONTAINS;
    }

    // association member <-- pool
    protected String getReverseAssociationType() {
        // Reverse of the association above, seen from the member back to the pool.
        return REV_ASSOC_APPLICATION_CONTAINS;
    }

    @Override
    protected List<TargetProperty> createProperties(Context context, ManageableEntity container, PoolOperation operation) throws Exception {

        // first get all in the parent implementation
        List<TargetProperty> properties = super.createProperties(context, container, operation);
        // The parent may return null; an empty list is used so the deployment plan property can
        // still be appended.
        if (properties == null) {
            properties = new ArrayList<>();
        }

        // Only virtual resource pool operations carry a deployment plan; other operations get just
        // the parent's properties.
        if (operation instanceof VirtualResourcePoolOperation) {

            // store the deployment plan information for a virtualization pool in a target property
            String deploymentPlan = ((VirtualResourcePoolOperation) operation).getDeploymentPlan();
            // The plan defaults to an empty string in the operation, so the property is stored
            // even when no plan was set, unless a setter passed null.
            TargetProperty property = new TargetProperty(TP_DEPLOYMENT_PLAN, deploymentPlan);
            properties.add(property);
        }
        return properties;
    }

}

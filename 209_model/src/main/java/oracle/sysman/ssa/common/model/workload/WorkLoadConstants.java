/*
 * String constants for the workload model: names of the deployment size types, keys of the size
 * descriptor map, and names for workloads being added, removed or set as default.
 */
package oracle.sysman.ssa.common.model.workload;

/**
 * Constants that are used in Workload Model 
 *
 */
public class WorkLoadConstants
{   
    /**
     * Names of the deployment size attribute type and the size type, each paired with the name of
     * its array type.
     */
    public static final String SSA_DEPL_SIZE_ATTR_TYPE = "SSA_DBAAS_DEPL_SIZE_ATTR";
    public static final String SSA_DEPL_SIZE_ATTR_ARRAY = "SSA_DBAAS_DEPSIZE_ATTR_ARRAY";
    public static final String SSA_DEPL_SIZE_TYPE = "SSA_DBAAS_DEPL_SIZE_TYPE";
    public static final String SSA_DEPL_SIZE_TYPE_ARRAY = "SSA_DBAAS_DEPSIZE_TYPE_ARRAY" ;
    
    /**
     * Keys of the size descriptor map; getSizeDescriptor in WorkLoadFactory fills the name,
     * description, is-default, created-by and created-on keys.
     */
    public static final String DEPL_SIZE_NAME_KEY  = "NAME";
    public static final String DEPL_SIZE_DESC_KEY  = "DESC";
    public static final String DEPL_SIZE_NAME_NLSID_KEY  = "DISPL_NAME_NLSID";
    public static final String DEPL_SIZE_IS_DEFAULT_KEY  = "DEPL_SIZE_IS_DEFAULT_KEY";
    public static final String DEPL_SIZE_DESC_NLSID_KEY  = "DESC_NLS_ID";
    public static final String DEPL_SIZE_DLF_SUBSYSTEM_KEY  = "DLB_SUBSYSTEM_NAME";
    public static final String DEPL_SIZE_CREATED_BY_KEY  = "CREATED_BY";
    public static final String DEPL_SIZE_CREATED_ON_KEY  = "CREATED_ON";
    
    public static final String WORKLOADS_TO_BE_ADDED = "WORKLOADS_TO_BE_ADDED";
    public static final String WORKLOADS_TO_BE_REMOVED = "WORKLOADS_TO_BE_REMOVED";

    public static final String DEFAULT_WORKLOAD = "DEFAULT_WORKLOAD";
    
    public static final String CLIENT_WORKLOAD_INPUT_VARNAME = "WORKLOADS";

}

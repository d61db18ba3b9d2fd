/*
 * Holds the target type names, target property names and repository SQL used by
 * ViBmcHomeDataStore. As interface fields, they are implicitly public, static and final.
 */
package oracle.sysman.vi.bmc.modelmonitor.model.util;

public interface ViBmcConstants {
    // Target Types
    String BMC_REGION = "oracle_bmc";
    String BMC_COMPARTMENT = "oracle_bmc_compartment";
    String BMC_INSTANCE = "oracle_bmc_instance";
    
    // Target Property Names
     String BMC_REGION_ENDPOINT_URL = "BMCRegionEndpointUrl";
     String BMC_AUTH_ENDPOINT_URL   = "BMCAuthEndpointUrl"; 
     String BMC_REGION_NAME         = "BMCRegionName";
     String BMC_IDENTITY_ENDPOINT_URL = "BMCIdentityEndpointUrl";
     String BMC_API_VERSION = "BMCAPIVersion";
    

    /**
     * The bind order is aggregate target name, then aggregate target type. The outer join keeps
     * members that have no availability row, which gives them a null status. The IN list repeats
     * the three type constants and has to be kept in step with them.
     */
    String BMCHOME_TARGETCOUNT_QUERY = 
        "select f.member_target_type,  a.current_status, count(f.member_target_type), f.member_target_name " +
        "from mgmt$target_flat_members f,   mgmt_current_availability a " +
        "where  f.member_target_guid = a.target_guid(+) " +
        "and f.aggregate_target_name = ? " +
        "and f.aggregate_target_type = ?  " +
        "and f.member_target_type in ('oracle_bmc', 'oracle_bmc_compartment', 'oracle_bmc_instance')   " +
        "group by f.member_target_type, a.current_status, f.member_target_name "+
        "order by f.member_target_type ";
    
    /**
     * The bind order is target name, then target type. The query returns one name and value row
     * per property of that target.
     */
    String BMC_TARGET_GEN_INFO=  "select tp.property_name,tp.property_value from  mgmt_targets f inner join MGMT_TARGET_PROPERTIES tp "
        +" on tp.target_guid=f.target_guid where f.target_name = ? and f.target_type= ? ";
}

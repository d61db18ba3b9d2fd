package oracle.sysman.ssa.cloud.model.admin.region;

import java.util.List;

/**
 * This interface represent a Cloud Target.  A target is typically either a virtual pool, self service zone, host, or oracle_home (software instance);
 * A root target is a targets which is not contained in any other target.
 * A Child target is owned some other target and its parent targets is non-null
 *
 */
public interface CloudadminTarget
{
    /**
     * Target type for SSA zone
     */
    public final String CLOUDADMIN_ZONE_TARGET_TYPE = "self_service_zone";
    /**
     * Type name of the top-level cloud target; CLOUDADMIN_TARGET_NAME is the display name paired
     * with it.
     */
    public final String CLOUDADMIN_TARGET_TYPE ="cloud" ;
    public final String CLOUDADMIN_TARGET_NAME = "Middleware and Database Cloud";
    /**
     * Pool type constants below are compared with getTargetType() values, so they must match those
     * strings exactly.
     */
    public final String CLOUDADMIN_VIRTUAL_POOL_TARGET_TYPE = "oracle_virtual_resource_pool";
    public final String CLOUDADMIN_DB_POOL_TARGET_TYPE = "oracle_cloud_zone";
    public final String CLOUDADMIN_MW_POOL_TARGET_TYPE = "mwaas_zone";
    public final String CLOUDADMIN_HOST_TARGET_TYPE = "host";
    /**
     * Association name, not a target type; it links a target to the host it runs on.
     */
    public final String CLOUDADMIN_HOSTED_BY_ASSOC = "hosted_by";
    public final String CLOUDADMIN_ORACLE_HOME_TARGET_TYPE = "oracle_home";
    
    //Virtual Pool target type
    public final String CLOUDADMIN_OVM_ZONE_TARGET_TYPE = "oracle_vm_zone";
    /**
     * Virtualization target types, listed from zone down to guest.
     */
    public final String CLOUDADMIN_OVS_POOL_TARGET_TYPE = "oracle_vm_server_pool";
    public final String CLOUDADMIN_OVS_TARGET_TYPE = "oracle_vm_server";
    public final String CLOUDADMIN_OVG_TARGET_TYPE = "oracle_vm_guest";
    
    //Target menu item action outcome
    public final String CLOUDADMIN_TARGET_HOME_ACTION_OUTCOME = "goto_ssa-cloud-cloudHome";
    /**
     * Navigation outcome strings; each must match a navigation rule name exactly or the menu
     * action goes nowhere.
     */
    public final String CLOUDADMIN_SELF_SERVICE_ZONE_HOME_ACTION_OUTCOME = "goto_ssa-cloud-self-service-zone-home";
    public final String CLOUDADMIN_VIRTUAL_RESOURCE_POOL_HOME_ACTION_OUTCOME = "goto_ssa-cloud-virtual-resource-pool-home";
    public final String CLOUDADMIN_CLOUD_MEMBER_SERVERS_OUTCOME = "goto_ssa-cloud-member-servers";
    public final String CLOUDADMIN_SELF_SERVICE_ZONE_MEMBER_SERVERS_OUTCOME = "goto_ssa-cloud-self-service-zone-members";
    public final String CLOUDADMIN_SERVICE_INSTANCES_PAGE_OUTCOME = "goto_ssa-cloud-service-instances";
    public final String CLOUDADMIN_ALL_REQUESTS_PAGE_OUTCOME = "goto_ssa-xaas-request-all-requests";
    
    /**
     * return the display name of this target
     *  
     */
    public String getTargetName();

    /**
     * return's the type of this target.  See above for a list of common type names
     * 
     */
    public String getTargetType();

    /**
     * return the globally unique guid for this target
     * 
     */
    public String getTargetGuid();

    /**
     * Parent fields are null for a root target and set for a child target.
     */
    public String getParentTargetName();
    public String getParentTargetType();
    public String getParentTargetGuid();

    /**
     * Returns the direct children of this target; implementations may sort the list before
     * returning it.
     */
    public List<CloudadminTarget>getChildTarget();
    
    /**
     * Host this target runs on, with that host's type and status, reached through the hosted_by
     * association.
     */
    public String getParentHostName();
    public String getParentHostType();
    public String getParentHostStatus();
    /**
     * Raw status code string; CloudadminTargetStatus.getStatus maps it to an enum value.
     */
    public String getTargetStatus();

}

/*
 * Models one node of a pool's member tree: a target's name, type and GUID, the target above it,
 * the host it runs on, statuses, an owner and a flag for ssaDb. Nodes nest through a child list,
 * which is sorted with DbaasPoolMemberComparator only on the first read after a change. Display
 * text comes from a resource bundle resolved with the caller's client locale: getTargetTypeNLS
 * maps the target type through a static key table, and getActiveStatusLabel maps activeStatus to
 * one of three status keys. Public constants give target type strings and outcome names that other
 * code can share.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.beans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.impl.DbaasPoolMemberComparator;
import oracle.sysman.ssa.dbaas.model.gis.constants.GIConstants;

public class DbaasPoolMemberTargetBean
{
    /**
     * The parentTarget fields describe the target this one sits under, and the parentHost fields
     * the host; all are set only through the constructors or setters.
     */
    private String targetName;
    private String targetType;
    private String targetGuid;
    private String parentTargetName;
    private String parentTargetType;
    private String parentTargetGuid;
    private String targetStatus;
    private String parentHostName;
    private String parentHostType;
    private String parentHostStatus;
    private String targetTypeNLS;
    private boolean ssaDb;
    private String owner;
    private String location;
    private String role;
    private String activeStatus;
    /**
     * The same type strings appear as keys in targetTypeNLSMap and as the zone target type in
     * DbaasPoolModel.getCredsFromPool.
     */
    public static final String DPADMIN_CLOUD_ZONE_TARGET_TYPE = "oracle_cloud_zone";
    public static final String DPADMIN_CLOUD_TARGET_TYPE = "oracle_database_cloud";
    public static final String DPADMIN_CLOUD_TARGET_NAME = "Database Cloud";
    public static final String DPADMIN_ORACLE_HOME_TARGET_TYPE = "oracle_home";
    public static final String DPADMIN_HOST_TARGET_TYPE = "host";
    public static final String DPADMIN_ORACLE_DATABASE_TARGET_TYPE = "oracle_database";
    public static final String DPADMIN_RAC_DATABASE_TARGET_TYPE = "rac_database";
    public static final String DPADMIN_CLOUD_ZONE_TARGET_HOME_ACTION_OUTCOME = "goto_ssa-dbaas-pool-home";
    public static final String DPADMIN_CLOUD_TARGET_HOME_ACTION_OUTCOME = "goto_ssa-console-dpadmin-home-dashboard";
    public static final String DP_ADMIN_POOL_DESCRIPTION = "Description";
    /**
     * These three keys must exist in the bundle; getActiveStatusLabel passes the same literals to
     * getResourceString.
     */
    private static final String SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_ACTIVE = "SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_ACTIVE";
    private static final String SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_INACTIVE = "SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_INACTIVE";
    private static final String SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_PASSIVE = "SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_PASSIVE";

    /**
     * getResourceString uses this same base name as a literal.
     */
    private static final String DBAAS_UI_PROPERTIES_FILE = "oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg";
    /**
     * Each node has its own list. getChildTarget returns it directly, so changes a caller makes
     * through that reference do not set ifSortList.
     */
    private List<DbaasPoolMemberTargetBean> childTarget = new ArrayList<DbaasPoolMemberTargetBean>();
    
    /**
     * True means the child list may be out of order. It starts true, addChildTarget sets it, and
     * getChildTarget clears it after sorting.
     */
    private boolean ifSortList = true;

    /**
     * Maps target types to resource keys; getTargetTypeNLS resolves each label with the
     * client locale of the current caller.
     */
    private static HashMap<String, String> targetTypeNLSMap = new HashMap<String, String>();

    static {
        // Filled once when the class loads; a type missing from these six keys gets a null label
        // from getTargetTypeNLS.
        targetTypeNLSMap.put("oracle_database_cloud", "SSA_DBAAS_CLOUD_TARGET_TYPE");
        targetTypeNLSMap.put("oracle_cloud_zone", "SSA_DBAAS_CLOUD_ZONE_TARGET_TYPE");
        targetTypeNLSMap.put("oracle_home", "SSA_DBAAS_CLOUD_ORACLE_HOME_TARGET_TYPE");
        targetTypeNLSMap.put("oracle_database", "SSA_DBAAS_CLOUD_ORACLE_DB_TARGET_TYPE");
        targetTypeNLSMap.put("rac_database", "SSA_DBAAS_CLOUD_RAC_DB_TARGET_TYPE");
        targetTypeNLSMap.put("host", "SSA_DBAAS_CLOUD_HOST_TARGET_TYPE");
    }

    /**
     * ResourceBundle throws MissingResourceException for an absent bundle or key, so a missing key
     * here makes the lookup fail.
     */
    private static String getResourceString(String rbKey)
    {
        // The locale is read on every call, so the same bean can give labels in different
        // languages to callers with different client locales.
        ResourceBundle resourceBundle = ResourceBundle.getBundle("oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg", NLSUtil.getClientLocale());
        return resourceBundle.getString(rbKey);
    }

 

    /**
     * activeStatus starts as an empty string, so getActiveStatusLabel returns an empty label
     * without a bundle lookup; location and role stay null.
     */
    public DbaasPoolMemberTargetBean(String targetName, String targetType, String targetGuid, String parentTargetName, String parentTargetType, String parentTargetGuid, String parentHostName, String parentHostType, String parentHostStatus, String targetStatus, boolean ssaDb, String owner) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.targetGuid = targetGuid;
        this.parentTargetName = parentTargetName;
        this.parentTargetType = parentTargetType;
        this.parentTargetGuid = parentTargetGuid;

        this.parentHostName = parentHostName;
        this.parentHostType = parentHostType;
        this.parentHostStatus = parentHostStatus;
        this.targetStatus = targetStatus;
        this.ssaDb = ssaDb;
        this.owner = owner;
        this.activeStatus = "";
    }

    /**
     * Same as the twelve-argument constructor, but with activeStatus taken from the caller.
     */
    public DbaasPoolMemberTargetBean(String targetName, String targetType, String targetGuid, String parentTargetName, String parentTargetType, String parentTargetGuid, String parentHostName, String parentHostType, String parentHostStatus, String targetStatus, boolean ssaDb, String owner, String activeStatus) {
        this.targetName = targetName;
        this.targetType = targetType;
        this.targetGuid = targetGuid;
        this.parentTargetName = parentTargetName;
        this.parentTargetType = parentTargetType;
        this.parentTargetGuid = parentTargetGuid;

        this.parentHostName = parentHostName;
        this.parentHostType = parentHostType;
        this.parentHostStatus = parentHostStatus;
        this.targetStatus = targetStatus;
        this.ssaDb = ssaDb;
        this.owner = owner;
        this.activeStatus = activeStatus;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return this.targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return this.targetType;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid() {
        return this.targetGuid;
    }

    public void setParentTargetName(String parentTargetName) {
        this.parentTargetName = parentTargetName;
    }

    public String getParentTargetName() {
        return this.parentTargetName;
    }

    public void setParentTargetType(String parentTargetType) {
        this.parentTargetType = parentTargetType;
    }

    public String getParentTargetType() {
        return this.parentTargetType;
    }

    public void setParentTargetGuid(String parentTargetGuid) {
        this.parentTargetGuid = parentTargetGuid;
    }

    public String getParentTargetGuid() {
        return this.parentTargetGuid;
    }

    /**
     * Duplicates are allowed and no parent fields are set on the child; the caller must fill those
     * in.
     */
    public void addChildTarget(DbaasPoolMemberTargetBean childTarget)
    {
        this.childTarget.add(childTarget);
        ifSortList = true;
    }

    /**
     * Sorts in place on the first read after an add, so two adds followed by three reads cost a
     * single sort.
     */
    public List<DbaasPoolMemberTargetBean> getChildTarget()
    {
        if(ifSortList){
        Collections.sort(this.childTarget, new DbaasPoolMemberComparator());
        ifSortList = false;
        }
        
        return this.childTarget;
    }

    /**
     * Copies each scalar field through its setter. The child list is not copied: the field
     * initializer gives the new node its own empty list with ifSortList true. targetTypeNLS is not
     * copied either.
     */
    public DbaasPoolMemberTargetBean(DbaasPoolMemberTargetBean target)
    {
        setTargetName(target.getTargetName());
        setTargetType(target.getTargetType());
        setTargetGuid(target.getTargetGuid());
        setParentTargetGuid(target.getParentTargetGuid());
        setParentTargetName(target.getParentTargetName());
        setParentTargetType(target.getParentTargetType());
        setTargetStatus(target.getTargetStatus());
        setParentHostName(target.getParentHostName());
        setParentHostType(target.getParentHostType());
        setParentHostStatus(target.getParentHostStatus());
        setSsaDb(target.isSsaDb());
        setOwner(target.getOwner());
        setLocation(target.getLocation());
        setRole(target.getRole());
        setActiveStatus(target.getActiveStatus());
    }

    public void setTargetStatus(String targetStatus)
    {
        this.targetStatus = targetStatus;
    }

    public String getTargetStatus()
    {
        return this.targetStatus;
    }

    public void setParentHostName(String parentHostName) {
        this.parentHostName = parentHostName;
    }

    public String getParentHostName()
    {
        return this.parentHostName;
    }

    public void setParentHostType(String parentHostType)
    {
        this.parentHostType = parentHostType;
    }

    public String getParentHostType()
    {
        return this.parentHostType;
    }

    public void setTargetTypeNLS(String targetTypeNLS)
    {
        this.targetTypeNLS = targetTypeNLS;
    }

    public String getTargetTypeNLS()
    {
        // Looks up a bundle key from targetType. An unmapped or null type returns null with no
        // bundle access, while host, for example, resolves SSA_DBAAS_CLOUD_HOST_TARGET_TYPE in the
        // caller's locale.
        String rbKey = targetTypeNLSMap.get(getTargetType());
        return rbKey == null ? null : getResourceString(rbKey);
    }

    public void setParentHostStatus(String parentHostStatus)
    {
        this.parentHostStatus = parentHostStatus;
    }

    public String getParentHostStatus()
    {
        return this.parentHostStatus;
    }

    public void setSsaDb(boolean ssaDb)
    {
        this.ssaDb = ssaDb;
    }

    public boolean isSsaDb()
    {
        return this.ssaDb;
    }

    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    public String getOwner()
    {
        return this.owner;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getLocation()
    {
        return this.location;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public String getRole()
    {
        return this.role;
    }

    public void setActiveStatus(String activeStatus)
    {
        this.activeStatus = activeStatus;
    }

    public String getActiveStatus()
    {
        return this.activeStatus;
    }

    public String getActiveStatusLabel()
    {
        String statusLabel = "";
        // When SsaCommonUtil.isNullOrEmpty accepts the status, the empty label is returned and the
        // bundle is not opened.
        if (SsaCommonUtil.isNullOrEmpty(activeStatus))
        {
            return statusLabel;
        }
        // Compares against each PoolStatus constant's toString ignoring case; a value matching
        // none of the three leaves the label as an empty string.
        if (GIConstants.PoolStatus.ACTIVE.toString().equalsIgnoreCase(activeStatus))
        {
            statusLabel = getResourceString("SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_ACTIVE");
        }
        else if (GIConstants.PoolStatus.INACTIVE.toString().equalsIgnoreCase(activeStatus))
        {
            statusLabel = getResourceString("SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_INACTIVE");
        }
        else if (GIConstants.PoolStatus.PASSIVE.toString().equalsIgnoreCase(activeStatus))
        {
            statusLabel = getResourceString("SSA_DBAAS_POOL_CREATION_TARGETS_STATUS_PASSIVE");
        }

        return statusLabel;
    }


}

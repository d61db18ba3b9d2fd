package oracle.sysman.sdkImpl.cat.regions.uimodel;

/**
 * This class is used to store all the constants used in Usage Charge Region.
 */ 
public class UsageChargeConstants {

    /**
     * These constants are the parameter names for the start and end date
     */ 
    public static final String P_START_DATE = "p_start_date";
    /**
     * Bind variable names must match the names declared in the view object queries exactly.
     */
    public static final String P_END_DATE = "p_end_date";

    /**
     * This constant is the parameter name for the target type
     */ 
    public static final String P_TARGET_TYPE = "p_target_type";

    /**
     * This constant is the parameter name for the parent consumer level
     */ 
    public static final String P_CONSUMER_PARENT_LEVEL = "p_level_parent";

    /**
     * This constant is the parameter name for the group name
     */ 
    public static final String P_GROUP_NAME = "p_group_name";

    /**
     * These constants are the parameter names for the parent target type and name
     */ 
    public static final String P_PARENT_TARGET_TYPE = "p_parent_target_type";
    public static final String P_PARENT_TARGET_NAME = "p_parent_target_name";

    /**
     * This constant is the parameter name for the item name
     */ 
    public static final String P_ITME_NAME = "p_item_name";

    /**
     * This constant represents the value of ALL selected in filters
     */ 
    public static final String ALL_SELECTED = "_cba_all_selected_";
    
    /**
     * Constants and its nlsids used for items categories
     */
    public static  String P_TAG_ITEM_NAME = "p_tag_item_name";
    /**
     * These category fields are not final, so any code can reassign them at runtime; each read
     * sees the current value.
     */
    public static  String P_TAG_ITEM_NAME_STR_VALUE = "p_tag_item_str_value";
    public static  String P_TAG_ITEM_NAME_VALUE = "p_tag_item_value";
    public static  String P_ITEM_CATEGORY = "p_item_category";
    public static  String CPU_CAT_NLSID = "em_ct_cpu_usg";     
    public static  String MEMOEY_CAT_NLSID = "em_ct_mem_usg";
    public static  String STORAGE_CAT_NLSID = "em_ct_disk_usg";
    public static  String UPTIME_CAT_NLSID = "em_ct_uptime";
}

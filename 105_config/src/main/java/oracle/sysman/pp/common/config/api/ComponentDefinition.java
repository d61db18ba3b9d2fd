package oracle.sysman.pp.common.config.api;

/**
 * This class is for constants used in all the templates or when
 * dealing with components
 */
public class ComponentDefinition 
{

    /* 
     * Define component property config name
     */
    public static final String
        COMP_PROP_CONFIG_NAME = "NAME_COMP_PROP_CONFIG_NAME";

    /* 
     * This constant will be used as the property name for getting config path 
     */
    public static final String
        COMP_PROP_CONFIG_PATH = "NAME_COMP_PROP_CONFIG_PATH";

    /* 
     * This constant will be used as the property name for getting config type 
     */
    public static final String
        COMP_PROP_CONFIG_TYPE = "NAME_COMP_PROP_CONFIG_TYPE";
    
    /*
     * This constant will be used as the property name for getting the
     * Deployment Procedure GUID 
     */
    public static final String
        COMP_PROP_DP_GUID = "NAME_COMP_PROP_DP_GUID";
    
    /*
     * This constant will be used as the property name for getting the
     * ARU ID 
     */
    public static final String
        COMP_PROP_ARU_ID = "NAME_COMP_PROP_ARU_ID";

    /*
     * This constant will be used as the property name for getting the
     * OUI ID 
     */
    public static final String
        COMP_PROP_OUI_ID = "NAME_COMP_PROP_OUI_ID";


    
    /*
     * This constant will be used as the property name for getting the
     * Platform Description 
     */
    public static final String
        COMP_PROP_PLAT_DESC = "NAME_COMP_PROP_PLAT_DESC";
    
    
    /*
     * This constant will be used as the property name for getting the
     * Version 
     */
    public static final String
        COMP_PROP_VERSION = "NAME_COMP_PROP_VERSION";
    

    /*
     * This constant will be used as the property name for getting the
     * ConfigurationID 
     */
    public static final String
        COMP_PROP_ID = "NAME_COMP_PROP_ID";           
    

    /*
     * This constant will be used as the property name for getting the
     * GUID
     */
    public static final String
        COMP_PROP_GUID = "NAME_COMP_PROP_GUID";         
    

    /*
     * This constant will be used as the property name for getting the
     * user defined values
     */
    public static final String
        COMP_USER_DEF_VALUES = "NAME_COMP_USER_DEF_VALUES";    
    
}

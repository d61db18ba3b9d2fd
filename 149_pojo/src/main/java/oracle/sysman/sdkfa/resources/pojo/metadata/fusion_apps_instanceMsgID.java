/*
 * Holds string constants whose values equal their own names and match the keys of the contents
 * table in fusion_apps_instanceMsg. The declaration order here differs slightly from the table
 * order, which does not matter because bundle lookups go by key, not position. A constant added
 * without a matching table row leaves that key unresolvable.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

/**
 * This class will store the ids for the msgs
 */
public class fusion_apps_instanceMsgID
{
    /**
     * Resolves to a pattern with two placeholders; formatting it with CPU and 90 yields The value
     * of CPU is 90.
     */
    public static final String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";

    /**
     * Takes three arguments; with CPU, host1 and 90 it yields The value of CPU for host1 is 90.
     */
    public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";

    /**
     * The clear texts take one argument, or two in the WITH_KEY form, naming the item whose alert
     * is cleared.
     */
    public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";

    public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";

    public static final String fusion_apps_instance_name = "fusion_apps_instance_name";

    public static final String applTop_id = "applTop_id";

    public static final String oraclehome_iprop = "oraclehome_iprop";

    public static final String dbConnectString_iprop = "dbConnectString_iprop";

    public static final String version_id = "version_id";

    /**
     * Declared ahead of faBiPversion_id, while the table lists it after faOneOffsVersion_id; the
     * order does not affect lookup.
     */
    public static final String faMaintenanceLevel_id = "faMaintenanceLevel_id";

    public static final String faBiPversion_id = "faBiPversion_id";
    
    public static final String p4faversion_id = "p4faversion_id";
    
    public static final String fapbversion_id = "fapbversion_id";
    
    public static final String faOneOffsVersion_id = "faOneOffsVersion_id";

    public static final String oracle_fusion_apps_instance_config_files = "oracle_fusion_apps_instance_config_files";

    public static final String SharedAppConfigDir_id = "SharedAppConfigDir_id";

    public static final String LoadBalancerID_id = "LoadBalancerID_id";

    public static final String MainDomainList_id = "MainDomainList_id";
    
    public static final String certificate_monitoring = "certificate_monitoring";

    public static final String KeyStorePath = "KeyStorePath";

    public static final String CertAlias = "CertAlias";

    public static final String CertBinary = "CertBinary";

    public static final String Issuer = "Issuer";

    public static final String MD5_FP = "MD5_FP";

    public static final String CertExpiry = "CertExpiry";

    public static final String oracle_fusion_apps_instance_lcm_config_files = "oracle_fusion_apps_instance_lcm_config_files";

    public static final String oracle_fusion_apps_instance_webservices_config_files = "oracle_fusion_apps_instance_webservices_config_files";

    public static final String EXPR_TYPE = "EXPR_TYPE";

    public static final String SRC_ORDER = "SRC_ORDER";

    public static final String DATA_SRC = "DATA_SRC";

    public static final String EXPR_VAL = "EXPR_VAL";

    public static final String FILE_PATH = "FILE_PATH";

    public static final String CONT_SIZE = "CONT_SIZE";

    public static final String HASH = "HASH";

    public static final String CONT = "CONT";

    public static final String ERR_MSG = "ERR_MSG";

    public static final String oracle_fusion_apps_instance_podstatus_POD_STATUS = "oracle_fusion_apps_instance_podstatus_POD_STATUS";

    public static final String oracle_fusion_apps_instance_podstatus_STATUS_MESSAGE = "oracle_fusion_apps_instance_podstatus_STATUS_MESSAGE";

    public static final String oracle_fusion_apps_instance_hashsum_HASH_VALUE = "oracle_fusion_apps_instance_hashsum_HASH_VALUE";

    public static final String oracle_fusion_apps_instance_hashsum_JAR_NAME = "oracle_fusion_apps_instance_hashsum_JAR_NAME";

    /**
     * Last key; its table row resolves to HashSum For Security Policy Jars.
     */
    public static final String jdkjars_hashsum = "jdkjars_hashsum";
}

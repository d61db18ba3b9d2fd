package oracle.sysman.sdkfa.resources.pojo.metadata;

/**
 * This class will store the value for String id EMAGENT_DEFAULT_MESSAGE
 * <p>
 * This class will store the value for String id EMAGENT_DEFAULT_MESSAGE_WITH_KEY
 * <p>
 * This class will store the value for String id EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE
 * <p>
 * This class will store the value for String id EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY
 * <p>
 * This class will store the value for String id fusion_apps_instance_name
 * <p>
 * This class will store the value for String id applTop_id
 * <p>
 * This class will store the value for String id oraclehome_iprop
 * <p>
 * This class will store the value for String id dbConnectString_iprop
 * <p>
 * This class will store the value for String id version_id
 * <p>
 * This class will store the value for String id faMaintenanceLevel_id
 * <p>
 * This class will store the value for String id faBiPversion_id
 * <p>
 * This class will store the value for String id p4faversion_id
 * <p>
 * This class will store the value for String id fapbversion_id
 * <p>
 * This class will store the value for String id faOneOffsVersion_id
 * <p>
 * This class will store the value for String id oracle_fusion_apps_instance_config_files
 * <p>
 * This class will store the value for String id SharedAppConfigDir_id
 * <p>
 * This class will store the value for String id LoadBalancerID_id
 * <p>
 * This class will store the value for String id MainDomainList_id
 * <p>
 * This class will store the value for String id certificate_monitoring
 * <p>
 * This class will store the value for String id KeyStorePath
 * <p>
 * This class will store the value for String id CertAlias
 * <p>
 * This class will store the value for String id CertBinary
 * <p>
 * This class will store the value for String id Issuer
 * <p>
 * This class will store the value for String id MD5_FP
 * <p>
 * This class will store the value for String id CertExpiry
 * <p>
 * This class will store the value for String id oracle_fusion_apps_instance_lcm_config_files
 * <p>
 * This class will store the value for String id oracle_fusion_apps_instance_webservices_config_files
 * <p>
 * This class will store the value for String id EXPR_TYPE
 * <p>
 * This class will store the value for String id SRC_ORDER
 * <p>
 * This class will store the value for String id DATA_SRC
 * <p>
 * This class will store the value for String id EXPR_VAL
 * <p>
 * This class will store the value for String id FILE_PATH
 * <p>
 * This class will store the value for String id CONT_SIZE
 * <p>
 * This class will store the value for String id HASH
 * <p>
 * This class will store the value for String id CONT
 * <p>
 * This class will store the value for String id ERR_MSG
 * <p>
 * This class will store the value for String id oracle_fusion_apps_instance_podstatus_POD_STATUS
 * <p>
 * This class will store the value for String id oracle_fusion_apps_instance_podstatus_STATUS_MESSAGE
 * <p>
 * This class will store the value for String id oracle_fusion_apps_instance_hashsum_HASH_VALUE
 * <p>
 * This class will store the value for String id oracle_fusion_apps_instance_hashsum_JAR_NAME
 * <p>
 * This class will store the value for String id jdkjars_hashsum
 */
public class fusion_apps_instanceMsg_en extends fusion_apps_instanceMsg
{

}

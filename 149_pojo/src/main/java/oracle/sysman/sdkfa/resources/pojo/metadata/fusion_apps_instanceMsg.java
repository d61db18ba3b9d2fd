package oracle.sysman.sdkfa.resources.pojo.metadata;

import java.util.ListResourceBundle;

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
 * This class will store the value for String id faBiPversion_id
 * <p>
 * This class will store the value for String id p4faversion_id
 * <p>
 * This class will store the value for String id fapbversion_id
 * <p>
 * This class will store the value for String id faOneOffsVersion_id
 * <p>
 * This class will store the value for String id faMaintenanceLevel_id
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
public class fusion_apps_instanceMsg extends ListResourceBundle
{

    /**
     * Required method for the ListResourceBundle. This one provides a two dimensional array that has the key values
     * (ids) for a Msg and their associated values
     */
    public Object[][] getContents()
    {
        // The same static array is handed to every caller. Editing it at runtime alters the text
        // for all users of this bundle.
        return contents;
    }

    /**
     * The EMAGENT_DEFAULT messages take positional arguments: the plain form uses {0} and {1}, and
     * the WITH_KEY form uses {0} to {2}. For example, ("CPU", "host1", 90) gives "The value of CPU
     * for host1 is 90". Callers must pass arguments in that order and count, because a missing one
     * leaves the placeholder text in place. applTop_id also appears in the elastic search bundle;
     * each bundle keeps its own copy.
     */
    static final Object[][] contents = {{"EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared"},
    {"fusion_apps_instance_name", "Fusion Instance"},
    {"applTop_id", "Application Top Directory"},
    {"oraclehome_iprop", "Oracle Home"},
    {"dbConnectString_iprop", "Database Connect String"},
    {"version_id", "Version"},
    {"faBiPversion_id", "FA BI Patch Version"},
    {"p4faversion_id", "PFORFA Version"},
    {"fapbversion_id","FA Patch Bundle Version"},
    {"faOneOffsVersion_id", "FA One Offs Version"},
    {"faMaintenanceLevel_id", "FA Maintenance Level"},
    {"oracle_fusion_apps_instance_config_files", "Configuration files for Fusion instance"},
    {"SharedAppConfigDir_id", "Shared Application Configuration Directory"},
    {"LoadBalancerID_id", "Load Balancer ID"},
    {"MainDomainList_id", "Main Domain List"},
    {"certificate_monitoring", "Certificate Monitoring"},
    {"KeyStorePath", "KeyStore File Path"},
    {"CertAlias", "Certificate Alias"},
    {"CertBinary", "Certificate Parsing Tool Path"},
    {"Issuer", "Issuer"},
    {"MD5_FP", "MD5 Fingerprint"},
    {"CertExpiry", "No of days left for expiry of the certificate"},
    {"oracle_fusion_apps_instance_lcm_config_files", "LCM Configuration Files For Fusion Instance"},
    {"oracle_fusion_apps_instance_webservices_config_files", "Web Services Configuration Files For Fusion Instance"},
    {"EXPR_TYPE", "File Expression/OS Command/Query"},
    {"SRC_ORDER", "Source Order"},
    {"DATA_SRC", "Data Source"},
    {"EXPR_VAL", "Expression Value"},
    {"FILE_PATH", "Full File Path"},
    {"CONT_SIZE", "Content Size (bytes)"},
    {"HASH", "Hash"},
    {"CONT", "Content"},
    {"ERR_MSG", "Error Message"},
    {"oracle_fusion_apps_instance_podstatus_POD_STATUS", "Status"},
    {"oracle_fusion_apps_instance_podstatus_STATUS_MESSAGE", "Status Message"},
    {"oracle_fusion_apps_instance_hashsum_HASH_VALUE", "Hash Value"},
    {"oracle_fusion_apps_instance_hashsum_JAR_NAME", "Jar Name"},
    {"jdkjars_hashsum", "HashSum For Security Policy Jars"},
    };

}

package oracle.sysman.emas.mwc.wlaas.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by BaseUtil, ModelMsgUtil and PrepareCreateWLSAdminUserDataStep.
 */
public class MwcWlaasModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADMIN_SERVER_UNAVAILABILITY_ERROR", "Admin server unavailability error" },
        { "CHAR_VALUE_NO", "Char value no" },
        { "CHAR_VALUE_YES", "Char value yes" },
        { "SERVICE_LIFECYCLE_CreateDS_REQ_DESC", "Service lifecycle create DS req desc: {0}" },
        { "SERVICE_LIFECYCLE_Create_REQ_DESC", "Service lifecycle create req desc: {0}" },
        { "SERVICE_LIFECYCLE_DeleteDS_REQ_DESC", "Service lifecycle delete DS req desc: {0}" },
        { "SERVICE_LIFECYCLE_Delete_REQ_DESC", "Service lifecycle delete req desc: {0}" },
        { "SERVICE_LIFECYCLE_DeployApp_REQ_DESC", "Service lifecycle deploy app req desc: {0}" },
        { "SERVICE_LIFECYCLE_EditDS_REQ_DESC", "Service lifecycle edit DS req desc: {0}" },
        { "SERVICE_LIFECYCLE_RedeployApp_REQ_DESC", "Service lifecycle redeploy app req desc: {0}" },
        { "SERVICE_LIFECYCLE_ScaleDown_REQ_DESC", "Service lifecycle scale down req desc: {0}" },
        { "SERVICE_LIFECYCLE_ScaleUp_REQ_DESC", "Service lifecycle scale up req desc: {0}" },
        { "SERVICE_LIFECYCLE_StartApp_REQ_DESC", "Service lifecycle start app req desc: {0}" },
        { "SERVICE_LIFECYCLE_StartInst_REQ_DESC", "Service lifecycle start inst req desc: {0}" },
        { "SERVICE_LIFECYCLE_StopApp_REQ_DESC", "Service lifecycle stop app req desc: {0}" },
        { "SERVICE_LIFECYCLE_StopInst_REQ_DESC", "Service lifecycle stop inst req desc: {0}" },
        { "SERVICE_LIFECYCLE_UndeployApp_REQ_DESC", "Service lifecycle undeploy app req desc: {0}" },
        { "TOPOLOGY_NO_CLUSTER", "Topology no cluster" },
        { "TOPOLOGY_SINGLE_CLUSTER", "Topology single cluster" },
        { "WLAAS_CREATE_INSTANCE_DATASOURCE_DBURL_ERROR", "Wlaas create instance datasource dburl error" },
        { "WLAAS_CREATE_VALIDATION_WLS_USERNAME_SAME_AS_NEWUSERNAME", "Wlaas create validation WLS username same as newusername: {0}" },
        { "WLAAS_DATABASE_PASSWORD_EMPTY_ERROR", "Wlaas database password empty error" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER", "Wlaas template config validation admin server" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER_WITHOUT_SCRIPTS", "Wlaas template config validation admin server without scripts" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_COMMON_PATH", "Wlaas template config validation common path" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_CPU", "Wlaas template config validation CPU" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_ENABLE_HA", "Wlaas template config validation enable HA" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_ENABLE_LBR", "Wlaas template config validation enable lbr" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_ERROR", "Wlaas template config validation error" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_EXPOSE_ADMIN_URL", "Wlaas template config validation expose admin URL" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_HOST_LIST_EMPTY", "Wlaas template config validation host list empty" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_HOST_NOT_FOUND", "Wlaas template config validation host not found" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_JDK_HOME_REQ", "Wlaas template config validation jdk home req" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_MANAGED_SERVER", "Wlaas template config validation managed server" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_MEMORY", "Wlaas template config validation memory" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_FOR_HOST", "Wlaas template config validation named cred for host: {0}" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_HOSTLIST_WITHOUT_SCRIPTS", "Wlaas template config validation named cred hostlist without scripts" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_NOT_FOUND", "Wlaas template config validation named cred not found" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_NULL", "Wlaas template config validation named cred null" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_PRIV_GRANT", "Wlaas template config validation named cred priv grant" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_WITHOUT_HOSTLIST", "Wlaas template config validation named cred without hostlist" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NO_COMMON_PATH_ON_HOSTS", "Wlaas template config validation no common path on hosts" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_NO_VALID_OH_ON_HOST", "Wlaas template config validation no valid oh on host" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_POST_CREATION_COMP_TYPE", "Wlaas template config validation post creation comp type" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_PRE_CREATION_COMP_TYPE", "Wlaas template config validation pre creation comp type" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_RSRC_PROV_COMP_TYPE", "Wlaas template config validation rsrc prov comp type" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_RSRC_SCRIPT_CRED_NULL", "Wlaas template config validation rsrc script cred null" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_RSRC_SCRIPT_HOST_EMPTY", "Wlaas template config validation rsrc script host empty" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_RSRC_SCRIPT_HOST_NOT_FOUND", "Wlaas template config validation rsrc script host not found" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT", "Wlaas template config validation startup argument" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT2", "Wlaas template config validation startup argument 2: {0}, {1}" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT_MAXPERMSIZEVALUE", "Wlaas template config validation startup argument maxpermsizevalue" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT_PERMSIZEVALUE", "Wlaas template config validation startup argument permsizevalue" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT_XMSVALUE", "Wlaas template config validation startup argument xmsvalue" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT_XMXVALUE", "Wlaas template config validation startup argument xmxvalue" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_TOPOLOGY", "Wlaas template config validation topology" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_TOPOLOGY_PROFILE", "Wlaas template config validation topology profile: {0}, {1}" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_VALID_OH_VERSION_ON_HOST", "Wlaas template config validation valid oh version on host: {0}, {1}, {2}" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PASSWD", "Wlaas template config validation WLS passwd" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PASSWD_MATCH", "Wlaas template config validation WLS passwd match" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PASSWD_REQ", "Wlaas template config validation WLS passwd req" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PORT_END", "Wlaas template config validation WLS port end" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PORT_START", "Wlaas template config validation WLS port start" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_USERNAME_REGEX", "Wlaas template config validation WLS username regex" },
        { "WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_USERNAME_REQ", "Wlaas template config validation WLS username req" },
        { "WLAAS_TEMPLATE_EDIT_UPGRADED_ERROR", "Wlaas template edit upgraded error" },
        { "WLAAS_TEMPLATE_GNRL_CLUSTERLESS_MS", "Wlaas template gnrl clusterless ms" },
        { "WLAAS_TEMPLATE_GNRL_COMMOM_MSG", "Wlaas template gnrl commom" },
        { "WLAAS_TEMPLATE_GNRL_MULTICLUSTER", "Wlaas template gnrl multicluster" },
        { "WLAAS_TEMPLATE_GNRL_NULL_VERSION", "Wlaas template gnrl null version" },
        { "WLAAS_TEMPLATE_GNRL_ZERO_MS", "Wlaas template gnrl zero ms" },
        { "WLAAS_TEMPLATE_NO_MULTIPLE_POOLS_SUPPORT", "Wlaas template no multiple pools support" },
      };
}

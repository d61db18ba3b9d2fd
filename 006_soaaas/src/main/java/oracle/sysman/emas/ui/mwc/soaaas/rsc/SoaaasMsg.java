package oracle.sysman.emas.ui.mwc.soaaas.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by SOADPExecutableHandler, SOARequestHandler and SOAServiceTemplateHandler.
 */
public class SoaaasMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CPU_USAGE_RANGE", "CPU usage range" },
        { "CPU_USAGE_TYPE", "CPU usage type" },
        { "HEAP_USAGE_RANGE", "Heap usage range" },
        { "HEAP_USAGE_TYPE", "Heap usage type" },
        { "PORT_RANGE_OUTER_BOUND", "Port range outer bound" },
        { "PORT_RANGE_TYPE", "Port range type" },
        { "PORT_RANGE_VALUES", "Port range values" },
        { "REQUEST_CONFIG_VALIDATION_DB_TARGET_NULL", "Request config validation DB target null" },
        { "REQUEST_CONFIG_VALIDATION_DB_TARGET_TYPE_NULL", "Request config validation DB target type null" },
        { "REQUEST_CONFIG_VALIDATION_SCHEMA_PASSWORD_NULL", "Request config validation schema password null" },
        { "REQUEST_CONFIG_VALIDATION_WL_PASSWORD_NULL", "Request config validation wl password null" },
        { "REQUEST_CONFIG_VALIDATION_WL_USERNAME_NULL", "Request config validation wl username null" },
        { "REQUEST_VALIDATION_ALREADY_STARTED", "Request validation already started" },
        { "REQUEST_VALIDATION_ALREADY_STOPPED", "Request validation already stopped" },
        { "REQUEST_VALIDATION_START_IN_PROGRESS", "Request validation start in progress" },
        { "REQUEST_VALIDATION_STOP_IN_PROGRESS", "Request validation stop in progress" },
        { "SCALEDOWN_NUMBER_SERVERS_VALIDATE", "Scaledown number servers validate: {0}" },
        { "SCALE_DOWN_PARENT_REQUEST_DETAILS_ERROR", "Scale down parent request details error" },
        { "SCALE_UP_DOWN_NUMBER_SERVERS_NULL", "Scale up down number servers null" },
        { "SCALE_UP_DOWN_NUMBER_SERVERS_WRONG_FORMAT", "Scale up down number servers wrong format" },
        { "SERVICE_REQUEST_NAME_INVALID_CHARACTERS", "Service request name invalid characters" },
        { "SERVICE_REQUEST_WL_USERNAME_MATCHES_ADMIN", "Service request wl username matches admin" },
        { "SSA_USER_PROFILE_ACCESS_ISSUE", "SSA user profile access issue" },
        { "TEMPLATE_CONFIG_DOMAIN_PATH_VALIDATION", "Template config domain path validation" },
        { "TEMPLATE_CONFIG_JDK_PATH_VALIDATION", "Template config jdk path validation" },
        { "TEMPLATE_CONFIG_MW_PATH_VALIDATION", "Template config mw path validation" },
        { "TEMPLATE_CONFIG_SHARED_LOCATION_VALIDATION", "Template config shared location validation" },
        { "TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER", "Template config validation admin server" },
        { "TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER_0_OR_1", "Template config validation admin server 0 or 1" },
        { "TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER_WITHOUT_SCRIPTS", "Template config validation admin server without scripts" },
        { "TEMPLATE_CONFIG_VALIDATION_CPU_USAGE_REQ", "Template config validation CPU usage req" },
        { "TEMPLATE_CONFIG_VALIDATION_DOMAIN_HOME_REQ", "Template config validation domain home req" },
        { "TEMPLATE_CONFIG_VALIDATION_ERROR", "Template config validation error" },
        { "TEMPLATE_CONFIG_VALIDATION_FMW_BASE_REQ", "Template config validation fmw base req" },
        { "TEMPLATE_CONFIG_VALIDATION_HEAP_USAGE_REQ", "Template config validation heap usage req" },
        { "TEMPLATE_CONFIG_VALIDATION_HOST_LIST_EMPTY", "Template config validation host list empty" },
        { "TEMPLATE_CONFIG_VALIDATION_HOST_NOT_FOUND", "Template config validation host not found" },
        { "TEMPLATE_CONFIG_VALIDATION_IS_LBR_0_OR_1", "Template config validation is lbr 0 or 1" },
        { "TEMPLATE_CONFIG_VALIDATION_IS_LBR_NULL", "Template config validation is lbr null" },
        { "TEMPLATE_CONFIG_VALIDATION_JDK_HOME_REQ", "Template config validation jdk home req" },
        { "TEMPLATE_CONFIG_VALIDATION_LOAD_BALANCER", "Template config validation load balancer" },
        { "TEMPLATE_CONFIG_VALIDATION_MANAGED_SERVER", "Template config validation managed server" },
        { "TEMPLATE_CONFIG_VALIDATION_MANAGED_SERVER_0_OR_1", "Template config validation managed server 0 or 1" },
        { "TEMPLATE_CONFIG_VALIDATION_MANAGED_SERVER_WITHOUT_SCRIPTS", "Template config validation managed server without scripts" },
        { "TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_FOR_HOST", "Template config validation named cred for host: {0}" },
        { "TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_HOSTLIST_WITHOUT_SCRIPTS", "Template config validation named cred hostlist without scripts" },
        { "TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_NOT_FOUND", "Template config validation named cred not found" },
        { "TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_NULL", "Template config validation named cred null" },
        { "TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_PRIV_GRANT", "Template config validation named cred priv grant" },
        { "TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_WITHOUT_HOSTLIST", "Template config validation named cred without hostlist" },
        { "TEMPLATE_CONFIG_VALIDATION_PORT_RANGE_END_REQ", "Template config validation port range end req" },
        { "TEMPLATE_CONFIG_VALIDATION_PORT_RANGE_START_REQ", "Template config validation port range start req" },
        { "TEMPLATE_CONFIG_VALIDATION_POST_CREATION_COMP_TYPE", "Template config validation post creation comp type" },
        { "TEMPLATE_CONFIG_VALIDATION_PRE_CREATION_COMP_TYPE", "Template config validation pre creation comp type" },
        { "TEMPLATE_CONFIG_VALIDATION_SERVER_STARTUP_ARGS", "Template config validation server startup args" },
        { "TEMPLATE_CONFIG_VALIDATION_WLS_PASSWORD_REQ", "Template config validation WLS password req" },
        { "TEMPLATE_CONFIG_VALIDATION_WLS_USERNAME_REQ", "Template config validation WLS username req" },
        { "TEMPLATE_CONFIG_VALIDATION_WLS_USER_NAME_MISMATCH", "Template config validation WLS user name mismatch" },
        { "TEMPLATE_CONFIG_VALIDATION_WORK_DIR_REQ", "Template config validation work dir req" },
        { "TEMPLATE_CONFIG_WORK_DIR_PATH_VALIDATION", "Template config work dir path validation" },
        { "TEMPLATE_GENERAL_VALIDATION_BITLESS_PROFILE", "Template general validation bitless profile" },
        { "TEMPLATE_GENERAL_VALIDATION_MISSING_PROFILE", "Template general validation missing profile" },
        { "TEMPLATE_GENERAL_VALIDATION_MULTI_CLUSTER", "Template general validation multi cluster" },
        { "TEMPLATE_GENERAL_VALIDATION_NO_CLUSTER", "Template general validation no cluster" },
        { "TEMPLATE_GENERAL_VALIDATION_PROFILE_TYPE", "Template general validation profile type" },
        { "TEMPLATE_RSC_PROV_VALIDATION_CFW_CONTEXT", "Template rsc prov validation cfw context" },
        { "TEMPLATE_RSC_PROV_VALIDATION_ONE_ZONE_ONE_POOL", "Template rsc prov validation one zone one pool" },
        { "TEMPLATE_RSC_PROV_VALIDATION_POOL_SELECTED", "Template rsc prov validation pool selected" },
      };
}

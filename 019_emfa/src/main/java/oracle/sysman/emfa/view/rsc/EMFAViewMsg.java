package oracle.sysman.emfa.view.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by EMFAIntegration, FAHomeView and FusionClusterAppHomeView.
 */
public class EMFAViewMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADMIN_SERVER_HOST_CREDENTIALS_ERROR", "Admin server host credentials error" },
        { "ADMIN_SERVER_HOST_CREDENTIALS_REQUIRED", "Admin server host credentials required" },
        { "AVAILABILITY_STATUS", "Availability status" },
        { "CANT_CONNECT_WLS", "Cant connect WLS" },
        { "CLUSTER_DETAILS", "Cluster details" },
        { "COMPLIANCE", "Compliance" },
        { "DEPLOYMENT_PROCEDURE_SUBMISSION_ERROR", "Deployment procedure submission error" },
        { "DESTINATION_HOSTS_DETAILS_REQUIRED", "Destination hosts details required" },
        { "DESTINATION_HOST_CREDENTIALS_ERROR", "Destination host credentials error" },
        { "DESTINATION_HOST_CREDENTIALS_REQUIRED", "Destination host credentials required" },
        { "DOMAIN_CREDENTIALS_ERROR", "Domain credentials error" },
        { "DOMAIN_CREDENTIALS_REQUIRED", "Domain credentials required" },
        { "DOMAIN_LOCATION", "Domain location" },
        { "ESS_ACTIVITY_HEADER_TEXT", "Ess activity header" },
        { "FUSION_MIDDLEWARE_HOME", "Fusion middleware home" },
        { "GENERIC_PRODUCT_NODE", "Generic product node" },
        { "HOST_CREDENTIAL_ERROR", "Host credential error: {0}, {1}" },
        { "HOST_LOGIN_ERROR", "Host login error: {0}, {1}, {2}" },
        { "HOST_TARGETS_REQUIRED", "Host targets required" },
        { "INFRA_BI_LBL", "Infra bi" },
        { "INFRA_IDM_LBL", "Infra idm" },
        { "INFRA_OSN_LBL", "Infra osn" },
        { "INFRA_WEB_CHAT_LBL", "Infra web chat" },
        { "INITIALIZE_CREDENTIALS_ERROR", "Initialize credentials error" },
        { "INVALID_PORT", "Invalid port" },
        { "INVALID_SERVER_NAME", "Invalid server name" },
        { "MOST_REQUESTED", "Most requested" },
        { "NEW_HOST_DETAILS", "New host details" },
        { "NON_EXISTENT_SERVER_NAMES_REQUIRED", "Non existent server names required" },
        { "NON_EXISTENT_SERVER_PORTS_REQUIRED", "Non existent server ports required" },
        { "NO_FUSION_APPLICATION_TARGETS_FOUND", "No fusion application targets found" },
        { "OHS_SCALEOUT_PHASE_NAME", "OHS scaleout phase name" },
        { "ORACLE_HOME_HOST", "Oracle home host" },
        { "ORACLE_HOME_VALUE", "Oracle home value" },
        { "ORACLE_TARGET_NAME", "Oracle target name" },
        { "ORACLE_TARGET_TYPE", "Oracle target type" },
        { "PATCHES", "Patches" },
        { "PERFORMANCE", "Performance" },
        { "PROCEDURE_ACTIVITY", "Procedure activity" },
        { "PRODUCTS_SEARCH_NODE", "Products search node" },
        { "PRODUCTS_TOPOLOGY", "Products topology" },
        { "PRODUCT_FAMILIES_SEARCH_NODE", "Product families search node" },
        { "PRODUCT_FAMILY_SEARCH_NODE", "Product family search node" },
        { "RESTORE_CHARTS_CONF", "Restore charts conf" },
        { "SCALE_OUT", "Scale out" },
        { "SCALE_OUT_FUSION_APPLICATION_INSTANCE", "Scale out fusion application instance" },
        { "SCALE_OUT_RESULT", "Scale out result" },
        { "SCALE_OUT_RESULT_MESSAGE1", "Scale out result message 1" },
        { "SCALE_OUT_RESULT_MESSAGE2", "Scale out result message 2" },
        { "SCALE_OUT_SELECTIONS", "Scale out selections" },
        { "SCALE_OUT_SUCCESS3", "Scale out success 3: {0}" },
        { "SELECT_ADMIN_SERVER_HOST_CREDENTIALS", "Select admin server host credentials" },
        { "SELECT_DESTINATION_HOST_CREDENTIALS", "Select destination host credentials" },
        { "SELECT_DESTINATION_WEB_SERVER_HOST_CREDENTIALS", "Select destination web server host credentials" },
        { "SELECT_OHS_HOST_CREDENTIALS", "Select OHS host credentials" },
        { "SELECT_SOURCE_WEB_SERVER_HOST_CREDENTIALS", "Select source web server host credentials" },
        { "SELECT_WEBLOGIC_ADMIN_CREDENTIALS", "Select weblogic admin credentials" },
        { "SERVER_NAME_MATCHES_DOMAIN_NAME", "Server name matches domain name" },
        { "SERVICE_SEARCH_NODE", "Service search node" },
        { "SOA_ACTIVITY", "SOA activity" },
        { "SOURCE_WEB_SERVER_HOST_CREDENTIALS_REQUIRED", "Source web server host credentials required" },
        { "SOURCE_WEB_SERVER_HOST_NAME_REQUIRED", "Source web server host name required" },
        { "SOURCE_WEB_SERVER_TARGET_REQUIRED", "Source web server target required" },
        { "SSH_NA", "SSH na" },
        { "SUMMARY", "Summary" },
        { "TOO_MANY_FUSION_APPLICATION_COMPONENTS", "Too many fusion application components: {0}, {1}" },
        { "UNIQUE_SERVER_NAMES_REQUIRED", "Unique server names required" },
        { "UNIQUE_SERVER_PORTS_REQUIRED", "Unique server ports required" },
        { "VIOLATIONS", "Violations" },
        { "WEB_SERVER_HOST_CREDENTIALS_ERROR", "Web server host credentials error" },
        { "WEB_SERVER_HOST_CREDENTIALS_REQUIRED", "Web server host credentials required" },
        { "WEB_SERVER_HOST_NAMES_REQUIRED", "Web server host names required" },
        { "WEB_SERVER_TARGETS_NOT_UNIQUE", "Web server targets not unique" },
        { "WEB_SERVER_TARGETS_REQUIRED", "Web server targets required" },
      };
}

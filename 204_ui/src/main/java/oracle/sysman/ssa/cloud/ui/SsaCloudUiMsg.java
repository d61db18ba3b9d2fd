package oracle.sysman.ssa.cloud.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SSACloudModelUtil, SsaCloudUiUtil and ZoneRegionView.
 */
public class SsaCloudUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CPU_UTILIZATION", "CPU utilization" },
        { "MEMORY_UTILIZATION", "Memory utilization" },
        { "SSA_ADMIN_DELETE_ERR", "SSA admin delete err" },
        { "SSA_ADMIN_DELETE_ERR_MSG", "SSA admin delete err" },
        { "SSA_ADMIN_REQUEST_AVERAGE_PROCESS_TIME", "SSA admin request average process time" },
        { "SSA_ADMIN_REQUEST_AVERAGE_WAIT_TIME", "SSA admin request average wait time" },
        { "SSA_ADMIN_REQUEST_COMPLETED_REQUEST", "SSA admin request completed request: {0}, {1}, {2}, {3}, {4}, {5}" },
        { "SSA_ADMIN_REQUEST_COMPLETED_SUMMARY_BOX", "SSA admin request completed summary box" },
        { "SSA_ADMIN_REQUEST_FAILED_REQUEST", "SSA admin request failed request: {0}, {1}, {2}" },
        { "SSA_ADMIN_REQUEST_FAILED_SUMMARY_BOX", "SSA admin request failed summary box" },
        { "SSA_ADMIN_REQUEST_LATEST_FAILED_BOX", "SSA admin request latest failed box" },
        { "SSA_ADMIN_REQUEST_LATEST_PENDING_BOX", "SSA admin request latest pending box" },
        { "SSA_ADMIN_REQUEST_OLDEST_RUNNING_BOX", "SSA admin request oldest running box" },
        { "SSA_ADMIN_REQUEST_PARTIALSUC_SUMMARY_BOX", "SSA admin request partialsuc summary box" },
        { "SSA_ADMIN_REQUEST_PARTIAL_SUCCESSFUL_REQUEST", "SSA admin request partial successful request: {0}, {1}, {2}" },
        { "SSA_ADMIN_REQUEST_SUCCESSFUL_REQUEST", "SSA admin request successful request: {0}, {1}, {2}" },
        { "SSA_ADMIN_REQUEST_SUCCESS_SUMMARY_BOX", "SSA admin request success summary box" },
        { "SSA_ADMIN_REQUEST_ZONE_REQUEST_PROCESSTIME_TOOLTIPS", "SSA admin request zone request processtime tooltips: {0}, {1}, {2}" },
        { "SSA_ADMIN_REQUEST_ZONE_REQUEST_WAITTIME_TOOLTIPS", "SSA admin request zone request waittime tooltips: {0}, {1}, {2}" },
        { "SSA_CLOUDADMIN_HOME_FAILED_REQ", "SSA cloudadmin home failed req" },
        { "SSA_CLOUDADMIN_HOME_IN_PROGRESS_REQ", "SSA cloudadmin home in progress req" },
        { "SSA_CLOUDADMIN_HOME_PARTIALLYSUC_REQ", "SSA cloudadmin home partiallysuc req" },
        { "SSA_CLOUDADMIN_HOME_REQUEST_STATUS_TOOLTIP", "SSA cloudadmin home request status tooltip: {0}, {1}" },
        { "SSA_CLOUDADMIN_HOME_SCHEDULED_REQ", "SSA cloudadmin home scheduled req" },
        { "SSA_CLOUDADMIN_HOME_SUCCESSFUL_REQ", "SSA cloudadmin home successful req" },
        { "SSA_CLOUDADMIN_HOME_VIEW_HOSTS_VALUE", "SSA cloudadmin home view hosts value" },
        { "SSA_CLOUDADMIN_TOTAL_NUMBER_HOSTS", "SSA cloudadmin total number hosts" },
        { "SSA_CLOUDADMIN_TOTAL_NUMBER_ORACLE_VM_SERVERS", "SSA cloudadmin total number oracle VM servers" },
        { "SSA_CLOUD_HOME_GENERAL_OTHER_TARGET_STATUS", "SSA cloud home general other target status" },
        { "SSA_CLOUD_HOME_VIEW_PRIV_ERROR", "SSA cloud home view priv error" },
        { "SSA_CLOUD_SELF_SERVICE_ZONE_CREATE_PRIV_ERROR", "SSA cloud self service zone create priv error" },
        { "SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_CONFIRM", "SSA cloud self service zone delete confirm: {0}" },
        { "SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_ERROR", "SSA cloud self service zone delete error" },
        { "SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_POOL_EXIST_ERROR", "SSA cloud self service zone delete pool exist error" },
        { "SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_PRIV_ERROR", "SSA cloud self service zone delete priv error" },
        { "SSA_CLOUD_SELF_SERVICE_ZONE_DELETE_SUC", "SSA cloud self service zone delete suc: {0}" },
        { "SSA_CLOUD_SELF_SERVICE_ZONE_EDIT_PRIV_ERROR", "SSA cloud self service zone edit priv error" },
        { "SSA_CLOUD_SETUP_CREATE_VRP_DEPL_PLAN_ERR_MSG", "SSA cloud setup create vrp depl plan err" },
        { "SSA_CLOUD_SETUP_CREATE_VRP_DEPL_PLAN_TITLE", "SSA cloud setup create vrp depl plan title" },
        { "SSA_CLOUD_SETUP_CREATE_VRP_HEADER", "SSA cloud setup create vrp header" },
        { "SSA_CLOUD_SETUP_CREATE_VRP_INSTRUCTION", "SSA cloud setup create vrp instruction" },
        { "SSA_CLOUD_SETUP_CREATE_VRP_TITLE", "SSA cloud setup create vrp title" },
        { "SSA_CLOUD_SETUP_EDIT_VRP_HEADER", "SSA cloud setup edit vrp header" },
        { "SSA_CLOUD_SETUP_EDIT_VRP_INSTRUCTION", "SSA cloud setup edit vrp instruction" },
        { "SSA_CLOUD_SETUP_EDIT_VRP_TITLE", "SSA cloud setup edit vrp title" },
        { "SSA_CLOUD_SETUP_OVM_ZONE_TGTSEL", "SSA cloud setup OVM zone tgtsel" },
        { "SSA_CLOUD_SETUP_PHYSICAL_ZONE_TGTSEL", "SSA cloud setup physical zone tgtsel" },
        { "SSA_SETUP_POOL_CREATE_DEPLOYMENT_PLAN_NOT_SELECTED_ERROR", "SSA setup pool create deployment plan not selected error" },
        { "SSA_SETUP_POOL_CREATE_FAILURE_SUMMARY", "SSA setup pool create failure summary" },
        { "SSA_SETUP_POOL_CREATE_INVALID_NAME_ERROR", "SSA setup pool create invalid name error" },
        { "SSA_SETUP_POOL_CREATE_OVM_ZONE_NOT_SELECTED_ERROR", "SSA setup pool create OVM zone not selected error" },
        { "SSA_SETUP_POOL_CREATE_SELF_SERVICE_ZONE_NOT_SELECTED_ERROR", "SSA setup pool create self service zone not selected error" },
      };
}

package oracle.sysman.ssa.taas.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by OltI18nUtil, ReportLocalizer and TDMServiceHelper.
 */
public class SsaTaasModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ASSET_MGMT_EXCEPTION", "Asset mgmt exception" },
        { "ASSET_MGMT_METADATA_REGISTER", "Asset mgmt metadata register" },
        { "ASSET_MGMT_READ_SCN_EXCEPTION", "Asset mgmt read scn exception" },
        { "ASSET_MGMT_STORAGE_CONFIGURATION", "Asset mgmt storage configuration" },
        { "An error encountered while updating trial", "An error encountered while updating trial" },
        { "EXCEPTION_CONTEXT_NOT_SET", "Exception context not set" },
        { "EXCEPTION_CONTEXT_SET_ERROR", "Exception context set error" },
        { "EXCEPTION_TAASAGENTMGMT_ADD_TD_AGENTS", "Exception taasagentmgmt add td agents: {0}" },
        { "EXCEPTION_TAASAGENTMGMT_CALCULATE_AGENT_MACHINE", "Exception taasagentmgmt calculate agent machine" },
        { "EXCEPTION_TAASAGENTMGMT_EVALUATION_TESTDRIVER_UNKNOWN", "Exception taasagentmgmt evaluation testdriver unknown" },
        { "EXCEPTION_TAASAGENTMGMT_MOVE_TD_AGENTS", "Exception taasagentmgmt move td agents: {0}, {1}" },
        { "EXCEPTION_TAASAGENTMGMT_MOVE_TD_AGENTS_VERSION_COMPATIBLE", "Exception taasagentmgmt move td agents version compatible: {0}, {1}" },
        { "EXCEPTION_TAASAGENTMGMT_RECALL_TD_AGENTS", "Exception taasagentmgmt recall td agents: {0}" },
        { "EXCEPTION_TAASAGENTMGMT_RECALL_TD_AGENTS_IN_USING", "Exception taasagentmgmt recall td agents in using: {0}" },
        { "EXCEPTION_TAASAGENTMGMT_REMOVE_TD_AGENTS", "Exception taasagentmgmt remove td agents: {0}" },
        { "EXCEPTION_TAASAGENTMGMT_TESTDRIVER_NONE_AGENT_DP", "Exception taasagentmgmt testdriver none agent DP: {0}" },
        { "EXCEPTION_TAASAGENTMGMT_TEST_DRIVER_TYPE", "Exception taasagentmgmt test driver type: {0}" },
        { "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_LISTVMS", "Exception taas test driver instance listvms: {0}" },
        { "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_RESTART", "Exception taas test driver instance restart: {0}" },
        { "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_RETIRE", "Exception taas test driver instance retire: {0}" },
        { "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_START", "Exception taas test driver instance start: {0}" },
        { "EXCEPTION_TAAS_TEST_DRIVER_INSTANCE_STOP", "Exception taas test driver instance stop: {0}" },
        { "EXCEPTION_TEST_DRIVER_TYPE_NOT_FOUND", "Exception test driver type not found: {0}" },
        { "EXCEPTION_TEST_DRV_CANNOT_DELETE", "Exception test drv cannot delete" },
        { "EXCEPTION_TEST_DRV_UNPUBLISH_DELETE", "Exception test drv unpublish delete" },
        { "Error while creating the AWR report", "Error while creating the AWR report" },
        { "Error while reading asset details", "Error while reading asset details" },
        { "Error while reading test details", "Error while reading test details" },
        { "Error while retrieving AWR report", "Error while retrieving AWR report" },
        { "TAAS_APPLICATION_DELETE", "Taas application delete" },
        { "TAAS_INSTANCE_TYPE_ENV_INS", "Taas instance type env ins" },
        { "TAAS_INSTANCE_TYPE_TD_INS", "Taas instance type td ins" },
        { "TAAS_REPORT_OLT_SUMMARY_DATABASE_ACCESS_ERROR", "Taas report olt summary database access error" },
        { "TAAS_REPORT_OLT_SUMMARY_SEC_NANE", "Taas report olt summary sec nane" },
        { "TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_EM", "Taas report olt trial metric root EM" },
        { "TAAS_REPORT_OLT_TRIAL_METRIC_ROOT_OLT", "Taas report olt trial metric root olt" },
        { "TAAS_TARGET_DELETED", "Taas target deleted" },
        { "TAAS_TESTASSET_DELETE_NOT_PUBLISHED", "Taas testasset delete not published" },
        { "TAAS_TESTDRIVER_DELETE_NOT_PUBLISHED", "Taas testdriver delete not published" },
        { "TAAS_TEST_ASSET_CNT", "Taas test asset cnt" },
        { "TAAS_TEST_DELETE_NOT_PUBLISHED", "Taas test delete not published" },
        { "TAAS_TEST_DRIVER_TYPE_DELETE", "Taas test driver type delete" },
        { "TAAS_TEST_ENV_DELETE_NOT_PUBLISHED", "Taas test env delete not published" },
        { "TAAS_TEST_TESTDRIVER_CNT", "Taas test testdriver cnt" },
        { "fail to grant Permission", "fail to grant Permission" },
      };
}

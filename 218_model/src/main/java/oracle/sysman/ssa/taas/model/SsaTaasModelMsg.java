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
        { "OFT_EXEC_RESULT_1", "OFT exec result 1" },
        { "OFT_EXEC_RESULT_2", "OFT exec result 2" },
        { "OFT_EXEC_RESULT_3", "OFT exec result 3" },
        { "OFT_EXEC_RESULT_4", "OFT exec result 4" },
        { "OFT_EXEC_STATUS_1", "OFT exec status 1" },
        { "OFT_EXEC_STATUS_2", "OFT exec status 2" },
        { "OFT_EXEC_STATUS_3", "OFT exec status 3" },
        { "OFT_EXEC_STATUS_4", "OFT exec status 4" },
        { "OFT_EXEC_STATUS_5", "OFT exec status 5" },
        { "OFT_EXEC_STATUS_6", "OFT exec status 6" },
        { "OFT_STEP_RESULT_0", "OFT step result 0" },
        { "OFT_STEP_RESULT_10", "OFT step result 10" },
        { "OFT_STEP_RESULT_20", "OFT step result 20" },
        { "OFT_STEP_RESULT_30", "OFT step result 30" },
        { "OFT_STEP_RESULT_40", "OFT step result 40" },
        { "OFT_TRIAL_RESULT_STATUS_1", "OFT trial result status 1" },
        { "OFT_TRIAL_RESULT_STATUS_2", "OFT trial result status 2" },
        { "OFT_TRIAL_RESULT_STATUS_3", "OFT trial result status 3" },
        { "OFT_TRIAL_RESULT_STATUS_4", "OFT trial result status 4" },
        { "TAAS_APPLICATION_DELETE", "Taas application delete" },
        { "TAAS_INSTANCE_TYPE_ENV_INS", "Taas instance type env ins" },
        { "TAAS_INSTANCE_TYPE_TD_INS", "Taas instance type td ins" },
        { "TAAS_REPORT_OLT_SUMMARY_DATABASE_ACCESS_ERROR", "Taas report olt summary database access error" },
        { "TAAS_REPORT_OLT_SUMMARY_ILLEGAL_PARAMETERS_ERROR", "Taas report olt summary illegal parameters error" },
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
        { "TRIAL_STATUS_10", "Trial status 10" },
        { "TRIAL_STATUS_11", "Trial status 11" },
        { "TRIAL_STATUS_12", "Trial status 12" },
        { "TRIAL_STATUS_20", "Trial status 20" },
        { "TRIAL_STATUS_21", "Trial status 21" },
        { "TRIAL_STATUS_30", "Trial status 30" },
        { "TRIAL_STATUS_31", "Trial status 31" },
        { "TRIAL_STATUS_32", "Trial status 32" },
        { "TRIAL_STATUS_33", "Trial status 33" },
        { "TRIAL_STATUS_34", "Trial status 34" },
        { "TRIAL_STATUS_35", "Trial status 35" },
        { "TRIAL_STATUS_40", "Trial status 40" },
        { "TRIAL_STATUS_41", "Trial status 41" },
        { "TRIAL_STATUS_50", "Trial status 50" },
        { "fail to grant Permission", "fail to grant Permission" },
      };
}

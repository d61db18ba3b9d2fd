package oracle.sysman.ssa.taascloudapi.pojo;

import java.util.ListResourceBundle;

/**
 * Default messages read by MessageUtil.
 */
public class SsaTaasCloudApiPojoMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "BOTH_ENVIRONMENT_TARGET_VALIDATION_ERROR", "Both environment target validation error" },
        { "CUSTOM_PROPERTIES_NAME_UNKNOWN_VALIDATION_ERROR", "Custom properties name unknown validation error: {0}" },
        { "DATE_AFTER_ANOTHER_REQUIRED_ERROR", "Date after another required error: {0}, {1}" },
        { "DATE_AFTER_CURRENT_REQUIRED_ERROR", "Date after current required error: {0}" },
        { "ENTITY_DELETE_MESSAGE", "Entity delete: {0}, {1}" },
        { "ENTITY_NOT_FOUND_MESSAGE", "Entity not found: {0}, {1}" },
        { "ENVIRONMENT_INSTANCE_UNMATHC_VALIDATION_ERROR", "Environment instance unmathc validation error" },
        { "ENVIRONMENT_INSTANCE_VALIDATION_ERROR", "Environment instance validation error" },
        { "FORBIDDEN_OPERATION_MESSAGE", "Forbidden operation" },
        { "INSTANCE_NAME_VALIDATION_ERROR", "Instance name validation error" },
        { "INSTANCE_OPERATION_PARAM_AGENT_COUNT_DES", "Instance operation param agent count des" },
        { "INSTANCE_OPERATION_PARAM_AGENT_GUID_DES", "Instance operation param agent guid des" },
        { "INSTANCE_REFERENCE_ERROR_MESSAGE", "Instance reference error" },
        { "INTERNAL_ERROR_MESSAGE", "Internal error" },
        { "INVALID_PASSWORD_ERROR", "Invalid password error" },
        { "MULTI_ASSETS_NOT_SUPPORTED", "Multi assets not supported" },
        { "NAME_EXISTED_VALIDATION_ERROR", "Name existed validation error" },
        { "OLT_END_CONDITION_OPTION_1_VALIDATION_ERROR", "Olt end condition option 1 validation error" },
        { "OLT_END_CONDITION_OPTION_2_VALIDATION_ERROR", "Olt end condition option 2 validation error" },
        { "OLT_END_CONDITION_OPTION_UNKNOWN_VALIDATION_ERROR", "Olt end condition option unknown validation error: {0}" },
        { "OLT_RAMPUP_OPTION_1_VALIDATION_ERROR", "Olt rampup option 1 validation error" },
        { "OLT_RAMPUP_OPTION_2_VALIDATION_ERROR", "Olt rampup option 2 validation error" },
        { "OLT_RAMPUP_OPTION_3_VALIDATION_ERROR", "Olt rampup option 3 validation error" },
        { "OLT_RAMPUP_OPTION_4_VALIDATION_ERROR", "Olt rampup option 4 validation error" },
        { "OLT_RAMPUP_OPTION_UNKNOWN_VALIDATION_ERROR", "Olt rampup option unknown validation error: {0}" },
        { "OLT_SCENARIO_END_CONDITION_LABEL1", "Olt scenario end condition label 1" },
        { "OLT_SCENARIO_END_CONDITION_LABEL2", "Olt scenario end condition label 2" },
        { "OLT_SCENARIO_RAMPUP_LABEL1", "Olt scenario rampup label 1" },
        { "OLT_SCENARIO_RAMPUP_LABEL2", "Olt scenario rampup label 2" },
        { "OLT_SCENARIO_RAMPUP_LABEL3", "Olt scenario rampup label 3" },
        { "OLT_SCENARIO_RAMPUP_LABEL4", "Olt scenario rampup label 4" },
        { "OLT_SCRIPT_DUPLICATE_NAME_VALIDATION_ERROR", "Olt script duplicate name validation error: {0}" },
        { "OLT_SCRIPT_NAME_VALIDATION_ERROR", "Olt script name validation error: {0}" },
        { "OLT_SCRIPT_VU_COUNT_VALIDATION_ERROR", "Olt script vu count validation error: {0}" },
        { "OPERATION_SUBMISSION_MESSAGE", "Operation submission" },
        { "REQUIRED_ATTRIBUTE_MESSAGE", "Required attribute: {0}" },
        { "RESPONSE_STATUS_COMMON_NO_CONTENT_MESSAGE", "Response status common no content" },
        { "SCHEDUALED_START_TIME_VALIDATION_ERROR", "Schedualed start time validation error" },
        { "TAAS_OFT_CHILD_SCRIPT", "Taas oft child script" },
        { "TAAS_OFT_MAIN_SCRIPT", "Taas oft main script" },
        { "TEST_ASSET_REQUIRED_VALIDATION_ERROR", "Test asset required validation error" },
        { "TEST_ASSET_TD_TYPE_UNMATCH_VALIDATION_ERROR", "Test asset td type unmatch validation error" },
        { "TEST_DRIVER_INSTANCE_UNMATHC_VALIDATION_ERROR", "Test driver instance unmathc validation error" },
        { "TEST_DRIVER_INSTANCE_VALIDATION_ERROR", "Test driver instance validation error" },
        { "TEST_NAME_VALIDATION_ERROR", "Test name validation error" },
        { "TRIAL_NAME_VALIDATION_ERROR", "Trial name validation error" },
        { "TRIAL_TEST_NO_ENV", "Trial test no env" },
        { "UNKNOWN_DATE_FAORMAT_ERROR", "Unknown date faormat error: {0}" },
        { "UNKNOWN_REPLACE_URL_TYPE_VALIDATION_ERROR", "Unknown replace URL type validation error: {0}" },
        { "UNSUPPORT_REPLACE_URL_TYPE_VALIDATION_ERROR", "Unsupport replace URL type validation error: {0}" },
        { "UPDATE_CHANGE_TEST_DRIVER_TYPE_ERROR", "Update change test driver type error" },
      };
}

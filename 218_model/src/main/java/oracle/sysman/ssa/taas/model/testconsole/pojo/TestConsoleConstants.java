/*
 * Shared string keys and integer codes for the test console model, kept as public static final
 * fields so every caller reads the same values; TestConsoleAccessManager, for example, reads
 * SYSTEM_GUID from a test.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

/**
 * Purpose     : Holds the test console constants 
 */
public class TestConsoleConstants
{
  public static final String TEST_CONSOLE_AM_NAME = "oracle.sysman.ssa.taas.model.testconsole.applicationModule.TestConsoleAM";
  public static final String TEST_CONSOLE_AM_CONFIG = "TestConsoleAMLocal";
  // Status code of 0 is used when the row is newly inserted.
  public static final int STATUS_DEFAULT = 0;
  // Status code of 99 is used when the row has been soft deleted.
  public static final int STATUS_DELETED = 99;
  
  /**
   * The trial deleted flag uses 1 and 0, which are separate from the row status codes above where
   * 99 marks a soft delete, so the two sets must not be mixed.
   */
  public static final int TRIAL_DELETED_TRUE  = 1;
  public static final int TRIAL_DELETED_FALSE = 0;
  
  // edit details user modifies before running the scripts
  public static final String OLT_ASSET_EDITABLE_END_CONDITION = "OLT_EDITABLE_END_CONDITION";
  public static final String OLT_ASSET_EDITABLE_RAMPUP        = "OLT_EDITABLE_RAMPUP";
  public static final String OLT_ASSET_EDITABLE_VU            = "OLT_EDITABLE_VU";
  public static final String OLT_REPLACE_URL                  = "OLT_REPLACE_URL";
  
  // Custom params keys
  public static final String DRIVER_ID                = "DRIVER_ID";
  public static final String TRIAL_OLT_SCRIPT_VU      = "TRIAL_OLT_SCRIPT_VU";
  public static final String TRIAL_OLT_RAMPUP         = "TRIAL_OLT_RAMPUP";
  public static final String TRIAL_END_SPEC           = "TRIAL_END_SPEC";
  public static final String SESSION_NAME             = "SESSION_NAME";
  public static final String SESSION_START_TIME       = "SESSION_START_TIME";
  /**
   * The stored key is DEPLOYMENT_PROC_INST_ID rather than the field name, so any lookup by literal
   * string must use that value.
   */
  public static final String TRIAL_DPROC_INST_ID      = "DEPLOYMENT_PROC_INST_ID";
  public static final String TRIAL_EXEC_LOGS          = "TRIAL_EXEC_LOGS";
  public static final String TRIAL_SCHEDULE_TIME      = "TRIAL_SCHEDULE_TIME";
  public static final String ENVIRONMENT_ID           = "ENVIRONMENT_ID";
  /**
   * getCanShareUserRoleforTest reads this key from a test whose environment ID is -1 and uses it
   * to fetch the roles and users for that system in place of environment grants.
   */
  public static final String SYSTEM_GUID              = "SYSTEM_GUID";
  public static final String SERVER_GUID              = "SERVER_GUID";
  public static final String EXISTING_SYSTEM          = "EXISTING_SYSTEM";
  public static final String CUSTOM_TRIAL_RESULT      = "CUSTOM_TRIAL_RESULT";
  public static final String CUSTOM_TRIAL_RESULT_ZIP  = "CUSTOM_TRIAL_RESULT_ZIP";
  public static final String CUSTOM_PARAMS            = "CUSTOM_PARAMS";
  // OFT specific custom params
  public static final String PROPERTY_OFT_ASSET_XML = "OFT_ASSET_DETAILS";
  public static final String PROPERTY_DATABANK = "OFT_DATABANK";
  public static final String PROPERTY_PLAYBACK = "OFT_PLAYBACK_SETTINGS";
  public static final String ESTIMATED_AGENT_COUNT = "ESTIMATED_AGENT_COUNT";
}

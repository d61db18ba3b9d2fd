/*
 * Shared constants for the test console UI, covering request parameter names, navigation outcomes,
 * message keys, status strings and int flags. The private constructor keeps the class from being
 * instantiated.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

public class TcUiConstants
{

  /**
   * The three create-asset parameter names have the same values as the create-test ones further
   * down: "editMode" and "ctxName" appear twice.
   */
  public static final String CREATE_TESTASSET_PARAM_TESTASSET_ID = "testassetId"; //$NON-NLS-1$

  public static final String CREATE_TESTASSET_PARAM_EDIT_MODE = "editMode"; //$NON-NLS-1$

  public static final String CREATE_TESTASSET_PARAM_CTX_NAME = "ctxName"; //$NON-NLS-1$

  /**
   * Plain outcome strings; no code here ties them to any navigation rule.
   */
  public static final String CREATE_TEST_CANCEL = "cancel"; //$NON-NLS-1$

  public static final String CREATE_TEST_SUBMIT = "submit"; //$NON-NLS-1$

  /**
   * Same value as TEST_ID, so a parameter set under either name is read back under the other.
   */
  public static final String CREATE_TEST_PARAM_TEST_ID = "testId"; //$NON-NLS-1$
  
  public static final String TRIAL_TEST_ID = "trialtestId"; //$NON-NLS-1$

  public static final String CREATE_TEST_PARAM_EDIT_MODE = "editMode"; //$NON-NLS-1$

  public static final String CREATE_TEST_PARAM_CTX_NAME = "ctxName"; //$NON-NLS-1$

  public static final String EDIT_TRIAL_TEST_PARAM = "test"; //$NON-NLS-1$

  public static final String EDIT_TRIAL_PARAM = "trial"; //$NON-NLS-1$

  public static final String CREATE_TEST_TASK_FLOW = "goto_createtest"; //$NON-NLS-1$

  public static final String CREATE_OFT_TEST_TASK_FLOW = "goto_create-edit-oft-test"; //$NON-NLS-1$

  /**
   * Unlike its neighbours, this value is readable text with spaces rather than a key-style
   * identifier.
   */
  public static final String OLT_ASSET_TYPE = "Oracle Load Testing Asset";

  public static final String OPTION = "Option"; //$NON-NLS-1$

  public static final String TESTASSETROW = "TestAssetRow"; //$NON-NLS-1$

  /**
   * ASSETOPTION and TESTOPTION are the strings "0" and "1", not ints, so compare them with equals
   * rather than with the int FALSE/TRUE flags.
   */
  public static final String ASSETOPTION = "0"; //$NON-NLS-1$

  public static final String REFRESHVALUE = "REFRESHVALUE"; //$NON-NLS-1$

  public static final String CREATE_TRIAL_TASK_FLOW = "goto_createtrial"; //$NON-NLS-1$

  public static final String CREATE_TEST_PARAM_TRIAL_ID = "trialId"; //$NON-NLS-1$

  /**
   * For most message-key constants the value equals the constant name. The exceptions are
   * RAMP_PARA_* and TAAS_TEST_TRIAL_DAYS, so search by value when tracing a key.
   */
  public static final String TESTASSET_VAL_NAME = "TESTASSET_VAL_NAME"; //$NON-NLS-1$

  public static final String VALID_ENV = "VALID_ENV"; //$NON-NLS-1$

  public static final String VALID_EXIST_ENV = "VALID_EXIST_ENV"; //$NON-NLS-1$

  public static final String VALID_SELECT_ENV = "VALID_SELECT_ENV"; //$NON-NLS-1$

  public static final String VALID_TEST_DRIVER = "VALID_TEST_DRIVER"; //$NON-NLS-1$

  public static final String TESTOPTION = "1"; //$NON-NLS-1$

  /**
   * The leading dot and trailing equals sign are part of the value, so code that concatenates it
   * must not add its own.
   */
  public static final String VUCOUNT = ".VUCount="; //$NON-NLS-1$

  public static final String TRIAL = "TRIAL"; //$NON-NLS-1$

  public static final String TRIAL_EDIT_FAIL = "TRIAL_EDIT_FAIL"; //$NON-NLS-1$

  public static final String TRIAL_CREATE_FAIL = "TRIAL_CREATE_FAIL"; //$NON-NLS-1$
  
  public static final String DUPLICATE_TRIAL_NAME = "DUPLICATE_TRIAL_NAME"; //$NON-NLS-1$

  public static final String TRIAL_VAL_NAME = "TRIAL_VAL_NAME"; //$NON-NLS-1$

  public static final String ENVINSTANCE_VAL_NAME = "ENVINSTANCE_VAL_NAME"; //$NON-NLS-1$

  public static final String ENVINSTANCE_VAL_PASS = "ENVINSTANCE_VAL_PASS"; //$NON-NLS-1$

  public static final String ENVINSTANCE_CONF_VAL_PASS = "ENVINSTANCE_CONF_VAL_PASS"; //$NON-NLS-1$

  public static final String ENVINSTANCE_DAY = "ENVINSTANCE_DAY"; //$NON-NLS-1$

  //Trial Ramp Parameters
  public static final String HOURS = "HOURS"; //$NON-NLS-1$

  public static final String MINUTES = "MINUTES"; //$NON-NLS-1$

  public static final String SECONDS = "SECONDS"; //$NON-NLS-1$

  /**
   * The values carry a TRIAL_ prefix that the constant names lack.
   */
  public static final String RAMP_PARA_ONE = "TRIAL_RAMP_PARA_ONE"; //$NON-NLS-1$

  public static final String RAMP_PARA_TWO = "TRIAL_RAMP_PARA_TWO"; //$NON-NLS-1$

  public static final String RAMP_PARA_THREE = "TRIAL_RAMP_PARA_THREE"; //$NON-NLS-1$

  public static final String RAMP_PARA_FOUR = "TRIAL_RAMP_PARA_FOUR"; //$NON-NLS-1$

  /**
   * The create and edit statuses each have a success and a failure value: CREATED/CREATEFAILED and
   * MODIFIED/EDITFAILED.
   */
  public static final String TEST_STATUS_CREATE = "CREATED"; //$NON-NLS-1$

  public static final String TEST_STATUS_EDIT = "MODIFIED"; //$NON-NLS-1$

  public static final String TEST_STATUS_CREATEFAILED = "CREATEFAILED"; //$NON-NLS-1$

  public static final String TEST_STATUS_EDITFAILED = "EDITFAILED"; //$NON-NLS-1$

  public static final String TRIAL_COMP_ID1 = "trialId1"; //$NON-NLS-1$

  public static final String TRIAL_COMP_ID2 = "trialId2"; //$NON-NLS-1$

  public static final String TEST_ID = "testId"; //$NON-NLS-1$

  public static final String TEST_NAME = "testName"; //$NON-NLS-1$

  public static final String ACTION_TYPE = "type"; //$NON-NLS-1$

  public static final String SHARE_TEST_TASK_FLOW = "goto_sharetest"; //$NON-NLS-1$

  public static final String UNSHARE_TEST_TASK_FLOW = "goto_unsharetest"; //$NON-NLS-1$

  public static final String ACTION_TYPE_SHARE = "share"; //$NON-NLS-1$

  public static final String ACTION_TYPE_UNSHARE = "unshare"; //$NON-NLS-1$

  public static final String CREATE_CUSTOM_ASSET = "custom"; //$NON-NLS-1$

  public static final String TYPE_ID = "TypeId"; //$NON-NLS-1$

  public static final String TRIAL_STATUS_LABEL = "TRIAL_STATUS_LABEL"; //$NON-NLS-1$

  public static final String TAAS_TEST_TRIAL_CREATE_DIALOG_STOP_TRIAL_COMPLETE = 
      "TAAS_TEST_TRIAL_CREATE_DIALOG_STOP_TRIAL_COMPLETE"; //$NON-NLS-1$

  /**
   * Named "DAYS" but its value is the key "TAAS_TEST_TRIAL_STOP_DAYS".
   */
  public static final String TAAS_TEST_TRIAL_DAYS = "TAAS_TEST_TRIAL_STOP_DAYS"; //$NON-NLS-1$

  public static final String TAAS_TEST_TRIAL_CREATE_DIALOG_DEL_INS_LABEL = 
      "TAAS_TEST_TRIAL_CREATE_DIALOG_DEL_INS_LABEL"; //$NON-NLS-1$
  /**
   * Int flags 0 and 1, meant for int fields rather than boolean ones.
   */
  public static final int FALSE = 0;

  public static final int TRUE = 1;

  private TcUiConstants()
  {

  }

}

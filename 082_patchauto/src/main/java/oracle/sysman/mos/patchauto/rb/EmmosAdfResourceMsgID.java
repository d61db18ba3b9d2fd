/*
 * Declares the string keys that ADF pages use to look up message text, with no methods and no
 * mutable state. A caller passes one of these constants to a bundle, and the constant's value, not
 * its field name, is the lookup key, so it must match the first column of a bundle row exactly,
 * case included. Every field is a compile-time constant, so Java inlines its value into the
 * classes that use it. Changing a value therefore only takes effect in callers once they are
 * recompiled.
 */
package oracle.sysman.mos.patchauto.rb;

/**
  * ADF Enabled Resource Strings class. This is used by ADF enabled pages to
  * get the resource string.
  *
  * Any new message should be added here as well as in the resource bundle.
 **/
public class EmmosAdfResourceMsgID
{
  /**
   * Most keys use their own field name as the value, but only keys with a row in
   * EmmosAdfResourceMsg.contents resolve through that bundle. A lookup of any other key goes to
   * the parent bundle, if one is set, and otherwise throws MissingResourceException.
   */
  public static final String  ORACLE_HOME_CREDENTIALS                = "ORACLE_HOME_CREDENTIALS";
  public static final String  ALL_HOMES                             = "ALL_HOMES";
  public static final String  EACH_HOME                             = "EACH_HOME";
  /**
   * ALL_DOMAINS, EACH_DOMAIN and the domain, admin URL, server home, servers and target column
   * headers below have no row in EmmosAdfResourceMsg.contents. They resolve only through a bundle
   * that defines them.
   */
  public static final String  ALL_DOMAINS                           = "ALL_DOMAINS";
  public static final String  EACH_DOMAIN                           = "EACH_DOMAIN";
  public static final String  COL_HDR_ORACLE_HOME                    = "COL_HDR_ORACLE_HOME";
  public static final String  COL_HDR_HOST                           = "COL_HDR_HOST";
  public static final String  COL_HDR_DATABASES                      = "COL_HDR_DATABASES";
  public static final String  COL_HDR_DOMAIN_NAME                    = "COL_HDR_DOMAIN_NAME";
  public static final String  COL_HDR_ADMIN_URL                      = "COL_HDR_ADMIN_URL";
  public static final String  COL_HDR_WL_SERVER_HOME                 = "COL_HDR_WL_SERVER_HOME";
  public static final String  COL_HDR_SERVERS                        = "COL_HDR_SERVERS";
  public static final String  COL_HDR_TARGET                         = "COL_HDR_TARGET";
  public static final String  COL_HDR_NORMAL_CREDS                   = "COL_HDR_NORMAL_CREDS";
  public static final String  COL_HDR_PRIV_CREDS                     = "COL_HDR_PRIV_CREDS";
  public static final String  NORMAL_OH_CREDS                        = "NORMAL_OH_CREDS";
  public static final String  PRIV_OH_CREDS                          = "PRIV_OH_CREDS";
  public static final String  CLUSTER_OH_CREDS                       = "CLUSTER_OH_CREDS";
  public static final String  COL_HDR_CLUSTER_TARGET_NAME            = "COL_HDR_CLUSTER_TARGET_NAME";
  public static final String  COL_HDR_CLUSTER_OH                     = "COL_HDR_CLUSTER_OH";
  public static final String  COL_HDR_CLUSTER_NODES                  = "COL_HDR_CLUSTER_NODES";
  public static final String  RAC_OH_CREDS                           = "RAC_OH_CREDS";
  public static final String  COL_HDR_RAC_TARGET_NAME                = "COL_HDR_RAC_TARGET_NAME";
  public static final String  COL_HDR_DB_INSTANCES                   = "COL_HDR_DB_INSTANCES";
  public static final String  COL_HDR_HOSTS                          = "COL_HDR_HOSTS";
  /**
   * Maps to the paragraph explaining that preferred credentials are read per target when the job
   * runs, while overridden credentials apply one set to all targets of each type.
   */
  public static final String  CREDS_SEGMENT_DESC                     = "CREDS_SEGMENT_DESC";
  /**
   * UNANSWERED_TXT_ALL, UNANSWERED_TXT_REQUIRED, SET, NOT_SET and PATCH_UPDATE_PRIV_MISSING have
   * no row in EmmosAdfResourceMsg.contents.
   */
  public static final String  UNANSWERED_TXT_ALL                    = "UNANSWERED_TXT_ALL";
  public static final String  UNANSWERED_TXT_REQUIRED               = "UNANSWERED_TXT_REQUIRED";
  public static final String  SET                                    = "SET";
  public static final String  NOT_SET                               = "NOT_SET";
  public static final String  PATCH_UPDATE_PRIV_MISSING              = "PATCH_UPDATE_PRIV_MISSING";
  public static final String  DEPLOYMENT_OPTIONS_STEP_NAME           = "DEPLOYMENT_OPTIONS_STEP_NAME";
  public static final String  UPDATE_STAGE_LOC_EXCEPTION             = "UPDATE_STAGE_LOC_EXCEPTION";
  public static final String  UPDATE_DISPATCHER_LOC_EXCEPTION        = "UPDATE_DISPATCHER_LOC_EXCEPTION";
  /**
   * The plan status, analysis, pre-deploy, deploy and switchback exception keys map in contents to
   * texts ending in ': '. The stage location, dispatcher location, restore and fetch parser keys
   * beside them have no row there.
   */
  public static final String  UPDATE_PLAN_STATUS_EXCEPTION           = "UPDATE_PLAN_STATUS_EXCEPTION";
  public static final String  PERFORM_ANALYSIS_EXCEPTION             = "PERFORM_ANALYSIS_EXCEPTION";
  public static final String  SUBMIT_ANALYSIS_EXCEPTION              = "SUBMIT_ANALYSIS_EXCEPTION";
  public static final String  DEPLOY_EXCEPTION                       = "DEPLOY_EXCEPTION";
  public static final String  PRE_DEPLOY_EXCEPTION                   = "PRE_DEPLOY_EXCEPTION";
  public static final String  SWITCHBACK_EXCEPTION                   = "SWITCHBACK_EXCEPTION";
  public static final String  RESTORE_EXCEPTION                      = "RESTORE_EXCEPTION";
  public static final String  FETCH_PARSER_EXCEPTION                 = "FETCH_PARSER_EXCEPTION";
  public static final String  ERROR_GET_UNANSWERED                   = "ERROR_GET_UNANSWERED";
  public static final String  ERROR_IN_PROGRESS                     = "ERROR_IN_PROGRESS";
  /**
   * Unlike its neighbours, this value is a dotted key rather than the field name. A bundle must
   * define exactly 'empatch.deploymentOptions.updateDeploymentOptions' for the lookup to succeed.
   */
  public static final String  ERROR_UPDATE_DEPLOYMENT_OPTIONS        = "empatch.deploymentOptions.updateDeploymentOptions";
  public static final String  ERROR_FETCH_STAGE_LOCATION             = "ERROR_FETCH_STAGE_LOCATION";
  public static final String  ERROR_GET_PLAN_HANDLER                 = "ERROR_GET_PLAN_HANDLER";
  public static final String  ERROR_GET_DEPL_OPTS                    = "ERROR_GET_DEPL_OPTS";
  public static final String  ERROR_GET_DEPL_PROC                    = "ERROR_GET_DEPL_PROC";
  public static final String  CREATE_PROC                           = "CREATE_PROC";
  public static final String  CUSTOMIZE_PROC                        = "CUSTOMIZE_PROC";
  public static final String  CONFLICTS_FORCE_APPLY_NAME            = "CONFLICTS_FORCE_APPLY_NAME";
  public static final String  CONFLICTS_SKIP_NAME                    = "CONFLICTS_SKIP_NAME";
  public static final String  CONFLICTS_DO_NOT_DEPLOY_NAME           = "CONFLICTS_DO_NOT_DEPLOY_NAME";
  public static final String  CONFLICTS_FORCE_APPLY_VALUE            = "CONFLICTS_FORCE_APPLY_VALUE";
  public static final String  CONFLICTS_SKIP_VALUE                   = "CONFLICTS_SKIP_VALUE";
  public static final String  CONFLICTS_DO_NOT_DEPLOY_VALUE          = "CONFLICTS_DO_NOT_DEPLOY_VALUE";
  public static final String  CONFLICTS_FORCE_APPLY_INFO            = "CONFLICTS_FORCE_APPLY_INFO";
  public static final String  CONFLICTS_SKIP_INFO                   = "CONFLICTS_SKIP_INFO";
  /**
   * The value is 'preDeploy' in lower camel case, not the field name. Since keys compare
   * case-sensitively, a row keyed PRE_DEPLOY_ID would not match it.
   */
  public static final String  PRE_DEPLOY_ID                          = "preDeploy";
  public static final String  DEPLOY_ID                             = "DEPLOY_ID";
  public static final String  PREPARE_AND_DEPLOY_LABEL               = "PREPARE_AND_DEPLOY_LABEL";
  public static final String  DEPLOY_LABEL                           = "DEPLOY_LABEL";
  public static final String  ROLLBACK_LABEL                         = "ROLLBACK_LABEL";
  public static final String  SCHEDULE_LABEL                        = "SCHEDULE_LABEL";
  public static final String  SUBMIT_LABEL                          = "SUBMIT_LABEL";
  public static final String  SWITCH_BACK_ID                        = "SWITCH_BACK_ID";
  public static final String  POPUP_TITLE_PREPARE                    = "POPUP_TITLE_PREPARE";
  public static final String  POPUP_TITLE_DEPLOY                     = "POPUP_TITLE_DEPLOY";
  public static final String  POPUP_TXT_PREPARE                      = "POPUP_TXT_PREPARE";
  /**
   * These three values are English sentences rather than key names, so used as a key they match
   * only a row whose key is that same sentence. FIND_PATCH_MODE and FIND_ROLLBACK_MODE hold the
   * identical string, so equals between them is true and any lookup or map entry made with one is
   * reached by the other.
   */
  public static final String  FIND_PATCH_MODE                        = "Error getting What To Patch Option Value.";
  public static final String  FIND_ROLLBACK_MODE                     = "Error getting What To Patch Option Value.";
  public static final String  DEPLOYMENT_OPTIONS_ERROR               = "Error getting Deployment Options.";
  /**
   * DOWNTIME_MESSAGE_ROLLING and DOWNTIME_MESSAGE_PARALLEL both hold 'OBSOLETE', so each resolves
   * to the same bundle row. The OOP and INPLACE variants that follow each carry a distinct key.
   */
  public static final String  DOWNTIME_MESSAGE_ROLLING              = "OBSOLETE";
  public static final String  DOWNTIME_MESSAGE_PARALLEL             = "OBSOLETE";
  public static final String  DOWNTIME_MESSAGE_ROLLING_OOP          = "DOWNTIME_MESSAGE_ROLLING_OOP";
  public static final String  DOWNTIME_MESSAGE_PARALLEL_OOP         = "DOWNTIME_MESSAGE_PARALLEL_OOP";
  public static final String  DOWNTIME_MESSAGE_OOP                  = "DOWNTIME_MESSAGE_OOP";
  public static final String  DOWNTIME_MESSAGE_INPLACE             = "DOWNTIME_MESSAGE_INPLACE";
  public static final String  DOWNTIME_MESSAGE_ROLLING_INPLACE       = "DOWNTIME_MESSAGE_ROLLING_INPLACE";
  public static final String  DOWNTIME_MESSAGE_PARALLEL_INPLACE      = "DOWNTIME_MESSAGE_PARALLEL_INPLACE";
  public static final String  DOWNTIME_MESSAGE1_ROLLING             = "DOWNTIME_MESSAGE1_ROLLING";
  public static final String  DOWNTIME_MESSAGE1_PARALLEL            = "DOWNTIME_MESSAGE1_PARALLEL";
  /**
   * The popup text keys are split by step (TXT1 or TXT2), by in-place versus OOP, and by parallel
   * versus rolling. For example, POPUP_TXT1_OOP_ROLLING_DEPLOY and
   * POPUP_TXT1_INPLACE_ROLLING_DEPLOY differ only in the mode part.
   */
  public static final String  POPUP_TXT1_INPLACE_PARALLEL_DEPLOY       = "POPUP_TXT1_INPLACE_PARALLEL_DEPLOY";
  public static final String  POPUP_TXT1_OOP_PARALLEL_DEPLOY           = "POPUP_TXT1_OOP_PARALLEL_DEPLOY";
  public static final String  POPUP_TXT1_INPLACE_DEPLOY               = "POPUP_TXT1_INPLACE_DEPLOY";


  public static final String  POPUP_TXT1_OOP_DEPLOY                   = "POPUP_TXT1_OOP_DEPLOY";
  public static final String  POPUP_TXT1_INPLACE_ROLLING_DEPLOY      = "POPUP_TXT1_INPLACE_ROLLING_DEPLOY";
  public static final String  POPUP_TXT1_OOP_ROLLING_DEPLOY          = "POPUP_TXT1_OOP_ROLLING_DEPLOY";
  public static final String  POPUP_TXT2_INPLACE_DEPLOY               = "POPUP_TXT2_INPLACE_DEPLOY";
  public static final String  POPUP_TXT2_OOP_DEPLOY                    = "POPUP_TXT2_OOP_DEPLOY";
  /**
   * LOCK_DEPLOYED_NO_SWITCHBACK, LOCK_DEPLOYED_SWITCHBACK and LOCK_SWITCHBACK are separate keys. A
   * caller picks one by state, and the bundle holds a text for each.
   */
  public static final String  LOCK_DEPLOYED_NO_SWITCHBACK            = "LOCK_DEPLOYED_NO_SWITCHBACK";
  public static final String  LOCK_DEPLOYED_SWITCHBACK               = "LOCK_DEPLOYED_SWITCHBACK";
  public static final String  LOCK_SWITCHBACK                       = "LOCK_SWITCHBACK";
  /**
   * TEMPLATE_NAME_NOT_UNIQUE and COMPLIANCE_NAME_NOT_UNIQUE are distinct keys that map to the same
   * text in contents. Either text can change without touching the other.
   */
  public static final String  TEMPLATE_NAME_NOT_UNIQUE              = "TEMPLATE_NAME_NOT_UNIQUE";
  public static final String  COMPLIANCE_NAME_NOT_UNIQUE              = "COMPLIANCE_NAME_NOT_UNIQUE";

  /**
   * The WLS domain keys parallel the Oracle Home and host credential keys below, each having a
   * PREFERRED, OVERRIDE and PREFERRED_LABEL form.
   */
  public static final String  WLS_DOMAIN_CREDENTIALS = "WLS_DOMAIN_CREDENTIALS";
  public static final String  WLS_DOMAIN_PREFERRED = "WLS_DOMAIN_PREFERRED";
  public static final String  WLS_DOMAIN_OVERRIDE = "WLS_DOMAIN_OVERRIDE";
  public static final String  WLS_DOMAIN_PREFERRED_LABEL = "WLS_DOMAIN_PREFERRED_LABEL";
  /**
   * The value is 'NORMAL_WLS_DOMAIN_CREDS', with the word order reversed from the field name and
   * following the NORMAL_OH_CREDS pattern, so searching bundles for the field name will not find
   * its row.
   */
  public static final String  WLS_DOMAIN_NORMAL_CREDS = "NORMAL_WLS_DOMAIN_CREDS";

  public static final String  WLS_SERVER_HOME_CREDENTIALS = "WLS_SERVER_HOME_CREDENTIALS";

  public static final String  ORACLE_HOME_PREFERRED  = "ORACLE_HOME_PREFERRED";
  public static final String  ORACLE_HOME_OVERRIDE  = "ORACLE_HOME_OVERRIDE";
  public static final String  ORACLE_HOME_PREFERRED_LABEL = "ORACLE_HOME_PREFERRED_LABEL";

  public static final String  HOST_PREFERRED         = "HOST_PREFERRED";
  public static final String  HOST_OVERRIDE          = "HOST_OVERRIDE";
  public static final String  HOST_PREFERRED_LABEL    = "HOST_PREFERRED_LABEL";

  public static final String  HOST_CREDENTIALS         = "HOST_CREDENTIALS";
  public static final String  COL_HOST_CREDENTIAL      = "COL_HOST_CREDENTIAL";

  public static final String  COL_HDR_ASM_INSTANCES    = "COL_HDR_ASM_INSTANCES";

  /**
   * SIHA_DB_CREDS and SIHA_CREDS are distinct keys whose values differ only by the DB part.
   */
  public static final String SIHA_DB_CREDS = "SIHA_DB_CREDS";
  public static final String SIHA_CREDS = "SIHA_CREDS";

  /**
   * The deploy check mode keys come in a rolling and a parallel form, matching the pairing used by
   * the downtime message keys above.
   */
  public static final String CHECK_MODE_DEPLOY_ROLLING = "CHECK_MODE_DEPLOY_ROLLING";
  public static final String CHECK_MODE_DEPLOY_PARALLEL = "CHECK_MODE_DEPLOY_PARALLEL";
  public static final String WARNING_MSG_GIRAC_CLONEPATCH2_GI = "WARNING_MSG_GIRAC_CLONEPATCH2_GI";
  public static final String WARNING_MSG_GIRAC_CLONEPATCH2_RAC = "WARNING_MSG_GIRAC_CLONEPATCH2_RAC";

  public static final String POPUP_TITLE_ROLLBACK = "POPUP_TITLE_ROLLBACK";
  public static final String TARGET = "TARGET";
  public static final String LINK_SWITCH_BACK_LABEL = "LINK_SWITCH_BACK_LABEL";
  public static final String SWITCH_BACK_LABEL="SWITCH_BACK_LABEL";
  public static final String ROLLING_ACTION_LABEL="ROLLING_ACTION_LABEL";
  public static final String SWITCHING_ACTION_LABEL="SWITCHING_ACTION_LABEL";
  public static final String ROLLED_ACTION_LABEL="ROLLED_ACTION_LABEL";
  public static final String SWITCHED_ACTION_LABEL="SWITCHED_ACTION_LABEL";
  /**
   * From here the switchback keys use dotted empatch.plans.wizard names. ROLLBACK_POPUP_INFO_MSG
   * also sits in the switchback namespace as msg3, next to msg1 and msg2.
   */
  public static final String SWITCH_BACK_LABELMSG="empatch.plans.wizard.switchback.labelmsg";
  public static final String SWITCH_BACK_POPUP_TITLE="empatch.plans.wizard.switchback.label";
  public static final String SWITCH_BACK_POPUP_INFO_MSG="empatch.plans.wizard.switchback.msg1";
  public static final String ROLLBACK_POPUP_INFO_MSG="empatch.plans.wizard.switchback.msg3";
  public static final String SWITCH_BACK_POPUP_CONFIRM_MSG="empatch.plans.wizard.switchback.msg2";
  /**
   * SWITCH_BACK_SCHEDULE_LABEL and SWITCH_BACK_STATUS_LABEL differ only in the separator after
   * analyze_box, a dot in one and an underscore in the other, so each must be copied exactly into
   * its bundle row.
   */
  public static final String SWITCH_BACK_SCHEDULE_LABEL = "empatch.plans.wizard.analyze_box.status_switchback_label";
  public static final String SWITCH_BACK_STATUS_LABEL="empatch.plans.wizard.analyze_box_switchback_label";
  /**
   * RESTORE_ID uses its own name as its key, unlike PRE_DEPLOY_ID, and is separate from
   * RESTORE_EXCEPTION.
   */
  public static final String RESTORE_ID                         = "RESTORE_ID";

}

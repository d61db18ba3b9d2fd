/*
 * Holds the string values that link each patching option in the pluggable UI framework to its
 * parts: an option name, a page path under /WEB-INF, a component id, a bean name and a bean class
 * name. It also holds target type ids and a few flag, key and conflict values. The only code is
 * the static initializer, which fills typeNameMap once, when the class initializes, with a display
 * string from the EMPATCH bundle for each of 47 target type ids. That map is the only shared
 * state; every other member is a fixed string.
 */
package oracle.sysman.mos.patchauto.uifwk;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

/**
 * <code>PluggableFwkConstants</code> class acts as Constants class for Pluggable Framework classes(including Pluggable Framework model classes).
 */
public class PluggableFwkConstants
{
  /***************************
   * GENERAL CONSTANTS START *
   ***************************/
  /**
   * GROUP option type
   */
  public static final String       UIELEM_GROUP              = "GROUP";

  /**
   * MEMBER option type
   */
  public static final String       UIELEM_MEMBER             = "MEMBER";

  /* UI elements render orders, starting with 1 */
  public static final String       ORDER_ONE                 = "1";
  /**
   * Orders are kept as text, not numbers. Any code that sorts them as strings gets numeric order
   * only because each value is one digit: in a plain string comparison an order of "10" would sort
   * ahead of "2".
   */
  public static final String       ORDER_TWO                 = "2";
  public static final String       ORDER_THREE               = "3";
  public static final String       ORDER_FOUR                = "4";
  public static final String       ORDER_FIVE                = "5";
  public static final String       ORDER_SIX                 = "6";

  /**
   * Comes from Fwk
   */
  public static final String       COMES_FROM_FWK            = "fwk";

  /**
   * Comes from TargetIntegrator
   */
  public static final String       COMES_FROM_TI             = "targetIntegrator";

  /** Required Constants */
  public static final String       REQUIRED_TRUE             = "true";
  /**
   * The required flags are the strings "true" and "false", the same text Boolean.toString gives,
   * so Boolean.parseBoolean reads them back. A comparison with equals is case-sensitive, so "TRUE"
   * would not match REQUIRED_TRUE.
   */
  public static final String       REQUIRED_FALSE            = "false";

  /**
   * Every OPTION_NAME_UI_* value below begins with "uifwk_", and so with this prefix. None of the
   * plain OPTION_NAME_* values from cloneAndPatch onward does. A case-sensitive startsWith check
   * against "ui" therefore splits the two sets. Note that "UnboundVariables" fails that check only
   * because of its capital U.
   */
  public static final String       UI_PREFIX                 = "ui";

  /**********************
   * GENERAL CONSTANTS END*
   **********************/

  /***************************
   * OPTION NAME CONSTANTS **
   ***************************/

  public static final String       OPTION_NAME_UI_GROUP_STAGE                             = "uifwk_grp_where_to_stage";
  /**
   * Group option names share the prefix "uifwk_grp_" and member names below share "uifwk_mem_".
   * The suffix does not always repeat the constant name: OPTION_NAME_UI_GROUP_ROLLBACK_PATCHING is
   * "uifwk_grp_rollback", and OPTION_NAME_UI_GROUP_STAGE is "uifwk_grp_where_to_stage".
   */
  public static final String       OPTION_NAME_UI_GROUP_HOW_TO_PATCH                      = "uifwk_grp_how_to_patch";
  public static final String       OPTION_NAME_UI_GROUP_WHAT_TO_PATCH                     = "uifwk_grp_what_to_patch";
  public static final String       OPTION_NAME_UI_GROUP_OPATCH_UPGRADE                    = "uifwk_grp_opatch_upgrade";
  public static final String       OPTION_NAME_UI_GROUP_PERFORM_ARU_ANALYSIS              = "uifwk_grp_perform_aru_analysis";
  public static final String       OPTION_NAME_UI_GROUP_CUSTOMIZATION                     = "uifwk_grp_customization";
  public static final String       OPTION_NAME_UI_GROUP_RECOVERABILITY                    = "uifwk_grp_recoverability";
  public static final String       OPTION_NAME_UI_GROUP_CREDENTIALS                       = "uifwk_grp_credentials";
  public static final String       OPTION_NAME_UI_GROUP_ROLLBACK_PATCHING                 = "uifwk_grp_rollback";
  public static final String       OPTION_NAME_UI_GROUP_TREAT_MANAGED_HOME_AT_PAR         = "uifwk_grp_treat_home_at_par";
  public static final String       OPTION_NAME_UI_GROUP_BACKUP                            = "uifwk_grp_backup";
  /**
   * Twelve group names are declared, from where_to_stage to notify, and all twelve values are
   * distinct. Two constants holding the same text could not be told apart by value, so any new
   * name must stay unique.
   */
  public static final String       OPTION_NAME_UI_GROUP_NOTIFY                            = "uifwk_grp_notify";

  /**
   * Several member values reuse the suffix of a group value: opatch_upgrade, perform_aru_analysis,
   * what_to_patch, credentials, rollback, treat_home_at_par and backup. Others have no group of
   * the same suffix, for example stage_location, stage_patches, dispatcher_location and the two
   * is_shared members.
   */
  public static final String       OPTION_NAME_UI_STAGE_LOCATION                          = "uifwk_mem_stage_location";
  public static final String       OPTION_NAME_UI_STAGE_PATCHES                           = "uifwk_mem_stage_patches";
  public static final String       OPTION_NAME_UI_IS_SHARED_STAGE_LOCATION                = "uifwk_mem_is_shared_stage";
  public static final String       OPTION_NAME_UI_DISPATCHER_LOCATION                     = "uifwk_mem_dispatcher_location";
  public static final String       OPTION_NAME_UI_STAGE_ROOT_COMP                         = "uifwk_mem_stage_root_comp";
  public static final String       OPTION_NAME_UI_IS_SHARED_DISPATCHER_LOCATION           = "uifwk_mem_is_shared_dispatcher";
  public static final String       OPTION_NAME_UI_OPATCH_UPGRADE                          = "uifwk_mem_opatch_upgrade";
  public static final String       OPTION_NAME_UI_PERFORM_ARU_ANALYSIS                    = "uifwk_mem_perform_aru_analysis";
  /**
   * This value has the same suffix as OPTION_NAME_UI_GROUP_WHAT_TO_PATCH and differs only in its
   * mem/grp part. Swapping the two constants would still compile but would give the member's text
   * where the group's is expected.
   */
  public static final String       OPTION_NAME_UI_MEMBER_WHAT_TO_PATCH                    = "uifwk_mem_what_to_patch";
  public static final String       OPTION_NAME_UI_DEPL_PROC                               = "uifwk_mem_deployment_procedure";
  public static final String       OPTION_NAME_UI_ADV_OPATCH_OPTS                         = "uifwk_mem_advanced_opatch_options";
  public static final String       OPTION_NAME_UI_SHUTDOWN_TIMEOUT                        = "uifwk_mem_shutdown_timeout";
  public static final String       OPTION_NAME_UI_SQL_LOCATION                            = "uifwk_mem_sql_location";
  /**
   * The UI member value is "uifwk_mem_unbound_variable", while the plain option below is
   * "UnboundVariables" and the bean name is "unboundedVariableBean". None of these three strings
   * can be built from another.
   */
  public static final String       OPTION_NAME_UI_UNBOUND_VARIABLE                        = "uifwk_mem_unbound_variable";
  public static final String       OPTION_NAME_UI_CREDENTIALS                             = "uifwk_mem_credentials";
  public static final String       OPTION_NAME_UI_ROLLBACK_PATCHING                       = "uifwk_mem_rollback";
  public static final String       OPTION_NAME_UI_TREAT_MANAGED_HOME_AT_PAR               = "uifwk_mem_treat_home_at_par";
  public static final String       OPTION_NAME_UI_BACKUP                                  = "uifwk_mem_backup";
  /**
   * The member value spells out status_for_notification in full, while the group value is only
   * "uifwk_grp_notify".
   */
  public static final String       OPTION_NAME_UI_STATUS_FOR_NOTIFY                       = "uifwk_mem_status_for_notification";

  /**
   * The plain option names from here to TreatManagedHomeAtPar have no common prefix and mix casing
   * styles (cloneAndPatch, PatchingMode, SQLPatchMetadata). The constant name is no guide to the
   * value: OPTION_NAME_WHAT_TO_PATCH holds "cloneAndPatch", so search by value when tracing one.
   */
  public static final String       OPTION_NAME_WHAT_TO_PATCH                              = "cloneAndPatch";
  /**
   * "howToPatchGIRAC" has GIRAC in capitals, unlike the bean name howToPatchGiRacBean and the page
   * HowToPatchGiRac.jspx. A case-sensitive match of one text will not find the others.
   */
  public static final String       OPTION_NAME_WHAT_TO_PATCH_GI_RAC                      = "howToPatchGIRAC";
  public static final String       OPTION_NAME_PATCHING_MODE                              = "PatchingMode";
  public static final String       OPTION_NAME_DEPL_PROC                                  = "deploymentProcedure";
  public static final String       OPTION_NAME_UNBOUND_VAR                                = "UnboundVariables";
  public static final String       OPTION_NAME_CREDENTIALS                                = "TargetCredentialsMode";
  public static final String       OPTION_NAME_ADV_OPATCH_OPTS                            = "AdvancedOPatchOptions";
  public static final String       OPTION_NAME_SQL_PATCH_METADATA                         = "SQLPatchMetadata";
  public static final String       OPTION_NAME_SHUTDOWN_TIMEOUT                           = "shutdownTimeout";
  public static final String       OPTION_NAME_ROLLBACK_MODE                              = "rollbackMode";
  public static final String       OPTION_NAME_BACKUP_DB                                  = "backupDatabase";
  /**
   * TreatManagedHomeAtPar begins with a capital letter, as do PatchingMode, UnboundVariables,
   * TargetCredentialsMode, AdvancedOPatchOptions and SQLPatchMetadata. The other plain names begin
   * lower-case, so copy each one exactly as written.
   */
  public static final String       OPTION_NAME_TREAT_MANAGED_HOME_AT_PAR                  = "TreatManagedHomeAtPar";
  /***************************
   * OPTION NAME CONSTANTS END*
   ***************************/
                                                 
  /***************************
   *   VIEW ID CONSTANTS      *
   ***************************/
  public static final String       VIEW_ID_GROUP_STAGE                                    = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WhereToStage.jspx";
  /**
   * Every view id is a path under /WEB-INF/mos/patchauto/. A servlet container does not serve
   * WEB-INF content straight to a browser, so these pages are reached only through server-side
   * includes or forwards. Most of them sit in declarativeComponents/deploymentOptions.
   */
  public static final String       VIEW_ID_GROUP_WHAT_TO_PATCH                            = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WhatToPatchGroup.jspx";
  public static final String       VIEW_ID_GROUP_OPATCH_UPGRADE                           = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/OPatchUpgradeGroup.jspx";
  public static final String       VIEW_ID_GROUP_PERFORM_ARU_ANALYSIS                     = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/PerformAruAnalysisGroup.jspx";
  public static final String       VIEW_ID_GROUP_CUSTOMIZATION                            = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/Customization.jspx";

  /**
   * The recoverability page is the only view id placed directly in /WEB-INF/mos/patchauto/ rather
   * than under declarativeComponents, so moving that folder would leave this path unchanged.
   */
  public static final String       VIEW_ID_GROUP_RECOVERABILITY                           = "/WEB-INF/mos/patchauto/Recoverability.jspx";
  /**
   * The credential pages, for the group, the member and the framework variant, sit together in
   * declarativeComponents/credentials, not in deploymentOptions.
   */
  public static final String       VIEW_ID_GROUP_CREDENTIALS                              = "/WEB-INF/mos/patchauto/declarativeComponents/credentials/CredentialsGroup.jspx";

  public static final String       VIEW_ID_STAGE_LOCATION                                 = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/StageLocation.jspx";
  public static final String       VIEW_ID_STAGE_PATCHES                                  = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/StagePatches.jspx";
  public static final String       VIEW_ID_IS_SHARED_STAGE                                = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/SharedStage.jspx";
  public static final String       VIEW_ID_DISPATCHER_LOCATION                            = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DispatcherLocation.jspx";
  public static final String       VIEW_ID_STAGE_ROOT_COMP                                = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/StageRootComp.jspx";
  public static final String       VIEW_ID_IS_SHARED_DISPATCHER                           = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/SharedDispatcher.jspx";
  public static final String       VIEW_ID_OPATCH_UPGRADE                                 = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/OPatchUpgrade.jspx";
  public static final String       VIEW_ID_PERFORM_ARU_ANALYSIS                           = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/PerformAruAnalysis.jspx";
  /**
   * VIEW_ID_WHAT_TO_PATCH_DB and VIEW_ID_MEMBER_WHAT_TO_PATCH hold the same path,
   * WhatToPatch.jspx. Renaming that file means changing both constants together.
   */
  public static final String       VIEW_ID_WHAT_TO_PATCH_DB                               = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WhatToPatch.jspx";
  /**
   * The EXADATA constant holds the path HowToPatchGiRac.jspx, next to HowToPatchRacCrs.jspx below;
   * the constant name does not match the file name.
   */
  public static final String       VIEW_ID_WHAT_TO_PATCH_EXADATA                          = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/HowToPatchGiRac.jspx";
  public static final String       VIEW_ID_HOW_TO_PATCH_RAC_CRS                           = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/HowToPatchRacCrs.jspx";
  public static final String       VIEW_ID_CREDENTIALS                                    = "/WEB-INF/mos/patchauto/declarativeComponents/credentials/Credentials.jspx";
  public static final String       VIEW_ID_DEPL_PROC                                      = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DeploymentProcedure.jspx";
  public static final String       VIEW_ID_ADV_OPATCH_OPTS                                = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/AdvancedOPatchOptions.jspx";
  public static final String       VIEW_ID_SHUTDOWN_TIMEOUT                               = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/ShutdownTimeout.jspx";
  public static final String       VIEW_ID_SQL_LOCATION                                   = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/SqlLocation.jspx";
  /**
   * Rollback, weblogic homes at par, backup and notify each have a separate group page
   * (RollbackGroup, WeblogicHomesParGroup, BackupGroup, NotifyGroup) and a member page. This
   * follows the split between group and member option names above.
   */
  public static final String       VIEW_ID_ROLLBACK_GROUP                                 = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/RollbackGroup.jspx";
  public static final String       VIEW_ID_ROLLBACK_PATCHING                              = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/RollbackPatching.jspx";
  public static final String       VIEW_ID_TREAT_MANAGED_HOME_AT_PAR_GROUP                = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WeblogicHomesParGroup.jspx";
  public static final String       VIEW_ID_TREAT_MANAGED_HOME_AT_PAR                      = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WeblogicHomesPar.jspx";
  public static final String       VIEW_ID_UNBOUND_VARIABLE                               = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/UnboundVariable.jspx";
  public static final String       VIEW_ID_BACKUP_GROUP                                   = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/BackupGroup.jspx";
  public static final String       VIEW_ID_BACKUP                                         = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/BackupAndRecovery.jspx";
  /**
   * The system targets popup sits one level up, directly in declarativeComponents, and no option
   * name above shares its suffix.
   */
  public static final String       VIEW_ID_SYSTEM_TARGETS                                 = "/WEB-INF/mos/patchauto/declarativeComponents/SystemTgtPopup.jspx";
  public static final String       VIEW_ID_MEMBER_WHAT_TO_PATCH                           = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WhatToPatch.jspx";
  public static final String       VIEW_ID_STATUS_FOR_NOTIFY                              = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/StatusForNotify.jspx";
  public static final String       VIEW_ID_NOTIFY_GROUP                                   = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/NotifyGroup.jspx";
  /**
   * Like BEAN_CLASS_FWK_CREDENTIALS, this page has no matching option name, component id or bean
   * name in this class.
   */
  public static final String       VIEW_ID_FWK_CREDENTIALS                                = "/WEB-INF/mos/patchauto/declarativeComponents/credentials/FwkCredentials.jspx";

  /***************************
   *   VIEW ID CONSTANTS END *
   ***************************/

  /***************************
   *   COMPONENT ID CONSTANTS *
   ***************************/
  public static final String       COMPONENT_ID_GROUP_STAGE                               = "stageComponent";
  /**
   * Component ids mix leading case and suffix style: stageComponent, credentialsGrpComponent,
   * RollbackComp, SqlLocComp. Java string equality is case-sensitive, so "RollbackComp" and
   * "rollbackComp" would count as different ids.
   */
  public static final String       COMPONENT_ID_GROUP_WHAT_TO_PATCH                       = "whatToPatchGroupComponent";
  public static final String       COMPONENT_ID_GROUP_OPATCH_UPGRADE                      = "opatchUpgradeGroupComponent";
  public static final String       COMPONENT_ID_GROUP_PERFORM_ARU_ANALYSIS                = "performAruAnalysisGroupComponent";
  public static final String       COMPONENT_ID_GROUP_CUSTOMIZATION                         = "customizationComponent";
  public static final String       COMPONENT_ID_GROUP_RECOVERABILITY                      = "recoverabilityComponent";
  public static final String       COMPONENT_ID_GROUP_CREDENTIALS                         = "credentialsGrpComponent";

  public static final String       COMPONENT_ID_STAGE_LOCATION                            = "stageLocationComponent";
  public static final String       COMPONENT_ID_STAGE_PATCHES                             = "stagePatchesComponent";
  public static final String       COMPONENT_ID_IS_SHARED_STAGE                           = "sharedStageComponent";
  public static final String       COMPONENT_ID_DISPATCER_LOCATION                        = "dispatcherLocationComponent";
  public static final String       COMPONENT_ID_STAGE_ROOT_COMP                           = "stageRootCompComponent";
  public static final String       COMPONENT_ID_IS_SHARED_DISPATCHER                      = "sharedDispatcherComponent";
  public static final String       COMPONENT_ID_OPATCH_UPGRADE                            = "opatchUpgradeComponent";
  public static final String       COMPONENT_ID_PERFORM_ARU_ANAYSIS                       = "performAruAnalysisComponent";
  /**
   * Only the database variant of what-to-patch has a component id here; the CRS and EXADATA
   * variants have view ids and beans but no component id.
   */
  public static final String       COMPONENT_ID_WHAT_TO_PATCH_DB                          = "whatToPatchDbComponent";
  public static final String       COMPONENT_ID_CREDENTIALS                               = "credentialsComponent";
  public static final String       COMPONENT_ID_ROLLBACK_GROUP                            = "rollbackGrpComp";
  /**
   * The group and member rollback ids differ in more than the Grp part: rollbackGrpComp starts
   * lower-case and RollbackComp starts upper-case.
   */
  public static final String       COMPONENT_ID_ROLLBACK_MEMBER                           = "RollbackComp";
  public static final String       COMPONENT_ID_SQL_PATCH_METADATA                        = "SqlLocComp";

  /**
   * COMPONENT_ID_DEPL_PROC and COMPONENT_ID_ADV_OPATCH_OPTS are not in this block; they are
   * declared further down, after the target type names.
   */
  public static final String       COMPONENT_ID_UNBOUND_VARIABLE                          = "UnboundVariableComp";
  public static final String       COMPONENT_ID_WEBLOGIC_HOME_PAR_GROUP                   = "weblogicHomesParGrpComp";
  public static final String       COMPONENT_ID_WEBLOGIC_HOME_PAR                         = "WeblogicHomesParComp";
  public static final String       COMPONENT_ID_SHUTDOWN_TIMEOUT                          = "TimeoutComp";
  public static final String       COMPONENT_ID_BACKUP_GROUP                              = "backupGrpComp";
  public static final String       COMPONENT_ID_BACKUP                                    = "BackupAndRecComp";
  public static final String       COMPONENT_ID_STATUS_FOR_NOTIFY                         = "statusForNotifyComp";
  /**
   * The notify member uses statusForNotifyComp, while NotifyComp has no matching group or member
   * name with the same suffix.
   */
  public static final String       COMPONENT_ID_NOTIFY                                    = "NotifyComp";
  /***************************
   *   COMPONENT ID CONSTANTS *
   ***************************/

  /***************************
   *   BEAN NAME CONSTANTS    *
   ***************************/
  public static final String       BEAN_NAME_STAGE_LOCATION                               = "stageLocationBean";
  /**
   * Each BEAN_NAME_* constant has a BEAN_CLASS_* constant with the same suffix, except that
   * BEAN_NAME_PERFORM_ARU_ANALYSIS_BEAN goes with BEAN_CLASS_PERFORM_ARU_ANALYSIS. Adding one
   * without the other leaves the pair out of step.
   */
  public static final String       BEAN_NAME_STAGE_PATCHES                                = "stagePatchesBean";
  public static final String       BEAN_NAME_IS_SHARED_STAGE                              = "sharedStageBean";
  public static final String       BEAN_NAME_DISPATCHER_LOCATION                          = "dispatcherLocationBean";
  public static final String       BEAN_NAME_STAGE_ROOT_COMP                              = "stageRootCompBean";
  public static final String       BEAN_NAME_IS_SHARED_DISPATCHER                         = "sharedDispatcherBean";
  /**
   * OPatchUpgradeBean and PerformAruAnalysisBean begin with a capital letter, unlike the other
   * bean names, and equal the simple names of their classes.
   */
  public static final String       BEAN_NAME_OPATCH_UPGRADE                               = "OPatchUpgradeBean";
  public static final String       BEAN_NAME_PERFORM_ARU_ANALYSIS_BEAN                    = "PerformAruAnalysisBean";
  public static final String       BEAN_NAME_DEPL_PROC                                    = "deplProcBean";
  public static final String       BEAN_NAME_ADV_OPTS                                     = "advOptsBean";
  public static final String       BEAN_NAME_WHAT_TO_PATCH_DB                             = "whatToPatchBean";
  /**
   * The CRS and EXADATA constants hold howToPatchCrsRacBean and howToPatchGiRacBean, so the
   * constant suffix and the value name different things. Go by the value when tracing a bean.
   */
  public static final String       BEAN_NAME_WHAT_TO_PATCH_CRS                            = "howToPatchCrsRacBean";
  public static final String       BEAN_NAME_WHAT_TO_PATCH_EXADATA                        = "howToPatchGiRacBean";
  public static final String       BEAN_NAME_CREDENTIALS                                  = "credentialsBean";
  public static final String       BEAN_NAME_ROLLBACK                                     = "rollbackBean";
  /**
   * sqlLocBean pairs with the class SqlLocation, which has no Bean ending, so this bean name
   * cannot be derived from the class name.
   */
  public static final String       BEAN_NAME_SQL_LOCATION                                 = "sqlLocBean";
  public static final String       BEAN_NAME_SHUTDOWN_TIMEOUT                             = "timeoutBean";


  public static final String       BEAN_NAME_SYSTEM_TARGETS                               = "systemTgtBean";

  /**
   * weblogicHomesPar has no Bean ending, and its class is WeblogicHomesAtParBean; the two share
   * only part of their text.
   */
  public static final String       BEAN_NAME_WEBLOGIC_HOMES_PAR                           = "weblogicHomesPar";

  /**
   * The value says unbounded while the class and page say Unbound, so a search for one spelling
   * will miss the other.
   */
  public static final String       BEAN_NAME_UNBOUND_VARIABLE                             = "unboundedVariableBean";
  public static final String       BEAN_NAME_BACKUP                                       = "backupBean";
  /**
   * emPlanWizardBean pairs with EMPlanWizardButtonsBean; the two differ in the case of EM and in
   * the word Buttons.
   */
  public static final String       BEAN_NAME_BUTTONS                                      = "emPlanWizardBean";
  /**
   * lockedPlanBean pairs with LockedPlanModel, a class ending in Model, not Bean.
   */
  public static final String       BEAN_NAME_LOCKED_PLAN                                  = "lockedPlanBean";
  public static final String       BEAN_NAME_STATUS_FOR_NOTIFY                            = "statusForNotifyBean";
  /***************************
   *   BEAN NAME CONSTANTS    *
   ***************************/

  /***************************
   *   BEAN CLASS CONSTANTS   *
   ***************************/
  public static final String       BEAN_CLASS_STAGE_LOCATION                              = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StageLocationBean";
  /**
   * Bean classes are fully qualified class names held as strings, so the compiler does not check
   * them. Renaming or moving a class still compiles, but any lookup by name, such as
   * Class.forName, would then throw ClassNotFoundException.
   */
  public static final String       BEAN_CLASS_STAGE_PATCHES                               = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StagePatchesBean";
  public static final String       BEAN_CLASS_IS_SHARED_STAGE                             = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.SharedStageBean";
  public static final String       BEAN_CLASS_DISPATCHER_LOCATION                         = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DispatcherLocationBean";
  public static final String       BEAN_CLASS_STAGE_ROOT_COMP                             = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StageRootCompBean";
  public static final String       BEAN_CLASS_IS_SHARED_DISPATCHER                        = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.SharedDispatcherBean";
  public static final String       BEAN_CLASS_OPATCH_UPGRADE                              = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.OPatchUpgradeBean";
  public static final String       BEAN_CLASS_PERFORM_ARU_ANALYSIS                        = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.PerformAruAnalysisBean";
  /**
   * Several classes end in Model rather than Bean: DeploymentProcedureModel,
   * AdvancedOPatchOptionsModel and the credential models. The ending does not tell which package a
   * class is in.
   */
  public static final String       BEAN_CLASS_DEPL_PROC                                   = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentProcedureModel";
  public static final String       BEAN_CLASS_ADV_OPTS                                    = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.AdvancedOPatchOptionsModel";
  /**
   * From here the classes switch between two packages, bean.model.* and ui.view.deploymentOptions.
   * A class moved from one to the other needs its string updated.
   */
  public static final String       BEAN_CLASS_WHAT_TO_PATCH_DB                            = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.WhatToPatchBean";
  public static final String       BEAN_CLASS_WHAT_TO_PATCH_CRS                           = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.HowToPatchCrsRacBean";
  public static final String       BEAN_CLASS_WHAT_TO_PATCH_EXADATA                       = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.HowToPatchGiRacBean";
  public static final String       BEAN_CLASS_CREDENTIALS                                 = "oracle.sysman.mos.patchauto.bean.model.credentials.CredentialModel";
  public static final String       BEAN_CLASS_ROLLBACK                                    = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.RollbackBean";
  /**
   * SqlLocation is the one class here, in ui.view.deploymentOptions, whose name ends in neither
   * Bean nor Model.
   */
  public static final String       BEAN_CLASS_SQL_LOCATION                                = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.SqlLocation";
  public static final String       BEAN_CLASS_SHUTDOWN_TIMEOUT                            = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.TimeoutBean";


  public static final String       BEAN_CLASS_SYSTEM_TARGETS                              = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.SystemTargetsBean";

  public static final String       BEAN_CLASS_WEBLOGIC_HOMES_PAR                          = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.WeblogicHomesAtParBean";

  public static final String       BEAN_CLASS_UNBOUND_VARIABLE                            = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.UnboundVariableBean";
  public static final String       BEAN_CLASS_BACKUP                                      = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.BackupAndRecoveryBean";
  public static final String       BEAN_CLASS_BUTTONS                                     = "oracle.sysman.mos.patchauto.bean.model.EMPlanWizardButtonsBean";
  public static final String       BEAN_CLASS_LOCKED_PLAN                                 = "oracle.sysman.mos.patchauto.bean.model.LockedPlanModel";
  public static final String       BEAN_CLASS_STATUS_FOR_NOTIFY                           = "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StatusForNotifyBean";
  /**
   * This class has no BEAN_NAME_* partner, unlike every other BEAN_CLASS_* entry.
   */
  public static final String       BEAN_CLASS_FWK_CREDENTIALS                             = "oracle.sysman.mos.patchauto.bean.model.credentials.FwkCredentialModel";
  /***************************
   * BEAN CLASS CONSTANTS END*
   ***************************/

  /***************************
   *     Target type names    *
   ***************************/
  public static final String       FAPPS_TARGET                                           = "fusion_apps_instance";
  /**
   * Each target type id from FAPPS_TARGET to the last HCM product also appears as a key in
   * typeNameMap, in the same order. The static block repeats the literal text rather than using
   * these constants, so changing a value here does not change the map key; edit both places
   * together.
   */
  public static final String       FUSION_APPS_J2EE_APP                                   = "fusion_apps_j2ee_app";
  public static final String       FUSION_APPS_PRODUCT_PROCUREMENT_POS                    = "fusion_apps_product_procurement_pos";
  /**
   * fusion_apps_j2ee_app and fusion_apps_cluster_app have no product_ or pf_ segment, so a prefix
   * test on fusion_apps_product_ leaves them out.
   */
  public static final String       FUSION_APPS_CLUSTER_APP                                = "fusion_apps_cluster_app";
  public static final String       FUSION_APPS_PRODUCT_PROCUREMENT_PON                    = "fusion_apps_product_procurement_pon";
  public static final String       FUSION_APPS_PRODUCT_PROCUREMENT_POZ                    = "fusion_apps_product_procurement_poz";
  /**
   * The pf_ types, fusion_apps_pf_procurement and fusion_apps_pf_hcm, use pf_ in place of
   * product_, so a prefix test on fusion_apps_product_ does not match them.
   */
  public static final String       FUSION_APPS_PF_PROCUREMENT                             = "fusion_apps_pf_procurement";
  public static final String       FUSION_APPS_PRODUCT_PROCUREMENT_POR                    = "fusion_apps_product_procurement_por";
  public static final String       FUSION_APPS_PRODUCT_PROCUREMENT_PO                     = "fusion_apps_product_procurement_po";
  public static final String       FUSION_APPS_PRODUCT_HCM_ANC                            = "fusion_apps_product_hcm_anc";
  public static final String       FUSION_APPS_PRODUCT_HCM_HRR                            = "fusion_apps_product_hcm_hrr";
  public static final String       FUSION_APPS_PRODUCT_HCM_HRA                            = "fusion_apps_product_hcm_hra";
  public static final String       FUSION_APPS_PRODUCT_HCM_CMS                            = "fusion_apps_product_hcm_cms";
  public static final String       FUSION_APPS_PRODUCT_HCM_PAY                            = "fusion_apps_product_hcm_pay";
  public static final String       FUSION_APPS_PF_HCM                                     = "fusion_apps_pf_hcm";
  public static final String       FUSION_APPS_PRODUCT_HCM_PER                            = "fusion_apps_product_hcm_per";
  public static final String       FUSION_APPS_PRODUCT_HCM_HRG                            = "fusion_apps_product_hcm_hrg";
  public static final String       FUSION_APPS_PRODUCT_HCM_HBM                            = "fusion_apps_product_hcm_hbm";
  public static final String       FUSION_APPS_PRODUCT_HCM_WLM                            = "fusion_apps_product_hcm_wlm";
  public static final String       FUSION_APPS_PRODUCT_HCM_HRW                            = "fusion_apps_product_hcm_hrw";
  /**
   * fusion_apps_product_general is the one product type with neither a procurement nor an hcm
   * segment.
   */
  public static final String       FUSION_APPS_PRODUCT_GENERAL                            = "fusion_apps_product_general";
  public static final String       FUSION_APPS_PRODUCT_HCM_HLR                            = "fusion_apps_product_hcm_hlr";
  public static final String       FUSION_APPS_PRODUCT_HCM_HWP                            = "fusion_apps_product_hcm_hwp";
  public static final String       FUSION_APPS_PRODUCT_HCM_HRX                            = "fusion_apps_product_hcm_hrx";
  public static final String       FUSION_APPS_PRODUCT_HCM_HRC                            = "fusion_apps_product_hcm_hrc";
  public static final String       FUSION_APPS_PRODUCT_HCM_PYT                            = "fusion_apps_product_hcm_pyt";
  public static final String       FUSION_APPS_PRODUCT_HCM_HMO                            = "fusion_apps_product_hcm_hmo";
  public static final String       FUSION_APPS_PRODUCT_HCM_CMP                            = "fusion_apps_product_hcm_cmp";
  /**
   * The HCM product ids differ only in their final code, and ff is the only two-letter one; the
   * rest have three letters. Every code is unique among these constants.
   */
  public static final String       FUSION_APPS_PRODUCT_HCM_FF                             = "fusion_apps_product_hcm_ff";
  public static final String       FUSION_APPS_PRODUCT_HCM_HRT                            = "fusion_apps_product_hcm_hrt";
  public static final String       FUSION_APPS_PRODUCT_HCM_HRS                            = "fusion_apps_product_hcm_hrs";
  public static final String       FUSION_APPS_PRODUCT_HCM_HRL                            = "fusion_apps_product_hcm_hrl";
  public static final String       FUSION_APPS_PRODUCT_HCM_HWA                            = "fusion_apps_product_hcm_hwa";
  public static final String       FUSION_APPS_PRODUCT_HCM_BEN                            = "fusion_apps_product_hcm_ben";

   /***************************
   * Target type names        *
   ***************************/
  
  public static final String       COMPONENT_ID_DEPL_PROC                                 = "deplProcComponent";
  /**
   * These two component ids belong with the component ids above but are declared here. Their
   * position does not matter, because static final fields set from literals are constant variables
   * and do not depend on declaration order.
   */
  public static final String       COMPONENT_ID_ADV_OPATCH_OPTS                           = "advOPatchOptsComponent";
  public static final String       PROC_OWNER_ORACLE                                      = "oracle";
  public static final String       ALL_CANDIDATE_HOMES                                    = "AllCandidateHomes";
  /**
   * These values are compile-time constants, so javac copies the text into each caller's class
   * file; a changed value takes effect only after the callers are recompiled. Several values
   * differ from their constant names, for example IS_UPDATE is "isUpdate" and
   * UNANSWERED_PRESENT_COUNT is "unansweredCount".
   */
  public static final String       IS_UPDATE                                              = "isUpdate";
  public static final String       IS_UNANSWERED_PRESENT                                  = "isUnansweredPresent";
  public static final String       IS_WHAT_TO_PATCH_UNANSWERED_PRESENT                    = "isWhatToPatchUnansweredPresent";
  public static final String       IS_CREDENTIAL_UNANSWERED_PRESENT                       = "isCredentialUnansweredPresent";
  public static final String       UNANSWERED_PRESENT_COUNT                               = "unansweredCount";
  /**
   * The force and skip conflict values carry a leading hyphen as part of their text. They are
   * plain strings and compare with equals.
   */
  public static final String       CONFLICTS_FORCE_APPLY_VALUE                            = "-force_conflict";
  public static final String       CONFLICTS_SKIP_VALUE                                   = "-skip_conflict";
  public static final String       CONFLICTS_DO_NOT_DEPLOY_VALUE                          = "";

   /** Map of target type names vs display names */
  public static Map<String, String> typeNameMap                                            = new HashMap<String, String>();
  /**
   * Runs once, when the class initializes. Reading one of the String constants above does not
   * start initialization, because those values are inlined at compile time; the first access to
   * typeNameMap does. If getMessage throws here, initialization fails with
   * ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError. Each
   * display string is fetched once and kept, so later changes to the bundle do not reach the map.
   */
  static
  {
    // The first thirteen entries have no constant in this class; their ids appear only here as
    // literals. Their bundle keys do not follow the ids: "oracle_home" is looked up as
    // DB_HOME_TYPE_NAME and "osm_instance" as ASM_TARGET_TYPE_NAME. Each call passes null as its
    // third argument.
    typeNameMap.put("oracle_database",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"ORACLE_DATABASE_TARGET_TYPE_NAME", null));
    typeNameMap.put("rac_database",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"RAC_TARGET_TYPE_NAME", null));
    typeNameMap.put("cluster",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"CLUSTER_TYPE_NAME", null));
    typeNameMap.put("oracle_home",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"DB_HOME_TYPE_NAME", null));
    typeNameMap.put("host",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"HOST_TARGET_TYPE_NAME", null));
    typeNameMap.put("oracle_listener",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"LISTENER_TARGET_TYPE_NAME", null));
    // AGENT_TARGET_TYPE and the three WLS_* keys below lack the _NAME ending that the other nine
    // of the first thirteen keys use, so these keys cannot be built from one pattern.
    typeNameMap.put("oracle_emd",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"AGENT_TARGET_TYPE", null));
    typeNameMap.put("has",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"HAS_TARGET_TYPE_NAME", null));
    typeNameMap.put("osm_instance",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"ASM_TARGET_TYPE_NAME", null));
    typeNameMap.put("osm_cluster",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"CLUSTER_ASM_TARGET_TYPE_NAME", null));
    // The three WebLogic ids map to WLS_DOMAIN_TYPE, WLS_CLUSTER_TYPE and WLS_SERVER_TYPE;
    // weblogic_j2eeserver is the one whose key does not echo its id.
    typeNameMap.put("weblogic_domain",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"WLS_DOMAIN_TYPE", null));
    typeNameMap.put("weblogic_cluster",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"WLS_CLUSTER_TYPE", null));
    typeNameMap.put("weblogic_j2eeserver",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"WLS_SERVER_TYPE", null));
    // From here each map key is the value of one target type constant above, and each bundle key
    // is that constant's Java name. For example, "fusion_apps_product_hcm_ben"
    // (FUSION_APPS_PRODUCT_HCM_BEN) is looked up under "FUSION_APPS_PRODUCT_HCM_BEN", and
    // "fusion_apps_instance" under "FAPPS_TARGET".
    typeNameMap.put("fusion_apps_instance",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FAPPS_TARGET", null));
    typeNameMap.put("fusion_apps_j2ee_app",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_J2EE_APP", null));
    typeNameMap.put("fusion_apps_product_procurement_pos",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_PROCUREMENT_POS", null));
    typeNameMap.put("fusion_apps_cluster_app",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_CLUSTER_APP", null));
    typeNameMap.put("fusion_apps_product_procurement_pon",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_PROCUREMENT_PON", null));
    typeNameMap.put("fusion_apps_product_procurement_poz",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_PROCUREMENT_POZ", null));
    // The pf_ entries follow the same rule: "fusion_apps_pf_procurement" is looked up under
    // FUSION_APPS_PF_PROCUREMENT.
    typeNameMap.put("fusion_apps_pf_procurement",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PF_PROCUREMENT", null));
    typeNameMap.put("fusion_apps_product_procurement_por",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_PROCUREMENT_POR", null));
    typeNameMap.put("fusion_apps_product_procurement_po",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_PROCUREMENT_PO", null));
    typeNameMap.put("fusion_apps_product_hcm_anc",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_ANC", null));
    typeNameMap.put("fusion_apps_product_hcm_hrr",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HRR", null));
    typeNameMap.put("fusion_apps_product_hcm_hra",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HRA", null));
    typeNameMap.put("fusion_apps_product_hcm_cms",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_CMS", null));
    typeNameMap.put("fusion_apps_product_hcm_pay",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_PAY", null));
    typeNameMap.put("fusion_apps_pf_hcm",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PF_HCM", null));
    typeNameMap.put("fusion_apps_product_hcm_per",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_PER", null));
    typeNameMap.put("fusion_apps_product_hcm_hrg",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HRG", null));
    typeNameMap.put("fusion_apps_product_hcm_hbm",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HBM", null));
    typeNameMap.put("fusion_apps_product_hcm_wlm",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_WLM", null));
    typeNameMap.put("fusion_apps_product_hcm_hrw",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HRW", null));
    typeNameMap.put("fusion_apps_product_general",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_GENERAL", null));
    typeNameMap.put("fusion_apps_product_hcm_hlr",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HLR", null));
    typeNameMap.put("fusion_apps_product_hcm_hwp",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HWP", null));
    typeNameMap.put("fusion_apps_product_hcm_hrx",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HRX", null));
    typeNameMap.put("fusion_apps_product_hcm_hrc",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HRC", null));
    typeNameMap.put("fusion_apps_product_hcm_pyt",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_PYT", null));
    typeNameMap.put("fusion_apps_product_hcm_hmo",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HMO", null));
    typeNameMap.put("fusion_apps_product_hcm_cmp",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_CMP", null));
    // The two-letter HCM code keeps the rule too: "fusion_apps_product_hcm_ff" is looked up under
    // FUSION_APPS_PRODUCT_HCM_FF.
    typeNameMap.put("fusion_apps_product_hcm_ff",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_FF", null));
    typeNameMap.put("fusion_apps_product_hcm_hrt",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HRT", null));
    typeNameMap.put("fusion_apps_product_hcm_hrs",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HRS", null));
    typeNameMap.put("fusion_apps_product_hcm_hrl",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HRL", null));
    typeNameMap.put("fusion_apps_product_hcm_hwa",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_HWA", null));
    // After this put the map holds 47 entries, since no id repeats. A repeated id would quietly
    // replace the earlier display string, because HashMap.put overwrites. A get for any other
    // target type returns null, so a caller that shows the result must handle null itself. The
    // field is public and not final, so other code can change its contents or replace it after
    // this block runs.
    typeNameMap.put("fusion_apps_product_hcm_ben",ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"FUSION_APPS_PRODUCT_HCM_BEN", null));
  }

}

/*
 * Exposes the admin controller's message keys as typed ResourceKey constants, all resolved through
 * one MessageLocalizer bound to the AdminCtrlProperties bundle. Class initialization runs in
 * declaration order: it builds the bundle base name, then the localizer from that name and the
 * bundle class's loader, then a ResourceDataObject over the localizer, and then one key object per
 * message. Callers in this package pick a constant, and getMessageLocalizer hands the shared
 * localizer to the ResourceKey base for the lookup. Each key string must equal a row key in
 * AdminCtrlProperties for its text to be found.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class AdminCtrlRsrc extends ResourceKey {
  /**
   * The name is taken from the class object, so it is always the fully qualified name of
   * AdminCtrlProperties and follows that class if it is moved or renamed.
   */
  private static final String RSRC_BUNDLE = AdminCtrlProperties.class.
      getName();
  /**
   * Must stay below RSRC_BUNDLE because static fields initialize in declaration order. The bundle
   * class's own loader is passed together with its name, so the lookup goes through the loader
   * that defined AdminCtrlProperties.
   */
  static final MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(RSRC_BUNDLE,
                                                                                   AdminCtrlProperties.class.
                                                                                   getClassLoader());
  /**
   * Built from LOCALIZER, so it depends on LOCALIZER already being set when this line runs.
   */
  static final ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject(LOCALIZER);

  private static final String STEP_PREFIX = "STEP_";
  private static final String VIEW_PREFIX = "VIEW_";
  private static final String LBL_PREFIX = "LBL_";
  private static final String MSG_PREFIX = "MSG_";
  private static final String ERR_PREFIX = "ERR_";
  private static final String CPU_PREFIX = "CPU_";
  /**
   * Raw key strings, left package-private so other controller classes in this package can use them
   * directly. Each must match a row key in AdminCtrlProperties character for character.
   */
  static final String ERR_NULL_ADMIN_MANAGER_KEY = "ERR_NullAdminManager";
  static final String ERR_NULL_COMPONENT_MANAGER_KEY = "ERR_NullComponentManager";
  static final String ERR_ADMIN_EXCEPTION_KEY = "ERR_AdminException";
  static final String ERR_COMPONENT_EXCEPTION_KEY = "ERR_ComponentException";
  static final String ERR_ASSIGNMENT_EXCEPTION_KEY = "ERR_AssignmentException";
  static final String ERR_NULL_SELECTION_ITEM_KEY = "ERR_NoSelection";
  static final String ERR_UNKNOWN_SELECTION_BUTTON_KEY = "ERR_UnknownButton";
  static final String ERR_DATA_UNAVAILABLE_KEY = "ERR_DataUnavailable";
  static final String ERR_NO_DEFAULT_IMAGE_SELECTION_KEY = "ERR_NoImageSelection";
  /**
   * The value, not the constant name, is the string the bundle is searched for, so this constant
   * finds the row keyed ERR_editDefualtImage.
   */
  static final String ERR_EDIT_DEFAULT_IMAGE_KEY = "ERR_editDefualtImage";
  static final String ERR_FETCHING_SOFT_LIB_LOCS_KEY = "ERR_FETCHING_SOFT_LIB_LOCS_KEY";
  static final String ERR_FETCHING_REPO_CONN_KEY = "ERR_FETCHING_REPO_CONN_KEY";
  static final String ERR_COMP_SPACE_USAGE_KEY = "ERR_COMP_SPACE_USAGE_KEY";
  static final String MSG_SUCCESS_SATAGE_DEF_IMAGE_KEY = "MSG_SUCCESS_SATAGE_DEF_IMAGE_KEY";
  static final String MSG_SUCCESS_SOFT_LIB_LOC_CHECK_KEY = "MSG_SUCCESS_SOFT_LIB_LOC_CHECK_KEY";
  static final String MSG_SUCCESS_SOFT_LIB_LOC_CHECK_KEY_2 = "MSG_SUCCESS_SOFT_LIB_LOC_CHECK_KEY_2";
  static final String MSG_ERR_SOFT_LIB_LOC_CHECK_KEY = "MSG_ERR_SOFT_LIB_LOC_CHECK_KEY";
  static final String MSG_REFRESH_SPACE_COMP_SUCCESS_KEY = "MSG_REFRESH_SPACE_COMP_SUCCESS_KEY";
  static final String ERR_PURGE_LIB_LOCS_VERIFICATION_FAILED_KEY = "ERR_PURGE_LIB_LOCS_VERIFICATION_FAILED_KEY";
  static final String MSG_PURGE_LIB_LOC_CONFIRMATION_KEY = "MSG_PURGE_LIB_LOC_CONFIRMATION_KEY";
  static final String MSG_PURGE_LIB_LOC_CONFIRMATION_KEY_2 = "MSG_PURGE_LIB_LOC_CONFIRMATION_KEY_2";
  static final String MSG_PURGE_LIB_LOCS_NOT_ALL_VERIFIED_KEY = "MSG_PURGE_LIB_LOCS_NOT_ALL_VERIFIED_KEY";
  static final String ERR_VALIDATE_LOC_ADMIN_EXP_KEY = "ERR_VALIDATE_LOC_ADMIN_EXP_KEY";
  static final String ERR_VALIDATE_LOC_COMP_EXP_KEY = "ERR_VALIDATE_LOC_COMP_EXP_KEY";
  /**
   * The constant name and its value differ: it holds ERR_SPACE_COMP_KEY, the key of the row that
   * reports a failed space computation for a location.
   */
  static final String ERR_ERROR_SPACE_COMP_KEY = "ERR_SPACE_COMP_KEY";
  static final String ERR_WARNING_SPACE_COMP_KEY = "ERR_WARNING_SPACE_COMP_KEY";
  static final String MSG_SOFT_LIB_STEP_KEY = "MSG_SOFT_LIB_STEP_KEY";
  static final String MSG_SPACE_USAGE_SOFT_LOC_KEY = "MSG_SPACE_USAGE_SOFT_LOC_KEY";
  static final String MSG_SPACE_USAGE_SOFT_LOC_PRIMARY_KEY = "MSG_SPACE_USAGE_SOFT_LOC_PRIMARY_KEY";
  static final String MSG_CANT_COMPUTE_SPACE_ON_LOCS_KEY = "MSG_CANT_COMPUTE_SPACE_ON_LOCS_KEY";
  static final String MSG_SOFTWARE_LIB_NOT_CONF_KEY = "MSG_SOFTWARE_LIB_NOT_CONF_KEY";
  /**
   * These six keys use mixed-case strings such as MSG_SuccessSoftwareLibAddParSuccess, so their
   * values cannot be derived from the constant names. The _2 variants point at the rows stating
   * that no PAR files were found to upload.
   */
  static final String MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_KEY = "MSG_SuccessSoftwareLibAddParSuccess";
  static final String MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_2_KEY = "MSG_SuccessSoftwareLibAddParSuccess2";
  static final String MSG_WARNING_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_KEY = "MSG_WarningSoftwareLibAddParSuccess";
  static final String MSG_WARNING_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_2_KEY = "MSG_WarningSoftwareLibAddParSuccess2";
  static final String MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_FAILED_KEY = "MSG_SuccessSoftwareLibAddParFailure";
  static final String MSG_WARNING_SOFTWARE_LIB_ADD_PAR_FAILED_KEY = "MSG_WarningSoftwareLibAddParFailure";
  static final String LBL_ADD_SERVER_STAGE_PAGE_KEY = "LBL_addStageServerPage";

  /**
   * The key objects are declared after LOCALIZER, so a getMessageLocalizer call made during class
   * initialization already sees it set. For example, ERR_ERROR_SPACE_COMP resolves to the text
   * with {0} and {1}, and with the arguments /u01/swlib and disk full it reads: Space computation
   * failed with errors for location /u01/swlib. Error details:disk full.
   */
  static final ResourceKey ERR_ERROR_SPACE_COMP = new AdminCtrlRsrc(ERR_ERROR_SPACE_COMP_KEY);
  static final ResourceKey ERR_WARNING_SPACE_COMP = new AdminCtrlRsrc(ERR_WARNING_SPACE_COMP_KEY);
  static final ResourceKey ERR_VALIDATE_LOC_COMP_EXP = new AdminCtrlRsrc(ERR_VALIDATE_LOC_COMP_EXP_KEY);
  static final ResourceKey ERR_VALIDATE_LOC_ADMIN_EXP = new AdminCtrlRsrc(ERR_VALIDATE_LOC_ADMIN_EXP_KEY);
  static final ResourceKey ERR_NULL_ADMIN_MANAGER = new AdminCtrlRsrc(ERR_NULL_ADMIN_MANAGER_KEY);
  static final ResourceKey ERR_NULL_COMPONENT_MANAGER = new AdminCtrlRsrc(ERR_NULL_COMPONENT_MANAGER_KEY);
  static final ResourceKey ERR_ADMIN_EXCEPTION = new AdminCtrlRsrc(ERR_ADMIN_EXCEPTION_KEY);
  static final ResourceKey ERR_COMPONENT_EXCEPTION = new AdminCtrlRsrc(ERR_COMPONENT_EXCEPTION_KEY);
  static final ResourceKey ERR_ASSIGNMENT_EXCEPTION = new AdminCtrlRsrc(ERR_ASSIGNMENT_EXCEPTION_KEY);
  static final ResourceKey ERR_NULL_SELECTION_ITEM = new AdminCtrlRsrc(ERR_NULL_SELECTION_ITEM_KEY);
  static final ResourceKey ERR_UNKNOWN_SELECTION_BUTTON = new AdminCtrlRsrc(ERR_UNKNOWN_SELECTION_BUTTON_KEY);
  static final ResourceKey ERR_DATA_UNAVAILABLE = new AdminCtrlRsrc(ERR_DATA_UNAVAILABLE_KEY);
  static final ResourceKey ERR_NO_DEFAULT_IMAGE_SELECTION = new AdminCtrlRsrc(ERR_NO_DEFAULT_IMAGE_SELECTION_KEY);
  static final ResourceKey ERR_EDIT_DEFAULT_IMAGE = new AdminCtrlRsrc(ERR_EDIT_DEFAULT_IMAGE_KEY);
  static final ResourceKey LBL_ADD_SERVER_STAGE_PAGE = new AdminCtrlRsrc(LBL_ADD_SERVER_STAGE_PAGE_KEY);
  static final ResourceKey MSG_SUCCESS_SOFT_LIB_LOC_CHECK = new AdminCtrlRsrc(MSG_SUCCESS_SOFT_LIB_LOC_CHECK_KEY);
  static final ResourceKey MSG_SUCCESS_SOFT_LIB_LOC_CHECK_2 = new AdminCtrlRsrc(MSG_SUCCESS_SOFT_LIB_LOC_CHECK_KEY_2);
  static final ResourceKey MSG_ERR_SOFT_LIB_LOC_CHECK = new AdminCtrlRsrc(MSG_ERR_SOFT_LIB_LOC_CHECK_KEY);
  static final ResourceKey ERR_PURGE_LIB_LOCS_VERIFICATION_FAILED = new AdminCtrlRsrc(ERR_PURGE_LIB_LOCS_VERIFICATION_FAILED_KEY);
  static final ResourceKey MSG_REFRESH_SPACE_COMP_SUCCESS = new AdminCtrlRsrc(MSG_REFRESH_SPACE_COMP_SUCCESS_KEY);
  static final ResourceKey MSG_SOFT_LIB_STEP = new AdminCtrlRsrc(MSG_SOFT_LIB_STEP_KEY);
  static final ResourceKey MSG_SPACE_USAGE_SOFT_LOC = new AdminCtrlRsrc(MSG_SPACE_USAGE_SOFT_LOC_KEY);
  static final ResourceKey MSG_SPACE_USAGE_SOFT_LOC_PRIMARY = new AdminCtrlRsrc(MSG_SPACE_USAGE_SOFT_LOC_PRIMARY_KEY);
  static final ResourceKey ERR_FETCHING_SOFT_LIB_LOCS = new AdminCtrlRsrc(ERR_FETCHING_SOFT_LIB_LOCS_KEY);
  static final ResourceKey ERR_FETCHING_REPO_CONN = new AdminCtrlRsrc(ERR_FETCHING_REPO_CONN_KEY);
  static final ResourceKey ERR_COMP_SPACE_USAGE = new AdminCtrlRsrc(ERR_COMP_SPACE_USAGE_KEY);
  static final ResourceKey MSG_CANT_COMPUTE_SPACE_ON_LOCS = new AdminCtrlRsrc(MSG_CANT_COMPUTE_SPACE_ON_LOCS_KEY);
  static final ResourceKey MSG_SOFTWARE_LIB_NOT_CONF = new AdminCtrlRsrc(MSG_SOFTWARE_LIB_NOT_CONF_KEY);
  /**
   * In the SUCCESS texts, {0} is the added directory and, in the PAR-failure text, {1} lists the
   * failed PAR files. In the WARNING texts, {1} names the hosts whose OMS is down.
   */
  static final ResourceKey MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_SUCCEEDED = new AdminCtrlRsrc(MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_KEY);
  static final ResourceKey MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_2 = new AdminCtrlRsrc(MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_2_KEY);
  static final ResourceKey MSG_WARNING_SOFTWARE_LIB_ADD_PAR_SUCCEEDED = new AdminCtrlRsrc(MSG_WARNING_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_KEY);
  static final ResourceKey MSG_WARNING_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_2 = new AdminCtrlRsrc(MSG_WARNING_SOFTWARE_LIB_ADD_PAR_SUCCEEDED_2_KEY);
  static final ResourceKey MSG_WARNING_SOFTWARE_LIB_ADD_PAR_FAILED = new AdminCtrlRsrc(MSG_WARNING_SOFTWARE_LIB_ADD_PAR_FAILED_KEY);
  static final ResourceKey MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_FAILED = new AdminCtrlRsrc(MSG_SUCCESS_SOFTWARE_LIB_ADD_PAR_FAILED_KEY);
  static final ResourceKey MSG_PURGE_LIB_LOC_CONFIRMATION = new AdminCtrlRsrc(MSG_PURGE_LIB_LOC_CONFIRMATION_KEY);
  static final ResourceKey MSG_PURGE_LIB_LOC_CONFIRMATION_2 = new AdminCtrlRsrc(MSG_PURGE_LIB_LOC_CONFIRMATION_KEY_2);
  static final ResourceKey MSG_PURGE_LIB_LOCS_NOT_ALL_VERIFIED = new AdminCtrlRsrc(MSG_PURGE_LIB_LOCS_NOT_ALL_VERIFIED_KEY);

  /**
   * Private, so the only instances are the constants declared in this class.
   */
  private AdminCtrlRsrc(String key) {
    super(key);
  }

  /**
   * Every key returns the same static localizer and so reads from the AdminCtrlProperties bundle;
   * final stops any subclass from redirecting keys to another bundle.
   */
  @Override
  protected final MessageLocalizer getMessageLocalizer() {
    return LOCALIZER;
  }
}

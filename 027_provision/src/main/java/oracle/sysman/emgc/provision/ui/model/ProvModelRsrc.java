/*
 * Defines the string keys for the provisioning model's localized UI text, and wraps a subset of
 * them in ProvModelRsrc objects that resolve text through a single shared MessageLocalizer. Each
 * key joins a category prefix (state, combo, error, message, label or operation) to a suffix, such
 * as "COMBO_" + "All" giving "COMBO_All". The localizer is built once when the class initializes,
 * from a bundle named after ProvisionModelProperties. Every instance hands that same localizer to
 * ResourceKey through getMessageLocalizer. The wrapper constants are created during class
 * initialization, after the localizer field.
 */
package oracle.sysman.emgc.provision.ui.model;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvModelRsrc extends ResourceKey
{
  /**
   * The bundle base name is the fully qualified class name of ProvisionModelProperties. Because it
   * comes from a method call, it is not a compile-time constant and is assigned in textual order
   * during class initialization. It must stay above LOCALIZER, or LOCALIZER would be created while
   * this field is still null.
   */
  private static final String RSRC_BUNDLE = ProvisionModelProperties.class.getName();

  /**
   * Created once, when the class initializes. It uses the class loader that loaded
   * ProvisionModelProperties to locate the bundle. All instances share it, because
   * getMessageLocalizer returns this field rather than per-instance state.
   */
  protected static final MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(ProvModelRsrc.RSRC_BUNDLE, ProvisionModelProperties.class.getClassLoader());

  /**
   * The prefixes and suffixes are literals, so each derived key is a compile-time constant folded
   * into one string, for example "STATE_" + "Error" becomes "STATE_Error". The resulting text must
   * match an entry name in the bundle exactly, including case.
   */
  private static final String STATE_PREFIX = "STATE_";
  private static final String COMBO_PREFIX = "COMBO_";
  private static final String ERR_PREFIX = "ERR_";
  private static final String MSG_PREFIX = "MSG_";
  private static final String LBL_PREFIX = "LBL_";
  private static final String IMG_PREFIX = "IMG_";
  private static final String OP_PREFIX = "OP_";

  //
  // Component state internal constants.
  //
  static final String STATE_ASSIGNED_KEY    = ProvModelRsrc.STATE_PREFIX + "Assigned";
  /**
   * The component state keys stay plain strings, and this class builds no ResourceKey wrapper for
   * any of them.
   */
  static final String STATE_READY_KEY = ProvModelRsrc.STATE_PREFIX + "Ready";
  /**
   * The constant name says SCHEDULE, but the key text is "STATE_Scheduled"; the bundle entry must
   * use the key text.
   */
  static final String STATE_SCHEDULE_KEY   = ProvModelRsrc.STATE_PREFIX + "Scheduled";
  static final String STATE_STAGING_KEY    = ProvModelRsrc.STATE_PREFIX + "Staging";
  static final String STATE_INSTALLING_KEY = ProvModelRsrc.STATE_PREFIX + "Installing";
  static final String STATE_PROVISIONED_KEY  = ProvModelRsrc.STATE_PREFIX + "Provisioned";
  static final String STATE_ERROR_KEY      = ProvModelRsrc.STATE_PREFIX + "Error";

  //
  // Internal constants used to refer to the user visible combo descriptor
  // values. Their localized counterparts are maintained in the properties
  // file.
  //
  static final String COMBO_ALL_KEY        = ProvModelRsrc.COMBO_PREFIX + "All";
  /**
   * Combo keys resolve to names such as "COMBO_AssignedOrReady" and "COMBO_InProgress". Each has a
   * wrapper constant further down.
   */
  static final String COMBO_ASSIGNED_OR_READY_KEY = ProvModelRsrc.COMBO_PREFIX + "AssignedOrReady";
  static final String COMBO_IN_PROGRESS_KEY = ProvModelRsrc.COMBO_PREFIX + "InProgress";
  static final String COMBO_AVAILABLE_KEY   = ProvModelRsrc.COMBO_PREFIX + "Available";
  static final String COMBO_FAILURES_KEY    = ProvModelRsrc.COMBO_PREFIX + "Failures";

  //
  // Internal constants used to refer to generic errors.
  // Their localized counterparts are maintained in the properties
  // file.
  //
  static final String ERR_NO_ROOT_IN_TREE_KEY = ProvModelRsrc.ERR_PREFIX + "NoRootInTree";

  //
  // The following sections define internal constants and associated
  // resource strings used by the UI components.
  //
  //
  // Message/Tip strings
  //
  static final String MSG_PAGE_REFRESH_KEY    = ProvModelRsrc.MSG_PREFIX + "PageRefresh";
  /**
   * Of the message keys, only NotLocalized, WizardTitlePattern and NotAuthorized get wrapper
   * objects in this class. The rest, like this one, are used only as raw strings.
   */
  static final String MSG_PROVISION_INSTRUCTION_KEY    = ProvModelRsrc.MSG_PREFIX + "ProvisionInstruction";
  static final String MSG_NOT_LOCALIZED_KEY    = ProvModelRsrc.MSG_PREFIX + "NotLocalized";
  static final String MSG_WIZARD_TITLE_PATTERN_KEY = ProvModelRsrc.MSG_PREFIX + "WizardTitlePattern";
  static final String MSG_NO_ITEMS_FOUND_KEY = ProvModelRsrc.MSG_PREFIX + "NoItemsFound";
  static final String MSG_NOT_AUTHORIZED_KEY = ProvModelRsrc.MSG_PREFIX + "NotAuthorized";
  static final String MSG_CLUSTER_TABLE_KEY = ProvModelRsrc.MSG_PREFIX + "ClusterTable";
  static final String MSG_SELECT_KEY = ProvModelRsrc.MSG_PREFIX + "Select";

  //
  // Button labels
  //
  static final String LBL_OK_BUTTON_KEY       = ProvModelRsrc.LBL_PREFIX + "OkButton";
  /**
   * Unlike the other raw keys, this one is public, so code outside the package can read the raw
   * Cancel key text as well as the LBL_CANCEL_BUTTON wrapper.
   */
  public static final String LBL_CANCEL_BUTTON_KEY   = ProvModelRsrc.LBL_PREFIX + "CancelButton";
  static final String LBL_CANCEL_DESC_KEY     = ProvModelRsrc.LBL_PREFIX + "CancelDesc";
  static final String LBL_SAVE_BUTTON_KEY     = ProvModelRsrc.LBL_PREFIX + "SaveButton";
  static final String LBL_SAVE_DESC_KEY       = ProvModelRsrc.LBL_PREFIX + "SaveDesc";
  static final String LBL_FINISH_BUTTON_KEY   = ProvModelRsrc.LBL_PREFIX + "FinishButton";
  static final String LBL_FINISH_DESC_KEY     = ProvModelRsrc.LBL_PREFIX + "FinishDesc";
  /**
   * The refresh button key has no wrapper here, unlike the OK, Cancel, Save and Finish labels.
   */
  static final String LBL_REFRESH_BUTTON_KEY  = ProvModelRsrc.LBL_PREFIX + "RefreshButton";
  //
  // Job UI specific labels
  //
  static final String LBL_PROVISIONING_KEY= ProvModelRsrc.LBL_PREFIX + "Provisioning";
  //
  // Field labels
  //
  static final String LBL_PARENT_FOLDER_KEY         = ProvModelRsrc.LBL_PREFIX + "ParentFolder";
  static final String LBL_NAME_KEY         = ProvModelRsrc.LBL_PREFIX + "Name";
  /**
   * The key text is "LBL_OracleHomeLocation", which is longer than the constant name suggests.
   */
  static final String LBL_ORACLE_HOME_KEY         = ProvModelRsrc.LBL_PREFIX + "OracleHomeLocation";

  //
  // Sub tabs
  //
  static final String LBL_SUBTAB_COMPONENTS_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabComponents";
  /**
   * The sub-tab keys resolve to "LBL_Subtab..." names, for example "LBL_SubtabDirectives". Each
   * has a matching wrapper in the sub-tab label group below.
   */
  static final String LBL_SUBTAB_DIRECTIVES_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabDirectives";
  static final String LBL_SUBTAB_NETWORKS_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabNetworks";
  static final String LBL_SUBTAB_IMAGES_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabImages";
  static final String LBL_SUBTAB_SUITES_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabSuites";
  static final String LBL_SUBTAB_ASSIGNMENTS_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabAssignments";
  static final String LBL_SUBTAB_HARDWARE_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabHardware";
  static final String LBL_SUBTAB_CLUSTER_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabCluster";
  static final String LBL_SUBTAB_SUITEINST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabSuiteInst";
  static final String LBL_SUBTAB_ADMIN_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabAdmin";
  //
  // Label for search toggle buttons.
  //
  static final String LBL_TOGGLE_SEARCH_BUTTON_DESC_KEY = ProvModelRsrc.LBL_PREFIX + "searchToggleDesc";

  //
  //   catalog assignment wizard
  //
  static final String LBL_CREATE_ASSIGNMENT_KEY  = ProvModelRsrc.LBL_PREFIX + "CreateAssignment";
  static final String LBL_CREATE_ASSIGNMENT_DESC_KEY  = ProvModelRsrc.LBL_PREFIX + "CreateAssignmentDesc";
  /**
   * These wizard keys pair an action label with a "Desc" variant, for example
   * "LBL_RetryAssignment" and "LBL_RetryAssignmentDesc". None of them gets a wrapper here.
   */
  static final String LBL_PROVISION_ASSIGNMENT_KEY  = ProvModelRsrc.LBL_PREFIX + "ProvisionAssignment";
  static final String LBL_PROVISION_ASSIGNMENT_DESC_KEY  = ProvModelRsrc.LBL_PREFIX + "ProvisionAssignmentDesc";
  static final String LBL_RETRY_ASSIGNMENT_KEY  = ProvModelRsrc.LBL_PREFIX + "RetryAssignment";
  static final String LBL_RETRY_ASSIGNMENT_DESC_KEY  = ProvModelRsrc.LBL_PREFIX + "RetryAssignmentDesc";
  // Insight Page generic keys
  static final String SUBTAB_COMPONENT_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstComponents";
  /**
   * Although these constant names start with SUBTAB_, they use the label prefix, so this key is
   * "LBL_SubtabInstDirectives". The "Inst" infix keeps them apart from the plain sub-tab keys such
   * as "LBL_SubtabDirectives".
   */
  static final String SUBTAB_DIRECTIVES_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstDirectives";
  static final String SUBTAB_NETWORK_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstNetworks";
  static final String SUBTAB_IMAGE_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstImages";
  static final String SUBTAB_SUITE_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstSuites";
  static final String SUBTAB_ASSIGNMENTS_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstAssignments";
  static final String SUBTAB_HARDWARE_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstHardware";
  static final String SUBTAB_CLUSTER_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstCluster";
  static final String SUBTAB_SUITEINST_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstSuiteInst";
  static final String SUBTAB_ADMIN_INST_KEY = ProvModelRsrc.LBL_PREFIX + "SubtabInstAdmin";
  //
  // String constants for different types of operations.
  //
  static final String OP_CREATE_KEY    = ProvModelRsrc.OP_PREFIX + "Create";
  /**
   * Operation keys resolve to "OP_Create", "OP_Edit", "OP_View", "OP_Add" and "OP_Delete". Each
   * has a wrapper in the operation group below.
   */
  static final String OP_EDIT_KEY      = ProvModelRsrc.OP_PREFIX + "Edit";
  static final String OP_VIEW_KEY      = ProvModelRsrc.OP_PREFIX + "View";
  static final String OP_ADD_KEY       = ProvModelRsrc.OP_PREFIX + "Add";
  static final String OP_DELETE_KEY    = ProvModelRsrc.OP_PREFIX + "Delete";

  //
  // Combo descriptor resource keys
  //
  static final ResourceKey COMBO_ALL = new ProvModelRsrc(ProvModelRsrc.COMBO_ALL_KEY);
  /**
   * Each wrapper holds one combo key. Because the wrappers are created after LOCALIZER in class
   * initialization, the localizer already exists by the time any of them can be used.
   */
  static final ResourceKey COMBO_ASSIGNED_OR_READY = new ProvModelRsrc(ProvModelRsrc.COMBO_ASSIGNED_OR_READY_KEY);
  static final ResourceKey COMBO_IN_PROGRESS = new ProvModelRsrc(ProvModelRsrc.COMBO_IN_PROGRESS_KEY);
  static final ResourceKey COMBO_AVAILABLE = new ProvModelRsrc(ProvModelRsrc.COMBO_AVAILABLE_KEY);
  static final ResourceKey COMBO_FAILURES = new ProvModelRsrc(ProvModelRsrc.COMBO_FAILURES_KEY);
  //
  // Sub-tab labels
  //
  static final ResourceKey LBL_SUBTAB_COMPONENTS = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_COMPONENTS_KEY);
  /**
   * These wrappers correspond one-to-one with the LBL_SUBTAB_*_KEY strings above. Only the admin
   * wrapper is public.
   */
  static final ResourceKey LBL_SUBTAB_DIRECTIVES = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_DIRECTIVES_KEY);
  static final ResourceKey LBL_SUBTAB_NETWORKS = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_NETWORKS_KEY);
  static final ResourceKey LBL_SUBTAB_IMAGES = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_IMAGES_KEY);
  static final ResourceKey LBL_SUBTAB_SUITES = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_SUITES_KEY);
  static final ResourceKey LBL_SUBTAB_ASSIGNMENTS = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_ASSIGNMENTS_KEY);
  static final ResourceKey LBL_SUBTAB_HARDWARE = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_HARDWARE_KEY);
  static final ResourceKey LBL_SUBTAB_CLUSTER = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_CLUSTER_KEY);
  static final ResourceKey LBL_SUBTAB_SUITEINST = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_SUITEINST_KEY);
  /**
   * Public, so callers outside this package can show the admin sub-tab label.
   */
  public static final ResourceKey LBL_SUBTAB_ADMIN = new ProvModelRsrc(ProvModelRsrc.LBL_SUBTAB_ADMIN_KEY);

  // Insight Page generic resource strings
  static final ResourceKey SUBTAB_COMPONENT_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_COMPONENT_INST_KEY);
  /**
   * Insight wrappers mirror the sub-tab wrappers, but resolve the "LBL_SubtabInst..." entries
   * instead.
   */
  static final ResourceKey SUBTAB_DIRECTIVES_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_DIRECTIVES_INST_KEY);
  static final ResourceKey SUBTAB_NETWORK_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_NETWORK_INST_KEY);
  static final ResourceKey SUBTAB_IMAGE_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_IMAGE_INST_KEY);
  static final ResourceKey SUBTAB_SUITE_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_SUITE_INST_KEY);
  static final ResourceKey SUBTAB_ASSIGNMENTS_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_ASSIGNMENTS_INST_KEY);
  static final ResourceKey SUBTAB_HARDWARE_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_HARDWARE_INST_KEY);
  static final ResourceKey SUBTAB_CLUSTER_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_CLUSTER_INST_KEY);
  static final ResourceKey SUBTAB_SUITEINST_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_SUITEINST_INST_KEY);
  static final ResourceKey SUBTAB_ADMIN_INST = new ProvModelRsrc(ProvModelRsrc.SUBTAB_ADMIN_INST_KEY);
  //
  // String constants for different types of operations.
  //
  static final ResourceKey OP_CREATE    = new ProvModelRsrc(ProvModelRsrc.OP_CREATE_KEY);
  /**
   * Operation wrappers are package-private, so only code in this package (or a subclass) can use
   * them.
   */
  static final ResourceKey OP_EDIT      = new ProvModelRsrc(ProvModelRsrc.OP_EDIT_KEY);
  static final ResourceKey OP_VIEW      = new ProvModelRsrc(ProvModelRsrc.OP_VIEW_KEY);
  static final ResourceKey OP_ADD       = new ProvModelRsrc(ProvModelRsrc.OP_ADD_KEY);
  static final ResourceKey OP_DELETE    = new ProvModelRsrc(ProvModelRsrc.OP_DELETE_KEY);
  //
  // Button labels
  //
  public static final ResourceKey LBL_OK_BUTTON       = new ProvModelRsrc(ProvModelRsrc.LBL_OK_BUTTON_KEY);
  /**
   * All of the button label wrappers are public, while their raw key strings, apart from the
   * Cancel key, stay package-private.
   */
  public static final ResourceKey LBL_CANCEL_BUTTON   = new ProvModelRsrc(ProvModelRsrc.LBL_CANCEL_BUTTON_KEY);
  public static final ResourceKey LBL_CANCEL_DESC     = new ProvModelRsrc(ProvModelRsrc.LBL_CANCEL_DESC_KEY);
  public static final ResourceKey LBL_SAVE_BUTTON     = new ProvModelRsrc(ProvModelRsrc.LBL_SAVE_BUTTON_KEY);
  public static final ResourceKey LBL_SAVE_DESC     = new ProvModelRsrc(ProvModelRsrc.LBL_SAVE_DESC_KEY);
  public static final ResourceKey LBL_FINISH_BUTTON   = new ProvModelRsrc(ProvModelRsrc.LBL_FINISH_BUTTON_KEY);
  public static final ResourceKey LBL_FINISH_DESC   = new ProvModelRsrc(ProvModelRsrc.LBL_FINISH_DESC_KEY);
  //
  // Job UI specific labels
  //
  static final ResourceKey LBL_PROVISIONING= new ProvModelRsrc(ProvModelRsrc.LBL_PROVISIONING_KEY);
  /**
   * This key resolves to "LBL_searchToggleDesc", with a lowercase letter after the prefix. The
   * bundle entry must match that case.
   */
  static final ResourceKey LBL_TOGGLE_SEARCH_BUTTON_DESC = new ProvModelRsrc(ProvModelRsrc.LBL_TOGGLE_SEARCH_BUTTON_DESC_KEY);

  //
  // Generic messages and errors
  //
  static final ResourceKey ERR_NO_ROOT_IN_TREE = new ProvModelRsrc(ProvModelRsrc.ERR_NO_ROOT_IN_TREE_KEY);

  /**
   * These three wrappers cover the generic message keys. MSG_PAGE_REFRESH_KEY,
   * MSG_NO_ITEMS_FOUND_KEY and the other message strings have no wrapper here.
   */
  static final ResourceKey MSG_NOT_LOCALIZED = new ProvModelRsrc(ProvModelRsrc.MSG_NOT_LOCALIZED_KEY);
  static final ResourceKey MSG_WIZARD_TITLE_PATTERN = new ProvModelRsrc(ProvModelRsrc.MSG_WIZARD_TITLE_PATTERN_KEY);
  static final ResourceKey MSG_NOT_AUTHORIZED = new ProvModelRsrc(ProvModelRsrc.MSG_NOT_AUTHORIZED_KEY);

  /**
   * Protected, so instances can be made only inside this package or by a subclass. The key passes
   * to ResourceKey unchanged and is not checked here, so a key missing from the bundle is not
   * caught when the wrapper is built.
   */
  protected ProvModelRsrc(String messageKey)
  {
    super(messageKey);
  }

  /**
   * Returns the shared static localizer whatever the instance, so every key in this class resolves
   * against the same bundle. A subclass can override this to resolve the same key scheme against a
   * different localizer.
   */
  @Override
  protected MessageLocalizer getMessageLocalizer()
  {
    return ProvModelRsrc.LOCALIZER;
  }
}

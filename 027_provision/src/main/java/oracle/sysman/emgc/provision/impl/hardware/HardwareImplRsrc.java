/*
 * Defines the typed message keys for hardware-server provisioning errors and binds them to one
 * localizer for the HardwareImplProperties bundle family. At class initialisation the static
 * fields create the localizer first, in textual order, and the static block then wraps each ERR_
 * string in a HardwareImplRsrc instance. Callers pass these public ResourceKey constants instead
 * of raw strings. Each instance's getMessageLocalizer returns the shared localizer, so every key
 * resolves against the same bundle base name and class loader.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class HardwareImplRsrc
  extends ResourceKey
{
  /**
   * Class literal kept so the localizer below can be given this class's loader.
   */
  private static final Class THIS_CLASS = HardwareImplRsrc.class;
  /**
   * The fully qualified name of HardwareImplProperties serves as the bundle base name. Locale
   * variants such as HardwareImplProperties_zh_CN and _zh_TW are found by appending the locale
   * suffix to it.
   */
  private static final String RSRC_BUNDLE = HardwareImplProperties.class.getName();
  /**
   * Built once during static initialisation from the base name and this class's loader, before the
   * static block runs, so it already exists when the key constants are created. All instances
   * share it.
   */
  protected static final MessageLocalizer HARDWAREIMPL_LOCALIZER = MessageLocalizer.createMessageLocalizer(RSRC_BUNDLE, THIS_CLASS.getClassLoader());
  /**
   * Every key string in this class begins with this prefix.
   */
  protected static final String ERR_PREFIX = "ERR_";
  /**
   * These protected string constants repeat the literals passed to the constructors in the static
   * block. The two are not linked, so renaming a key means changing both places and each locale
   * bundle.
   */
  protected static final String TARGETS_NOT_IN_VALID_STATE_FOR_CANCEL_ASSIGNMENT_KEY = "ERR_Invalid_State_For_Cancel_Assignment";
  protected static final String NO_TARGET_FOUND_FOR_URN_KEY = "ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN";
  protected static final String NO_CHILD_IMAGE_FOUND_FOR_URN_KEY = "ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN";
  protected static final String NO_TARGET_FOUND_KEY = "ERR_NO_HARDWARE_SERVER_FOUND";
  protected static final String TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING_KEY = "ERR_Invalid_State_For_Initiating_The_Provisioning";
  protected static final String TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STATUS_TO_RESET_KEY = "ERR_Invalid_State_While_Changing_State_To_Reset";
  protected static final String TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STATUS_TO_INSTALL_KEY = "ERR_Invalid_State_While_Changing_State_To_Install";
  protected static final String TARGETS_NOT_IN_VALID_STATE_TO_UPDATE_STATUS_TO_PROVISIONED_KEY = "ERR_Invalid_State_While_Changing_State_To_Provisioned";
  protected static final String TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STAGING_PROGRESS_KEY = "ERR_Invalid_State_While_Updating_Staging_Progress";
  protected static final String TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_INSTALL_PROGRESS_KEY = "ERR_Invalid_State_While_Updating_Install_Progress";
  protected static final String TARGETS_NOT_IN_VALID_STATE_TO_RETURN_ERROR_MESG_KEY = "ERR_Invalid_State_While_Getting_Error_Mesg";
  protected static final String ERROR_WHILE_GETTING_STATUS_MESG_KEY = "ERR_Error_while_Getting_Status_Message";
  protected static final String INVALID_PARAMETER_KEY = "ERR_Invalid_Parameter";
  protected static final String NO_TARGET_CREATED_KEY = "ERR_Target_Not_Created";
  protected static final String NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS_KEY = "ERR_No_Assignment_Found_to_Update_Success";
  protected static final String NO_ERROR_MESSAGE_FOUND_KEY = "ERR_No_Error_Message_Found";
  protected static final String DEVICE_DETAILS_NOT_AVAILABLE_KEY = "ERR_Device_Details_Not_Available";
  protected static final String INTERNAL_ERROR_KEY = "ERR_InternalError";
  protected static final String ERROR_WHILE_GETTING_HOSTNAME_KEY = "ERR_InternalErrorWhileGettingHostName";
  protected static final String INVALID_CONNECTION_OR_CONTEXT_KEY = "ERR_Invalid_Connection_Or_Context";
  protected static final String INVALID_TARGET_TYPE_KEY = "ERR_Invalid_Target_Type";
  /**
   * These two keys have no row in the zh_CN or zh_TW tables, so a lookup for them in those locales
   * is answered by a parent bundle.
   */
  protected static final String UNABLE_TO_CREATE_CLUSTER_KEY = "ERR_Unable_To_Create_Cluster";
  protected static final String UNABLE_TO_CREATE_SUITE_INST_KEY = "ERR_Unable_To_Create_Suite_Inst";
  /**
   * Public typed handles, one for each key string above. They are final and are assigned only in
   * the static block below.
   */
  public static final ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_CANCEL_ASSIGNMENT;
  public static final ResourceKey NO_TARGET_FOUND_FOR_URN;
  public static final ResourceKey NO_CHILD_IMAGE_FOUND_FOR_URN;
  public static final ResourceKey NO_TARGET_FOUND;
  public static final ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING;
  public static final ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STATUS_TO_RESET;
  public static final ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STATUS_TO_INSTALL;
  public static final ResourceKey TARGETS_NOT_IN_VALID_STATE_TO_UPDATE_STATUS_TO_PROVISIONED;
  public static final ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STAGING_PROGRESS;
  public static final ResourceKey TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_INSTALL_PROGRESS;
  public static final ResourceKey TARGETS_NOT_IN_VALID_STATE_TO_RETURN_ERROR_MESG;
  public static final ResourceKey ERROR_WHILE_GETTING_STATUS_MESG;
  public static final ResourceKey INVALID_PARAMETER;
  public static final ResourceKey NO_TARGET_CREATED;
  public static final ResourceKey NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS;
  public static final ResourceKey NO_ERROR_MESSAGE_FOUND;
  public static final ResourceKey DEVICE_DETAILS_NOT_AVAILABLE;
  public static final ResourceKey INTERNAL_ERROR;
  public static final ResourceKey ERROR_WHILE_GETTING_HOSTNAME;
  public static final ResourceKey INVALID_CONNECTION_OR_CONTEXT;
  public static final ResourceKey INVALID_TARGET_TYPE;
  public static final ResourceKey UNABLE_TO_CREATE_CLUSTER;
  public static final ResourceKey UNABLE_TO_CREATE_SUITE_INST;
  
  /**
   * Runs after the static fields above are initialised, so HARDWAREIMPL_LOCALIZER is already set.
   * Each constructor call wraps one literal key, and the literal has to match the bundle key
   * exactly for the message to be found.
   */
  static
  {
    TARGETS_NOT_IN_VALID_STATE_FOR_CANCEL_ASSIGNMENT = new HardwareImplRsrc("ERR_Invalid_State_For_Cancel_Assignment");
    NO_TARGET_FOUND_FOR_URN = new HardwareImplRsrc("ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN");
    NO_CHILD_IMAGE_FOUND_FOR_URN = new HardwareImplRsrc("ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN");
    NO_TARGET_FOUND = new HardwareImplRsrc("ERR_NO_HARDWARE_SERVER_FOUND");
    TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING = new HardwareImplRsrc("ERR_Invalid_State_For_Initiating_The_Provisioning");
    TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STATUS_TO_RESET = new HardwareImplRsrc("ERR_Invalid_State_While_Changing_State_To_Reset");
    TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STATUS_TO_INSTALL = new HardwareImplRsrc("ERR_Invalid_State_While_Changing_State_To_Install");
    TARGETS_NOT_IN_VALID_STATE_TO_UPDATE_STATUS_TO_PROVISIONED = new HardwareImplRsrc("ERR_Invalid_State_While_Changing_State_To_Provisioned");
    TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STAGING_PROGRESS = new HardwareImplRsrc("ERR_Invalid_State_While_Updating_Staging_Progress");
    TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_INSTALL_PROGRESS = new HardwareImplRsrc("ERR_Invalid_State_While_Updating_Install_Progress");
    TARGETS_NOT_IN_VALID_STATE_TO_RETURN_ERROR_MESG = new HardwareImplRsrc("ERR_Invalid_State_While_Getting_Error_Mesg");
    ERROR_WHILE_GETTING_STATUS_MESG = new HardwareImplRsrc("ERR_Error_while_Getting_Status_Message");
    INVALID_PARAMETER = new HardwareImplRsrc("ERR_Invalid_Parameter");
    NO_TARGET_CREATED = new HardwareImplRsrc("ERR_Target_Not_Created");
    NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS = new HardwareImplRsrc("ERR_No_Assignment_Found_to_Update_Success");
    
    NO_ERROR_MESSAGE_FOUND = new HardwareImplRsrc("ERR_No_Error_Message_Found");
    DEVICE_DETAILS_NOT_AVAILABLE = new HardwareImplRsrc("ERR_Device_Details_Not_Available");
    INTERNAL_ERROR = new HardwareImplRsrc("ERR_InternalError");
    ERROR_WHILE_GETTING_HOSTNAME = new HardwareImplRsrc("ERR_InternalErrorWhileGettingHostName");
    INVALID_CONNECTION_OR_CONTEXT = new HardwareImplRsrc("ERR_Invalid_Connection_Or_Context");
    INVALID_TARGET_TYPE = new HardwareImplRsrc("ERR_Invalid_Target_Type");
    // The last two handles wrap the cluster and suite-instance keys that exist only as constants
    // in this class.
    UNABLE_TO_CREATE_CLUSTER = new HardwareImplRsrc("ERR_Unable_To_Create_Cluster");
    UNABLE_TO_CREATE_SUITE_INST = new HardwareImplRsrc("ERR_Unable_To_Create_Suite_Inst");
  }
  
  /**
   * Protected, so new keys can come only from this class, its subclasses or its package. The key
   * string is handed to ResourceKey unchanged.
   */
  protected HardwareImplRsrc(String key)
  {
    super(key);
  }
  
  /**
   * Gives every instance the one static localizer, so a message for any of these keys is looked up
   * in the HardwareImplProperties bundles through this class's loader.
   */
  protected MessageLocalizer getMessageLocalizer()
  {
    return HARDWAREIMPL_LOCALIZER;
  }
}

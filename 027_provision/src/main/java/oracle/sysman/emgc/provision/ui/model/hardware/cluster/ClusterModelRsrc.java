/*
 * Defines the resource-bundle keys for the cluster hardware pages and binds each one to a single
 * shared localizer. Every key string is a prefix plus a short name. Each string is then wrapped in
 * a ClusterModelRsrc instance, which page models pass around as a ResourceKey for titles, button
 * labels, messages and errors. The constructor is private, so the static fields below are the only
 * instances. Every instance answers getMessageLocalizer with the same LOCALIZER, so all of them
 * resolve against the bundle named after ClusterModelProperties.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ClusterModelRsrc extends ResourceKey
{
  /**
   * This must stay declared above LOCALIZER. It comes from a method call, so it is not a
   * compile-time constant, and static fields are set in textual order. If it were moved below,
   * LOCALIZER would be built with a null bundle name.
   */
  private static final String RSRC_BUNDLE = ClusterModelProperties.class.getName();

  /**
   * The class loader of ClusterModelProperties is passed with its class name, so the bundle is
   * looked up where that class lives. This field is package-visible so that ClusterViewEditContext
   * can wrap it in its RESOURCE_BUNDLE data object.
   */
  final static MessageLocalizer LOCALIZER =
      MessageLocalizer.createMessageLocalizer(RSRC_BUNDLE, ClusterModelProperties.class.getClassLoader());

  /**
   * The three prefixes group keys by use: labels, messages and errors. The bundle entries must use
   * the same prefixed names, for example "LBL_" plus "Name" gives "LBL_Name".
   */
  private static final String LBL_PREFIX = "LBL_";
  private static final String MSG_PREFIX = "MSG_";
  private static final String ERR_PREFIX = "ERR_";

  /**
   * These are compile-time constant strings, so their order against the prefix fields does not
   * matter. For example, MSG_PREFIX plus "EditSuccess" gives "MSG_EditSuccess".
   */
  static final String MSG_EDIT_SUCCESSFUL_KEY = MSG_PREFIX + "EditSuccess";
  static final String MSG_OPERATION_SUC_KEY = MSG_PREFIX + "OperationSuccess";
  static final String MSG_OPERATION_FAIL_KEY = MSG_PREFIX + "OperationFail";
  static final String MSG_REM_NODE_NO_HW_KEY = MSG_PREFIX + "RemNodeNoHWSelected";
  static final String MSG_SELECT_CLUSTER_KEY = MSG_PREFIX + "SelectCluster";
  static final String MSG_CLUSTER_NODES_TABLE_KEY = MSG_PREFIX + "ClusterNodesTable";

  /**
   * The field name and the key suffix do not always match. LBL_DESCRIPTION_KEY is "LBL_Desc" and
   * LBL_NODES_KEY is "LBL_NodeCount". Match bundle entries to the string, not to the field name.
   */
  static final String LBL_NAME_KEY = LBL_PREFIX + "Name";
  static final String LBL_DESCRIPTION_KEY = LBL_PREFIX + "Desc";
  static final String LBL_CLUSTER_IMAGE_KEY = LBL_PREFIX + "ClusterImage";
  static final String LBL_STATUS_KEY = LBL_PREFIX + "Status";
  static final String LBL_SUITE_INST_KEY = LBL_PREFIX + "SuiteInst";
  static final String LBL_ASSIGNMENT_KEY = LBL_PREFIX + "Assignment";
  static final String LBL_ASN_IMAGE_KEY = LBL_PREFIX + "AsnImage";
  static final String LBL_PROV_IMAGE_KEY = LBL_PREFIX + "ProvImage";
  static final String LBL_NA_KEY = LBL_PREFIX + "NA";
  static final String LBL_NODES_KEY = LBL_PREFIX + "NodeCount";
  static final String LBL_HW_LABEL_KEY = LBL_PREFIX + "HaWLabel";
  static final String LBL_HOSTNAME_KEY = LBL_PREFIX + "HostName";
  static final String LBL_NODE_STATUS_KEY = LBL_PREFIX + "NodeStatus";
  static final String LBL_VIEW_KEY = LBL_PREFIX + "View";
  static final String LBL_VIEW_DESC_KEY = LBL_PREFIX + "ViewDesc";
  static final String LBL_EDIT_KEY = LBL_PREFIX + "Edit";
  static final String LBL_EDIT_DESC_KEY = LBL_PREFIX + "EditDesc";
  static final String LBL_ADD_NODE_KEY = LBL_PREFIX + "AddNode";
  static final String LBL_ADD_NODE_DESC_KEY = LBL_PREFIX + "AddNodeDesc";
  static final String LBL_REMOVE_NODE_KEY = LBL_PREFIX + "RemoveNode";
  static final String LBL_REMOVE_NODE_DESC_KEY = LBL_PREFIX + "RemoveNodeDesc";
  static final String LBL_UPGRADE_KEY = LBL_PREFIX + "Upgrade";
  static final String LBL_UPGRADE_DESC_KEY = LBL_PREFIX + "UpgradeDesc";
  static final String LBL_DELETE_KEY = LBL_PREFIX + "Delete";
  static final String LBL_DELETE_DESC_KEY = LBL_PREFIX + "DeleteDesc";
  static final String LBL_HISTORY_KEY = LBL_PREFIX + "History";
  static final String LBL_HISTORY_DESC_KEY = LBL_PREFIX + "HistoryDesc";
  static final String LBL_OK_KEY = LBL_PREFIX + "Ok";
  static final String LBL_OK_DESC_KEY = LBL_PREFIX + "OkDesc";
  static final String LBL_CANCEL_KEY = LBL_PREFIX + "Cancel";
  static final String LBL_CANCEL_DESC_KEY = LBL_PREFIX + "CancelDesc";
  static final String LBL_ALL_AVAILABLE_KEY = LBL_PREFIX + "AllAvailable";
  /**
   * These title keys give "LBL_AddNodeTitle" and "LBL_RemNodeTitle". Their ResourceKey fields
   * further down are named LBL_ADD_NODE_TITLE and LBL_REM_NODE_TITLE.
   */
  static final String LBL_ADD_TITLE_KEY = LBL_PREFIX + "AddNodeTitle";
  static final String LBL_REM_TITLE_KEY = LBL_PREFIX + "RemNodeTitle";
  static final String LBL_REM_SELECT_HW_KEY = LBL_PREFIX + "RemSelectHW";
  static final String LBL_CLUSTER_KEY = LBL_PREFIX + "Cluster";
  static final String LBL_NODE_DETAILS_KEY = LBL_PREFIX + "NodeDetails";

  /**
   * This is the only error key. ClusterTableButton raises it with the button's name resource as
   * its single argument.
   */
  static final String ERR_INTERNAL_KEY = ERR_PREFIX + "Internal";

  // Text messages
  static final ResourceKey MSG_EDIT_SUCCESSFUL = new ClusterModelRsrc(MSG_EDIT_SUCCESSFUL_KEY);
  /**
   * MSG_SELECT_CLUSTER is built with the clicked button's name as its one argument when no table
   * row is selected. MSG_EDIT_SUCCESSFUL is shown with no arguments after an edit is saved.
   */
  static final ResourceKey MSG_OPERATION_SUC = new ClusterModelRsrc(MSG_OPERATION_SUC_KEY);
  static final ResourceKey MSG_OPERATION_FAIL = new ClusterModelRsrc(MSG_OPERATION_FAIL_KEY);
  static final ResourceKey MSG_REM_NODE_NO_HW = new ClusterModelRsrc(MSG_REM_NODE_NO_HW_KEY);
  static final ResourceKey MSG_SELECT_CLUSTER = new ClusterModelRsrc(MSG_SELECT_CLUSTER_KEY);

  // Labels
  static final ResourceKey LBL_NAME = new ClusterModelRsrc(LBL_NAME_KEY);
  /**
   * Each label instance wraps exactly one key string from above. Adding a label therefore means
   * adding both the string constant and a matching instance here.
   */
  static final ResourceKey LBL_DESCRIPTION = new ClusterModelRsrc(LBL_DESCRIPTION_KEY);
  static final ResourceKey LBL_CLUSTER_IMAGE = new ClusterModelRsrc(LBL_CLUSTER_IMAGE_KEY);
  static final ResourceKey LBL_STATUS = new ClusterModelRsrc(LBL_STATUS_KEY);
  static final ResourceKey LBL_SUITE_INST = new ClusterModelRsrc(LBL_SUITE_INST_KEY);
  static final ResourceKey LBL_ASSIGNMENT = new ClusterModelRsrc(LBL_ASSIGNMENT_KEY);
  static final ResourceKey LBL_ASN_IMAGE = new ClusterModelRsrc(LBL_ASN_IMAGE_KEY);
  static final ResourceKey LBL_PROV_IMAGE = new ClusterModelRsrc(LBL_PROV_IMAGE_KEY);
  static final ResourceKey LBL_NA = new ClusterModelRsrc(LBL_NA_KEY);
  static final ResourceKey LBL_NODES = new ClusterModelRsrc(LBL_NODES_KEY);
  static final ResourceKey LBL_HW_LABEL = new ClusterModelRsrc(LBL_HW_LABEL_KEY);
  static final ResourceKey LBL_HOSTNAME = new ClusterModelRsrc(LBL_HOSTNAME_KEY);
  static final ResourceKey LBL_NODE_STATUS = new ClusterModelRsrc(LBL_NODE_STATUS_KEY);
  static final ResourceKey LBL_VIEW = new ClusterModelRsrc(LBL_VIEW_KEY);
  static final ResourceKey LBL_VIEW_DESC = new ClusterModelRsrc(LBL_VIEW_DESC_KEY);
  static final ResourceKey LBL_EDIT = new ClusterModelRsrc(LBL_EDIT_KEY);
  static final ResourceKey LBL_EDIT_DESC = new ClusterModelRsrc(LBL_EDIT_DESC_KEY);
  static final ResourceKey LBL_ADD_NODE = new ClusterModelRsrc(LBL_ADD_NODE_KEY);
  static final ResourceKey LBL_ADD_NODE_DESC = new ClusterModelRsrc(LBL_ADD_NODE_DESC_KEY);
  static final ResourceKey LBL_REMOVE_NODE = new ClusterModelRsrc(LBL_REMOVE_NODE_KEY);
  static final ResourceKey LBL_REMOVE_NODE_DESC = new ClusterModelRsrc(LBL_REMOVE_NODE_DESC_KEY);
  static final ResourceKey LBL_UPGRADE = new ClusterModelRsrc(LBL_UPGRADE_KEY);
  static final ResourceKey LBL_UPGRADE_DESC = new ClusterModelRsrc(LBL_UPGRADE_DESC_KEY);
  static final ResourceKey LBL_DELETE = new ClusterModelRsrc(LBL_DELETE_KEY);
  static final ResourceKey LBL_DELETE_DESC = new ClusterModelRsrc(LBL_DELETE_DESC_KEY);
  static final ResourceKey LBL_HISTORY = new ClusterModelRsrc(LBL_HISTORY_KEY);
  static final ResourceKey LBL_HISTORY_DESC = new ClusterModelRsrc(LBL_HISTORY_DESC_KEY);
  static final ResourceKey LBL_OK = new ClusterModelRsrc(LBL_OK_KEY);
  static final ResourceKey LBL_OK_DESC = new ClusterModelRsrc(LBL_OK_DESC_KEY);
  static final ResourceKey LBL_CANCEL = new ClusterModelRsrc(LBL_CANCEL_KEY);
  static final ResourceKey LBL_CANCEL_DESC = new ClusterModelRsrc(LBL_CANCEL_DESC_KEY);
  static final ResourceKey LBL_ALL_AVAILABLE = new ClusterModelRsrc(LBL_ALL_AVAILABLE_KEY);
  /**
   * Wraps LBL_ADD_TITLE_KEY, so its bundle entry is "LBL_AddNodeTitle".
   */
  static final ResourceKey LBL_ADD_NODE_TITLE = new ClusterModelRsrc(LBL_ADD_TITLE_KEY);
  static final ResourceKey LBL_REM_NODE_TITLE = new ClusterModelRsrc(LBL_REM_TITLE_KEY);
  static final ResourceKey LBL_REM_SELECT_HW = new ClusterModelRsrc(LBL_REM_SELECT_HW_KEY);
  static final ResourceKey LBL_CLUSTER = new ClusterModelRsrc(LBL_CLUSTER_KEY);
  static final ResourceKey LBL_NODE_DETAILS = new ClusterModelRsrc(LBL_NODE_DETAILS_KEY);

  // Error messages
  static final ResourceKey ERR_INTERNAL = new ClusterModelRsrc(ERR_INTERNAL_KEY);

  /**
   * Create a ClusterModelRsrc object for the given input that represents the
   * resource bundle key.
   *
   * @param input the resource bundle key
   */
  private ClusterModelRsrc(String input)
  {
    // The key string is handed to ResourceKey unchanged; no prefix is added here.
    super(input);
  }

  /**
   * Get the message localizer for this cluster model resource.
   *
   * @return the message localizer for this cluster model resource.
   */
  @Override
  protected final MessageLocalizer getMessageLocalizer()
  {
    // Returns the single static LOCALIZER, so every key in this class shares one bundle and one
    // class loader.
    return LOCALIZER;
  }
}

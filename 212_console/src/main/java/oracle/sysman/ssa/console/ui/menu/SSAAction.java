/*
 * Defines the fixed set of console menu actions, each carrying a name string, an id string, a
 * selection rule, the target type it applies to and an action URL. SSAActionMenu wraps these
 * constants in menu items. It compares getTargetType with the type of the selected targets and
 * passes getSelectType to its count check to decide whether an item is enabled. actionsSet gathers
 * the constants so that isAction can test membership. Everything here is fixed when the class
 * loads, so instances hold no changing state.
 */
package oracle.sysman.ssa.console.ui.menu;

import java.util.EnumSet;

public enum SSAAction
{

  /**
   * NA_SELECT passes checkCount for any count of zero or more, so the default render (count 0)
   * enables this item. validateAction also returns true for it before any other check.
   */
  REQUEST_GUEST_VM("REQUEST_GUEST_VM", "MENU_REQUEST_GUEST_VM_ACT",
                   SSAAction.NA_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa_request_flow"),

  EDIT_GUEST_VM("EDIT_GUEST_VM", "SSA_SETUP_MODIFY_CONFIGURATION", SSAAction.SINGLE_SELECT,
                SSAAction.GVM_TARGET_TYPE, "goto_ssa_edit_server"),

  CLONE_GUEST_VM("CLONE_GUEST_VM", "MENU_CLONE_GUEST_VM_ACT",
                 SSAAction.SINGLE_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa_clone_server"),

  DELETE_GUEST_VM("DELETE_GUEST_VM", "MENU_DELETE_GUEST_VM_ACT",
                  SSAAction.MULTI_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa-console-adminOperation"),

  SAVE_AS_TEMPLATE_GUEST_VM("SAVE_AS_TEMPLATE_GUEST_VM", "MENU_SAVE_AS_TEMPLATE_GUEST_VM_ACT",
                            SSAAction.SINGLE_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa-save-as-template"),
        
  START_GUEST_VM("START_GUEST_VM", "MENU_START_GUEST_VM_ACT",
                 SSAAction.MULTI_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa-console-adminOperation"),
        
  STOP_GUEST_VM("STOP_GUEST_VM", "MENU_STOP_GUEST_VM_ACT",
                SSAAction.MULTI_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa-console-adminOperation"),
        
  REBOOT_GUEST_VM("REBOOT_GUEST_VM",
                  "MENU_REBOOT_GUEST_VM_ACT",
                  SSAAction.MULTI_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa-console-adminOperation"),
        
  SUSPEND_GUEST_VM("SUSPEND_GUEST_VM",
                   "MENU_SUSPEND_GUEST_VM_ACT",
                   SSAAction.MULTI_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa-console-adminOperation"), 

  RESUME_GUEST_VM("RESUME_GUEST_VM",
                  "MENU_RESUME_GUEST_VM_ACT",
                  SSAAction.MULTI_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa-console-adminOperation"),
  
  /**
   * The name string passed here differs from the constant's own name, so getName() gives
   * "LAUNCH_CONSOLE_GUEST_VM" while name() gives "LAUNCH_CONSOLE_FOR_GUEST_VM".
   */
  LAUNCH_CONSOLE_FOR_GUEST_VM("LAUNCH_CONSOLE_GUEST_VM",
                              "SSA_SERVERDETAILS_LAUNCH_VNC",
                              SSAAction.SINGLE_SELECT, SSAAction.GVM_TARGET_TYPE, "goto_ssa-my-server-vnc"),

  /**
   * The name is read through the qualified SSAAction.X form from a private constant declared
   * further down. That forward use works only because those fields are compile-time string
   * constants that get inlined; a non-constant initializer there would make the argument null when
   * this constant is built.
   */
  START_ASSEMBLY_INSTANCE( SSAAction.START_ASSEMBLY_INSTANCE_A_NAME, "MENU_START_ASSEMBLY_INSTANCE_ACT",
                           SSAAction.SINGLE_SELECT, SSAAction.ASSEMBLY_TARGET_TYPE, "goto_ssa-console-adminOperation"),

  STOP_ASSEMBLY_INSTANCE( SSAAction.STOP_ASSEMBLY_INSTANCE_A_NAME, "MENU_STOP_ASSEMBLY_INSTANCE_ACT",
                          SSAAction.SINGLE_SELECT, SSAAction.ASSEMBLY_TARGET_TYPE, "goto_ssa-console-adminOperation"),
        
  DELETE_ASSEMBLY_INSTANCE( SSAAction.DELETE_ASSEMBLY_INSTANCE_A_NAME, "MENU_DELETE_ASSEMBLY_INSTANCE_ACT",
                            SSAAction.SINGLE_SELECT, SSAAction.ASSEMBLY_TARGET_TYPE, "goto_ssa-console-adminOperation"),
  
  ADD_ASSEMBLY_NODES( SSAAction.ADD_ASSEMBLY_NODES_A_NAME, "MENU_ADD_NODES_ASSEMBLY_INSTANCE_ACT",
                      SSAAction.SINGLE_SELECT, SSAAction.ASSEMBLY_TARGET_TYPE, "goto_ssa_add_node_assembly"),

  /**
   * The tier start and stop actions reuse the guest VM id strings, so getId() alone does not tell
   * START_TIER_INSTANCE from START_GUEST_VM.
   */
  START_TIER_INSTANCE(SSAAction.START_TIER_INSTANCE_A_NAME, "MENU_START_GUEST_VM_ACT",
                        SSAAction.SINGLE_SELECT, SSAAction.TIER_TARGET_TYPE, "goto_ssa-console-adminOperation"),
        
  STOP_TIER_INSTANCE(SSAAction.STOP_TIER_INSTANCE_A_NAME, "MENU_STOP_GUEST_VM_ACT",
                         SSAAction.SINGLE_SELECT, SSAAction.TIER_TARGET_TYPE, "goto_ssa-console-adminOperation"),

  /**
   * getName() for this constant gives "SCALE_UP_TIER_INSTANCE", taken from SCALEUP_TIER_A_NAME,
   * not the constant's own name.
   */
  SCALEUP_TIER(SSAAction.SCALEUP_TIER_A_NAME, "MENU_SCALEUP_TIER_ACT",
               SSAAction.SINGLE_SELECT, SSAAction.TIER_TARGET_TYPE, "goto_ssa-tier-scaleup"),

  SCALEDOWN_TIER(SSAAction.SCALEDOWN_TIER_A_NAME, "MENU_SCALEDOWN_TIER_ACT",
                 SSAAction.SINGLE_SELECT, SSAAction.TIER_TARGET_TYPE, "goto_ssa-tier-scaledown"),

  /**
   * Like REQUEST_GUEST_VM, this NA_SELECT action is returned as valid by validateAction before the
   * type, state and count checks.
   */
  CREATE_KUBERNETES_CLUSTER(SSAAction.CREATE_KUBERNETES_CLUSTER_A_NAME, "MENU_CREATE_KUBERNETES_CLUSTER_ACT",
                            SSAAction.NA_SELECT, SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE, "goto_ssa-create-kube-cluster"),

  DELETE_KUBERNETES_CLUSTER(SSAAction.DELETE_KUBERNETES_CLUSTER_A_NAME, "MENU_DELETE_KUBERNETES_CLUSTER_ACT",
                            SSAAction.SINGLE_SELECT, SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE, "goto_ssa-kube-cluster-adminop"),

  /**
   * Start and stop accept several clusters, but validateAction checks each selected cluster's
   * state before it checks the count.
   */
  START_KUBERNETES_CLUSTER(SSAAction.START_KUBERNETES_CLUSTER_A_NAME, "MENU_START_KUBERNETES_CLUSTER_ACT",
                           SSAAction.MULTI_SELECT, SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE, "goto_ssa-kube-cluster-adminop"),

  STOP_KUBERNETES_CLUSTER(SSAAction.STOP_KUBERNETES_CLUSTER_A_NAME, "MENU_STOP_KUBERNETES_CLUSTER_ACT",
                          SSAAction.MULTI_SELECT, SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE, "goto_ssa-kube-cluster-adminop"),

  ADD_KUBERNETES_NODEPOOL(SSAAction.ADD_KUBERNETES_NODEPOOL_A_NAME, "MENU_ADD_KUBERNETES_NODEPOOL_ACT",
                          SSAAction.SINGLE_SELECT, SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE, "goto_ssa-add-kube-nodepool"),
        
  REMOVE_KUBERNETES_NODEPOOL(SSAAction.REMOVE_KUBERNETES_NODEPOOL_A_NAME, "MENU_REMOVE_KUBERNETES_NODEPOOL_ACT",
                             SSAAction.SINGLE_SELECT, SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE, "goto_ssa-remove-kube-nodepool"),

  SCALEUP_KUBERNETES_CLUSTER( SSAAction.SCALEUP_KUBERNETES_CLUSTER_A_NAME, "MENU_SCALEUP_KUBERNETES_CLUSTER_ACT",
                              SSAAction.SINGLE_SELECT, SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE, "goto_ssa-scaleup-kube-cluster"),

  SCALEDOWN_KUBERNETES_CLUSTER( SSAAction.SCALEDOWN_KUBERNETES_CLUSTER_A_NAME, "MENU_SACLEDOWN_KUBERNETES_CLUSTER_ACT",
                                SSAAction.SINGLE_SELECT, SSAAction.KUBERNETES_CLUSTER_TARGET_TYPE, "goto_ssa-scaledown-kube-cluster");  


  /**
   * Lists all 27 constants declared above, so isAction is true for each of them. EnumSet.contains
   * returns false for null.
   */
  private static final EnumSet actionsSet = EnumSet.of( REQUEST_GUEST_VM,
						EDIT_GUEST_VM,
						CLONE_GUEST_VM,
						DELETE_GUEST_VM,
						START_GUEST_VM,
						STOP_GUEST_VM,
						REBOOT_GUEST_VM,
						SUSPEND_GUEST_VM,
						RESUME_GUEST_VM,
						SAVE_AS_TEMPLATE_GUEST_VM,
						LAUNCH_CONSOLE_FOR_GUEST_VM,
						START_ASSEMBLY_INSTANCE,
						STOP_ASSEMBLY_INSTANCE,
						DELETE_ASSEMBLY_INSTANCE,
                        ADD_ASSEMBLY_NODES,
						START_TIER_INSTANCE,
						STOP_TIER_INSTANCE,
						SCALEUP_TIER,
						SCALEDOWN_TIER,
						CREATE_KUBERNETES_CLUSTER,
						DELETE_KUBERNETES_CLUSTER,
						START_KUBERNETES_CLUSTER,
						STOP_KUBERNETES_CLUSTER,
						ADD_KUBERNETES_NODEPOOL,
						REMOVE_KUBERNETES_NODEPOOL,
						SCALEUP_KUBERNETES_CLUSTER,
						SCALEDOWN_KUBERNETES_CLUSTER);
	
  /**
   * Stores the five arguments unchanged. selectType is expected to be one of the four *_SELECT
   * values, and checkCount returns false for any other value.
   */
  private SSAAction( String name, String id, int selectType,
		String targetType, String actionURL )
  {
    this.name = name;
    this.id = id;
    this.selectType = selectType;
    this.targetType = targetType;
    this.actionURL = actionURL;        
  }

  /**
   * Returns the first constructor argument, which is not always equal to Enum.name(). For example,
   * SCALEUP_TIER gives "SCALE_UP_TIER_INSTANCE".
   */
  public String getName()
  {
    return name;
  }
        
      
  public String getId()
  {
    return id;
  }
        
  /**
   * SSAActionMenu.checkCount reads this value to decide how many selected targets the action
   * allows.
   */
  public int getSelectType()
  {
    return selectType;
  }

  /**
   * validateAction compares this value exactly with the selected targets' type, and SSAActionMenu
   * uses the same strings as keys of its menu map.
   */
  public String getTargetType()
  {
    return targetType;
  }
  
        
  /**
   * Many actions share one URL. For example, every multi-select guest VM action and every assembly
   * start, stop and delete action returns "goto_ssa-console-adminOperation", so the URL alone does
   * not identify the action.
   */
  public String getActionURL()
  {
    return actionURL;
  }

  /**
   * Returns the same set object each time, not a copy.
   */
  public static EnumSet getActionsSet()
  {
    return actionsSet;
  }

  public static boolean isAction( SSAAction action )
  {
    return actionsSet.contains( action );
  }

  /**
   * Assigned only by the constructor. The null initializers run before the constructor body and
   * are then overwritten.
   */
  private String name = null;
  private String id = null;
  private int selectType;
  private String targetType;
  private String actionURL = null;

  /**
   * Selection rules as checkCount applies them to a selection count: NO_SELECT needs 0 or fewer,
   * SINGLE_SELECT exactly 1, MULTI_SELECT at least 1, and NA_SELECT any count of 0 or more.
   */
  public static final int NO_SELECT = 0;
  public static final int SINGLE_SELECT = 1;
  public static final int MULTI_SELECT = 2;
  public static final int NA_SELECT = 3;

  /**
   * Matched exactly against SSATarget.getTargetType() values and used as the keys of
   * SSAActionMenu's per-type menu lists.
   */
  public static final String GVM_TARGET_TYPE =
    "oracle_vm_guest";

  public static final String ASSEMBLY_TARGET_TYPE =
    "oracle_assembly_instance";
        
  public static final String TIER_TARGET_TYPE =
    "oracle_tier_instance";

  /**
   * These must stay literal compile-time constants, because the enum constants above read them
   * before this point in declaration order.
   */
  private static final String START_ASSEMBLY_INSTANCE_A_NAME =
    "START_ASSEMBLY_INSTANCE";

  private static final String STOP_ASSEMBLY_INSTANCE_A_NAME =
    "STOP_ASSEMBLY_INSTANCE";
  
  private static final String DELETE_ASSEMBLY_INSTANCE_A_NAME =
    "DELETE_ASSEMBLY_INSTANCE";

  private static final String ADD_ASSEMBLY_NODES_A_NAME =
    "ADD_ASSEMBLY_NODES";

  /**
   * Key for the cluster menu. validateAction also matches it ignoring case to trigger the cluster
   * state checks.
   */
  public static final String KUBERNETES_CLUSTER_TARGET_TYPE =
    "oracle_vt_kubernetes_cluster";

  private static final String CREATE_KUBERNETES_CLUSTER_A_NAME =
    "CREATE_KUBERNETES_CLUSTER";
  
  private static final String DELETE_KUBERNETES_CLUSTER_A_NAME =
    "DELETE_KUBERNETES_CLUSTER";

  private static final String START_KUBERNETES_CLUSTER_A_NAME =
    "START_KUBERNETES_CLUSTER";

  private static final String STOP_KUBERNETES_CLUSTER_A_NAME =
    "STOP_KUBERNETES_CLUSTER";

  private static final String ADD_KUBERNETES_NODEPOOL_A_NAME =
    "ADD_KUBERNETES_NODEPOOL";

  private static final String REMOVE_KUBERNETES_NODEPOOL_A_NAME =
    "REMOVE_KUBERNETES_NODEPOOL";

  private static final String SCALEUP_KUBERNETES_CLUSTER_A_NAME =
    "SCALEUP_KUBERNETES_CLUSTER";

  private static final String SCALEDOWN_KUBERNETES_CLUSTER_A_NAME =
    "SCALEDOWN_KUBERNETES_CLUSTER";
  
  /**
   * The guest VM constants above pass their names as inline literals rather than through these
   * fields, so editing these strings does not change what getName() returns.
   */
  private static final String REQUEST_GUEST_VM_A_NAME =
    "REQUEST_GUEST_VM";

  private static final String EDIT_GUEST_VM_A_NAME = "EDIT_GUEST_VM";

  private static final String CLONE_GUEST_VM_A_NAME = "CLONE_GUEST_VM";

  private static final String DELETE_GUEST_VM_A_NAME = "DELETE_GUEST_VM";

  private static final String SAVE_AS_TEMPLATE_GUEST_VM_A_NAME =
    "SAVE_AS_TEMPLATE_GUEST_VM";

  private static final String START_GUEST_VM_A_NAME = "START_GUEST_VM";

  private static final String STOP_GUEST_VM_A_NAME = "STOP_GUEST_VM";

  private static final String REBOOT_GUEST_VM_A_NAME = "REBOOT_GUEST_VM";

  private static final String STOP_AND_START_GUEST_VM_A_NAME =
    "STOP_AND_START_GUEST_VM";
  
  private static final String SUSPEND_GUEST_VM_A_NAME = "SUSPEND_GUEST_VM";
  
  private static final String RESUME_GUEST_VM_A_NAME = "RESUME_GUEST_VM";

  private static final String LAUNCH_CONSOLE_FOR_GUEST_VM_A_NAME =
    "LAUNCH_CONSOLE_GUEST_VM";

  /**
   * These values differ from the constant names SCALEUP_TIER and SCALEDOWN_TIER, and getName()
   * returns these values for them.
   */
  private static final String SCALEUP_TIER_A_NAME = "SCALE_UP_TIER_INSTANCE";

  private static final String SCALEDOWN_TIER_A_NAME = "SCALE_DOWN_TIER_INSTANCE";
  
  private static final String STOP_TIER_INSTANCE_A_NAME = "STOP_TIER_INSTANCE"; 
  
  private static final String START_TIER_INSTANCE_A_NAME = "START_TIER_INSTANCE";
}

// Stand-in for a class of the project's own package emgc.provision.ui.model.hardware (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.hardware;

public class HardwareModelRsrc extends oracle.sysman.emgc.provision.util.ResourceKey {
    public static final oracle.sysman.emgc.provision.util.ResourceKey CPU_IA64 = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey CPU_PPC64 = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey CPU_X86 = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey CPU_X86_64 = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey CPU_i686 = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_COMPONENT_EXCEPTION = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_HARDWARE_EXCEPTION = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_NULL_COMPONENT_MANAGER = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_NULL_HARDWARE_MANAGER = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_NULL_SELECTION_ITEM = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey ERR_UNKNOWN_SELECTION_BUTTON = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_ANY_OPTION = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_EDIT_BUTTON = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_EDIT_PROPERTIES_BUTTON_DESC = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_GENERIC_OK_BUTTON_DESC = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_HISTORY_BUTTON = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_HISTORY_BUTTON_DESC = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_HW_CHOOSER_TITLE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_HW_EDIT_TITLE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_HW_VIEW_TITLE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.ui.model.hardware.HardwareModelRsrc LBL_NOT_PROVISIONED = new oracle.sysman.emgc.provision.ui.model.hardware.HardwareModelRsrc();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_OK_BUTTON = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_OP_HISTORY_PAGE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_PROV_HISTORY_PAGE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_VIEW_BUTTON = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey LBL_VIEW_BUTTON_DESC = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.MessageLocalizer LOCALIZER = new oracle.sysman.emgc.provision.util.MessageLocalizer();
    public static final oracle.sysman.emgc.provision.ui.model.hardware.HardwareModelRsrc MSG_EDIT_HARDWARE_PROPS = new oracle.sysman.emgc.provision.ui.model.hardware.HardwareModelRsrc();
    public static final oracle.sysman.emgc.provision.util.ResourceKey MSG_SUCCESS_HARDWARE_EDIT = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.ui.model.hardware.HardwareModelRsrc MSG_VIEW_HARDWARE_PROPS = new oracle.sysman.emgc.provision.ui.model.hardware.HardwareModelRsrc();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TABLE_COL_CURR_ASSIGN = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TABLE_COL_HOSTNAME = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TABLE_COL_IMAGE = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TABLE_COL_LABEL = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TABLE_COL_NETWORK = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey TABLE_COL_STATUS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VIEW_AVAILABLE_HARDWARE_SERVERS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VIEW_ERROR_HARDWARE_SERVERS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VIEW_INITIAL_HARDWARE_SERVERS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VIEW_PRODUCTION_HARDWARE_SERVERS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VIEW_PROVISIONED_HARDWARE_SERVERS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VIEW_PROVISIONING_NOW_HARDWARE_SERVERS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VIEW_READY_ASSIGNED_HARDWARE_SERVERS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VIEW_SCHEDULED_HARDWARE_SERVERS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public static final oracle.sysman.emgc.provision.util.ResourceKey VIEW_TEST_HARDWARE_SERVERS = new oracle.sysman.emgc.provision.util.ResourceKey();
    public HardwareModelRsrc() {}
}

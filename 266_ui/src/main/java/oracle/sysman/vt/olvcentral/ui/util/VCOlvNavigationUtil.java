/*
 * Maps each view action to the navigation outcome string that the UI follows after the action is
 * chosen. The map is filled once when the class is loaded and is only read afterwards, so lookups
 * need no locking. An action with no entry yields null.
 */
package oracle.sysman.vt.olvcentral.ui.util;

import java.util.EnumMap;

import oracle.sysman.sdkImpl.vt.olvservice.common.util.VCOlvAction;

/**
 * Navigation Util
 */
public class VCOlvNavigationUtil {
    
    /**
     * Static and shared by all callers; it is written only by the static initializer.
     */
    private static EnumMap<VCOlvAction, String> vcOlvActionNavMap;
    
    static{
        poputlateVcOlvActionNavMap();
    }

    /**
     * initial the navigation map
     */
    private static void poputlateVcOlvActionNavMap() {
        vcOlvActionNavMap = new EnumMap<VCOlvAction, String>(VCOlvAction.class);
        // Registering and editing a manager share one outcome. The edit case is told apart by the
        // EDIT_MODE flag that VCOlvProvUIUtil sets.
        vcOlvActionNavMap.put(VCOlvAction.REGISTER_OLV_MANAGER, "goto_vt-olv-manager-register");
        
        vcOlvActionNavMap.put(VCOlvAction.MANAGE_MEMBERS_OLV_CLOUD, "goto_vt-olv-cloudMembers");
        vcOlvActionNavMap.put(VCOlvAction.MANAGE_MEMBERS_OLV_MANAGER, "goto_vt-olv-managerMembers");
        vcOlvActionNavMap.put(VCOlvAction.EDIT_OLV_MANAGER, "goto_vt-olv-manager-register");
        vcOlvActionNavMap.put(VCOlvAction.SYNC_OLV_MANAGER, "goto_vt-olv-manager-sync");
        // Deregistering a manager and every REMOVETGT action all go to the same delete page; the
        // cleanup type stored alongside tells that page how much to remove.
        vcOlvActionNavMap.put(VCOlvAction.DEREGISTER_OLV_MANAGER, "goto_vt-olv-deleteTarget");

        vcOlvActionNavMap.put(VCOlvAction.MANAGE_NETWORK_OLV_MANAGER, "goto_vt-olv-network-main");
        vcOlvActionNavMap.put(VCOlvAction.MANAGE_STORAGE_OLV_MANAGER, "goto_vt-olv-storage-main");

        vcOlvActionNavMap.put(VCOlvAction.MANAGE_MEMBERS_DATACENTER, "goto_vt-olv-datacenterMembers");
        vcOlvActionNavMap.put(VCOlvAction.REMOVETGT_DATACENTER, "goto_vt-olv-deleteTarget");

        vcOlvActionNavMap.put(VCOlvAction.MANAGE_MEMBERS_CLUSTER, "goto_vt-olv-clusterMembers");
        vcOlvActionNavMap.put(VCOlvAction.REMOVETGT_CLUSTER, "goto_vt-olv-deleteTarget");

        vcOlvActionNavMap.put(VCOlvAction.MANAGE_MEMBERS_VIRTUAL_SERVER, "goto_vt-olv-serverMembers");
        vcOlvActionNavMap.put(VCOlvAction.REMOVETGT_VIRTUAL_SERVER, "goto_vt-olv-deleteTarget");

        vcOlvActionNavMap.put(VCOlvAction.REMOVETGT_GUEST_VM, "goto_vt-olv-deleteTarget");
    }

    /**
     * get url by VC action
     * @param action
     * @return
     */
    public static String getActionURL(VCOlvAction action){
        // EnumMap.get returns null both for an action missing from the map and for a null action.
        return vcOlvActionNavMap.get(action);
    }

}

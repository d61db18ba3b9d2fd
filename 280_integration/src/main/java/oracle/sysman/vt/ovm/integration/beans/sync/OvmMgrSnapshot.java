/*
 * Serializable bean holding one nested snapshot of a manager's inventory: its zones, its server
 * pools, the servers and guest VMs kept outside any pool, the agent timestamp and the manager
 * uuid. Pooled servers and guests live inside each VirtualServerPool, so this class carries only
 * the ones left over. Each setter stores the caller's list or Date reference as given, and each
 * getter hands back that same reference, so later edits by either side show through. Every field
 * starts null until set.
 */
package oracle.sysman.vt.ovm.integration.beans.sync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class OvmMgrSnapshot implements Serializable {
    /**
     * Shared with OvmMgrSnapshotFlat and VirtualServerPool, and exposed through the static getter
     * below.
     */
    private static final long serialVersionUID = -1540074505324597568L;

    /**
     * Get the Serial Version UID for the binary compatibility.
     * @return serialVersionUID The Serial Version UID for the binary compatibility.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    private ArrayList<Zone> zoneList;
    private ArrayList<VirtualServerPool> virtualServerPoolList;
    /**
     * Kept apart from the per-pool lists, so a server should sit either here or in one pool's
     * list, never in both, or it is counted twice.
     */
    private ArrayList<VirtualServer> unassignedVirtualServerList;
    private ArrayList<GuestVM> unassignedGuestVMList;
    private Date agentTimeStamp;
    private String ovmMgrUuid;
    
    public OvmMgrSnapshot() {
        super();
    }

    public void setZoneList(ArrayList<Zone> zoneList) {
        this.zoneList = zoneList;
    }

    public ArrayList<Zone> getZoneList() {
        return zoneList;
    }

    public void setVirtualServerPoolList(ArrayList<VirtualServerPool> virtualServerPoolList) {
        this.virtualServerPoolList = virtualServerPoolList;
    }

    public ArrayList<VirtualServerPool> getVirtualServerPoolList() {
        return virtualServerPoolList;
    }

    public void setUnassignedVirtualServerList(ArrayList<VirtualServer> unassignedVirtualServerList) {
        this.unassignedVirtualServerList = unassignedVirtualServerList;
    }

    public ArrayList<VirtualServer> getUnassignedVirtualServerList() {
        return unassignedVirtualServerList;
    }

    public void setUnassignedGuestVMList(ArrayList<GuestVM> unassignedGuestVMList) {
        this.unassignedGuestVMList = unassignedGuestVMList;
    }

    public ArrayList<GuestVM> getUnassignedGuestVMList() {
        return unassignedGuestVMList;
    }

    public void setAgentTimeStamp(Date agentTimeStamp) {
        this.agentTimeStamp = agentTimeStamp;
    }

    public Date getAgentTimeStamp() {
        return agentTimeStamp;
    }

    public void setOvmMgrUuid(String ovmMgrUuid) {
        this.ovmMgrUuid = ovmMgrUuid;
    }

    public String getOvmMgrUuid() {
        return ovmMgrUuid;
    }
    
}

/*
 * Serializable bean for one server pool in the nested snapshot: its name, uuid, the name of its
 * parent zone, and the servers and guest VMs that belong to it. The parent zone is held as a name
 * string, not an object reference, so linking a pool to its zone means comparing names. Setters
 * and getters pass list references through as given, and every field is null until set.
 */
package oracle.sysman.vt.ovm.integration.beans.sync;

import java.io.Serializable;
import java.util.ArrayList;

public class VirtualServerPool implements Serializable {
    private static final long serialVersionUID = -1540074505324597568L;

    /**
     * Get the Serial Version UID for the binary compatibility.
     * @return serialVersionUID The Serial Version UID for the binary compatibility.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    private String name;
    private String uuid;
    /**
     * Only a name, so renaming a zone leaves this value stale until it is set again.
     */
    private String parentZoneName;
    /**
     * Servers of this pool; OvmMgrSnapshot keeps servers outside any pool in its own separate
     * list.
     */
    private ArrayList<VirtualServer> virtualServerList;
    private ArrayList<GuestVM> guestVMList;

    public VirtualServerPool() {
        super();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setParentZoneName(String parentZoneName) {
        this.parentZoneName = parentZoneName;
    }

    public String getParentZoneName() {
        return parentZoneName;
    }

    public void setVirtualServerList(ArrayList<VirtualServer> virtualServerList) {
        this.virtualServerList = virtualServerList;
    }

    public ArrayList<VirtualServer> getVirtualServerList() {
        return virtualServerList;
    }

    public void setGuestVMList(ArrayList<GuestVM> guestVMList) {
        this.guestVMList = guestVMList;
    }

    public ArrayList<GuestVM> getGuestVMList() {
        return guestVMList;
    }

}

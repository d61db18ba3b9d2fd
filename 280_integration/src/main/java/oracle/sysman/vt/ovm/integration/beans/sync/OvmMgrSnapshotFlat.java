/*
 * Serializable bean holding a flat snapshot of a manager's inventory: each kind of object gets one
 * list of generic OvmObject entries instead of being nested under zones and pools. Beside zones,
 * pools, servers and guest VMs, it carries repositories, repository elements, networks and storage
 * servers. It also records whether storage and network details were collected and any error text
 * for each. Setters store references as given. The Boolean getters turn a null field into FALSE,
 * so callers can unbox the result without a NullPointerException.
 */
package oracle.sysman.vt.ovm.integration.beans.sync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class OvmMgrSnapshotFlat implements Serializable {
    private static final long serialVersionUID = -1540074505324597568L;
    /**
     * SimpleDateFormat pattern with a literal T between date and time, 24-hour clock,
     * milliseconds, and a general time zone from z; it is the same string as
     * SyncUtil.DATE_TIME_PATTERN, so text formatted by either parses with the other.
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSz";

    /**
     * Get the Serial Version UID for the binary compatibility.
     * @return serialVersionUID The Serial Version UID for the binary compatibility.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    private ArrayList<OvmObject> zoneList;
    private ArrayList<OvmObject> virtualServerPoolList;
    private ArrayList<OvmObject> virtualServerList;
    private ArrayList<OvmObject> guestVmList;
    private Date agentTimeStamp;
    private String ovmMgrUuid;
    private ArrayList<OvmObject> repoList;
    private ArrayList<OvmObject> repoElemList;
    private ArrayList<OvmObject> networkList;
    private ArrayList<OvmObject> storageServerList;
    /**
     * Starts false, but the setter accepts null, which is why the matching getter maps null back
     * to FALSE.
     */
    private Boolean isStorageInfoCollected = false;
    private Boolean isNetworkInfoCollected = false;
    /**
     * Stays null unless collection reported an error; nothing here ties it to the flag above, so a
     * message can be set while the flag is true.
     */
    private String storageInfoCollectionErrorMsg = null;
    private String networkInfoCollectionErrorMsg = null;
    private Boolean isExalogic = false;
    
    public OvmMgrSnapshotFlat() {
        super();
    }

    public void setZoneList(ArrayList<OvmObject> zoneList) {
        this.zoneList = zoneList;
    }

    public ArrayList<OvmObject> getZoneList() {
        return zoneList;
    }

    public void setVirtualServerPoolList(ArrayList<OvmObject> virtualServerPoolList) {
        this.virtualServerPoolList = virtualServerPoolList;
    }

    public ArrayList<OvmObject> getVirtualServerPoolList() {
        return virtualServerPoolList;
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

    public void setVirtualServerList(ArrayList<OvmObject> virtualServerList) {
        this.virtualServerList = virtualServerList;
    }

    public ArrayList<OvmObject> getVirtualServerList() {
        return virtualServerList;
    }

    public void setGuestVmList(ArrayList<OvmObject> guestVmList) {
        this.guestVmList = guestVmList;
    }

    public ArrayList<OvmObject> getGuestVmList() {
        return guestVmList;
    }
    
    /**
     * Adds the sizes of the zone, pool, server and guest VM lists only, counting a null list as 0;
     * the repository, repository element, network and storage server lists are not included. For
     * example, 2 zones, a null pool list, 5 servers and 10 guests give 2 + 0 + 5 + 10 = 17.
     */
    public int countOvmObjects() {
        int count = 0;

        // Plain assignment rather than +=, so the initial 0 above is simply replaced by the zone
        // count.
        count = (zoneList != null) ? zoneList.size() : 0;
        count += (virtualServerPoolList != null) ? virtualServerPoolList.size() : 0;
        count += (virtualServerList != null) ? virtualServerList.size() : 0;
        count += (guestVmList != null) ? guestVmList.size() : 0;
        
        return count;        
    }

    public void setRepoList(ArrayList<OvmObject> repoList) {
        this.repoList = repoList;
    }

    public ArrayList<OvmObject> getRepoList() {
        return repoList;
    }

    public void setRepoElemList(ArrayList<OvmObject> repoElemList) {
        this.repoElemList = repoElemList;
    }

    public ArrayList<OvmObject> getRepoElemList() {
        return repoElemList;
    }

    public void setNetworkList(ArrayList<OvmObject> networkList) {
        this.networkList = networkList;
    }

    public ArrayList<OvmObject> getNetworkList() {
        return networkList;
    }

    public void setStorageServerList(ArrayList<OvmObject> storageServerList) {
        this.storageServerList = storageServerList;
    }

    public ArrayList<OvmObject> getStorageServerList() {
        return storageServerList;
    }

    public void setIsStorageInfoCollected(Boolean isStorageInfoCollected) {
        this.isStorageInfoCollected = isStorageInfoCollected;
    }

    public Boolean getIsStorageInfoCollected() {
        // A null field, for example after setIsStorageInfoCollected(null), comes back as FALSE,
        // never null.
        return (isStorageInfoCollected != null) ? isStorageInfoCollected : Boolean.FALSE;
    }

    public void setIsNetworkInfoCollected(Boolean isnetworkInfoCollected) {
        this.isNetworkInfoCollected = isnetworkInfoCollected;
    }

    public Boolean getIsNetworkInfoCollected() {
        // Same null-to-FALSE rule as the storage flag getter.
        return (isNetworkInfoCollected != null) ? isNetworkInfoCollected : Boolean.FALSE;
    }

    public void setStorageInfoCollectionErrorMsg(String storageInfoCollectionErrorMsg) {
        this.storageInfoCollectionErrorMsg = storageInfoCollectionErrorMsg;
    }

    public String getStorageInfoCollectionErrorMsg() {
        return storageInfoCollectionErrorMsg;
    }

    public void setNetworkInfoCollectionErrorMsg(String networkInfoCollectionErrorMsg) {
        this.networkInfoCollectionErrorMsg = networkInfoCollectionErrorMsg;
    }

    public String getNetworkInfoCollectionErrorMsg() {
        return networkInfoCollectionErrorMsg;
    }

    public void setIsExalogic(Boolean isExalogic) {
        this.isExalogic = isExalogic;
    }

    public Boolean getIsExalogic() {
        // A null isExalogic reads as FALSE, matching the field's default.
        return (isExalogic != null)? isExalogic : Boolean.FALSE;
    }
}

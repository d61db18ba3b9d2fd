/*
 * Captures one manager's inventory at a point in time: the agent timestamp, an event id, the
 * manager UUID, and six lists of OlvObject entries for datacenters, clusters, servers, guest VMs,
 * unassigned servers and unassigned guest VMs. Each setter keeps the reference it is given and
 * each getter returns that same reference, so later changes to a list or Date made by either side
 * show up in the snapshot. Fields are null until set, and nothing supplies empty lists.
 */
package oracle.sysman.vt.olvintegration.pojo.beans.sync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class OlvMgrSnapshot implements Serializable {
	private static final long serialVersionUID = 5636180729886259119L;
	
	private Date agentTimeStamp;
	private String eventId;
	private String olvMgrUuid;
	/**
	 * Java serialization writes these lists with the snapshot, so the OlvObject entries must
	 * themselves be serializable, or writing fails with NotSerializableException.
	 */
	private ArrayList<OlvObject> datacenterList;
	private ArrayList<OlvObject> clusterList;
	private ArrayList<OlvObject> serverList;
	private ArrayList<OlvObject> guestVMList;
	private ArrayList<OlvObject> unassignedServerList;
	private ArrayList<OlvObject> unassignedGuestVMList;
	
	/**
	 * Exposes the stream version constant through a static getter.
	 */
	public static long getSerialVersionUID() {
		return OlvMgrSnapshot.serialVersionUID;
	}
	
	public void setDatacenterList(ArrayList<OlvObject> datacenterList) {
		this.datacenterList = datacenterList;
	}
	
	public ArrayList<OlvObject> getDatacenterList() {
		return this.datacenterList;
	}
	
	public void setClusterList(ArrayList<OlvObject> clusterList) {
		this.clusterList = clusterList;
	}
	
	public ArrayList<OlvObject> getClusterList() {
		return this.clusterList;
	}

	public void setServerList(ArrayList<OlvObject> serverList) {
		this.serverList = serverList;
	}
	
	public ArrayList<OlvObject> getServerList() {
		return this.serverList;
	}
	
	public void setGuestVMList(ArrayList<OlvObject> guestVMList) {
		this.guestVMList = guestVMList;
	}
	
	public ArrayList<OlvObject> getGuestVMList() {
		return this.guestVMList;
	}
	
	public void setUnassignedServerList(ArrayList<OlvObject> unassignedServerList) {
		this.unassignedServerList = unassignedServerList;
	}
	
	public ArrayList<OlvObject> getUnassignedServerList() {
		return this.unassignedServerList;
	}
	
	public void setUnassignedGuestVMList(ArrayList<OlvObject> unassignedGuestVMList) {
		this.unassignedGuestVMList = unassignedGuestVMList;
	}
	
	public ArrayList<OlvObject> getUnassignedGuestVMList() {
		return this.unassignedGuestVMList;
	}
	
	public void setAgentTimeStamp(Date agentTimeStamp) {
		this.agentTimeStamp = agentTimeStamp;
	}
	
	public Date getAgentTimeStamp() {
		return this.agentTimeStamp;
	}
	
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	
	public String getEventId() {
		return this.eventId;
	}
	
	public void setOlvMgrUuid(String olvMgrUuid) {
		this.olvMgrUuid = olvMgrUuid;
	}
	
	public String getOlvMgrUuid() {
		return this.olvMgrUuid;
	}
}

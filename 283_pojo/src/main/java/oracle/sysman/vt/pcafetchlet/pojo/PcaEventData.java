/*
 * Holds one Kubernetes change event, with a string type, a numeric code and the names of the
 * cluster, nodepool and worker it concerns; the rows returned by the event metric are read from
 * these getters. The nested enum pairs each kind of change with a code from 0 to 6, and compareTo
 * orders events by that code.
 */
package oracle.sysman.vt.pcafetchlet.pojo;

public class PcaEventData implements Comparable<PcaEventData> {

	private String eventType;
	private int eventCode;
	private String clusterName;
	private String nodepoolName;
	private String workerName;
	
	/**
	 * Codes ascend from worker deletion up to cluster modification, so sorting by code puts
	 * deletions before additions at each level and worker changes before cluster changes.
	 */
	enum EventType{
		DELETE_WORKER(0),
		ADD_WORKER(1),
		DELETE_NODEPOOL(2),
		ADD_NODEPOOL(3),
		DELETE_CLUSTER(4),
		ADD_CLUSTER(5),
		MODIFY_CLUSTER(6);
		
		private final int eventCode;        

		 EventType(int eventCode) {
	        this.eventCode = eventCode;
	    }
		 
		 public int getEventCode() {
			 return eventCode;
		 }
	}

	

	/**
	 * Only type and code are set here; the cluster, nodepool and worker names stay null until
	 * their setters are called.
	 */
	public PcaEventData (String eventType ,int eventCode ) {
		this.eventType = eventType;
		this.eventCode = eventCode;
	}

	
	public int getEventCode() {
		return eventCode;
	}



	public void setEventCode(int eventCode) {
		this.eventCode = eventCode;
	}



	public String getEventType() {
		return eventType;
	}


	public void setEventType(String eventType) {
		this.eventType = eventType;
	}



	public String getClusterName() {
		return clusterName;
	}



	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}



	public String getNodepoolName() {
		return nodepoolName;
	}



	public void setNodepoolName(String nodepoolName) {
		this.nodepoolName = nodepoolName;
	}



	public String getWorkerName() {
		return workerName;
	}



	public void setWorkerName(String workerName) {
		this.workerName = workerName;
	}



	@Override
	public String toString() {
		return "PcaEventData [eventType=" + eventType + ", eventCode=" + eventCode + ", clusterName=" + clusterName
				+ ", nodepoolName=" + nodepoolName + ", workerName=" + workerName + "]";
	}

	/**
	 * Sorts by ascending code: codes 1 and 4 give -3, so the code 1 event comes first; subtraction
	 * cannot overflow for codes in the 0 to 6 range.
	 */
	@Override
	public int compareTo(PcaEventData o) {
		return  this.eventCode - o.eventCode;
		
	}
	
	
}

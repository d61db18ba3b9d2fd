/*
 * Holds one sync event as mutable fields: a type name and a numeric code set through the
 * constructor, plus cluster, nodepool and worker names that are set afterwards. The nested
 * EventType enum pairs each event kind with a fixed code from 0 to 6. Nothing here links the enum
 * to the eventType string or checks that eventCode matches it.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.pca.sync;

public class PcaSyncEventData
{
	private String eventType;

	private int eventCode;

	private String clusterName;

	private String nodepoolName;

	private String workerName;

	/**
	 * The enum is package-private, so only classes in this package can use it.
	 */
	enum EventType {
		/**
		 * Deletes take even codes (0, 2, 4) and adds take odd codes (1, 3, 5), and MODIFY_CLUSTER
		 * takes 6.
		 */
		DELETE_WORKER(0), ADD_WORKER(1), DELETE_NODEPOOL(2), ADD_NODEPOOL(3), DELETE_CLUSTER(4), ADD_CLUSTER(
				5), MODIFY_CLUSTER(6);
		private final int eventCode;

		EventType(int eventCode)
		{
			this.eventCode = eventCode;
		}

		public int getEventCode()
		{
			return this.eventCode;
		}
	}

	/**
	 * The cluster, nodepool and worker names stay null until their setters are called.
	 */
	public PcaSyncEventData(String eventType, int eventCode)
	{
		this.eventType = eventType;
		this.eventCode = eventCode;
	}

	public int getEventCode()
	{
		return eventCode;
	}

	public void setEventCode(int eventCode)
	{
		this.eventCode = eventCode;
	}

	public String getEventType()
	{
		return eventType;
	}

	public void setEventType(String eventType)
	{
		this.eventType = eventType;
	}

	public String getClusterName()
	{
		return clusterName;
	}

	public void setClusterName(String clusterName)
	{
		this.clusterName = clusterName;
	}

	public String getNodepoolName()
	{
		return nodepoolName;
	}

	public void setNodepoolName(String nodepoolName)
	{
		this.nodepoolName = nodepoolName;
	}

	public String getWorkerName()
	{
		return workerName;
	}

	public void setWorkerName(String workerName)
	{
		this.workerName = workerName;
	}

	@Override
	public String toString()
	{
		// Every field is printed, and unset names appear as null.
		return "PcaSyncEventData [eventType=" + eventType + ", eventCode=" + eventCode + ", clusterName=" + clusterName
				+ ", nodepoolName=" + nodepoolName + ", workerName=" + workerName + "]";
	}

}

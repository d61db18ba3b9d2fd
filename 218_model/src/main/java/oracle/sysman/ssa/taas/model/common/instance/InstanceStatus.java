/*
 * Maps each instance status to a stored integer code and back. It groups the four transient
 * statuses and gives the settled status each one ends in. It also maps an integer target status
 * onto a status.
 */
package oracle.sysman.ssa.taas.model.common.instance;

import java.util.EnumSet;

 //---------------------------------------------------------------
/**
 * <p>InstanceStatus definitions</p>
 * 
 */
public enum InstanceStatus
{
	Scheduled(0),
	Ready(10),
	Testing(20),
	Retired(30),
	NotAvailable(40),
	Down(50),
	//transient statuses
	Starting(60),
	ReStarting(61),
	Stopping(62),
	Deleting(63);
	private final int value;
	InstanceStatus(int v)
	{
		value = v;
	}
	public int getValue()
	{
		return value;
	}
	
	/**
	 * Scans the constants in order, so find(61) returns ReStarting, while a code with no constant,
	 * such as 5, throws.
	 */
	public static InstanceStatus find(int iValue) throws Exception
	{
		for (int i = 0; i < values().length; i++)
		{
			if (iValue == values()[i].getValue())
			{
				return values()[i];
			}
		}
		throw new Exception("InstanceStatus value " + iValue + " Not Found.");
	}
	
	/**
	 * Membership set read by isTransientStatus; a null argument there yields false rather than an
	 * exception.
	 */
	static EnumSet transientStatus = EnumSet.of(Starting, ReStarting, Stopping, Deleting);
	public static boolean isTransientStatus(InstanceStatus ins) {		
		return transientStatus.contains(ins);
	}
	/**
	 * Starting -> Ready;
	 * Stopping -> Down;
	 * ReStarting -> Ready;
	 * Deleting -> Retired.
	 * 
	 * @param status
	 * @return
	 */
	public static InstanceStatus getStatusofTransientStatus(InstanceStatus status) {
		switch (status) {
		case Starting:
			return InstanceStatus.Ready;
		case Stopping:
			return InstanceStatus.Down;
		case ReStarting:
			return InstanceStatus.Ready;
		case Deleting:
			return InstanceStatus.Retired;
		// Any status that is not transient has no target and yields null.
		default:
			return null;
		}
	} 
	
	public static InstanceStatus getStatusFromTargetStatus(int status) {
		// Only 1 and 0 have mappings; every other code becomes NotAvailable.
		switch (status) {
		case 1:
			return InstanceStatus.Ready;
		case 0: 
			return InstanceStatus.Down;
		default:
			return InstanceStatus.NotAvailable;
		}
	}
 }

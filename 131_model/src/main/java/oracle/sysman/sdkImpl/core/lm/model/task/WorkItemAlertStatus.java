package oracle.sysman.sdkImpl.core.lm.model.task;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A list of the values for the task work item alert status. 
 * 
 */
@Deprecated
 public enum WorkItemAlertStatus
{

	/** no alert */
	CLEAR(0),
	/** minor-level warning */
	MINOR_WARNING(1),
	/** major-level warning */
	WARNING(2),
	/** critical warning */
	CRITICAL(3);
	

	private int m_id; // type ID
	private WorkItemAlertStatus(int id){ m_id = id;}

	/**
	 * Get the status ID
	 */
	public int getId()  { return m_id; }

	/**
	 * Built once when the class loads, so every lookup by ID is a single map read. IDs must stay
	 * unique, or a later constant overwrites an earlier one here.
	 */
	private final static Map<Integer, WorkItemAlertStatus> ID_TO_ELEMENT_MAP = 
				new HashMap<Integer, WorkItemAlertStatus>();
	static
	{
		for (WorkItemAlertStatus e : EnumSet.allOf(WorkItemAlertStatus.class))
		{
			ID_TO_ELEMENT_MAP.put(e.m_id, e);
		}
	}

	/**
	 * Get the status matching an ID
	 * 
	 * @param id the ID
	 * @return the status matching the ID
	 * @exception IllegalArgumentException if the ID argument is invalid.
	 */
	public static WorkItemAlertStatus valueOfId(int id)
	{
		// Any ID outside 0 to 3 finds no entry and is rejected below rather than returned as null.
		WorkItemAlertStatus element = ID_TO_ELEMENT_MAP.get(id);
		if (element == null)
		{
			throw new IllegalArgumentException("Unknown element ID '"+id+"'");
		}

		// return the element
		return element;
	}
}

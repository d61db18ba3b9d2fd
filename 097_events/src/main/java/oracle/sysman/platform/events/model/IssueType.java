/*
 * Maps issue types to integer codes that are powers of two; INCIDENTANDPROBLEM is INCIDENT plus
 * PROBLEM (2 + 4 = 6).
 */
package oracle.sysman.platform.events.model;

public enum IssueType
{
	EVENT(1), INCIDENT(2), PROBLEM(4), INCIDENTANDPROBLEM(6);
	private int mInternalCode;
	IssueType(int code)
	{
		mInternalCode = code;
	}

	public int getInternalValue()
	{
		return mInternalCode;
	}

	public static IssueType getIssueType(int val)
	{
		for (IssueType sType : IssueType.values())
		{
			if (val == sType.getInternalValue())
			{
				return sType;
			}
		}
		// Any unlisted code, such as 3, gives null.
		return null;
	}
}

/*
 * Holds the set of RCA result codes for one result and converts them to and from lists of numeric
 * strings, which persistence APIs use. The TreeSet orders enum codes by declaration order and
 * drops duplicates, so getConditionList and getCodeList always list codes from COMPLETE toward
 * NEITHER_ROOT_CAUSE_OR_SYMPTOM.
 */
package oracle.sysman.platform.events.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class RcaResult
{
	private Set<RcaResultCode> resultSet = new TreeSet<RcaResultCode>();

	public RcaResult()
	{

	}

	/**
	 * A null array is ignored, but a null element reaches TreeSet.add, which throws
	 * NullPointerException.
	 */
	RcaResult(RcaResultCode... state)
	{

		if (state != null)
		{
			for (int i = 0; i < state.length; i++)
			{
				RcaResultCode code = state[i];
				addRcaResult(code);
			}
		}

	}

	//This constructor supports persistence layer APIs; non numeric and unknown conditions are skipped.
	public RcaResult(List<String> conditionList)
	{
		if (conditionList != null)
		{
			for (String condition : conditionList)
			{
				if (condition != null)
				{
					// Entries such as "abc" are skipped by the catch, and numbers with no matching
					// code, such as "9", are dropped by the null check below.
					int val = -1;
					try
					{
						val = Integer.parseInt(condition);
					}
					catch (NumberFormatException e)
					{
						continue;
					}

					RcaResultCode code = RcaResultCode.getRcaResultCode(val);
					if (code != null)
					{
						addRcaResult(code);
					}
				}
			}
		}
	}

	public void addRcaResult(RcaResultCode code)
	{
		resultSet.add(code);
	}

	public void remRcaResult(RcaResultCode code)
	{
		resultSet.remove(code);
	}

	public void setRcaResult(RcaResultCode code, boolean value)
	{
		// Passing true adds the code and false removes it; adding a code already present, or
		// removing one that is absent, leaves the set unchanged.
		if (value)
		{
			addRcaResult(code);
		}
		else
		{
			remRcaResult(code);
		}
	}

	public boolean getCondition(RcaResultCode code)
	{
		return resultSet.contains(code);
	}

	public int getNumConditions()
	{
		return resultSet.size();
	}

	//This method is for use with persistence layer APIs
	public List<String> getConditionList()
	{
		List<String> list = new ArrayList<String>();
		for (RcaResultCode code : resultSet)
		{
			// For example, SYMPTOM is stored as "3".
			list.add(Integer.toString(code.getInternalValue()));
		}
		return list;
	}
	
	public List<RcaResultCode> getCodeList()
	{
		// The list is a fresh copy, so changing it does not touch resultSet.
		List<RcaResultCode> list = new ArrayList<RcaResultCode>();
		for (RcaResultCode code : resultSet)
		{
			list.add(code);
		}
		return list;
	}
}

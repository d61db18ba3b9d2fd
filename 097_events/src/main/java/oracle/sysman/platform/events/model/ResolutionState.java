/*
 * Describes one resolution state by its stored value, display name and optional resource key. A
 * display order and flags for whether the state applies to incidents or problems are set after
 * construction. The four constants are predefined value strings.
 */
package oracle.sysman.platform.events.model;

import java.util.Locale;

public class ResolutionState
{
	public static final String NEW = "new";
	public static final String CLOSED = "closed";
	public static final String WIP = "work_in_progress";
	public static final String RESOLVED = "resolved";

	private String mValue;
	private String mName;
	private String mNLSID;
	/**
	 * Stays 0 until setDisplayOrder is called; the two flags below stay false until set.
	 */
	private int    mOrder;

	//This flag is used to specify whether the resolution state applies to Incidents
	private boolean mAppliesToInc;
	//This flag is used to specify whether the resolution state applies to Problems
	private boolean mAppliesToPblm;

	public ResolutionState(String value, String name, String nlsID)
	{
		mValue = value;
		mName = name;
		mNLSID = nlsID;
	}

	public void setDisplayOrder(int order)
	{
		mOrder = order;
	}

	public void setAppliesToIncidents(boolean flag)
	{
		mAppliesToInc = flag;
	}

	public void setAppliesToProblems(boolean flag)
	{
		mAppliesToPblm = flag;
	}

	public String getValue()
	{
		return mValue;
	}

	public String getName()
	{
		return mName;
	}

	public String getNLSID()
	{
		return mNLSID;
	}

	public String getLabel(Locale locale)
	{

		// The plain name is the result when the resource key is null or empty. Otherwise the
		// helper is called with the name as its third argument.
		String label = mName;

		if (mNLSID != null && !mNLSID.isEmpty())
		{
			label = EventMessageHelper.getLocalizedLabel(locale,
					mNLSID, mName);
		}

		return label;
	}

	public int getOrder()
	{
		return mOrder;
	}

	public boolean getAppliesToIncidents()
	{
		return mAppliesToInc;
	}

	public boolean getAppliesToProblems()
	{
		return mAppliesToPblm;
	}
}

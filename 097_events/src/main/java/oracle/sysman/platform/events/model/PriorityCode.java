/*
 * Ties each priority to a numeric code and a resource key. The display label comes from
 * EventMessageHelper, which is also given the code as text.
 */
package oracle.sysman.platform.events.model;

import java.util.Locale;

public enum PriorityCode
{
	URGENT(1, "PRIORITY_URGENT"),
	VERY_HIGH(2, "PRIORITY_VERY_HIGH"),
	HIGH(3, "PRIORITY_HIGH"),
	MEDIUM(4, "PRIORITY_MEDIUM"),
	LOW(5, "PRIORITY_LOW"), 
	/**
	 * PRIORITY_NONE uses 0, outside the 1 to 5 range that runs from URGENT down to LOW.
	 */
	PRIORITY_NONE(0, "PRIORITY_NONE");

	private int mInternalCode;
	private String mNLSID;
	PriorityCode(int code, String NLSID)
	{
		mInternalCode = code;
		mNLSID = NLSID;
	}

	public int getInternalValue()
	{
		return mInternalCode;
	}

	public String getNLSID()
	{
		return mNLSID;
	}
	
	public String getLocalizedLabel(Locale locale)
	{
		return EventMessageHelper.getLocalizedLabel(locale, mNLSID, ""+getInternalValue());
	}

	/**
	 * This is a linear scan over the constants; an unlisted code, such as 6, gives null.
	 */
	public static PriorityCode getPriorityCode(int val)
	{
		for (PriorityCode pCode : PriorityCode.values())

		{

			if (val == pCode.getInternalValue())

			{

				return pCode;

			}

		}

		return null;
	}

}

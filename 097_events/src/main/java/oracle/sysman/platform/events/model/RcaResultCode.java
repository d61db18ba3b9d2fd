/*
 * Lists RCA outcomes, each with a numeric code and a resource key that is used for localized
 * labels.
 */
package oracle.sysman.platform.events.model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum RcaResultCode
{
	COMPLETE(1, "RCA_COMPLETE"),
	ROOT_CAUSE(2, "RCA_ROOT_CAUSE"),
	SYMPTOM(3, "RCA_SYMPTOM"),
	NEITHER_ROOT_CAUSE_OR_SYMPTOM(4, "RCA_NEITHER");

	private int mInternalCode;
	private String mNLSID;
	private static Map<Integer, RcaResultCode> mLookupMap = new HashMap<Integer, RcaResultCode>();



	/**
	 * The static block runs after all constants exist, so the map holds all four codes, and
	 * getRcaResultCode is a hash lookup.
	 */
	static
	{
		for (RcaResultCode rCode : RcaResultCode.values())
		{
			mLookupMap.put(rCode.getInternalValue(), rCode);
		}

	}
	RcaResultCode(int code, String nlsid)
	{
		mInternalCode = code;

		mNLSID = nlsid;

	}

	public int getInternalValue()
	{
		return mInternalCode;
	}

	public String getLocalizedLabel(Locale locale)
	{
		// The constant name, such as "SYMPTOM", goes as the third argument.
		return EventMessageHelper.getLocalizedLabel(locale, mNLSID, this.name());
	}

	public static RcaResultCode getRcaResultCode(int val)
	{
		// An unknown code, such as 0, is not in the map, so this returns null.
		RcaResultCode rCode = mLookupMap.get(val);
		return rCode;
	}
}

/*
 * Lists severities with a numeric code, a short name and a resource key. It also provides a lookup
 * by code and an icon path for each severity. All codes except CLEAR are powers of two, from 2 for
 * INFORMATIONAL up to 32 for FATAL.
 */
package oracle.sysman.platform.events.model;

import java.util.Locale;

/**
 * Enumerate the type of severity codes
 */
public enum SeverityCode
{
	FATAL(32, "F", "SEV_FATAL"),
	CRITICAL(16, "CR", "SEV_CRITICAL"),
	WARNING(8, "W", "SEV_WARNING"),
	MINOR_WARNING(4, "MW", "SEV_MINOR_WARNING"),
	INFORMATIONAL(2, "I", "SEV_INFORMATIONAL"),
	CLEAR(0, "CL", "SEV_CLEAR");
	
	private int mInternalCode;
	private String mShortName;
	private String mNLSID;

	SeverityCode(int code, String shortname, String nlsid)
	{
		mInternalCode = code;
		mShortName = shortname;
		mNLSID = nlsid;
	}

	public int getInternalValue()
	{
		return mInternalCode;
	}

	public String getShortName()
	{
		return mShortName;
	}
	
	public String getLocalizedLabel(Locale locale)
	{
		// The constant name, such as "CRITICAL", goes to the helper as the third argument.
		return EventMessageHelper.getLocalizedLabel(locale, mNLSID, this.name());
	}

	public static SeverityCode getSeverityCode(int val)
	{
		// This is a linear scan over all six constants; a code that is not listed, such as 1 or
		// 12, gives null.
		for (SeverityCode sCode : SeverityCode.values())

		{

			if (val == sCode.getInternalValue())

			{

				return sCode;

			}

		}

		return null;
	}

	public String getIconLocation()
	{
		// Each of the six constants has its own branch below, so no current constant leaves this
		// null.
		String path = null;
		if (this.equals(FATAL))
		{
			path = "/images/fatal_error_16x16.png";
		}
		else if (this.equals(CRITICAL))
		{
			path = "/images/error.png";
		}
		else if (this.equals(WARNING))
		{
			path = "/images/warning.png";
		}
		else if (this.equals(MINOR_WARNING))
		{
			path = "/images/minor_warning_16x16.png";
		}
		else if (this.equals(INFORMATIONAL))
		{
			path = "/images/info.png";
		}
		else if (this.equals(CLEAR))
		{
			path = "/images/checkmark.png";
		}

		return path;

	}
}

/*
 * Holds a severity's stored value, name and resource key; the constructor is package-private.
 */
package oracle.sysman.platform.events.model;

public class Severity
{
	private String mValue;
	private String mName;
	private String mNLSID;

	Severity(String value, String name, String nlsID)
	{
		mValue = value;
		mName = name;
		mNLSID = nlsID;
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
	
	public SeverityCode getSeverityCode()
	{
		// The value must be an integer string; for example, "16" gives CRITICAL. A non-numeric
		// value makes parseInt throw NumberFormatException.
		return SeverityCode.getSeverityCode(Integer.parseInt(getValue()));
	}

	public String getLabel()
	{
		return mName;
	}
}

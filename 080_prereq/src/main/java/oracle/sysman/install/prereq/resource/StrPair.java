/*
 * Immutable pair of strings that carries a name and a value, which OMSConnectPrereq appends to a
 * URL as "&name=value".
 */
package oracle.sysman.install.prereq.resource;

/**
 * Structure for a 2-item set of strings
 * 
 */
public class StrPair
{
    private String  m_str1;
    private String  m_str2;

/**
 * Creates a StrPair holding the two given strings
 */
public StrPair(String str1, String str2)
{
	m_str1 = str1;
	m_str2 = str2;
}

public boolean equals(Object obj)
{
	if (obj instanceof StrPair)
	{
		String str1 = ((StrPair)obj).getStr1();
		String str2 = ((StrPair)obj).getStr2();
		// A null member on either side makes this false, so a pair holding a null never equals any
		// pair, itself included.
		if (str1 != null && str2 != null &&
			str1.equals(m_str1) && str2.equals(m_str2))
		{
			return true;
		}
	}

	return false;
}

public int hashCode()
{
	int h1 = (m_str1 == null) ? 0 : m_str1.hashCode();
	int h2 = (m_str2 == null) ? 0 : m_str2.hashCode();
	// Null members hash as 0.
	return 31 * h1 + h2;
}

public String toString()
{
	StringBuffer buf = new StringBuffer("{StrsPair: ");
	buf.append("str1=").append(m_str1);
	buf.append(", str2=").append(m_str2);
	buf.append("}");

	return buf.toString();
}

public String getStr1() { return m_str1; }
public String getStr2() { return m_str2; }

}

/*
 * A changeable name/value pair. toString writes the name, then "= ", then the value, so a null
 * part shows up as "null".
 */
package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

public class PlayBackSetting
{
	private String m_Name;
	private String m_Value;

	public PlayBackSetting(String name, String value)
	{
		m_Name = name;
		m_Value = value;
	}

	public void setValue(String value)
	{
		m_Value = value;
	}

	public String getValue()
	{
		return m_Value;
	}

	public void setName(String name)
	{
		m_Name = name;
	}

	public String getName()
	{
		return m_Name;
	}

	@Override
	public String toString()
	{
		return m_Name + "= " + m_Value;
	}
}

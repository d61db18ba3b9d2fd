package oracle.sysman.emdrep.emprereqkit.variables;

import oracle.sysman.emdrep.emprereqkit.xsd.ParameterSourceType;

/**
 * Mutable holder for one variable: its value, owning component, type, where it came from, and
 * whether it is secured or external.
 */
public class Variable
{
	private String 					m_name;
	private String 					m_value;
	private boolean 				m_secured;
	private boolean 				m_external;
	private String 					m_compName;
	private String 					m_type;
	private ParameterSourceType 	m_paramSourceType;
	
	public Variable(String name, String value, boolean isSecured, 
	                boolean isExternal, String compName, String type,
	                ParameterSourceType paramSourceType)
	{
		m_name = name;
		m_value = value;
		m_secured = isSecured;
		m_external = isExternal;
		m_compName = compName;
		m_type = type;
		m_paramSourceType = paramSourceType;
	}
	
	/**
	 * Leaves every field null or false, so callers must set a name and component before storing it
	 * in VariableContainer, whose lookups call equals on them.
	 */
	public Variable(){
	}
	
	/**
	 * @param name The name to set.
	 */
	public void setName(String name)
	{
		m_name = name;
	}
	/**
	 * @return Returns the m_name.
	 */
	public String getName()
	{
		return m_name;
	}
	/**
	 * @param value The value to set.
	 */
	public void setValue(String value)
	{
		m_value = value;
	}
	/**
	 * @return Returns the m_value.
	 */
	public String getValue()
	{
		return m_value;
	}
	/**
	 * @param isSecured The secured flag to set.
	 */
	public void setSecured(boolean isSecured)
	{
		m_secured = isSecured;
	}
	/**
	 * @return Returns the m_secured.
	 */
	public boolean isSecured()
	{
		return m_secured;
	}
	/**
	 * @param isExternal The external flag to set.
	 */
	public void setExternal(boolean isExternal)
	{
		m_external = isExternal;
	}
	/**
	 * @return Returns the m_external.
	 */
	public boolean isExternal()
	{
		return m_external;
	}
	/**
	 * @param compName The compName to set.
	 */
	public void setCompName(String compName)
	{
		m_compName = compName;
	}
	/**
	 * @return Returns the m_compName.
	 */
	public String getCompName()
	{
		return m_compName;
	}
	/**
	 * @param type The type to set.
	 */
	public void setType(String type)
	{
		m_type = type;
	}
	/**
	 * @return Returns the m_type.
	 */
	public String getType()
	{
		return m_type;
	}
	
	
	/**
	 * @param paramSourceType The paramSourceType to set.
	 */
	public void setParamSourceType(ParameterSourceType paramSourceType)
	{
		m_paramSourceType = paramSourceType;
	}
	/**
	 * @return Returns the m_paramSourceType.
	 */
	public ParameterSourceType getParamSourceType()
	{
		return m_paramSourceType;
	}
	/**
	 * Writes the value to standard output even when the secured flag is set.
	 */
	public void print(){
		
		System.out.println("comp:"+ m_compName+ " varname:"+m_name+" value:"+m_value+
				" type:"+m_type+" isExternal:"+m_external+" isSecured:"+m_secured);
	}
	
}

package oracle.sysman.emdrep.emprereqkit.xsd;

/** This class represents the following data elements
	attribute "default"(default)
	attribute "secured"(secured)
	attribute "extern"(extern)
	attribute "name"(name)
	attribute "type"(type)
	element "parameterSource"(parameterSource)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.ParameterImpl
	This class is a schema derived interface.
**/
public interface Parameter 
{
	/**
	 * All five attributes are plain strings. "secured" and "extern" are not converted to booleans
	 * here.
	 */
	public void setDefault(String value);
	public String getDefault();
	public void setSecured(String value);
	public String getSecured();
	public void setExtern(String value);
	public String getExtern();
	public void setName(String value);
	public String getName();
	public void setType(String value);
	public String getType();
	/**
	 * parameterSource is the only child element of this type.
	 */
	public void setParameterSource(ParameterSourceType value);
	public ParameterSourceType getParameterSource();
}

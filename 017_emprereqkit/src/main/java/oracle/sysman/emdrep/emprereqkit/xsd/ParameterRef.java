package oracle.sysman.emdrep.emprereqkit.xsd;

/** This class represents the following data elements
	attribute "component"(component)
	attribute "name"(name)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.ParameterRefImpl
	This class is a schema derived interface.
**/
public interface ParameterRef 
{
	/**
	 * Both values are unqualified attributes. This type has no child elements.
	 */
	public void setComponent(String value);
	public String getComponent();
	public void setName(String value);
	public String getName();
}

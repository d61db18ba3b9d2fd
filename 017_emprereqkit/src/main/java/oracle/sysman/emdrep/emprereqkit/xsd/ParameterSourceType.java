package oracle.sysman.emdrep.emprereqkit.xsd;

/** This class represents the following data elements
	attribute "type"(type)
	element "body"(body)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.ParameterSourceTypeImpl
	This class is a schema derived interface.
**/
public interface ParameterSourceType 
{
	public void setType(String value);
	public String getType();
	/**
	 * body is a child element holding text, while type is an attribute.
	 */
	public void setBody(String value);
	public String getBody();
}

package oracle.sysman.pp.common.config.xml.jaxb;

/**
 * A named parameter with a type and a value, all stored as string attributes.
 */
public interface ParameterType
{
  /**  Property Name  */
  public  void setName(String value);

  /**  Property Name  */
  public  String getName();

  /**  Property Type  */
  public  void setType(String value);

  /**  Property Type  */
  public  String getType();

  /**  Property Value  */
  public  void setValue(String value);

  /**  Property Value  */
  public  String getValue();
}

/*
 * Describes a map entry as a name attribute paired with one nested property type.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlNamedChildType
{
  public abstract void setName(String s);

  public abstract String getName();

  public abstract void setPropType(XmlPropType xmlproptype);

  public abstract XmlPropType getPropType();
}

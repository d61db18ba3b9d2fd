/*
 * Extends the base property type with one nested property type, read and written whole.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlListType extends XmlBasePropertyType
{
  public abstract void setPropType(XmlPropType xmlproptype);

  public abstract XmlPropType getPropType();
}

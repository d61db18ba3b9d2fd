/*
 * A base property type with an extra RefId string, read and written as text.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public abstract interface XmlReferenceType extends XmlBasePropertyType
{
  public abstract void setRefId(String refId);

  public abstract String getRefId();
}

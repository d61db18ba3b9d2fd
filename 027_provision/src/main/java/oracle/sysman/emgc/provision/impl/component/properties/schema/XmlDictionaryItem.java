/*
 * Typed view of a dictionary entry with a purpose, a reference id and a property type.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlDictionaryItem {
  public void setPurpose(String purpose);

  public String getPurpose();

  public void setRefID(String refID);

  public String getRefID();

  public void setPropType(XmlPropType propType);

  public XmlPropType getPropType();
}

/*
 * Base property type that adds a set of choices.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlEnumeratedType
  extends XmlBasePropertyType {
  public void setChoices(XmlChoices choices);

  public XmlChoices getChoices();
}

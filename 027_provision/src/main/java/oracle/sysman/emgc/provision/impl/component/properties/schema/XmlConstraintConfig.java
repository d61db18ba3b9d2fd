/*
 * Typed view of a constraint setting that holds a definition id and one property value.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlConstraintConfig {
  public void setConstraintDefinitionID(String constraintDefinitionID);

  public String getConstraintDefinitionID();

  public void setPropertyValue(XmlPropertyValue propertyValue);

  public XmlPropertyValue getPropertyValue();
}

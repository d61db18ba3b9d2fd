/*
 * Typed view of a dictionary that holds type definitions and dynamic types.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlDictionary {
  public void setTypeDefinitions(XmlTypeDefinitions typeDefinitions);

  public XmlTypeDefinitions getTypeDefinitions();

  public void setDynamicTypes(XmlDynamicTypes dynamicTypes);

  public XmlDynamicTypes getDynamicTypes();
}

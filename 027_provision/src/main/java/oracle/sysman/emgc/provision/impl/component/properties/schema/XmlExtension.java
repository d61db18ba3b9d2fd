/*
 * Describes an extension entry as one definition paired with one property value, each set and read
 * as a whole.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

public interface XmlExtension
{
  public abstract void setExtensionDefinition(XmlExtensionDefinition xmlextensiondefinition);

  public abstract XmlExtensionDefinition getExtensionDefinition();

  public abstract void setPropertyValue(XmlPropertyValue xmlpropertyvalue);

  public abstract XmlPropertyValue getPropertyValue();
}

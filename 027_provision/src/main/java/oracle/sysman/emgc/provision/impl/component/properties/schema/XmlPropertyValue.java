/*
 * Accessors for a named property value: a guidValue flag, a name, a text value and a nested list
 * of further property values.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

public abstract interface XmlPropertyValue
{
  public abstract void setGuidValue(boolean guidValue);

  public abstract boolean isGuidValue();

  public abstract void setName(String name);

  public abstract String getName();

  public abstract void setValue(String value);

  public abstract String getValue();

  public abstract List getPropertyValue();
}

/*
 * Extends the base property type with a list of named child entries.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

public interface XmlMapType extends XmlBasePropertyType
{
  public abstract List getNamedChild();
}

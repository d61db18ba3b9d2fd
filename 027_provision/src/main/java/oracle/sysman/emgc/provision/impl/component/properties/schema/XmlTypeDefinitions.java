/*
 * Exposes the DictionaryItem entries of a type definitions element as a list.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

public abstract interface XmlTypeDefinitions
{
  public abstract List getDictionaryItem();
}

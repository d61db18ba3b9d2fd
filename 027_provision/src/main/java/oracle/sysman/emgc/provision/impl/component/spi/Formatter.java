package oracle.sysman.emgc.provision.impl.component.spi;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.spi.Configurable;

/**
 * This is a plugin that is used to create a String type field that is part of a DynamicType such as DynamicString.
 */
@Deprecated
public interface Formatter extends Configurable
{
  /**
   * Returns the text for the list item at path, or null so that the caller leaves the item out.
   */
  public String format(String path, PropertyGetter props)
      throws PropertyException;
}

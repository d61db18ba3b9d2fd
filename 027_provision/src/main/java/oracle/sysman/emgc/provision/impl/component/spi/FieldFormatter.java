/*
 * Turns one list item into a string by reading a single configured field below that item's path.
 * DynamicString calls format once per list index and joins the non-null results, so initialize
 * must run first to store the field name that format appends.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;

@Deprecated
public class FieldFormatter implements Formatter
{
  /* Mapping value in field */
  private String _name;

  public FieldFormatter()
  {
    super();
  }

  public void initialize(ExtensionMetadata metadata, Map config)
      throws PropertyException
  {
    // The field name is required; a config without it fails here instead of later building item
    // paths with a null field.
    if(!config.containsKey("NAME_DynamicStringFieldName"))
      throw new PropertyException(
          CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP,
          new Object[] {"NAME_DynamicStringFieldName"});

    _name = (String)config.get("NAME_DynamicStringFieldName");
  }

  public Map getConfigurationProperties() throws PropertyException
  {
    HashMap config = new HashMap();

    config.put("NAME_DynamicStringFieldName", _name);

    return config;
  }

  public Map getConfigurationProperties(String pathPrefix)
      throws PropertyException
  {
    // The prefix is ignored because the field name is relative to each item path, and
    // DynamicString already prefixes its own list path.
    return getConfigurationProperties();
  }

  public String format(String path, PropertyGetter props)
      throws PropertyException
  {
    // Example: path "disks[2]" with field "size" reads "disks[2].size"; DynamicString skips any
    // null result, so a missing field adds neither text nor a delimiter.
    return props.getAsString(path + "." + _name);
  }

  static PropertyType getConfigurationDataType(PropertyDictionary dict)
      throws PropertyException
  {
    return dict.declareMap(
        HashMap.class,
        new NamedChildType[] {
          new NamedChildType(
              "NAME_DynamicStringFieldName",
              dict.getType("TYPE_String"))});
  }
}

/*
 * Accepts a property set only when the configured field holds "FS_unspecified", the same way the
 * RAID filter matches its own literal. The field name comes from initialize, which must be called
 * before acceptProperty or either getConfigurationProperties method. getConfigurationDataType
 * declares that single setting as a string.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;

@Deprecated
public class UnspecifiedFileSystemFilter implements PropertyFilter
{
    private static final PropertyDictionaryFactory FACTORY =
      PropertyDictionaryFactory.getInstance();

    private String _fileSystemTypeField;

  public void initialize(ExtensionMetadata metadata,
                         Map configurationProperties)
      throws PropertyException
  {
    // Setup fails here when the setting is absent. A present key whose value is null is still
    // accepted, and the stored field name becomes null.
    if (!configurationProperties.containsKey("NAME_PropFilterFileSystemType"))
    {
      throw new PropertyException(CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP,
                                    new Object[]{"NAME_PropFilterFileSystemType"});
    }

    _fileSystemTypeField = (String)configurationProperties.get(
                                           "NAME_PropFilterFileSystemType");
  }

  public Map getConfigurationProperties()
      throws PropertyException
  {
    Map m = new HashMap();
    m.put("NAME_PropFilterFileSystemType", _fileSystemTypeField);
    return m;
  }

  public Map getConfigurationProperties(String rootPath)
      throws PropertyException
  {
    Map m = new HashMap();
    // The caller's root is joined with a dot, so root "vol" and field "type" report "vol.type".
    // The stored field name stays relative.
    m.put("NAME_PropFilterFileSystemType",
          rootPath + "." + _fileSystemTypeField);

    return m;
  }

  public boolean acceptProperty(PropertyGetter properties)
  {
    try
    {
      // A failed read of any kind is swallowed and ends in the false below. A null or differently
      // cased value also fails the comparison.
      String value = properties.getAsString(_fileSystemTypeField);
      return "FS_unspecified".equals(value);
    }
    catch (Exception ignoreMe)
    {
    }

    return false;
  }

  static PropertyType getConfigurationDataType(
                         PropertyDictionary dict)
      throws PropertyException
  {
    // Matches what initialize checks for: one string entry in a HashMap-backed map.
    return dict.declareMap(HashMap.class, new NamedChildType[]
    {
      new NamedChildType ("NAME_PropFilterFileSystemType",
                          dict.getType("TYPE_String")),
    });
  }
}

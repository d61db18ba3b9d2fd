/*
 * Formats a value by indirection: a field under the caller's path names a second field, and that
 * second field is looked up under a configured prefix. initialize must run before format, because
 * it stores both the indirection field name and the prefix and throws if either key is missing.
 * The getConfigurationProperties methods return these two settings, optionally with the prefix
 * rooted under another path.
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
public class ValueLookupFormatter implements Formatter
{
  /**
   * Package-private, so only code in this package can create instances. Both settings stay null
   * until initialize runs.
   */
  ValueLookupFormatter()
  {
  }

  public void initialize(ExtensionMetadata metadata,
                         Map configurationProperties)
      throws PropertyException
  {
    // Both keys are checked before either is stored, so a missing second key leaves the earlier
    // settings untouched.
    if (!configurationProperties.containsKey("NAME_DynamicStringFieldName"))
    {
      throw new PropertyException(CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP,
                                    new Object[]{"NAME_DynamicStringFieldName"});
    }

    if (!configurationProperties.containsKey("NAME_DynamicStringPathPrefix"))
    {
      throw new PropertyException(CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP,
                                    new Object[]{"NAME_DynamicStringPathPrefix"});
    }

    _name = (String)configurationProperties.get("NAME_DynamicStringFieldName");
    _pathPrefix = (String)configurationProperties.get(
                                                     "NAME_DynamicStringPathPrefix");
  }

  public Map getConfigurationProperties()
      throws PropertyException
  {
    HashMap m = new HashMap();
    m.put("NAME_DynamicStringFieldName", _name);
    m.put("NAME_DynamicStringPathPrefix", _pathPrefix);
    return m;
  }

  public Map getConfigurationProperties(String rootPath)
      throws PropertyException
  {
    HashMap m = new HashMap();
    m.put("NAME_DynamicStringFieldName", _name);
    // Only the prefix is rooted. The field name stays relative because format already appends it
    // to the caller's path.
    m.put("NAME_DynamicStringPathPrefix", rootPath + "." + _pathPrefix);
    return m;
  }

  public String format(String path, PropertyGetter pg)
      throws PropertyException
  {
    // With _name "key", path "a.b" and _pathPrefix "vars", this reads "a.b.key". If that holds
    // "HOST", the next read is "vars.HOST".
    String fieldName = pg.getAsString(path + "." + _name);
    if (null == fieldName)
    {
      // A missing indirection field yields null. An unresolved lookup further down yields a
      // placeholder instead.
      return null;
    }

    //
    // look the named field up under the path prefix; unresolved
    // fields are returned as a ${...} placeholder
    //
    String fieldValue = pg.getAsString(_pathPrefix + "." + fieldName);
    // In the example, a missing "vars.HOST" returns the text "${HOST}", so the unresolved name
    // stays visible in the output.
    return (null == fieldValue) ? "${" + fieldName + "}" : fieldValue;
  }

  static PropertyType getConfigurationDataType(
                         PropertyDictionary dict)
      throws PropertyException
  {
    // Declares both settings that initialize requires as string entries of a HashMap-backed map.
    return dict.declareMap(HashMap.class, new NamedChildType[]
                                            {
                                              new NamedChildType (
                                                "NAME_DynamicStringFieldName",
                                                dict.getType("TYPE_String")),
                                              new NamedChildType (
                                                "NAME_DynamicStringPathPrefix",
                                                dict.getType("TYPE_String")),
                                            });
  }

  /**
   * Name of the field, relative to the path passed to format, whose value selects what to look up.
   */
  private String _name;
  /**
   * Path under which the selected name is resolved. It is reported rooted under rootPath when one
   * is given.
   */
  private String _pathPrefix;
}

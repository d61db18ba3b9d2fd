package oracle.sysman.emgc.provision.impl.component.metadata.copy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;

/**
 * This class implements the dynamic type behavior of mapping a specified list in one
 * component instance to a property dictionary type containing a String field for each
 * element in the list.
 */

public class DynamicMap implements DynamicType
{
  private String _dictionaryRefId;
  private String _listPath;
  private String _elementPath;

  /**
   * Return the list path for the source property used to drive the dynamic map
   * 
   * @return String list path
   */
  public final String getListPath()
  {
    return _listPath;
  }
 
  /**
   * Return the element path relative to each source list value for the source property used to
   * drive the dynamic map
   * 
   * @return String element path
   */
  public final String getElementPath()
  {
    return _elementPath;
  }
  
  /**
   * The dictionary ref id is required; the list and element paths may be absent and are then null.
   */
  public void initialize(ExtensionMetadata metadata, Map config)
      throws PropertyException
  {
    if (!config.containsKey("NAME_DynamicTypeDictRefId"))
    {
      throw new PropertyException(VirtualizationRsrc.ERR_MISSING_CONFIG_PROP, new Object[]
      { "NAME_DynamicTypeDictRefId" });
    }
    _dictionaryRefId = (String) config.get("NAME_DynamicTypeDictRefId");
    
    _listPath = (String) config.get("NAME_DynamicListPath");
    _elementPath = (String) config.get("NAME_DynamicElementPath");
  }

  public Map getConfigurationProperties() throws PropertyException
  {
    HashMap config = new HashMap();
    config.put("NAME_DynamicTypeDictRefId", _dictionaryRefId);
    config.put("NAME_DynamicListPath", _listPath);
    config.put("NAME_DynamicElementPath", _elementPath);

    return config;
  }

  /**
   * Prefixes the ref id with "_" and the list path with "." so copies under a parent do not clash,
   * e.g. prefix "p" and id "d" give "p_d" and "p.<list>".
   */
  public Map getConfigurationProperties(String pathPrefix) throws PropertyException
  {
    HashMap config = new HashMap();
    config.put("NAME_DynamicTypeDictRefId", pathPrefix + "_" + _dictionaryRefId);
    config.put("NAME_DynamicListPath", pathPrefix + "." + _listPath);
    config.put("NAME_DynamicElementPath", _elementPath);

    return config;
  }

  public final String getDictionaryRefId()
  {
    return _dictionaryRefId;
  }
  
  /**
   * Prefix match, so any path under the list, and any sibling name starting with it, triggers an
   * update.
   */
  public boolean dependsOn(String path)
  {
    if (null == path)
      return false;

    // A list path that was never configured matches no path.
    return null != _listPath && path.startsWith(_listPath);
  }

  public String updateType(PropertyDictionary dictionary, PropertySetter properties)
      throws PropertyException
  {
    if (null == dictionary)
      throw new NullPointerException("dictionary");
    if (null == properties)
      throw new NullPointerException("properties");

    // Get the List of keys to use in the Map
    ArrayList fieldNames = new ArrayList();
    int size = properties.size(_listPath);
    for (int i = 0; i < size; i++)
    {
      // The element path is appended directly, so it must carry its own leading separator, e.g.
      // ".name".
      String path = _listPath + "[" + i + "]" + (null == _elementPath ? "" : _elementPath) ;
      String fieldName = properties.getAsString(path);
      // Missing element values are skipped, so the map can have fewer fields than the list has
      // entries.
      if (null != fieldName)
      {
        fieldNames.add(fieldName);
      }
    }
    
    // Create the map of Strings
    NamedChildType[] children = new NamedChildType[fieldNames.size()];
    for (int i = 0; i < fieldNames.size(); i++)
    {
      children[i] = new NamedChildType((String)fieldNames.get(i),
          dictionary.getType("TYPE_String"));
    }
    PropertyType mapType = dictionary.declareMap(HashMap.class, children);
    // Replaces any earlier type under the same ref id on every update.
    dictionary.putType(_dictionaryRefId, mapType, PropertyPurposeType.SHARED_TYPE);

    return _dictionaryRefId;
  }

  static PropertyType getConfigurationDataType(PropertyDictionary dict)
      throws PropertyException
  {
    return dict.declareMap(HashMap.class, new NamedChildType[]
    { new NamedChildType("NAME_DynamicTypeDictRefId", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynamicListPath", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynamicElementPath", dict.getType("TYPE_String"))});
  }
}

/*
 * Builds a map property type whose field names are read from the entries of one list property, and
 * registers it in a property dictionary under a configured ID. initialize reads the dictionary ID
 * and the list and element paths; updateType then reads the current values and publishes a map of
 * String fields. dependsOn tells callers which property paths should trigger another updateType,
 * and the getConfigurationProperties methods give back the config that initialize reads.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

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

import org.apache.log4j.Category;

@Deprecated
public class DynamicMap implements DynamicType {
  private String _dictionaryRefId;
  private String _listPath;
  private String _elementPath;

  static final Category LOGGER = Category.getInstance(DynamicMap.class);

  public final String getListPath() {
    return _listPath;
  }

  public final String getElementPath() {
    return _elementPath;
  }

  public void initialize(ExtensionMetadata metadata, Map config) throws PropertyException {
    if (! config.containsKey("NAME_DynamicTypeDictRefId")) {
      throw new PropertyException(CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP, new Object[] { "NAME_DynamicTypeDictRefId" });
    }
    _dictionaryRefId = (String) config.get("NAME_DynamicTypeDictRefId");
    // Unlike the dictionary id, these two keys are optional here; a missing list path is left null
    // and dependsOn then matches no path.
    _listPath = (String) config.get("NAME_DynamicListPath");
    _elementPath = (String) config.get("NAME_DynamicElementPath");
  }

  public Map getConfigurationProperties() throws PropertyException {
    HashMap config = new HashMap();
    config.put("NAME_DynamicTypeDictRefId", _dictionaryRefId);
    config.put("NAME_DynamicListPath", _listPath);
    config.put("NAME_DynamicElementPath", _elementPath);
    return (config);
  }

  /**
   * With prefix "p", dictionary ID "d" and list path "a.b", this writes "p_d" and "p.a.b", leaving
   * the element path unchanged.
   */
  public Map getConfigurationProperties(String pathPrefix) throws PropertyException {
    HashMap config = new HashMap();
    config.put("NAME_DynamicTypeDictRefId", pathPrefix + '_' + _dictionaryRefId);
    config.put("NAME_DynamicListPath", pathPrefix + '.' + _listPath);
    config.put("NAME_DynamicElementPath", _elementPath);
    return (config);
  }

  public final String getDictionaryRefId() {
    return(_dictionaryRefId);
  }

  /**
   * A plain string prefix test: list path "servers" matches "servers[0].name" and "servers"
   * itself.
   */
  public boolean dependsOn(String path) {
    if (null == path) return (false);
    return (null != _listPath && path.startsWith(_listPath));
  }

  public String updateType(PropertyDictionary dictionary, PropertySetter properties) throws PropertyException {
    if (null == dictionary) throw new NullPointerException("dictionary");
    if (null == properties) throw new NullPointerException("properties");
    ArrayList fieldNames = new ArrayList();
    int size = properties.size(_listPath);
    for (int i = 0; i < size; i++) {
      // The element path is appended as is, so it must carry its own separator: list "servers" and
      // element ".name" give "servers[0].name", while a null element path gives "servers[0]".
      String path = _listPath + '[' + i + ']' + (null == _elementPath ? "" : _elementPath);
      String fieldName = properties.getAsString(path);
      // Entries with no value are skipped, so the map may have fewer fields than the list has
      // entries.
      if (null != fieldName) {
        fieldNames.add(fieldName);
      }
    }
    // Every field gets the String type, and names are passed on in list order without removing
    // duplicates here.
    NamedChildType[] children = new NamedChildType[fieldNames.size()];
    for (int i = 0; i < fieldNames.size(); i++) {
      children[i] = new NamedChildType((String) fieldNames.get(i), dictionary.getType("TYPE_String"));
    }
    PropertyType mapType = dictionary.declareMap(HashMap.class, children);
    // The map type is published as a shared type under the configured ID, which is also what the
    // method returns for callers to look it up.
    dictionary.putType(_dictionaryRefId, mapType, PropertyPurposeType.SHARED_TYPE);
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Published Map type with fields, " + fieldNames.toString() +
                   ", to dictionary ID, '" + _dictionaryRefId + "' in dictionary, " +
                   dictionary);
    }
    return(_dictionaryRefId);
  }

  /**
   * Describes the config map initialize reads: three String entries for the dictionary ID, list
   * path and element path.
   */
  static PropertyType getConfigurationDataType(PropertyDictionary dict) throws PropertyException {
    return (dict.declareMap(HashMap.class,
                new NamedChildType[] { new NamedChildType("NAME_DynamicTypeDictRefId", dict.getType("TYPE_String")),
                                       new NamedChildType("NAME_DynamicListPath", dict.getType("TYPE_String")),
                                       new NamedChildType("NAME_DynamicElementPath", dict.getType("TYPE_String")) }));
  }
}

/*
 * Builds an enumerated property type whose choices are gathered from several lists of properties,
 * then registers it in a property dictionary under a configured ID. initialize must run first: it
 * reads the dictionary ID, a list of list-path/element-path pairs and an optional filter from a
 * config map. updateType walks every pair, passes each with the filter to DynamicEnum.getChoices,
 * and declares one enumerated type from the combined choices. dependsOn reports which property
 * paths affect the result, and the getConfigurationProperties methods rebuild the same config map
 * that initialize reads.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;

@Deprecated
public class DynamicEnumMultiList implements DynamicType {
  private String _dictionaryRefId;
  /**
   * One entry per configured list-path/element-path pair, in config order; it stays null until
   * initialize runs, so every other method except dependsOn needs initialize first.
   */
  private ListElement[] _elements;
  // Unique list of parent list paths.
  private HashSet _lists = new HashSet();
  private PropertyFilter _filter;

  public void initialize(ExtensionMetadata metadata, Map config) throws PropertyException {
    if (!config.containsKey("NAME_DynamicTypeDictRefId")) {
      throw new PropertyException(CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP, new Object[] { "NAME_DynamicTypeDictRefId" });
    }
    _dictionaryRefId = (String) config.get("NAME_DynamicTypeDictRefId");
    if (!config.containsKey("NAME_DynamicEnumMultiListElements")) {
      throw new PropertyException(CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP, new Object[] { "NAME_DynamicEnumMultiListElements" });
    }
    // The elements value must be an ArrayList whose items are Maps, or a ClassCastException
    // escapes; an empty list gives a zero-length array and updateType then declares its type from
    // an empty choice list.
    ArrayList elements = (ArrayList) config.get("NAME_DynamicEnumMultiListElements");
    _elements = new ListElement[elements.size()];
    for (int i = 0; i < elements.size(); i++) {
      _elements[i] = new ListElement((Map) elements.get(i));
    }
    // Sort out the unique list paths.
    for (int i = 0; i < _elements.length; i++) {
      // Several elements reading the same list collapse to one HashSet entry, so dependsOn tests
      // each list path once; a null list path is stored but skipped by dependsOn.
      _lists.add(_elements[i].getListPath());
    }
    // The filter is optional; when present, its class is loaded through this class's loader, built
    // with its no-argument constructor and initialized with the config sub-map under the same key,
    // and any failure is wrapped in a PropertyException naming the class.
    ExtensionMetadata filter = metadata.getMetadata("NAME_DynamicTypeExtFilter");
    if (null == filter) {
      _filter = null;
    } else {
      String filterClassname = filter.getClassname();
      try {
        Class filterClass = Class.forName(filterClassname, true, getClass().getClassLoader());
        _filter = (PropertyFilter) filterClass.newInstance();
        _filter.initialize(filter, (Map) config.get("NAME_DynamicTypeExtFilter"));
      } catch (Exception err) {
        throw new PropertyException(CompSpiImplRsrc.ERR_CREATING_PROPERTY_FILTER, new Object[] { filterClassname }, err);
      }
    }
  }

  /**
   * Writes the same keys initialize reads, so the result can be passed back to initialize; the
   * filter key appears only when a filter was set up.
   */
  public Map getConfigurationProperties() throws PropertyException {
    HashMap config = new HashMap();
    config.put("NAME_DynamicTypeDictRefId", _dictionaryRefId);
    ArrayList list = new ArrayList(_elements.length);
    for (int i = 0; i < _elements.length; i++) {
      list.add(_elements[i].getConfig());
    }
    config.put("NAME_DynamicEnumMultiListElements", list);
    if (null != _filter) {
      config.put("NAME_DynamicTypeExtFilter", _filter.getConfigurationProperties());
    }
    return (config);
  }

  /**
   * With prefix "p", dictionary ID "d" and list path "a.b", this writes "p_d" and "p.a.b"; element
   * paths are left unprefixed because they are relative to each list entry.
   */
  public Map getConfigurationProperties(String pathPrefix) throws PropertyException {
    HashMap config = new HashMap();
    config.put("NAME_DynamicTypeDictRefId", pathPrefix + '_' + _dictionaryRefId);
    ArrayList list = new ArrayList(_elements.length);
    for (int i = 0; i < _elements.length; i++) {
      list.add(_elements[i].getConfig(pathPrefix));
    }
    config.put("NAME_DynamicEnumMultiListElements", list);
    if (null != _filter) {
      config.put("NAME_DynamicTypeExtFilter", _filter.getConfigurationProperties(pathPrefix));
    }
    return (config);
  }

  /**
   * This is a plain string prefix test: list path "a.b" matches "a.b[3].name" as well as "a.b"
   * itself.
   */
  public boolean dependsOn(String path) {
    if (null == path) return (false);
    Iterator it = _lists.iterator();
    while (it.hasNext()) {
      String listPath = (String) it.next();
      if (null != listPath && path.startsWith(listPath)) return (true);
    }
    return (false);
  }

  public String updateType(PropertyDictionary dictionary, PropertySetter properties) throws PropertyException {
    if (null == dictionary) throw new NullPointerException("dictionary");
    if (null == properties) throw new NullPointerException("properties");
    // One choices list is shared across every getChoices call and then handed whole to
    // declareEnumeratedType.
    ArrayList choices = new ArrayList();
    for (int i = 0; i < _elements.length; i++) {
      ListElement item = _elements[i];
      DynamicEnum.getChoices(properties, item.getListPath(), item.getElementPath(), _filter, choices);
    }
    DynamicEnum.declareEnumeratedType(choices, dictionary, _dictionaryRefId);
    return (_dictionaryRefId);
  }

  public final String getDictionaryRefId() {
    return (_dictionaryRefId);
  }

  /**
   * Describes the map shape initialize expects: a String dictionary ID plus a list of maps, each
   * holding String list and element paths; the filter entry is not part of it.
   */
  static PropertyType getConfigurationDataType(PropertyDictionary dict) throws PropertyException {
    return (dict.declareMap(HashMap.class,
                new NamedChildType[] { new NamedChildType("NAME_DynamicTypeDictRefId", dict.getType("TYPE_String")),
                                       new NamedChildType("NAME_DynamicEnumMultiListElements", dict.declareList(ArrayList.class,
                                                              dict.declareMap(HashMap.class, new NamedChildType[] { new NamedChildType("NAME_DynamicListPath", dict.getType("TYPE_String")),
                                                                                                                    new NamedChildType("NAME_DynamicElementPath", dict.getType("TYPE_String")) }))) }));
  }

  /**
   * Holds one list-path/element-path pair read from one map in the elements list; absent keys
   * leave the fields null.
   */
  public static class ListElement {
    private String _listPath;
    private String _elementPath;

    ListElement(Map config) {
      _listPath = (String) config.get("NAME_DynamicListPath");
      _elementPath = (String) config.get("NAME_DynamicElementPath");
    }

    final String getListPath() { return (_listPath); }

    final String getElementPath() { return (_elementPath); }

    final HashMap getConfig() {
      HashMap map = new HashMap();
      map.put("NAME_DynamicListPath", _listPath);
      map.put("NAME_DynamicElementPath", _elementPath);
      return(map);
    }

    final HashMap getConfig(String pathPrefix) {
      HashMap map = new HashMap();
      map.put("NAME_DynamicListPath", pathPrefix + '.' + _listPath);
      map.put("NAME_DynamicElementPath", _elementPath);
      return(map);
    }
  }
}

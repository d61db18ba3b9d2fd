/*
 * Dynamic property type that builds an enumeration from live property data. initialize reads a
 * dictionary reference id, an optional list path and element path, and an optional filter class
 * from a config map; getConfigurationProperties gives those settings back under the same keys.
 * updateType walks each element of the list, keeps the values the filter accepts, and declares
 * them as a shared enumeration type under the reference id in the dictionary. initialize must run
 * before updateType or the configuration getters.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;

import org.apache.log4j.Category;

@Deprecated
public class DynamicEnum implements DynamicType
{
  /**
   * Key under which updateType registers the built enumeration; required by initialize.
   */
  private String _dictionaryRefId;
  private String _listPath;
  private String _elementPath;
  /**
   * Optional element filter; when null, every list element is accepted.
   */
  private PropertyFilter _filter;
  
  /**
   * Used only for the debug listing in declareEnumeratedType.
   */
  static final Category LOGGER = Category.getInstance(DynamicEnum.class);

  public final String getListPath()
  {
    return _listPath;
  }

  public final String getElementPath()
  {
    return _elementPath;
  }

  @Override
  public void initialize(final ExtensionMetadata metadata, final Map config) throws PropertyException
  {
    // Get the dictionary ref ID first. This is mandatory.
    if(!config.containsKey("NAME_DynamicTypeDictRefId"))
    {
      // Only the reference id is mandatory; missing paths do not raise an error.
      throw new PropertyException(CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP, new Object[] { "NAME_DynamicTypeDictRefId" });
    }
    _dictionaryRefId = (String) config.get("NAME_DynamicTypeDictRefId");

    // Now the optional stuff...
    _listPath = (String) config.get("NAME_DynamicListPath");
    // The list and element paths are optional and may stay null. dependsOn then matches nothing,
    // and getChoices passes null into the property getter.
    _elementPath = (String) config.get("NAME_DynamicElementPath");
    
    // Initialize the filter.
    final ExtensionMetadata filter = metadata.getMetadata("NAME_DynamicTypeExtFilter");
    // No filter metadata means no filtering.
    if(null == filter)
    {
      _filter = null;
    }
    else
    {
      // Get the class name.
      final String filterClassname = filter.getClassname();
      try
      {
        // The filter class is named in the extension metadata and loaded through this class's own
        // loader, then created with its no-argument constructor.
        final Class filterClass = Class.forName(filterClassname, true, getClass().getClassLoader());
        _filter = (PropertyFilter) filterClass.newInstance();
        // The filter receives the nested config map stored under the same key as its metadata.
        _filter.initialize(filter, (Map) config.get("NAME_DynamicTypeExtFilter"));
      }
      catch (Exception err)
      {
        // Any failure to load, create, cast or initialize the filter is reported as one
        // PropertyException naming the class.
        throw new PropertyException(CompSpiImplRsrc.ERR_CREATING_PROPERTY_FILTER, new Object[] { filterClassname }, err);
      }
    }
  }

  /**
   * Uses the same keys that initialize reads, so the returned map can configure another instance;
   * the filter's settings are nested under its own key.
   */
  @Override
  public Map getConfigurationProperties() throws PropertyException
  {
    final HashMap config = new HashMap();

    config.put("NAME_DynamicTypeDictRefId", _dictionaryRefId);
    config.put("NAME_DynamicListPath", _listPath);
    config.put("NAME_DynamicElementPath", _elementPath);

    if(null != _filter)
    {
      config.put("NAME_DynamicTypeExtFilter", _filter.getConfigurationProperties());
    }

    return config;
  }

  /**
   * Prefixed copy for embedding in a larger structure: with prefix "a", reference id "r" and list
   * path "items", this yields "a_r" and "a.items".
   */
  @Override
  public Map getConfigurationProperties(final String pathPrefix) throws PropertyException
  {
    final HashMap config = new HashMap();

    config.put("NAME_DynamicTypeDictRefId", pathPrefix + "_" + _dictionaryRefId);
    config.put("NAME_DynamicListPath", pathPrefix + "." + _listPath);
    // Left unprefixed because getChoices resolves it against each list element, not against the
    // root.
    config.put("NAME_DynamicElementPath", _elementPath);

    if(null != _filter)
    {
      config.put("NAME_DynamicTypeExtFilter", _filter.getConfigurationProperties(pathPrefix));
    }

    return config;
  }

  @Override
  public final String getDictionaryRefId()
  {
    return _dictionaryRefId;
  }

  @Override
  public boolean dependsOn(final String path)
  {
    if(null == path)
    {
      return false;
    }
    // Any path that starts with the list path string counts as a dependency, including sibling
    // names that share the prefix. With a null _listPath nothing matches.
    return null != _listPath && path.startsWith(_listPath);
  }

  /**
   * A fresh choice list is built on each call, so the enumeration reflects the current data;
   * returns the id under which the type was registered.
   */
  @Override
  public String updateType(final PropertyDictionary dictionary, final PropertySetter properties) throws PropertyException
  {
    if(null == dictionary)
    {
      throw new NullPointerException("dictionary");
    }
    if(null == properties)
    {
      throw new NullPointerException("properties");
    }

    // Reset the choices.
    final ArrayList choices = new ArrayList();

    // Populate the enumeration with data.
    getChoices(properties, _listPath, _elementPath, _filter, choices);

    // Declare the enumerated type.
    declareEnumeratedType(choices, dictionary, _dictionaryRefId);

    return _dictionaryRefId;
  }

  /**
   * The list size is read once, then each index is resolved to its own property getter, and the
   * element path is read as a string from that getter.
   */
  static final void getChoices(final PropertyGetter properties, final String listPath, final String elementPath, final PropertyFilter filter, final ArrayList choices) throws PropertyException
  {
    // Get current number of elements in the list,
    final int size = properties.size(listPath);

    // Walk down the list.
    for(int i = 0; i < size; i++)
    {
      // Get the path for this element.
      final StringBuffer path = new StringBuffer();
      // Builds an indexed path: list path "hosts" with size 2 gives "hosts[0]" and "hosts[1]".
      path.append(listPath);
      path.append('[');
      path.append(i);
      path.append(']');

      // Retrieve the list element.
      PropertyGetter listElement = null;
      try
      {
        listElement = properties.getPropertyGetter(path.toString());
      }
      catch(Exception err)
      {
        throw new PropertyException(CompSpiImplRsrc.ERR_INVALID_PATH, new Object[] { path.toString() },
                                 err);
      }

      // Rejected elements are skipped without reading their values.
      if((null == filter) || filter.acceptProperty(listElement))
      {
        // Get the value from the data structure.
        String value = null;
        try
        {
          value = listElement.getAsString(elementPath);
        }
        catch(Exception err)
        {
          throw new PropertyException(CompSpiImplRsrc.ERR_INVALID_PATH, new Object[] { elementPath },
                                   err);
        }

        // If it is OK, add it to the list.
        if(null != value)
        {
          // Null values are dropped; duplicate values are kept in list order.
          choices.add(value);
        }
      }
    }
  }

  /**
   * Turns the collected strings into an enumeration type and registers it as a shared type under
   * the given id.
   */
  static final void declareEnumeratedType(final ArrayList choices, final PropertyDictionary dictionary, final String dictionaryRefId) throws PropertyException
  {
    // With no choices, nothing is declared, so whatever type the dictionary already holds for this
    // id stays in place.
    if(choices.size() > 0)
    {
      // Update the dictionary.
      String[] enumItems = new String[choices.size()];
      choices.toArray(enumItems);
      final PropertyType enumType = dictionary.declareEnumeration(enumItems);
      dictionary.putType(dictionaryRefId, enumType, PropertyPurposeType.SHARED_TYPE);
      
      if(LOGGER.isDebugEnabled())
      {
        StringBuffer buf = new StringBuffer();
        for(int i = 0; i < enumItems.length; ++i)
        {
          buf.append(enumItems[i]);
          if(i < (enumItems.length - 1))
          {
            buf.append(", ");
          }
        }
        LOGGER.debug("Update enumeration, {" + buf.toString() + "}, in dictionary with ID, " + dictionaryRefId + "(" + dictionary + ")");
      }
    }
  }

  /**
   * Declares the map type that holds the three string settings; the filter's nested configuration
   * is not part of it.
   */
  static PropertyType getConfigurationDataType(final PropertyDictionary dict) throws PropertyException
  {
    return dict.declareMap(HashMap.class, new NamedChildType[] {
      new NamedChildType("NAME_DynamicTypeDictRefId", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynamicListPath", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynamicElementPath", dict.getType("TYPE_String"))
    });
  }
}

package oracle.sysman.emgc.provision.component.spi;

import java.util.HashMap;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyType;

/**
 * Describes an extension (a dynamic type, formatter or filter): its key, the class that
 * implements it, the type of its own configuration and the extensions nested in it, each
 * configured under its own key inside this one's configuration.
 */
public class ExtensionMetadata
{
  private final String _key;
  private final String _classname;
  private final PropertyType _propertyType;
  private final ExtensionMetadata[] _nested;

  /**
   * @param key           key of this extension.
   * @param classname     class implementing the extension.
   * @param propertyType  type of the extension's own configuration.
   * @param nested        nested extensions, in order; may be null.
   */
  public ExtensionMetadata(String key, String classname, PropertyType propertyType,
    ExtensionMetadata[] nested)
  {
    _key = key;
    _classname = classname;
    _propertyType = propertyType;
    _nested = nested;
  }

  public String getKey()
  {
    return _key;
  }

  public String getClassname()
  {
    return _classname;
  }

  public PropertyType getPropertyType()
  {
    return _propertyType;
  }

  /**
   * The keys of the nested extensions, in the order they were given.
   */
  public String[] getMetadataKeys()
  {
    if (null == _nested)
    {
      return new String[0];
    }
    String[] keys = new String[_nested.length];
    for (int i = 0; i < _nested.length; i++)
    {
      keys[i] = _nested[i].getKey();
    }
    return keys;
  }

  /**
   * The nested extension with this key, or null if there is none.
   */
  public ExtensionMetadata getMetadata(String key)
  {
    for (int i = 0; (null != _nested) && (i < _nested.length); i++)
    {
      if (_nested[i].getKey().equals(key))
      {
        return _nested[i];
      }
    }
    return null;
  }

  /**
   * The type of the whole configuration: this extension's own configuration type with, for each
   * nested extension, a child under its key holding that extension's configuration.
   */
  public PropertyType getConfigurationTypeDefinition(PropertyDictionary dict)
    throws PropertyException
  {
    if ((null == _nested) || (0 == _nested.length))
    {
      return _propertyType;
    }
    String[] names = _propertyType.getChildrenNames();
    NamedChildType[] children = new NamedChildType[names.length + _nested.length];
    for (int i = 0; i < names.length; i++)
    {
      children[i] = new NamedChildType(names[i], _propertyType.getChildType(names[i]));
    }
    for (int i = 0; i < _nested.length; i++)
    {
      children[names.length + i] = new NamedChildType(_nested[i].getKey(),
        _nested[i].getConfigurationTypeDefinition(dict));
    }
    return dict.declareMap(HashMap.class, children);
  }
}

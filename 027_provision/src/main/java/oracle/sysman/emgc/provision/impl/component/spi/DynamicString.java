package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.HashMap;
import java.util.List;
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

/**
 * A DynamicString type is a String type that is computed based on a list of values in the component request and associated formatting
 * definitions. The formatting of the list values into a String type is defined by the Formatter interface.
 * 
 * DynamicTypeDictRefId = Name that this type will be referenced within the dictionary. listPath = Path to the list that contains this type
 * 
 */
@Deprecated
public class DynamicString implements DynamicType
{
  /* Key for this dynamic types dictionary ID or path in the dictionary initial property object */
  private String _dictionaryRefId;

  /* Path to our container list element */
  private String _listPath;

  /* Paths to dependent values */
  private String _dependentPath;

  /* String delimiter */
  private String _delimiter;

  /* String formatter */
  private Formatter _formatter;

  /* Logger */
  static final Category LOGGER = Category.getInstance(DynamicString.class);

  public final String getListPath()
  {
    return _listPath;
  }

  public DynamicString()
  {
    super();
  }

  public void initialize(ExtensionMetadata metadata, Map config)
      throws PropertyException
  {

    // Only the dictionary ID and the formatter config are required; the list path, delimiter and
    // dependent paths may be absent and then stay null.
    if(!config.containsKey("NAME_DynamicTypeDictRefId"))
      throw new PropertyException(
          CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP,
          new Object[] {"NAME_DynamicTypeDictRefId"});

    if(!config.containsKey("NAME_DynamicStringFormatter"))
      throw new PropertyException(
          CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP,
          new Object[] {"NAME_DynamicStringFormatter"});

    _dictionaryRefId = (String)config.get("NAME_DynamicTypeDictRefId");

    // Instantiate the formatter plugin.
    ExtensionMetadata formatterMetadata =
        metadata.getMetadata("NAME_DynamicStringFormatter");
    String classname = formatterMetadata.getClassname();

    try
    {
      // The formatter class is loaded through this class's own loader and initialized; any failure
      // in loading, creating or initializing it is rethrown as a creation error naming the class.
      Class formatterClass =
          Class.forName(classname, true, getClass().getClassLoader());
      _formatter = (Formatter)formatterClass.newInstance();
      _formatter.initialize(
          formatterMetadata,
          (Map)config.get("NAME_DynamicStringFormatter"));
    }
    catch(Exception err)
    {
      throw new PropertyException(
          CompSpiImplRsrc.ERR_CREATING_FORMATTER,
          new Object[] {classname},
          err);
    }

    // No check is made here, so a config without a list path leaves _listPath null; dependsOn
    // skips a null path, and updateType uses it as it stands.
    _listPath = (String)config.get("NAME_DynamicListPath");
    _delimiter = (String)config.get("NAME_DynamicStringDelimiter");

    // Save the dependent paths
    _dependentPath = (String)config.get("NAME_DynamicStringDependentPaths");
  }

  /**
   * The keys written here mirror the ones read by initialize, so the result can be fed back in to
   * rebuild an equal instance.
   */
  public Map getConfigurationProperties() throws PropertyException
  {
    HashMap config = new HashMap();

    config.put("NAME_DynamicTypeDictRefId", _dictionaryRefId);
    config.put("NAME_DynamicListPath", _listPath);
    config.put("NAME_DynamicStringDelimiter", _delimiter);
    config.put(
        "NAME_DynamicStringDependentPaths",
        _dependentPath);
    config.put(
        "NAME_DynamicStringFormatter",
        _formatter.getConfigurationProperties());

    return config;
  }

  /**
   * The ID is prefixed with "_" and the paths with ".", so with prefix "p", ID "x" and list
   * "items" the result holds "p_x" and "p.items". The delimiter is not copied into this map.
   */
  public Map getConfigurationProperties(String pathPrefix)
      throws PropertyException
  {
    HashMap config = new HashMap();

    config.put(
        "NAME_DynamicTypeDictRefId",
        (pathPrefix + "_" + _dictionaryRefId));
    config.put("NAME_DynamicListPath", (pathPrefix + "." + _listPath));
    config.put(
        "NAME_DynamicStringDependentPaths",
        (pathPrefix + "."
            + _dependentPath));
    config.put(
        "NAME_DynamicStringFormatter",
        _formatter.getConfigurationProperties(pathPrefix));

    return config;
  }

  public final String getDictionaryRefId()
  {
    return _dictionaryRefId;
  }

  /**
   * A path matches by plain prefix, so with list path "items" both "items[2].name" and
   * "itemsOther" count as dependent.
   */
  public boolean dependsOn(String path)
  {
    if(null == path)
      return false;

    // The dynamic string type creates an arbitrary string value based on a list
    // of
    // elements in a component request. If the path is contained within this
    // list then this type
    // must be recomputed.
    if(null != this._listPath && path.startsWith(this._listPath))
      return true;

    // Only publish the generated types into attributes that depend on the
    // paths also.
    if(null != this._dependentPath && path.startsWith(this._dependentPath))
      return true;

    return false;
  }

  /**
   * Rebuilds the string from the current list contents and publishes it as a shared String type
   * under the dictionary ID, replacing whatever was there before.
   */
  public String updateType(
      PropertyDictionary dictionary,
      PropertySetter properties)
      throws PropertyException
  {
    if(null == dictionary)
      throw new NullPointerException("dictionary");

    if(null == properties)
      throw new NullPointerException("properties");

    // Process the storage properties and generate a string value for this type
    // of the form
    // "value1,value2,value3,..." using the storage value in each list item
    // (interpreted as path
    // relative to the container list). If the list item is not a complex data
    // type value then the
    // storage paths are paths to the item (e.g., "[0]"). If the list item is a
    // complex type
    // (e.g., a map) then the paths are relative to the list item (e.g.,
    // "[0].value").
    StringBuffer buf = new StringBuffer();

    List list = (List)properties.get(_listPath);
    // A missing list gives no iterations, so an empty string is still published.
    for(int i = 0; null != list && i < list.size(); ++i)
    {
      String path = _listPath + "[" + i + "]";
      if(LOGGER.isDebugEnabled())
        LOGGER.debug("Format item at path " + path);

      String str = _formatter.format(path, properties);
      // Items whose formatter returns null are skipped. The delimiter goes only between appended
      // values, so with "," the items "a", null and "b" give "a,b".
      if(null != str)
      {
        // Add a delimiter if supplied.
        if(null != _delimiter && buf.length() > 0)
          buf.append(_delimiter);
        buf.append(str);
      }
    }

    // Update the dictionary with the generated string type declaration.
    dictionary.putType(
        _dictionaryRefId,
        dictionary.setInitialValue(
            dictionary.getType("TYPE_String"),
            buf.toString()),
        PropertyPurposeType.SHARED_TYPE);

    if(LOGGER.isDebugEnabled())
      LOGGER.debug(
          "Published String type with default value, '" + buf.toString()
              + "', to dictionary ID, '"
              + _dictionaryRefId
              + "' in dictionary, "
              + dictionary);

    return _dictionaryRefId;
  }

  /**
   * Describes the configuration map this type accepts. The formatter entry is not declared in it.
   */
  static PropertyType getConfigurationDataType(PropertyDictionary dict)
      throws PropertyException
  {
    return dict.declareMap(
        HashMap.class,
        new NamedChildType[] {
          new NamedChildType(
              "NAME_DynamicTypeDictRefId",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynamicListPath",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynamicStringDelimiter",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynamicStringDependentPaths",
              dict.getType("TYPE_String"))});
  }
}

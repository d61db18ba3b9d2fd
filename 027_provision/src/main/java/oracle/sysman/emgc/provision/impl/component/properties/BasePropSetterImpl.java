package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.ConfigurationStatusType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.component.spi.ValueGenerator;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorException;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorFactory;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorID;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorManager;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorMetadata;
import oracle.sysman.emgc.provision.impl.component.ComponentManagerImpl;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropertyValue;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.LocalizedRuntimeException;
import oracle.sysman.emgc.provision.util.ResourceKey;

import org.apache.log4j.Category;

@Deprecated
public class BasePropSetterImpl implements PropertySetter
{
  private static final boolean     CREATE_AS_YOU_GO           = true;

  private static final String      THIS_CLASS_NAME            = BasePropSetterImpl.class.getName();
  private final BasePath           _root;

  private static final Category    LOGGER                     = Category.getInstance(BasePropSetterImpl.class.getName());

  private final BasePath           _path;
  private Map                      _encryptedSecretValMap; //map containing <guid, encrypted value> for secret properties.
  private Map                      _clearSecretValMap         = new HashMap();
  private boolean                  _isDirty                   = false;

  private static final String      MIN_DEV_SIZE_NAME          = "NAME_MinDiskSize";
  private static final String      MAX_DEV_SIZE_NAME          = "NAME_MaxDiskSize";

  private long                     maxValDevSize              = 0;
  private long                     minValDevSize              = 0;

  private static final String      PARTITION_SIZE_NAME        = "NAME_PartitionSize";

  private long                     partitionSize              = 0;

  private static final String      RAID_MOUNT_POINT_NAME      = "NAME_MountPoint";
  private static final String      RAID_LEVEL_NAME            = "NAME_RAIDLevel";

  private String                   raidMountPoint             = null;
  private String                   raidLevel                  = null;

  private static final String      MOUNT_POINT_BOOT           = "/boot";
  private static final String      RAID_LEVEL_ZERO            = "RAID_0";
  
  // -- PUBLIC INTERFACE --

  // - Derived class methods -

  /**
   * Constructs a property setter for a given root path, the values of which may not be initialized
   * if not already initialized.
   *
   * @param root
   *          The root of properties this setter will have access to; this must not be null.
   * @throws NullPointerException
   *           if root is null
   */
  protected BasePropSetterImpl(final BasePath root)
  {
    this(root, root);

    if (BasePropSetterImpl.THIS_CLASS_NAME.equals(getClass().getName()))
    {
      throw new IllegalStateException("This constructor may only be called from derived classes.");
    }
  }

  /**
   * Constructs a property setter for a given root path, the values of which may not be initialized
   * if not already initialized. Also contains a map of encrypted values for corresponding guid strings
   * present as property values.
   *
   * @param root
   *          The root of properties this setter will have access to; this must not be null.
   * @param encryptedSecretValMap
   * @throws NullPointerException
   *           if root is null
   */
  protected BasePropSetterImpl(final BasePath root, final Map encryptedSecretValMap, final Map guidClearValMap)
  {
    this(root, root, encryptedSecretValMap, guidClearValMap);

    if (BasePropSetterImpl.THIS_CLASS_NAME.equals(getClass().getName()))
    {
      throw new IllegalStateException("This constructor may only be called from derived classes.");
    }
  }

  // - Package methods -

  /**
   * Constructs a setter for a given root and corresponding absolute path.
   *
   * @param root
   *          The root of the property tree.
   * @param path
   *          The absolute path to a property element within the property tree.
   */
  BasePropSetterImpl(final BasePath root, final BasePath path)
  {
    this(root, path, null, null);
  }

  /**
   * Constructs a setter for a given root and corresponding absolute path.
   *
   * @param root
   *          The root of the property tree.
   * @param path
   *          The absolute path to a property element within the property tree.
   * @param encryptedSecretValMap
   */
  BasePropSetterImpl(final BasePath root, final BasePath path, final Map encryptedSecretValMap, final Map guidClearValMap)
  {
    if (null == root)
    {
      throw new NullPointerException("root");
    }

    if (null == path)
    {
      throw new NullPointerException("path");
    }

    _root = root;
    _path = path;

    _encryptedSecretValMap = encryptedSecretValMap;
    
    if (null != guidClearValMap)
    {
      _clearSecretValMap = guidClearValMap;
    }
  }

  /**
   * Copy constructor.
   */
  BasePropSetterImpl(final BasePropSetterImpl other)
  {
    _root = other._root;
    _path = other._path;
    _encryptedSecretValMap = other._encryptedSecretValMap;
    _clearSecretValMap = other._clearSecretValMap;
  }

  final BasePath getPath()
  {
    return _path;
  }

  /**
   * Updates or Resets the values of properties mapped to a given dictionary name
   *
   * @param dictRefId
   *          Reference meta attribute key name associated with properties
   *
   * @throws PropertyException
   *           if a mapped property becomes invalid
   */
  void refreshReferencedValues(final String dictRefId) throws PropertyException
  {
    refreshReferencedValues(dictRefId, _root, _root.getElement(null));
  }

  /**
   * Gets an existing value for a path, or creates a value based on type associated
   * with path without storing it.
   *
   * @param path
   *          The absolute path under which the value is found.
   * @return The value found or created; if this is a SECRET property, the clear text value is returned
   *         (not a guid).
   * @throws PropertyException
   *           if an error occurs creating the value
   */
  Object get(final BasePath path) throws PropertyException
  {
    return get(path, false);
  }

  // -- FLOW --

  /**
   * Gets an existing value for a path, or destructively creates a value based on type associated
   * with path.
   *
   * @param path
   *          The absolute path under which the value is found.
   * @return The value found or created; if this is a SECRET property, the clear text value is returned
   *         (not a guid).
   * @throws PropertyException
   *           if an error occurs creating the value
   */
  Object get(final BasePath path, final boolean createAsYouGo) throws PropertyException
  {
    // If the path is null, get an existing value for the root, or
    // optionally create it.
    //
    if (null == path)
    {
      Object root = _root.getElement(null);
      
      if ((null == root) && createAsYouGo)
      {
        root = _root.getType().createValue();

        if (null != root)
        {
          _root.setElement(null, root);
        }
      }

      // The root itself may be secret, in which case its stored value is treated as a key and
      // resolved.
      if (_root.getType().isSecret())
      {
        root = getClearTextValue(root);
      }

      return root;
    }

    // Returned the requested value from its parent, optionally creating
    // the value if not present.
    //
    if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug("Returning property value for property: " + path.toString());
    }

    final BasePath parentPath = path.getParentPath();
    // Parents are resolved first, recursively up to the root, so with createAsYouGo every missing
    // ancestor is created and stored before the child.
    final Object parent = get(parentPath, createAsYouGo);

    // A missing parent without creation makes the whole path absent; no child default is built.
    if (null == parent)
    {
      return null;
    }

    Object value = path.getElement(parent);
    // Secret STRING properties hold a generated key in the tree, not the text itself; the text
    // lives in _clearSecretValMap or the encrypted map under that key.
    final boolean isSecret = path.getType().isSecret();
    if (null == value)
    {
      value = path.getType().createValue();

      // A created default for a secret string is treated as a key and resolved, so what is stored
      // below is the resolved text, not the default itself.
      if(value != null && isSecret && TypeCode.STRING.equals(path.getType().getTypeCode()))
      {
        value = getClearTextValue((String)value);
      }

      if (createAsYouGo && (null != value))
      {
        // A new secret default is stored under a fresh key so the tree never holds the clear text.
        if (isSecret && TypeCode.STRING.equals(path.getType().getTypeCode()))
        {
            final String tempGuid = createUniqueGuid();
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug("Generated guid: " + tempGuid + " to store property value");
            }
            _clearSecretValMap.put(tempGuid, value);
            path.setElement(parent, tempGuid);
        }
        else
        {
          path.setElement(parent, value);
        }
      }

    }
    /**
     * If value is not null and property is secret then get the Guid of the property and get the
     * Clear text value for the Guid from Property Dictionary.
     */
    else if (isSecret && TypeCode.STRING.equals(path.getType().getTypeCode()))
    {
        String strValue = (String)value;

        // An empty string is returned as is, never looked up as a key, matching set(), which
        // stores empty secrets without a key.
        if (!"".equals(strValue))
        { 
            value = getClearTextValue((String)value);
        
            // A non-empty stored secret that no source can resolve is an error rather than a null
            // result.
            if (value == null)
            {
                throw new PropertyException(PropImplRsrc.ERR_FETCHING_CLEAR_TEXT_PROP,
                        new Object[]{path.toString()});
            }
        }
    }


    return value;
  }

  private String createUniqueGuid() throws PropertyException
  {
    String tempGuid = null;
    boolean loop = true;
    while (loop)
    {
      final long systemTime = System.currentTimeMillis();
      final String propName = String.valueOf(systemTime);

      try
      {
        // The key is the MD5 hex of the current time in milliseconds, so it is unique only against
        // the two maps checked below, not across setters that do not share them.
        tempGuid = Formatter.normalStringToHexStringMD5(propName, "UTF8");
      }
      catch (final Exception e)
      {
        if (LOGGER.isDebugEnabled())
        {
          LOGGER.error("Error occurred while generating guid for storing property value.", e);
        }
        throw new PropertyException(e);
      }
      // A key already present in either map is rejected and the loop retries; since the key
      // derives only from the current millisecond, a retry repeats until the clock advances, so
      // two secrets set within one millisecond get different keys only after a busy wait.
      if(_encryptedSecretValMap != null && _encryptedSecretValMap.containsKey(tempGuid) || _clearSecretValMap != null && _clearSecretValMap.containsKey(tempGuid))
      {
        continue;
      }

      loop = false;
    }

    return tempGuid;
  }

  private String getClearTextValue(final Object guid) throws PropertyException
  {
    if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug("Fetching property value for guid: " + guid);
    }
    final String strValue = (String)guid;
    String returnValue = null;

    // Lookup order is encrypted map first, then the clear map, then the property dictionary; a key
    // found in an earlier source hides any entry for it in a later one.
    if (_encryptedSecretValMap != null && _encryptedSecretValMap.containsKey(strValue))
    {
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Guid: " + strValue + " is contained in properties map.");
      }

      final byte[] encryptedValue = (byte[])_encryptedSecretValMap.get(strValue);
      try
      {
        final ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
        // The cast requires the factory's manager to be a ComponentManagerImpl; any other
        // implementation fails here with ClassCastException rather than PropertyException.
        returnValue = ((ComponentManagerImpl)compMgr).getValue(encryptedValue);
      }
      catch (final ComponentException e)
      {
        LOGGER.error("Error occurred while fetching clear text value for encrypted string from repository.",
                e);
        throw new PropertyException(e);
      }
    }
    /**
     * Check if the value is present in the clearSecretValMap and if present fetch the clear text of the value from the map.
     */
    else if(_clearSecretValMap.containsKey(strValue))
    {
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Found clear text value in the clear text properties value map.");
      }
      returnValue = (String)_clearSecretValMap.get(strValue);
    }
    else
    {
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Could not find clear text value of the property in the Property Setter. Finding it now in Property Dictionary.");
      }
      // When neither map holds the key, the dictionary is the last resort; the cast requires it to
      // be a BasePropDictImpl.
      final BasePropDictImpl dict = (BasePropDictImpl)getPropertyDictionary();
      returnValue = dict.getClearTextValue(strValue);
    }

    return returnValue;
  }

  /**
   * Sets a value for a path, destroying any existing value associated with that path.
   *
   * @param path
   *          The absolute path under which the value is to be set; the path may not be null.
   * @param value
   *          The value associated with the path or null.
   * @throws PropertyException
   *           if an error occurs setting the value
   */
  void set(final BasePath path, final Object value) throws PropertyException
  {
    final BasePath parentPath = path.getParentPath();

    // When setting a value, we can't leave a null path in lieu of parents;
    // because we're setting values that might depend on their parent path.
    // We can't just set the root to its own path either, because if root
    // const length array, then root itself should be null in lieu of children.
    //
    final Object container = get(parentPath, CREATE_AS_YOU_GO);
    if (LOGGER.isDebugEnabled())
    {
    	LOGGER.debug("Setting property value for property: " + path.toString());
    }
    final boolean isSecret = path.getType().isSecret();
    if (isSecret && TypeCode.STRING.equals(path.getType().getTypeCode()))
    {
       // Before replacing a secret, its old key is released: a key this setter generated is
       // dropped from the clear map, while a key the dictionary holds encrypted is put on the
       // dictionary's not-used list instead.
       final Object currentVal = path.getElement(container);
       if(currentVal != null)
       {
          if(_clearSecretValMap.containsKey(currentVal))
          {
              _clearSecretValMap.remove(currentVal);
          }
          else
          {
              final BasePropDictImpl dict = (BasePropDictImpl)getPropertyDictionary();
              final String strValue = (String)currentVal;
              if(dict != null && dict.containsGuidinEncryptedMap(strValue))
              {
                  if (LOGGER.isDebugEnabled())
                  {
                      LOGGER.debug("Property for path: " + path.toString() + " is secret. The value of the property is already present in Property " +
                              " Dictionary. Adding the current guid :" + strValue + " in not used list.");
                  }
                  dict.addGuidInNotUsedEncryptedList(strValue);
              }
          }
       }


       // Null and empty secrets skip key generation, so get() sees them directly and never tries
       // to resolve them.
       if (value == null || value.equals("")) {
           // Null or empty values are stored as-is, without creating a guid.
           path.setElement(container, value);
       }
       else {
           final String tempGuid = createUniqueGuid();
           if (LOGGER.isDebugEnabled())
           {
               LOGGER.debug("Setting :" + tempGuid + " as value of property: " + path.toString());
           }
           _clearSecretValMap.put(tempGuid, value);
           path.setElement(container, tempGuid);
       }
    }
    else
    {

    	path.setElement(container, value);
    }
    // Every set marks the setter dirty and then lets the root update dynamic types, because types
    // under this path may depend on the new value.
    _isDirty = true;
    updateDynamicTypes(path);
  }

  @Override
  public void importPropertyValues(final PropertySetter fromPropSetter) throws PropertyException
  {
    if (fromPropSetter == null )
    {
      return;
    }

    // Import requires both setters to have equal root types; a null source is silently ignored.
    if (!getType().equals(fromPropSetter.getType()))
    {
      throw new PropertyException(PropImplRsrc.ERR_IMPORT_TYPE_MISMATCH,
              new Object[]{getType().getTypeCode(),
                  fromPropSetter.getType().getTypeCode()});
    }

    importPropertyValues(fromPropSetter, null);
  }

  /**
   * This method is called in response to import operation on property setter. This will recursively go through the property values and import the value
   * paths from the property setter we are importing from.
   *
   * @param fromPropSetter
   * @param path
   */
  private void importPropertyValues(final PropertySetter fromPropSetter, final String path) throws PropertyException
  {
    final PropertyType type = fromPropSetter.getType(path);
    // The source must be a BasePropSetterImpl; other PropertySetter implementations fail this
    // cast.
    final BasePropSetterImpl baseFromPropSetter = (BasePropSetterImpl)fromPropSetter;
    // Both key maps of the source are merged in on every recursive call, so keys copied as values
    // below stay resolvable here; source entries overwrite equal keys.
    if (baseFromPropSetter._encryptedSecretValMap != null && !baseFromPropSetter._encryptedSecretValMap.isEmpty())
    {
      if (_encryptedSecretValMap == null)
      {
        _encryptedSecretValMap = new HashMap();
      }
      _encryptedSecretValMap.putAll(baseFromPropSetter._encryptedSecretValMap);
    }

    if (baseFromPropSetter._clearSecretValMap != null && !baseFromPropSetter._clearSecretValMap.isEmpty())
    {
      if (_clearSecretValMap == null)
      {
        _clearSecretValMap = new HashMap();
      }
      _clearSecretValMap.putAll(baseFromPropSetter._clearSecretValMap);
    }

    if(TypeCode.MAP.equals(type.getTypeCode()))
    {
      // Child names come from the source's map type at the current path.
      final String [] mapElems = fromPropSetter.getMapElementNames(path);
      for(int i=0; i < mapElems.length; i++)
      {
        final String newPath =path != null ? path + "." + mapElems[i] : mapElems[i];
        importPropertyValues(fromPropSetter, newPath);
      }
    }
    else if(TypeCode.ARRAY.equals(type.getTypeCode()) || TypeCode.LIST.equals(type.getTypeCode()))
    {
      // Elements are walked by index; each is imported through its own path such as "list.[0]".
      // A list is first emptied here and then given one new element per source element.
      final boolean isList = TypeCode.LIST.equals(type.getTypeCode());
      if (isList)
      {
        set(path, type.createValue());
      }
      final int size = fromPropSetter.size(path);
      for(int i=0; i<size; i++)
      {
        if (isList)
        {
          extendList(path);
        }
        final String newPath = path != null ? path + ".[" + i + "]" : "[" +i + "]";
        importPropertyValues(fromPropSetter, newPath);
      }
    }
    else
    {
      set(path, fromPropSetter.get(path));
    }

    _isDirty = true;
  }

  Object getFromValueGenerator(final BasePath path, final URN urn) throws PropertyException
  {
    if (null == path)
    {
      return null;
    }

    final ValueGeneratorID genId = path.getType().getValueGeneratorId();
    ValueGeneratorManager valGenMgr = null;
    try
    {
      valGenMgr = ValueGeneratorFactory.getInstance().getManager(genId.getGeneratorType());
    }
    catch (final ValueGeneratorException e)
    {
      throw new PropertyException(PropImplRsrc.ERR_GET_VALUE_GENERATOR, new Object[]{genId});

    }

    if (null == valGenMgr)
    {
      throw new PropertyException(PropImplRsrc.ERR_NULL_VALUE_GENERATOR_MGR,
              new Object[]{genId});
    }

    ValueGenerator valGen = null;

    valGen = valGenMgr.getValueGenerator(genId.getGeneratorId());

    if (null == valGen)
    {
      throw new PropertyException(PropImplRsrc.ERR_NULL_VALUE_GENERATOR, new Object[]{genId});
    }

    // if there is a value generator manager, it must provide metadata
    final ValueGeneratorMetadata valGenMetadata = valGenMgr.getValueGeneratorMetadata();

    final ResourceKey[] categoryNames = valGenMetadata.getSupportedCategoryNames();

    Object theValue = null;

    try
    {
      // The generator gets the value name and the URN; its failure is wrapped with the generator
      // id and the cause dropped.
      theValue = valGen.getValue(genId.getValueNameId(), urn);
    }
    catch (final ValueGeneratorException e)
    {
      throw new PropertyException(PropImplRsrc.ERR_GET_VALUE_FROM_VAL_GEN,
              new Object[]{genId});
    }

    // Update the children, currently for PropTypeMap only
    if(path.getType() instanceof PropTypeMap)
    {
      final PropTypeMap mapType = (PropTypeMap)path.getType();
      mapType.refreshChildrenPaths(path, theValue);
      BasePath childPath = null;
      for (int x = 0; x < categoryNames.length; x++)
      {
        if (mapType.hasChild(categoryNames[x].toString()))
        {
          childPath = path.getChild(categoryNames[x].toString());
          childPath.setElement(theValue, ((Map)theValue).get(categoryNames[x].toString()));
        }
      }
    }

    return theValue;
  }

  /**
   * Generates a value for a path from its value generator, if the path's type has one.
   *
   * @param path
   *          The absolute path under which the value is to be set; the path may not be null.
   * @param urn
   * @throws PropertyException
   *           if an error occurs generating the value
   */
  void generateValue(final BasePath path, final URN urn) throws PropertyException
  {
    final BasePath parentPath = path.getParentPath();

    // When setting a value, we can't leave a null path in lieu of parents;
    // because we're setting values that might depend on their parent path.
    // We can't just set the root to its own path either, because if root
    // const length array, then root itself should be null in lieu of children.
    //
    final Object container = get(parentPath, CREATE_AS_YOU_GO);
    Object value = null;

    // Without a value generator id nothing is stored, but dynamic types are still updated and the
    // parent container may still have been created.
    if (path.getType().hasValueGeneratorId())
    {
      value = getFromValueGenerator(path, urn);
      path.setElement(container, value);
    }
    updateDynamicTypes(path);
  }

  protected BasePropSetterImpl getAtPath(final String relPath) throws PropertyException
  {
    // A null or blank relative path returns this same setter, not a copy.
    if ((null == relPath) || (0 == relPath.trim().length()))
    {
      return this;
    }

    final BasePath path = BasePath.getPath(_path, relPath);
    // The new setter shares both key maps with this one, so secrets set through either are visible
    // to both.
    return new BasePropSetterImpl(_root, path, _encryptedSecretValMap, _clearSecretValMap);
  }

  // -- METADATA --

  @Override
  public PropertyDictionary getPropertyDictionary()
  {
    return _root.getDictionary();
  }

  // -- VALUE ACCESSORS --

  @Override
  public PropertySetter getDeepCopy() throws PropertyException
  {
    // Only structured values are copied; simple values, including secret keys, are shared, and
    // both key maps are passed on uncopied.
    final Object copy = copyChildren(_path, get(_path));
    final PropertySetterImpl ps = new PropertySetterImpl(_path.getName(),
            _path.getType(), copy, _encryptedSecretValMap, _clearSecretValMap);

    return (PropertySetter)ps;
  }

  @Override
  public final PropertyType getType()
  {
    return _path.getType();
  }

  @Override
  public PropertyType getType(final String path) throws PropertyException
  {
    final BasePath absPath = BasePath.getPath(_path, path);

    return absPath.getType();
  }

  @Override
  public PropertyGetter getPropertyGetter(final String path) throws PropertyException
  {
    return getAtPath(path);
  }

  @Override
  public final String getAsString() throws PropertyException
  {
    return _path.getType().valueToString(get(_path));
  }

  @Override
  public String getAsString(final String path) throws PropertyException
  {
    final BasePath absPath = BasePath.getPath(_path, path);
    final BasePropTypeImpl type = absPath.getType();
    return type.valueToString(get(absPath));
  }

  @Override
  public final Object get() throws PropertyException
  {
    return get(_path);
  }

  @Override
  public Object get(final String path) throws PropertyException
  {
    final BasePath absPath = BasePath.getPath(_path, path);
    return get(absPath);
  }

  // -- MAPS --
  @Override
  public String[] getMapElementNames() throws PropertyException
  {
    final BasePropTypeImpl type = _path.getType();

    if (!TypeCode.MAP.equals(type.getTypeCode()))
    {
      throw new PropertyException(PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[]{type.getTypeCode()});
    }

    return type.getChildrenNames();
  }

  @Override
  public String[] getMapElementNames(final String path) throws PropertyException
  {
    final BasePath absPath = BasePath.getPath(_path, path);
    final BasePropTypeImpl type = absPath.getType();

    if (!TypeCode.MAP.equals(type.getTypeCode()))
    {
      throw new PropertyException(PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[]{type.getTypeCode()});
    }

    return type.getChildrenNames();
  }

  // -- LISTS, AND LISTS IN SETS, AND ARRAYS --

  @Override
  public int size() throws PropertyException
  {
    final Object indexedValue = get(_path);
    return _path.getType().getValueSize(indexedValue);
  }

  @Override
  public int size(final String path) throws PropertyException
  {
    final BasePath absPath = BasePath.getPath(_path, path);
    final Object indexedValue = get(absPath);
    return absPath.getType().getValueSize(indexedValue);
  }

  @Override
  public ConfigurationStatusType getConfigurationStatus()
  {
    Object value = null;

    try
    {
      // Any failure reading the value counts as not configured rather than being reported.
      value = get();
    }
    catch (final Exception e)
    {
      ;
    }

    if (null != value)
    {
      return ConfigurationStatusType.FULLY_CONFIGURED;
    }
    else
    {
      return ConfigurationStatusType.PARTIALLY_CONFIGURED;
    }
  }

  @Override
  public String toXml() throws PropertyException
  {
    final Object value = get(_path);
    final String name = _path.getName();
    final XmlPropertyValue xmlElement = _path.getType().getXmlValueFromObject(
            name, value);
    try
    {
      return BasePropDictImpl.getXmlProcessor().xmlToString(xmlElement);
    }
    catch (final Exception err)
    {
      throw new PropertyException(PropImplRsrc.ERR_RENDERING_PROPERTY_XML, new Object[]{name, _path.getType()
              .getTypeCode()}, err);
    }
  }

  @Override
  public String toNamedValues() throws PropertyException
  {
    final StringBuffer buf = new StringBuffer();
    toNamedValues(get(_path), _path, buf, false);
    return buf.toString();
  }

  @Override
  public String toNamedSecretPropValues() throws PropertyException
  {
    final StringBuffer buf = new StringBuffer();
    toNamedValues(get(_path), _path, buf, true);
    return buf.toString();
  }

  @Override
  public String toString()
  {
    try
    {
      return toNamedValues();
    }
    catch (final PropertyException err)
    {
      throw new LocalizedRuntimeException(err);
    }
  }


  // - PropertySetter implementation -

  @Override
  public PropertySetter getPropertySetter(final String path) throws PropertyException
  {
    return getAtPath(path);
  }

  @Override
  public void setFromString(final String value) throws PropertyException
  {
    Object objValue = null;

    objValue = _path.getType().createValueFromString(value);

    // An unchanged non-null value is not set again, so the setter does not become dirty and
    // secrets keep their existing key.
    if ((objValue != null) && objValue.equals(get()))
    {
      return;
    }

    set(_path, objValue);
  }

  @Override
  public void setFromString(final String path, final String value) throws PropertyException
  {
    final BasePath absPath = BasePath.getPath(_path, path);
    final Object objValue = absPath.getType().createValueFromString(value);

    // The comparison uses get(), which returns clear text for secrets, so equal text is detected
    // even though the tree holds a key.
    if ((objValue != null) && objValue.equals(get(path)))
    {
      return;
    }


    set(absPath, objValue);
  }

  @Override
  public void set(final Object value) throws PropertyException
  {
    final Object objValue = value;

    if ((objValue != null) && objValue.equals(get()))
    {
      return;
    }

    set(_path, objValue);
  }

  @Override
  public void set(final String path, final Object value) throws PropertyException
  {
    final Object objValue = value;
    final BasePath absPath = BasePath.getPath(_path, path);

    if ((objValue != null) && objValue.equals(get(path)))
    {
      return;
    }

    set(absPath, objValue);
  }

  @Override
  public void generateValue(final URN urn) throws PropertyException
  {
    generateValue(_path, urn);
  }

  @Override
  public void generateValue(final String path, final URN urn) throws PropertyException
  {
    final BasePath absPath = BasePath.getPath(_path, path);
    generateValue(absPath, urn);
  }

  @Override
  public void extendList() throws PropertyException
  {
    extendList(null);
  }

  @Override
  public void extendList(final String path) throws PropertyException
  {
    final BasePath absPath = (path == null) ? _path : BasePath.getPath(_path, path);
    final PropertyType elementType = absPath.getType().getChildType("[]");
    final Object value = elementType.createValue();
    if (path == null)
    {
      addElement(value);
    }
    else
    {
      addElement(path, value);
    }

    _isDirty = true;
  }

  public void addElement(final Object element) throws PropertyException
  {
    addElement(null, element);
  }

  @Override
  public void addElement(final String path, final Object element) throws PropertyException
  {
    final BasePath absPath = (path == null) ? _path : BasePath.getPath(_path, path);
    // Missing list and ancestors are created; a value that is not a List raises PropertyException
    // with both class names.
    final Object obj = get(absPath, true);
    List list = null;

    try
    {
      list = (List)obj;
    }
    catch (final ClassCastException err)
    {
      throw new PropertyException(PropImplRsrc.ERR_UNEXPECTED_TYPE, new Object[]{List.class
              .getName(), obj.getClass().getName()}, err);
    }

    list.add(element);
    updateDynamicTypes(absPath);
    _isDirty = true;
  }

  @Override
  public Object removeElement(final String path) throws PropertyException
  {
    final BasePath absPath = BasePath.getPath(_path, path);
    final BasePath parentPath = absPath.getParentPath();
    final Object list = get(parentPath);
    final Object removed = absPath.removeElement(list);
    updateDynamicTypes(absPath);
    _isDirty = true;
    return removed;
  }

  @Override
  public void validateData(final Locale locale, final Map violations)
  {
    try
    {
      final Object value = get(_path);
      validateData(_path, value, locale, violations);
    }
    catch (final LocalizedException err)
    {
      final ArrayList msgs = new ArrayList();
      err.localizeMessages(locale, msgs);
      final StringBuffer buf = new StringBuffer();
      for (int i = 0; i < msgs.size(); i++)
      {
        buf.append(msgs.get(i));
        // Messages are joined with two spaces; a single message gets no separator.
        if (i < (msgs.size() - 1))
        {
          buf.append("  ");
        }
      }

      violations.put(_path, buf.toString());
    }
  }

  @Override
  public void assertValidData() throws PropertyException
  {
    final HashMap violations = new HashMap();

    try
    {
      assertValidData(_path, get(_path), violations);
    }
    catch (final LocalizedException err)
    {
      violations.put(_path, err);
    }

    if (!violations.isEmpty())
    {
      throw new PropertyValidationException(violations);
    }
  }

  // - Other methods -

  void setPropertyDictionary(final BasePropDictImpl dict) throws PropertyException
  {
    if (null == dict)
    {
      throw new NullPointerException("dict");
    }

    _root.setDictionary(dict, this);
  }

  // -- DATA VALIDATION --

  private final void validateData(final BasePath path, final Object value,
          final Locale locale, final Map violations)
  {
    try
    {
      // Children are validated before the node itself, so child violations are recorded even when
      // the node also fails.
      final BasePath[] children = path.getChildren(value);

      for (int i = 0; (null != children) && (i < children.length); i++)
      {
        validateData(children[i], children[i].getElement(value), locale, violations);
      }

      path.assertValid(value);
    }
    catch (final LocalizedException err)
    {
      final ArrayList msgs = new ArrayList();
      err.localizeMessages(locale, msgs);
      final StringBuffer buf = new StringBuffer();
      for (int i = 0; i < msgs.size(); i++)
      {
        buf.append(msgs.get(i));
        if (i < (msgs.size() - 1))
        {
          buf.append("  ");
        }
      }

      violations.put(path.toString(locale), buf.toString());
    }
  }

  private final void assertValidData(final BasePath path, final Object value,
          final Map violations)
  {
    try
    {
      final BasePath[] children = path.getChildren(value);

      for (int i = 0; (null != children) && (i < children.length); i++)
      {
        assertValidData(children[i], children[i].getElement(value), violations);
      }

      path.assertValid(value);
    }
    catch (final LocalizedException err)
    {
      violations.put(path, err);
    }
  }

  protected final Object copyChildren(final BasePath parentPath, final Object fromParent)
          throws PropertyException
  {
    if (parentPath.getType().isSimpleType())
    {
      return fromParent;
    }
    // Only non-simple types are rebuilt from a new empty value and filled child by child.
    final Object parentCopy = parentPath.getType().createValue();
    final BasePath[] children = parentPath.getChildren(fromParent);
    for (int i = 0; i < children.length; i++)
    {
      final BasePath childPath = children[i];
      final Object childValue = childPath.getElement(fromParent);
      final Object childCopy = copyChildren(childPath, childValue);
      childPath.setElement(parentCopy, childCopy);
    }
    return parentCopy;
  }

  // -- REFERNCED VALUES --

  private void refreshReferencedValues(final String dictRefId, final BasePath parentPath,
          final Object parentValue) throws PropertyException
  {
    final BasePath[] children = parentPath.getChildren(parentValue);

    for (int i = 0; i < children.length; i++)
    {
      if (children[i].isReference(dictRefId))
      {
        final Object value = children[i].getElement(parentValue);

        try
        {
          // A referencing child that no longer validates is reset to null; its cached child paths
          // are flushed in every case, while non-referencing children are searched recursively.
          children[i].assertValid(value);
        }
        catch (final PropertyException err)
        {
          children[i].setElement(parentValue, null);

          if (LOGGER.isDebugEnabled())
          {
            LOGGER.debug("Reset value at path, '" + children[i].toString() + "', because it is no longer valid",
                    err);
          }
        }

        children[i].flushChildren();
      }
      else
      {
        refreshReferencedValues(dictRefId, children[i], children[i].getElement(parentValue));
      }
    }
  }

  // -- NAME=VALUE --

  private void toNamedValues(final Object value, final BasePath path,
          final StringBuffer buf, final boolean secretProp) throws PropertyException
  {
    final BasePropTypeImpl type = path.getType();
    if (type.isSimpleType())
    {
    	// Each simple property is written in exactly one of the two listings: secret ones only
    	// when secretProp is true, others only when it is false.
    	if((secretProp && type.isSecret()) || (!secretProp && !type.isSecret()))
	    {
	    	buf.append(path.toString());
	    	buf.append("=");
	    	if (null != value)
	    	{
	    		buf.append(type.valueToString(value));
	    	}
	    	buf.append("\n");
	    }
    }
    else if (type instanceof PropTypeMap)
    {
      final String[] names = type.getChildrenNames();
      for (int i = 0; i < names.length; i++)
      {
        final BasePath absPath = BasePath.getPath(path, names[i]);
        Object childValue = absPath.getElement(value);

        if (null == childValue)
        {
          // Missing map children are shown with their type's default, and secret ones are resolved
          // to clear text before output.
          childValue = absPath.getType().createValue();
        }

        if(childValue != null && absPath.getType().isSecret())
        {
          childValue = getClearTextValue((String)childValue);
        }
        toNamedValues(childValue, absPath, buf, secretProp);
      }
    }
    else
    {
      final BasePath[] children = path.getChildren(value);
      for (int i = 0; i < children.length; i++)
      {
        Object childValue = children[i].getElement(value);
        if(children[i].getType().isSecret() && childValue != null)
        {
          childValue = getClearTextValue((String)childValue);
        }
        toNamedValues(childValue, children[i], buf, secretProp);
      }

    }
  }

  private final void updateDynamicTypes(final BasePath absPath) throws PropertyException
  {
    _root.updateDynamicTypes(absPath);
  }

  @Override
  public Map getGuidClearValSecretProps()
  {
      // The live map is returned, so changes by the caller affect this setter.
      return _clearSecretValMap;
  }

  public Map getGuidEncryptedValMap()
  {
      return _encryptedSecretValMap;
  }

  protected final Map getClonedGuidEncryptedValMap()
  {
    // Null stays null; otherwise a shallow copy of the entries is returned.
    Map encryptedSecretValMap = null;
    if (_encryptedSecretValMap != null)
    {
      encryptedSecretValMap = new HashMap();
      encryptedSecretValMap.putAll(_encryptedSecretValMap);
    }
    return encryptedSecretValMap;
  }

  protected Map getClonedGuidClearValueMap()
  {
    Map clonedMap = null;
    if (_clearSecretValMap != null)
    {
        clonedMap = new HashMap();
        clonedMap.putAll(_clearSecretValMap);
    }

    return clonedMap;
  }

  @Override
  public Map getGuidEncryptedValSecretProps()
  {
      return getGuidEncryptedValMap();
  }

  @Override
  public boolean isDirty()
  {
    return _isDirty;
  }
}

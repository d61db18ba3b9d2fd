package oracle.sysman.emgc.provision.impl.component.properties;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.ConstraintConfig;
import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorID;
import oracle.sysman.emgc.provision.impl.XmlProcessor;
import oracle.sysman.emgc.provision.impl.component.ComponentManagerImpl;
import oracle.sysman.emgc.provision.impl.component.properties.schema.Dictionary;
import oracle.sysman.emgc.provision.impl.component.properties.schema.DictionaryItem;
import oracle.sysman.emgc.provision.impl.component.properties.schema.DynamicTypes;
import oracle.sysman.emgc.provision.impl.component.properties.schema.Extension;
import oracle.sysman.emgc.provision.impl.component.properties.schema.ExtensionDefinition;
import oracle.sysman.emgc.provision.impl.component.properties.schema.ObjectFactory;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.PropertyValue;
import oracle.sysman.emgc.provision.impl.component.properties.schema.TypeDefinitions;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlDictionaryItem;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlDynamicTypes;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlExtension;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlExtensionDefinition;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropType;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlPropertyValue;
import oracle.sysman.emgc.provision.impl.component.properties.schema.XmlTypeDefinitions;
import oracle.sysman.emgc.provision.util.LocalizedRuntimeException;

import org.apache.log4j.Category;

/**
 * The base property dictionary implementation.
 */
@Deprecated
public class BasePropDictImpl implements PropertyDictionary
{
  //*****************************
  // PRIVATE STATIC FINAL FIELDS
  //*****************************

  /**
   * The TypeId of the generated top level type.
   */
  private static final String TOP_LEVE_MAP_TYPE_ID = "#top_level_map#";

  /**
   * The XML object factory class.
   */
  private static final Class XML_OBJ_FACTORY_CLASS = ObjectFactory.class;

  /**
   * The class that all PropType XML elements must extend, in order to be
   * internalized as types.
   */
  private static final Class[] XML_PROP_TYPE_CLASS = {XmlPropType.class};

  /**
   * The logger.
   */
  private static final Category LOGGER = Category.getInstance(BasePropDictImpl.class.getName());

  /**
   * The map of type code to Java class.
   */
  private final static Class[] TYPE_MAP = { PropTypeNumeric.class,
                                            PropTypeString.class,
                                            PropTypeDate.class,
                                            PropTypeReference.class,
                                            PropTypeEnumerated.class,
                                            PropTypeMap.class,
                                            PropTypeArray.class,
                                            PropTypeList.class,
                                            PropTypeObject.class,
                                            PropTypeBoolean.class };

  //***************************
  // PRIVATE INSTANCE FIELDS
  //***************************
  
  /**
   * Original Map that contains encrypted properties, those that can be shared back to the client
   * And excluded on server side of the argument encryptedSecretValMap of the second constructor.
   * Key is guid and value is map values(within byte array)
   */
  private Map _encryptedSecretValMap;
  
  /**
   * Map that contains non encrypted secret properties that can be shared back to client.
   * Key is guid and value is map values.
   */
  private Map _guidClearValuePropMap=new HashMap();

  /**
   * List that contains values of guid that are stored in PropertySetter but not used due to property value additions,
   * changes and deletions.
   */
  private List _notUsedGuids= new ArrayList();

  /**
   * The parent dictionary, may be null.
   */
  private final PropertyDictionary _parent;
  
  /**
   * <ul>
   * <li>The key is the type identifier within the dictionary.</li>
   * <li> The value is the {@link BasePropTypeImpl} for the type.</li>
   * </ul>
   */
  private final Map _topLevelTypeTbl;

  /**
   * <ul>
   * <li>The key is the type identifier within the dictionary.</li>
   * <li> The value is the {@link BasePropTypeImpl} for the type that is
   *      only instantiated as part of a containing type.</li>
   * </ul>
   */
  private final Map _sharedTypeTbl;

  /**
   * <ul>
   * <li>The value is a collection of {@link DynamicTypeConfig}'s for the
   *     {@link DynamicType}'s registered on this dictionary.</li>
   * </ul>
   */
  private final List _dynamicTypeTbl;

  /**
   * A set of the dynamic type reference identifiers of the {@link
   * DynamicType}'s that have been registered on this dictionary. This should
   * just be those instances that have been registered at this level and not
   * on an ancestor.
   */
  private final Set _dynamicTypeIds;

  /**
   * Creates a dictionary with the given (possibly null) parent dictionary.
   *
   */
  BasePropDictImpl(final PropertyDictionary parent)
  {
      this(parent,null);
  }

  /**
   * Construct with an extra argument representing a map that contains encrypted secret
   * properties that are to be shared back to the client.
   * This construct is used by newDictionary().
   *
   * @param parent original dictionary, properties and types declarations that are not
   * to be shared back to client.
   * @param encryptedSecretValMap map that contains encrypted values. Its entries are
   * copied into this dictionary's own map.
   */
  BasePropDictImpl(final PropertyDictionary parent , final Map encryptedSecretValMap)
  {
    _parent = parent;
    _topLevelTypeTbl = Collections.synchronizedMap(new HashMap());
    _sharedTypeTbl = Collections.synchronizedMap(new HashMap());
    _dynamicTypeTbl = Collections.synchronizedList(new ArrayList());
    _dynamicTypeIds = Collections.synchronizedSet(new HashSet());
    
    // copy notusedguids list from parent to this.
    if(parent != null && ((BasePropDictImpl)parent)._notUsedGuids != null) {
      _notUsedGuids.addAll(((BasePropDictImpl)parent)._notUsedGuids);
    }
    // The encrypted map is built from the parent's entries first and then the caller's, so on a
    // duplicate guid the caller's value wins.
    _encryptedSecretValMap = new HashMap();
    // copy guid and encryptedval map of top level dictionary(hierarchy of dictionaries)
    if(parent != null && ((BasePropDictImpl)parent)._encryptedSecretValMap != null) {
      _encryptedSecretValMap.putAll(((BasePropDictImpl)parent)._encryptedSecretValMap);
    }
    // copy guid and encryptedval map given by the client
    if(encryptedSecretValMap != null) {
      _encryptedSecretValMap.putAll(encryptedSecretValMap);
    }
  }
  
  /**
   * Deep copies all of the type tables from the other property dictionary,
   * into this property dictionary.
   *
   * @param   other                   The instance to copy. Cannot be
   *                                  null.
   * @throws  NullPointerException    - if other is null.
   */
  private BasePropDictImpl(final BasePropDictImpl other)
  {
    if (null == other)
      throw new NullPointerException("other");
    
    _parent = other._parent;
    _topLevelTypeTbl = Collections.synchronizedMap(deepCopyTypeTableMap(other._topLevelTypeTbl));
    _sharedTypeTbl   = Collections.synchronizedMap(deepCopyTypeTableMap(other._sharedTypeTbl));
    _dynamicTypeTbl  = Collections.synchronizedList(deepCopyDynamicTypeTable(other._dynamicTypeTbl));
    _dynamicTypeIds  = Collections.synchronizedSet(new HashSet(other._dynamicTypeIds));
    
    _encryptedSecretValMap= new HashMap();
    if((other._encryptedSecretValMap != null) && (!other._encryptedSecretValMap.isEmpty()) ) {
        _encryptedSecretValMap.putAll(other._encryptedSecretValMap);
    }
    if((other._guidClearValuePropMap != null) && (!other._guidClearValuePropMap.isEmpty()) ) {
        _guidClearValuePropMap.putAll(other._guidClearValuePropMap);
    }
    if(other._notUsedGuids != null) {
      _notUsedGuids.addAll(other._notUsedGuids);
    }
  }

  final DynamicType getDynamicTypes()[]
    throws PropertyException
  {
    final ArrayList list = new ArrayList();
    // Accumulate all of the dynamic type configurations.
    gatherDynamicTypes(list);

    DynamicType[] types = new DynamicType[list.size()];
    for(int i=0; (i<list.size()); i++)
    {
      DynamicTypeConfig cfg = (DynamicTypeConfig)list.get(i);
      types[i] = cfg.getInstance();
    }
    
    return(types);
  }

  /**
   * {@inheritDoc}
   */
  public PropertyDictionary getParent()
  {
    return(_parent);
  }

  /**
   * {@inheritDoc}
   */
  public Object clone()
  {
    return(new BasePropDictImpl(this));
  }

  /**
   * {@inheritDoc}
   */
  public PropertyDictionary newDictionary()
  {
    return new BasePropDictImpl((PropertyDictionary)this);
  }

  /**
   * New dictionary with encrypted map
   *
   * @param encryptedSecretValMap map containing encrypted secret properties and guid as a key.
   * This Map is passed by client and represents map that contains values of secret
   * properties that are not to be shared back to the client.
   */
  public PropertyDictionary newDictionary(final Map encryptedSecretValMap)
  {
    return new BasePropDictImpl(this, encryptedSecretValMap);
  }

  /**
   * {@inheritDoc}
   */
  public PropertyDictionary newDictionary(final String xmlString)
    throws PropertyException
  {
    return newDictionary(xmlString, null);
  }

  /**
   * New dictionary with xml string and encryptedSecretValMap of encrypted secret propery values
   * The submitted guids and map of encrypted values in the xml string can be used by property setter.
   *
   * @param encryptedSecretValMap Map that contains guids and encrypted valus of secret properties
   * that are not to be shared back to client, and allowed by uses in property setter and property dictionary
   * for their construction.
   */
  public PropertyDictionary newDictionary(final String xmlString, final Map encryptedSecretValMap)
    throws PropertyException
  {
    // Create a dictionary.
    final PropertyDictionary dict = newDictionary(encryptedSecretValMap);
    if (null == xmlString)
      return(dict);
    
    // Generate an internalized XML object for the string.
    Dictionary xmlDict = null;
    try
    {
      // Each call builds a new XmlProcessor bound to the schema object factory.
      xmlDict = (Dictionary)(getXmlProcessor().objFromXml(xmlString));
    }
    catch(final Exception err)
    {
      throw (
        new PropertyException(
          PropImplRsrc.ERR_INTERNALIZING_XML,
          new Object[]
          {
            Dictionary.class.getName(),
            xmlString
          },
          err
        )
      );
    }
    // Parsing succeeded but produced no object; this is reported as a NullPointerException rather
    // than a PropertyException.
    if (null == xmlDict)
      throw new NullPointerException("xmlDict");
    
    XmlTypeDefinitions xmlTypeDefinitions = xmlDict.getTypeDefinitions();
    List xmlDictItems = xmlTypeDefinitions.getDictionaryItem();
    Iterator it = xmlDictItems.iterator();
    while(it.hasNext())
    {
      BasePropTypeImpl pt = null;
      String refId = null;
      PropertyPurposeType puType = null;
      Object obj = it.next();
      
      // Reference, propertyType and purpose.
      try
      {
        XmlDictionaryItem dictItem = (XmlDictionaryItem)obj;
        refId = dictItem.getRefID();
        XmlPropType xmlPropType = dictItem.getPropType();
        pt = typeFromXmlType(xmlPropType);
        puType = PropertyPurposeType.fromKey(dictItem.getPurpose());
      }
      catch(final ClassCastException err)
      {
        throw (
          new PropertyException(
            ProvisionRsrc.ERR_UNEXPECTED_TYPE,
            new Object[]
            {
              XmlDictionaryItem.class.getName(),
              obj.getClass().getName()
            },
            err
          )
        );
      }
      
      // Add the type.
      dict.putType(
        refId,
        pt,
        puType
      );
      // The dictionary is set again after putType on the returned dictionary so the type is bound
      // to the new dictionary.
      pt.setPropertyDictionary(dict);
    }
    
    XmlDynamicTypes xmlDynamicTypes = xmlDict.getDynamicTypes();
    List xmlExtensions = xmlDynamicTypes.getExtension();
    it = xmlExtensions.iterator();
    while(it.hasNext())
    {
      Object obj = it.next();
      DynamicTypeConfig cfg = null;
      
      // Extension.
      try
      {
        XmlExtension xmlExt = (XmlExtension)obj;

        // Metadata.
        final ExtensionMetadata metadata = internalizeExtensionMetadata(xmlExt.getExtensionDefinition());
        // Config.
        final BasePropDictImpl newDict = (BasePropDictImpl)dict;
        final BasePropTypeImpl propType = (BasePropTypeImpl)metadata.getConfigurationTypeDefinition(newDict);
        // The configuration is read against the new dictionary's types, while clear secret values are
        // collected into the new dictionary's map.
        Map value = (Map)propType.getObjectFromXmlValue(metadata.getKey(), xmlExt.getPropertyValue(), newDict._guidClearValuePropMap);
        cfg = new DynamicTypeConfig(metadata, value);
      }
      catch(final ClassCastException err)
      {
        throw (
          new PropertyException(
            ProvisionRsrc.ERR_UNEXPECTED_TYPE,
            new Object[]
            {
              XmlExtension.class.getName(),
              obj.getClass().getName()
            },
            err
          )
        );
      }
      
      // Add the dynamic type.
      dict.putDynamicType(
        cfg.getMetadata(),
        cfg.getInstance()
      );
    }

    return(dict);
  }

  /**
   * {@inheritDoc}
   */
  public String toXml()
    throws PropertyException
  {
    // Create the XML structure.
    final Dictionary xmlPropertyDictionary = createXmlPropertyDictionary();
    
    // Render the XML string.
    try
    {
      return(getXmlProcessor().xmlToString(xmlPropertyDictionary));
    }
    catch(final Exception err)
    {
      throw(
        new PropertyException(
          PropImplRsrc.ERR_RENDERING_DICTIONARY_XML,
          new Object[] {Dictionary.class.getName()},
          err
        )
      );
    }
  }
  
 // Return map of encrypted secret values that required
 // to be shared back to client
 public Map getGuidEncryptedValueSecretProps() {
   Map map=new HashMap();
   String notUsedGuids="";
   if(_encryptedSecretValMap != null) {
     Iterator it=_encryptedSecretValMap.keySet().iterator();
     while(it.hasNext()) {
       String guid=(String)it.next();
       // Guids marked as no longer used are left out of the returned map but stay in the
       // dictionary's own map.
       if(_notUsedGuids.contains(guid)) {
         notUsedGuids+="\n"+guid;
         continue;
       }
       map.put(guid, _encryptedSecretValMap.get(guid));
     }
   }
   // Not-used guids are only collected into a string for this debug message; the empty check skips
   // logging when none were skipped.
   if(LOGGER.isDebugEnabled() && !"".equals(notUsedGuids))
     LOGGER.debug("Following guids (that maps to property values of properties) are not used anymore: "+notUsedGuids);
  
   return map;
 }

 public Map getOrgGuidEncryptedSecretProps() {
   return _encryptedSecretValMap;
}

  
  public Map getGuidClearValueSecretProps() {
    return _guidClearValuePropMap;
  }
  
  public List getNotUsedEncryptedValGuidsList() {
    return _notUsedGuids;
  }

  // return clear text value corresponding to the value
  // If corresponding clear text valu is not found, return null
  protected String getClearTextValue( String strvalue) throws PropertyException {
    // The encrypted map is checked first; only when the guid is absent there is the clear value
    // map consulted, and null comes back when neither holds it.
    if(_encryptedSecretValMap != null && _encryptedSecretValMap.containsKey(strvalue)) {
      if(LOGGER.isDebugEnabled())
        LOGGER.debug("Finding property value of a property in Property Dictionary. Guid value is: "+strvalue);
      byte[] byteval = (byte[])_encryptedSecretValMap.get(strvalue);
      try {
        ComponentManager compMgr=ComponentManagerFactory.getInstance().getComponentManager();
        // Assumes the component manager returned by the factory is a ComponentManagerImpl;
        // decryption failure is logged and rethrown as PropertyException.
        return ((ComponentManagerImpl)compMgr).getValue(byteval);
      }
      catch(final ComponentException e) {
        LOGGER.error("Error occurred while retrieving property value for guid: "+strvalue, e);
        throw new PropertyException(e);
      }
    }

    return (String)_guidClearValuePropMap.get(strvalue);
  }

  // Retrieve the type corresponding to the given identifier and purpose,
  // searching all ancestors as well.
  //
  // This will return the top-level map if "#top_level_map#" is passed as the
  // refId.
  //
  public PropertyType getType(final String refId, final PropertyPurposeType propPurpose)
  {
    // The reserved id builds a fresh map of all top-level types, including inherited ones, instead
    // of reading a table entry.
    if(TOP_LEVE_MAP_TYPE_ID.equals(refId))
    {
      try
      {
        return(getTopLevelMap());
      }
      catch(final PropertyException err)
      {
        throw new LocalizedRuntimeException(err);
      }
    }
    
    PropertyType pt = null;
    // A purpose that is neither top level nor shared finds nothing locally and goes straight to
    // the parent.
    if(PropertyPurposeType.TOP_LEVEL_TYPE.equals(propPurpose))
    {
      pt = (PropertyType)_topLevelTypeTbl.get(refId);
    }
    else if(PropertyPurposeType.SHARED_TYPE.equals(propPurpose))
    {
      pt = (PropertyType)_sharedTypeTbl.get(refId);
    }
    // Only a BasePropDictImpl parent is searched by purpose; any other parent kind ends the search
    // with null.
    if((null == pt) && (null != _parent) && (_parent instanceof BasePropDictImpl))
      pt = ((BasePropDictImpl)_parent).getType(refId, propPurpose);
    return(pt);
  }

  // Retrieve the type corresponding to the given identifier, searching
  // all ancestors as well.
  //
  // This will return the top-level map if "#top_level_map#" is passed as the
  // refId.
  //
  public PropertyType getType(final String refId)
  {
    if(TOP_LEVE_MAP_TYPE_ID.equals(refId))
    {
      try
      {
        return(getTopLevelMap());
      }
      catch(final PropertyException err)
      {
        throw new LocalizedRuntimeException(err);
      }
    }
    
    // Top-level types shadow shared types with the same id, and local entries shadow the parent's.
    PropertyType pt = (PropertyType)_topLevelTypeTbl.get(refId);
    if(null == pt)
    {
      pt = (PropertyType)_sharedTypeTbl.get(refId);
    }
    
    if((null == pt) && (null != _parent))
      pt = _parent.getType(refId);

    return(pt);
  }

  // Register a type in this dictionary, typically the users call this
  // method passing a PropTypeMap instance that declares the properties
  // for the configuration.
  //
  // A typeId of "#top_level_map#" is reserved for internal use.
  //
  public void putType(final String refId, final PropertyType type)
    throws PropertyException
  {
    putType(refId, type, PropertyPurposeType.TOP_LEVEL_TYPE);
  }

  /*
   * Registers a type in this dictionary, typically the users call this
   * method passing a PropTypeMap instance that declares the properties
   * for the configuration.
   *
   * A typeId of "#top_level_map#" is reserved for internal use.
   * 
   * @param   refId                               The reference id, cannot be
   *                                              null.
   *
   * @param   type                                The type to register,
   *                                              cannot be null.
   *
   * @param   purpose                             The purpose of this type,
   *                                              cannot be null.
   *
   * @throws  NullPointerException                if any of the arguments
   *                                              are null.
   *
   * @throws  PropertyException                   if type is not a
   *                                              BasePropTypeImpl.
   */
  public void putType(final String refId, final PropertyType type, final PropertyPurposeType purpose)
    throws PropertyException
  {
    if (null == type)
      throw new NullPointerException("type");
    if (null == refId)
      throw new NullPointerException("refId");
    if (null == purpose)
      throw new NullPointerException("purpose");
    if (!(type instanceof BasePropTypeImpl))
    {
      throw new PropertyException(
        PropImplRsrc.ERR_UNEXPECTED_TYPE,
        new Object[] {BasePropTypeImpl.class.getName(), type.getClass().getName()});
    }
    
    // Any purpose other than TOP_LEVEL_TYPE is stored as a shared type.
    Map typeTbl = PropertyPurposeType.TOP_LEVEL_TYPE.equals(purpose) ? _topLevelTypeTbl : _sharedTypeTbl;
    
    ((BasePropTypeImpl)type).setPropertyDictionary(this);
    // Putting an existing id replaces the earlier type without marking its guid as unused.
    typeTbl.put(refId, (BasePropTypeImpl)type);
  }

  /*
   * Registers a dynamic type created by the SDK framework or an application
   * in the dictionary.
   * 
   * @param   metadata                    The metadata about the dynamic type
   *                                      extension. Cannot be null.
   *
   * @param   dynamicType                 The dynamic type to register.
   *
   * @throws  NullPointerException        - if any of the input arguments are null.
   * @throws  PropertyException        - if the dynamicType's class does not match
   *                                      the class name specified in the
   *                                      metadata.
   */
  public void putDynamicType(final ExtensionMetadata metadata, final DynamicType dynamicType)
    throws PropertyException
  {
    if (null == metadata)
      throw new NullPointerException("metadata");
    if (null == dynamicType)
      throw new NullPointerException("dynamicType");
    // Ensure that the dynamic type's class matches what is in the metadata.
    if (!dynamicType.getClass().getName().equals(metadata.getClassname()))
    {
      throw new PropertyException(
        PropImplRsrc.ERR_UNEXPECTED_TYPE,
        new Object[]
        {
          metadata.getClassname(),
          dynamicType.getClass().getName()
        }
      );
    }
    
    // Record the reference id and add the new dynamic type to the collection.
    final String dictRefId = dynamicType.getDictionaryRefId();
    synchronized(_dynamicTypeIds)
    {
      // Removing before adding keeps one id per registration in the set, while the table list
      // still gains a new entry every time, so repeated registrations accumulate configs.
      _dynamicTypeIds.remove(dictRefId);
      _dynamicTypeIds.add(dictRefId);
      _dynamicTypeTbl.add(new DynamicTypeConfig(metadata, dynamicType));
    }
  }

  /**
   * Imports the type definitions from another dictionary into this dictionary,
   * intentionally renaming to avoid collisions.
   *
   * @param   fromDictionary          The source dictionary from which to import
   *                                  types. Cannot be null.
   *
   * @param   refId                   The reference identifier under which the
   *                                  imported types are registered in this
   *                                  dictionary.
   *
   * @throws  NullPointerException     - if fromDictionary is null.
   * @throws  PropertyException        - if fromDictionary is not a BasePropDictImpl
   *                                     or a referenced type cannot be found.
   */
  public void importPropertyTypes(final PropertyDictionary fromDictionary, final String refId)
    throws PropertyException
  {
    BasePropDictImpl impl = null;
    
    try
    {
      impl = (BasePropDictImpl)fromDictionary;
    }
    catch(final ClassCastException err)
    {
      throw (
        new PropertyException(
          PropImplRsrc.ERR_UNEXPECTED_TYPE,
          new Object[]
          {
            BasePropDictImpl.class.getName(),
            fromDictionary.getClass().getName()
          },
          err
        )
      );
    }
    
    // add encrypted props to encrypted map
    if(impl._encryptedSecretValMap != null) {
      if(_encryptedSecretValMap == null)
        _encryptedSecretValMap = new HashMap();
      _encryptedSecretValMap.putAll(impl._encryptedSecretValMap);
    }

    // add clear text values of secret props to clear value map
    if(impl._guidClearValuePropMap != null) {
      _guidClearValuePropMap.putAll(impl._guidClearValuePropMap);
    }
    
    // add current impl to list that contains guids that are not used any more.
    if(impl._notUsedGuids != null && !impl._notUsedGuids.isEmpty()) {
      _notUsedGuids.addAll(impl._notUsedGuids);
    }
    
    // Get the root type that we want to import.
    final BasePropTypeImpl topLevel = impl.getTopLevelMap();
    
    // Now find the types that are referenced by this type.
    final ArrayList refs = new ArrayList();
    topLevel.gatherReferences(refs);
    
    // Create a HashMap of these refIds that need to be renamed when imported
    final HashMap newRefIds = new HashMap();
    
    // Import the type for each of these things.
    for(int i=0; (i<refs.size()); i++)
    {
      final String sharedRefId = (String)refs.get(i);
      // Imported shared types are renamed by prefixing the import id, e.g. refId "db" and shared
      // id "port" give "db_port", so types from different imports do not collide.
      final String importRefId = refId + "_" +sharedRefId;
      BasePropTypeImpl sharedType = (BasePropTypeImpl)impl.getType(sharedRefId);
      if (null == sharedType)
      {
        throw new PropertyException(
          PropImplRsrc.ERR_NO_SUCH_TYPE,
          new Object[] {sharedRefId});
      }
      // Each shared type is cloned before being stamped with this dictionary, so the source
      // dictionary's types keep their own dictionary.
      sharedType = (BasePropTypeImpl)sharedType.clone();
      sharedType.setPropertyDictionary(this);

      newRefIds.put(sharedRefId,importRefId);
      _sharedTypeTbl.put(importRefId,sharedType);
    }
    
    
    // Import the top-level type.
    topLevel.setPropertyDictionary(this);
    // Also fix references to point to the new names
    topLevel.updateReferences(newRefIds);
    // The whole imported top-level map is stored under refId, replacing any existing type with
    // that id.
    _topLevelTypeTbl.put(refId, topLevel);
    
    // Now import the configurations of the dynamic types.
    final ArrayList dynamicTypes = new ArrayList();
    impl.gatherDynamicTypes(dynamicTypes);
    for(int i=0; (i<dynamicTypes.size()); i++)
    {
      final DynamicTypeConfig cfg = (DynamicTypeConfig)dynamicTypes.get(i);
      
      // The original instance.
      DynamicType inst = cfg.getInstance();
      
      // The metadata is fine to use.
      final ExtensionMetadata metadata = cfg.getMetadata();
      
      // Generate and fix up a new instance for this refId.
      final Map props = inst.getConfigurationProperties(refId);
      DynamicType newInst = DynamicTypeConfig.newInstance(metadata, props);
      // Register the type.
      putDynamicType(metadata, newInst);
    }
  }

  /**
   * Remove the type corresponding to the given identifier.
   *
   * @param   refId                                   The reference id, can be
   *                                                  null.
   *
   * @return  The type removed, or null if the type could not be found in this
   *          dictionary.
   * @throws  PropertyException      - if the type is defined on an ancestor dictionary.
   */
  public PropertyType removeType(final String refId)
    throws PropertyException
  {
    // Try to remove the type from this dictionary.
    PropertyType pt = (PropertyType)_topLevelTypeTbl.remove(refId);
    if (null == pt)
      pt = (PropertyType)_sharedTypeTbl.remove(refId);

    if (null == pt)
    {
      // A type that exists only on an ancestor cannot be removed here; a missing id with no
      // ancestor match just returns null.
      if ((null != _parent) && (null != _parent.getType(refId)))
      {
        throw new PropertyException(
          PropImplRsrc.ERR_CANNOT_REMOVE_TYPE_FROM_PARENT,
          new Object[] {refId}
        );
      }
    }
    else
    {
      //if type is found then required to find if property is secret property,
      // if so, prepare and internal list that contains guid values that are not used anymore
    	markUnusedGuid(refId, pt);
    }

    return(pt);
  }

  /**
   * Removes the type corresponding to a given identifier.
   *
   * @param   refId                                   The reference id, can be
   *                                                  null.
   *
   * @param   propPurpose                             The type purpose (top
   *                                                  level or shared), cannot
   *                                                  be null.
   *
   * @return  The type removed, or null if the type could not be found in this
   *          dictionary. If the type is specified as a shared element that is
   *          also present on the parent as a top-level node, the shared type
   *          will be removed.
   *
   * @throws  PropertyException                       if the type is defined
   *                                                  on an ancestor
   *                                                  dictionary.
   *
   */
  public PropertyType removeType(final String refId, final PropertyPurposeType propPurpose)
    throws PropertyException
  {
    // Try to remove the type from this dictionary.
    PropertyType pt = null;
    
    if(PropertyPurposeType.TOP_LEVEL_TYPE.equals(propPurpose))
    {
      pt = (PropertyType)_topLevelTypeTbl.remove(refId);
    }
    else if(PropertyPurposeType.SHARED_TYPE.equals(propPurpose))
    {
      pt = (PropertyType)_sharedTypeTbl.remove(refId);
    }
    if (null == pt)
    {
      if ((null != _parent) && (null != _parent.getType(refId)))
      {
        throw new PropertyException(
          PropImplRsrc.ERR_CANNOT_REMOVE_TYPE_FROM_PARENT,
          new Object[] {refId});
      }
    }
    else
    {
    	markUnusedGuid(refId, pt);
    }

    return(pt);
  }

  // if type is found then required to find if property is secret property,
  // if so, prepare and internal strings that contains 	guid values that are not used anymore
  private void markUnusedGuid(final String refId,
		  final PropertyType pt) throws PropertyException {
	  // Only secret string types holding a guid as their initial value carry a guid to release.
	  if(pt.isSecret() && TypeCode.STRING.equals(pt.getTypeCode()) && pt.isGuidValue()) {
		  String guidVal=(String)pt.getAttribute("InitialValue");
		  // delete guid key and value from defined property guids map
		  if(guidVal != null && _guidClearValuePropMap.remove(guidVal) == null) {
			  // check whether Encrypted guid map contains the guid submitted before.
			  // If so, since this type is found, it indicates that a previous guid is updated with another value and is not
			  // used
			  if(_encryptedSecretValMap.containsKey(guidVal)) {
				  // The guid stays in the encrypted map but is excluded later by
				  // getGuidEncryptedValueSecretProps.
				  _notUsedGuids.add(guidVal);
			  }
			  else {
				  LOGGER.error("Property, "+refId+" currently stores following guid: "+guidVal
						  +". Could not find this guid in Property Dictionary's Map");						  
			  }
		  }
	  }	  
  }

  // Returns a String array containing the identifiers for all currently
  // defined type identifiers.
  public String[] getTypeIds()
  {
    final HashSet ids = new HashSet(_topLevelTypeTbl.keySet());
    ids.addAll(_sharedTypeTbl.keySet());
    // Using a set merges ids defined both here and on ancestors into one entry.
    if(null != _parent)
      ids.addAll(Arrays.asList(_parent.getTypeIds()));
      
    final String[] result = new String[ids.size()];
    ids.toArray(result);
    return(result);
  }

  // Returns a String array containing the identifiers for all currently
  // defined type identifiers of a given propertyPurposeType
  public String[] getTypeIds(PropertyPurposeType purpose)
  {
    // Any purpose other than TOP_LEVEL_TYPE lists shared type ids.
    Map types = PropertyPurposeType.TOP_LEVEL_TYPE.equals(purpose) ? _topLevelTypeTbl : _sharedTypeTbl;
    final HashSet ids = new HashSet(types.keySet());

    if(null != _parent)
      ids.addAll(Arrays.asList(_parent.getTypeIds(purpose)));
      
    final String[] result = new String[ids.size()];
    ids.toArray(result);
    return(result);
  }

  // Instantiates a PropTypeMap with the given list of children associations.
  public PropertyType declareMap(Class concreteClass, final NamedChildType[] nestedTypes)
    throws PropertyException
  {
    PropertyType pt = new PropTypeMap(concreteClass, nestedTypes);
    // Now we can do the dictionary.
    ((BasePropTypeImpl)pt).setPropertyDictionary(this);
    return(pt);
  }

  // Instantiates a PropTypeReference for the given identifier, the identifier
  // must refer to an entry that has been put into the dictionary.
  public PropertyType declareReference(final String refId)
  {
    return(new PropTypeReference(this, refId));
  }

  // Declares an Array object.
  public PropertyType declareArray(final PropertyType memberType, final int members)
    throws PropertyException
  {
    return(new PropTypeArray(memberType, members));
  }

  // Declares a List object.
  public PropertyType declareList(Class concreteClass, final PropertyType memberType)
    throws PropertyException
  {
    return(new PropTypeList(concreteClass, memberType));
  }

  // Declares an enumeration, i.e., a list of constants.
  public PropertyType declareEnumeration(final String[] choices)
    throws PropertyException
  {
    return(new PropTypeEnumerated(choices));
  }

  // Declares a Java Object (PropTypeObject).
  public PropertyType declareObject(Class concreteClass)
  {
    return(new PropTypeObject(concreteClass));
  }

  // Creates a copy of the type and imposes restrictions on its attributes
  // (based upon which type it is).
  //
  public PropertyType declareConstrainedType(final PropertyType type, final ConstraintConfig[] additionalConstraints)
    throws PropertyException
  {
    if (!(type instanceof BasePropTypeImpl))
    {
      throw new PropertyException(
        PropImplRsrc.ERR_UNEXPECTED_TYPE,
        new Object[] {BasePropTypeImpl.class.getName(), type.getClass().getName()}
      );
    }
    
    BasePropTypeImpl newType = (BasePropTypeImpl)(((BasePropTypeImpl)type).clone());
    newType.setConstraints(additionalConstraints);
    return(newType);
  }

  // Creates a copy of the type and assigns the given value generator to it.
  //
  public PropertyType declareValueGeneratorType(final PropertyType type, final ValueGeneratorID generatorId)
    throws PropertyException
  {
    if (!(type instanceof BasePropTypeImpl))
    {
      throw new PropertyException(
        PropImplRsrc.ERR_UNEXPECTED_TYPE,
        new Object[] {BasePropTypeImpl.class.getName(), type.getClass().getName()});
    }
    
    BasePropTypeImpl newType = (BasePropTypeImpl)((BasePropTypeImpl)type).clone();
    newType.setValueGeneratorId(generatorId);
    return(newType);
  }

  // Creates a copy of the type and sets an initial value on it.
  //
  public PropertyType setInitialValue(final PropertyType type, final Object initialValue)
    throws PropertyException
  {
    //This is declarer API, so it must have a initial value
    BasePropTypeImpl copy = setInitialValueOnType(type, initialValue);
    copy.setPropertyDictionary(this);
    return(copy);
  }

  // Creates a copy of the type and clears the initial value.
  //
  public PropertyType clearInitialValue(final PropertyType type)
    throws PropertyException
  {
    BasePropTypeImpl copy = clearInitialValueOnType(type);
    copy.setPropertyDictionary(this);
    return(copy);
  }

  // Returns a new property setter.
  public PropertySetter newProperties()
    throws PropertyException
  {
    final BasePropTypeImpl propTypeMap = getTopLevelMap();
    // The setter receives this dictionary's own encrypted and clear value maps, not copies, so
    // guids it adds are visible here.
    final PropertySetterImpl props =new PropertySetterImpl("",propTypeMap, propTypeMap.createValue(),_encryptedSecretValMap, _guidClearValuePropMap);
    props.setPropertyDictionary(this);
    return(props);
  }

  // Returns a new property setter.
  public PropertySetter getProperties(final String xmlString)
    throws PropertyException
  {
    return getProperties(xmlString, null);
  }

  /**
   * Returns properties set based on an encrypted map that is shared both by property setter and
   * property dictionary
   *
   * @param encryptedSecretValMap map containing encrypted secret properties and guid as a key.
   * This Map is passed by client and represents map that contains values of secret
   * properties that are not to be shared back to the client.
   */
  public PropertySetter getProperties(final String xmlString, final Map encryptedSecretValMap)
    throws PropertyException
  {
    final BasePropTypeImpl propTypeMap = getTopLevelMap();
    
    if(encryptedSecretValMap != null && !encryptedSecretValMap.isEmpty()) {
      if(LOGGER.isDebugEnabled())
        LOGGER.debug("Creating PropertySetter using xml string. Encrypted values map arg is not null. Collating it with Dictionary's encrypted values map.");
      if(_encryptedSecretValMap==null)
        _encryptedSecretValMap=new HashMap();
      // The caller's encrypted values are merged permanently into this dictionary's map,
      // overriding entries with the same guid.
      _encryptedSecretValMap.putAll(encryptedSecretValMap);
    }
    else
      if(LOGGER.isDebugEnabled())
        LOGGER.debug("Creating PropertySetter using xml string. Encrypted values map arg is null. Dictionary's encrypted values map will be used.");

    final PropertySetterImpl props = 
      (PropertySetterImpl)(propTypeMap.propertyFromXml(xmlString,_encryptedSecretValMap, _guidClearValuePropMap));
    props.setPropertyDictionary(this);
    return(props);
  }

  final static BasePropTypeImpl setInitialValueOnType(final PropertyType type, final Object initialValue)
    throws PropertyException
  {
	  return setInitialValueOnType(type, initialValue, false);
  }
  // Creates a copy of the type and sets an initial value on it.
  //
  final protected static BasePropTypeImpl setInitialValueOnType(final PropertyType type, final Object initialValue, boolean isGuidValue)
  throws PropertyException
  {
	  if (!(type instanceof BasePropTypeImpl))
	  {
		  throw new PropertyException(
				  PropImplRsrc.ERR_UNEXPECTED_TYPE,
				  new Object[] {BasePropTypeImpl.class.getName(), type.getClass().getName()}
		  );
	  }
	  //This is many to one relationship, because
	  //multiple declarer declares the type with initial value
	  //so it can not have a single dictionary
	  BasePropTypeImpl copy = (BasePropTypeImpl)(((BasePropTypeImpl)type).clone());
	  // If the type is secret, it should be a isGuid value and stores its
	  // initialValue as a guid value.
	  if(type.isSecret() && TypeCode.STRING.equals(type.getTypeCode())) {
		  // For secret strings the guid flag follows isGuidValue, so a plain value resets a copy
		  // that previously held a guid.
		  if(isGuidValue) {
			  copy.setGuid(true);
		  }
		  else {
			  copy.setGuid(false);
		  }
	  }
	  // A guid stands in for the real value, so it is not checked against the type's constraints.
	  if(!isGuidValue)
		  copy.assertValidInitialValue(initialValue);
	  copy.putAttribute("InitialValue", initialValue);
	  return(copy);
  }

  // Creates a copy of the type and clears the initial value.
  //
  final static BasePropTypeImpl clearInitialValueOnType(final PropertyType type)
    throws PropertyException
  {
    if (!(type instanceof BasePropTypeImpl))
    {
      throw new PropertyException(
        PropImplRsrc.ERR_UNEXPECTED_TYPE,
        new Object[] {BasePropTypeImpl.class.getName(), type.getClass().getName()});
    }
    BasePropTypeImpl copy = (BasePropTypeImpl)(((BasePropTypeImpl)type).clone());
    if(copy.hasInitialValue())
      copy.clearAttribute("InitialValue");
    
    // With the initial value cleared, a secret string can no longer hold a guid.
    if(copy.isSecret() && TypeCode.STRING.equals(copy.getTypeCode())) {
      copy.setGuid(false);
    }
    return(copy);
  }

  /**
   * Instantiates a <code>BasePropTypeImpl</code> object based on the given
   * JAXB <code>PropType</code>.
   *
   * @param   xmlElement                          The JAXB XML element that was
   *                                              internalized. Cannot be
   *                                              null.
   *
   * @return  The corresponding <code>BasePropTypeImpl</code> instance. Cannot
   *          be null.
   *
   * @throws  NullPointerException                - if xmlElement is null.
   * @throws  PropertyException                   - unable to determine the
   *                                              concrete class name for the
   *                                              type code found in the XML
   *                                              element
   *                                         - unable to construct the concrete
   *                                              class.
   *                                         - any introspection exception
   *                                              encountered while
   *                                              instantiating the
   *                                              <code>BasePropTypeImpl</code>
   *                                              based on the JAXB
   *                                              <code>PropType</code>.
   *                                          
   */
  final static BasePropTypeImpl typeFromXmlType(final XmlPropType xmlElement)
    throws PropertyException
  {
    // Determine the type code.
    final TypeCode type = TypeCode.fromKey(xmlElement.getTypeCode());
    // Get the concrete class that instantiates the XML description.
    final Class typeClass = getConcreteTypeClass(type);
    // Create a new instance of this type.
    try
    {
      // Every concrete type class must expose a public constructor taking exactly one XmlPropType,
      // because that is the signature looked up here.
      Constructor con = typeClass.getConstructor(XML_PROP_TYPE_CLASS);
      return((BasePropTypeImpl)con.newInstance(xmlElement));
    }
    catch(final Exception err)
    {
      throw(
        new PropertyException(
          PropImplRsrc.ERR_CREATING_TYPE_FROM_XML_CLASS,
          new Object[]
          {
            type,
            typeClass.getName()
          },
          err
        )
      );
    }
  }

  final static Object newPropTypeElement(Class xmlPropTypeClass, TypeCode typeCode)
    throws PropertyException
  {
    try
    {
      return(getXmlProcessor().newInstance(xmlPropTypeClass));
    }
    catch(final Exception err)
    {
      throw(
        new PropertyException(
          PropImplRsrc.ERR_CREATING_XML_CLASS_FOR_TYPE,
          new Object[] {typeCode, xmlPropTypeClass.getName()},
          err
        )
      );
    }
  }

  final static PropertyValue newPropValueElement(TypeCode typeCode)
    throws PropertyException
  {
    try
    {
      return((PropertyValue)getXmlProcessor().newInstance(PropertyValue.class));
    }
    catch(final Exception err)
    {
      throw(
        new PropertyException(
          PropImplRsrc.ERR_CREATING_XML_CLASS_FOR_TYPE,
          new Object[] {typeCode, PropertyValue.class.getName()},
          err
        )
      );
    }
  }

  /**
   * Returns an XmlProcessor instance bound to this package's object factory
   * <code>XML_OBJ_FACTORY_CLASS</code>.
   *
   * @return                          The newly constructed XmlProcessor
   *
   * @throws  PropertyException       unable to construct XmlProcessor.
   */
  final static XmlProcessor getXmlProcessor()
    throws PropertyException
  {
    XmlProcessor xmlProcessor = null;
    try
    {
      xmlProcessor = new XmlProcessor(XML_OBJ_FACTORY_CLASS);
    }
    catch (Exception err)
    {
      throw(
        new PropertyException(
          PropImplRsrc.ERR_CREATING_XML_PROCESSOR,
          new Object[] {XML_OBJ_FACTORY_CLASS.getPackage().getName()},
          err
        )
      );
    }

    // Successful return
    return xmlProcessor;
  }

  //***************************
  // PRIVATE INSTANCE METHODS
  //***************************

  /**
   * Generate a Map type with all of the type's top level dictionary types
   * being children types of the Map.
   */
  private final BasePropTypeImpl getTopLevelMap()
    throws PropertyException
  {
    final String[] ids = getTypeIds(PropertyPurposeType.TOP_LEVEL_TYPE);
    final NamedChildType[] children = new NamedChildType[ids.length];
    for(int c=0; (c<ids.length); c++)
    {
      final String name = ids[c];
      final PropertyType type = getType(name, PropertyPurposeType.TOP_LEVEL_TYPE);
      // Each top-level type with an initial value contributes that value as the child's default.
      if (type.hasInitialValue())
        children[c] = new NamedChildType(name, type, type.createValue());
      else
        children[c] = new NamedChildType(name, type);
    }
    // The map is rebuilt on every call, so it always reflects the current tables and ancestors.
    return((BasePropTypeImpl)declareMap(HashMap.class, children));
  }

  /**
   * Gathers all of the dynamic types for this and all ancestor dictionaries.
   */
  private final void gatherDynamicTypes(final List intoList)
  {
    // Ancestor configurations come first, so indices in the combined list follow ancestry order
    // from the root down.
    if(null != _parent)
    {
      ((BasePropDictImpl)_parent).gatherDynamicTypes(intoList);
    }
    intoList.addAll(_dynamicTypeTbl);
  }

  /**
   * Deep copy a type table map in order to stamp it with this property
   * dictionary.
   */
  private final Map deepCopyTypeTableMap(final Map map)
  {
    final HashMap copy = new HashMap();
    final Iterator it = map.keySet().iterator();
    while(it.hasNext())
    {
      final Object key = it.next();
      // Types are cloned before being stamped, so the copy and the original never share a type
      // instance bound to different dictionaries.
      final BasePropTypeImpl type = (BasePropTypeImpl)((BasePropTypeImpl)(map.get(key))).clone();
      copy.put(key, type);
      try
      {
        type.setPropertyDictionary(this);
      }
      catch(final PropertyException err)
      {
        // The constructor cannot throw the checked PropertyException, so it is wrapped in a
        // runtime exception.
        throw new LocalizedRuntimeException(err);
      }
    }
    return(copy);
  }

  /**
   * Deep copy a dynamic type table in order to stamp it with this property
   * dictionary.
   */
  private final List deepCopyDynamicTypeTable(final List list)
  {
    final ArrayList copy = new ArrayList(list.size());
    final Iterator it = list.iterator();
    while(it.hasNext())
    {
      DynamicTypeConfig config = (DynamicTypeConfig)it.next();
      try
      {
        config = new DynamicTypeConfig(config, this);
      }
      catch(final PropertyException err)
      {
        throw new LocalizedRuntimeException(err);
      }
      copy.add(config);
    }
    return(copy);
  }

  /**
   * Creates the internal XML version of the entire property dictionary.
   *
   * @return                                      The populated XML
   *                                              representation. Cannot be
   *                                              null.
   *
   * @throws  PropertyException                   - any instantiation problem with some of the
   *                                              internal XML objects.
   */
  private Dictionary createXmlPropertyDictionary()
    throws PropertyException
  {
    Dictionary pd =
      (Dictionary)newPropDictElement(Dictionary.class);
    TypeDefinitions td =
      (TypeDefinitions)newPropDictElement(TypeDefinitions.class);
    DynamicTypes dd = (DynamicTypes)newPropDictElement(DynamicTypes.class);
    pd.setTypeDefinitions(td);
    pd.setDynamicTypes(dd);

    // Add in the lists.
    List list = td.getDictionaryItem();
    // Shared types are written before top-level types, so reading back can register them before
    // the types that refer to them.
    addDictionaryItems(_sharedTypeTbl, PropertyPurposeType.SHARED_TYPE, list);
    addDictionaryItems(_topLevelTypeTbl, PropertyPurposeType.TOP_LEVEL_TYPE, list);

    list = dd.getExtension();
    // Only dynamic types registered on this dictionary are written, not those inherited from
    // ancestors.
    for(int i=0; (i<_dynamicTypeTbl.size()); i++)
    {
      DynamicTypeConfig cfg = (DynamicTypeConfig)_dynamicTypeTbl.get(i);
      addExtension(cfg.getMetadata(), cfg.getConfigurationProperties(), list);
    }
    return(pd);
  }

  private final void addDictionaryItems(final Map tbl,
    final PropertyPurposeType purpose,
    final List toList)
    throws PropertyException
  {
    final Iterator it = tbl.keySet().iterator();
    while(it.hasNext())
    {
      final String refId = (String)it.next();
      final BasePropTypeImpl propType = (BasePropTypeImpl)tbl.get(refId);
      
      // Generate XML and add to the dictionary.
      PropType xmlPropType = propType.getXmlPropertyType(_guidClearValuePropMap, _encryptedSecretValMap);
      DictionaryItem di = (DictionaryItem)newPropDictElement(DictionaryItem.class);
      di.setRefID(refId);
      di.setPropType(xmlPropType);
      di.setPurpose((purpose.getKey()).toString());
      toList.add(di);
    }
  }

  private final void addExtension(final ExtensionMetadata metadata,
    final Map config,
    final List list)
    throws PropertyException
  {
      Extension e = (Extension)newPropDictElement(Extension.class);
      
      // Create the metadata.
      ExtensionDefinition def =
        (ExtensionDefinition)newPropDictElement(ExtensionDefinition.class);
      externalizeExtensionMetadata(metadata, def);
      
      e.setExtensionDefinition(def);
      // Generate the XML configuration.
      final BasePropTypeImpl propType = (BasePropTypeImpl)metadata.getConfigurationTypeDefinition(this);
      final XmlPropertyValue xmlConfig = propType.getXmlValueFromObject(metadata.getKey(), config);
      e.setPropertyValue(xmlConfig);
      list.add(e);
  }

  /**
   * Fills the internal XML object for transport as part of a dictionary
   * containing this new dynamic type.
   *
   * @throws  PropertyException                       any introspection
   *                                                  exception encountered
   *                                                  while populating the
   *                                                  XML metadata descriptor.
   */
  private final void externalizeExtensionMetadata(final ExtensionMetadata metadata,
    final XmlExtensionDefinition xmlMetadata)
    throws PropertyException
  {
    xmlMetadata.setClassName(metadata.getClassname());
    xmlMetadata.setKey(metadata.getKey());
    BasePropTypeImpl propType = (BasePropTypeImpl)metadata.getPropertyType();
    PropType xmlPropType = propType.getXmlPropertyType(_guidClearValuePropMap, _encryptedSecretValMap);
    xmlMetadata.setPropType(xmlPropType);
    
    // Now add nested children metadata.
    final List nested = xmlMetadata.getExtensionDefinition();
    final String[] keys = metadata.getMetadataKeys();
    for(int i=0; ((null != keys) && (i<keys.length)); i++)
    {
      ExtensionDefinition def = (ExtensionDefinition)newPropDictElement(ExtensionDefinition.class);
      // This will be added before populating it so that we don't have to pass the list down
      // through all the recursive calls.
      nested.add(def);
      externalizeExtensionMetadata(metadata.getMetadata(keys[i]), def);
    }
  }

  /**
   * Constructs the {@link ExtensionMetadata} from an internalized XML object.
   *
   * @param   xmlMetadata                         The XML object to internal.
   *                                              Cannot be null.
   *
   * @return                          The extension metadata that was
   *                                  generated by the XML object. Cannot be
   *                                  null.
   *
   * @throws  NullPointerException                    if xmlMetadata is null.
   * @throws  PropertyException                   - any introspection exception
   *                                              encountered while descending
   *                                              through the internalized
   *                                              metadata.
   */
  private final ExtensionMetadata internalizeExtensionMetadata(final XmlExtensionDefinition xmlMetadata)
    throws PropertyException
  {
    // Internalize the nested children.
    ExtensionMetadata nested[] = null;
    final List xmlNested = xmlMetadata.getExtensionDefinition();
    // With no nested definitions, the metadata is built with a null nested array rather than an
    // empty one.
    if(null != xmlNested && !xmlNested.isEmpty())
    {
      ArrayList list = new ArrayList(xmlNested.size());
      Iterator it = xmlNested.iterator();
      while(it.hasNext())
        list.add(internalizeExtensionMetadata((XmlExtensionDefinition)it.next()));
      nested = new ExtensionMetadata[list.size()];
      list.toArray(nested);
    }
    // Construct a new instance.
    final String classname = xmlMetadata.getClassName();
    final String key = xmlMetadata.getKey();
    final BasePropTypeImpl type = typeFromXmlType(xmlMetadata.getPropType());
    final ExtensionMetadata metadata = new ExtensionMetadata(key, classname, type, nested);
    return(metadata);
  }

  private final static Object newPropDictElement(Class xmlPropDictClass)
    throws PropertyException
  {
    try
    {
      return getXmlProcessor().newInstance(xmlPropDictClass);
    }
    catch (Exception err)
    {
      throw(
        new PropertyException(
          PropImplRsrc.ERR_CREATING_XML_PROPERTY_DICTIONARY_CLASS,
          new Object[] {xmlPropDictClass.getName()},
          err
        )
      );
    }
  }

  private final static Class getConcreteTypeClass(final TypeCode typeCode)
    throws PropertyException
  {
    // The type code's numeric code indexes TYPE_MAP directly, so the array order must match the
    // codes, and a code outside 0..9 throws ArrayIndexOutOfBoundsException rather than
    // PropertyException.
    return (TYPE_MAP[typeCode.getCode()]);
  }

  protected void addGuidInNotUsedEncryptedList(String guid) {
    _notUsedGuids.add(guid);
  }

  protected boolean containsGuidinEncryptedMap(String guid) {
    return _encryptedSecretValMap.containsKey(guid);
  }
  
  /**
   * return clear text dictionary from an encrypted dictionary
   * If the dictionary is already clear text, just return the same dictionary
   *
   * @return clear text dictionary
   * @throws PropertyException Any exception that occurs during the process
   */
  public BasePropDictImpl getDictionaryWithClearPropValues()
    throws  PropertyException
  {
    BasePropDictImpl newdict = this;
    // A dictionary without encrypted values is returned as is, not copied.
    if(_encryptedSecretValMap == null || _encryptedSecretValMap.isEmpty())
      return newdict;
    
    // If properties contains secret values, decrypt it.
    newdict = (BasePropDictImpl)clone();
    
    // find secret properties in topLevel types
    Iterator j = newdict._topLevelTypeTbl.keySet().iterator();
    while(j.hasNext())
    {
      BasePropTypeImpl childType = 
        (BasePropTypeImpl)newdict._topLevelTypeTbl.get(j.next());
      childType.replaceInitValueWithClearText(_encryptedSecretValMap);
    }
    
    // find secret properties in shared types
    j = newdict._sharedTypeTbl.keySet().iterator();
    while(j.hasNext())
    {
      BasePropTypeImpl childType = 
        (BasePropTypeImpl)newdict._sharedTypeTbl.get(j.next());
      childType.replaceInitValueWithClearText(_encryptedSecretValMap);
    }
    return newdict;
  }
  
}

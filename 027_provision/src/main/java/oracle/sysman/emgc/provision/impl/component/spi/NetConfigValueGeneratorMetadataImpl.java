package oracle.sysman.emgc.provision.impl.component.spi;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorMetadata;
import oracle.sysman.emgc.provision.util.ResourceKey;

@Deprecated
public class NetConfigValueGeneratorMetadataImpl 
  implements ValueGeneratorMetadata
{
  private PropertyDictionary _propDict;
  
  
  /** 
   * The categories supported by this ValueGenerator.
   */
  private ResourceKey _categories[] = {
    CompSpiImplRsrc.VAL_NET_CONFIG_NAME,
    CompSpiImplRsrc.VAL_NET_CONFIG_DOMAIN_NAME,
    CompSpiImplRsrc.VAL_NET_CONFIG_SUBNET_MASK,
    CompSpiImplRsrc.VAL_NET_CONFIG_GATEWAY_ADDRS,
    CompSpiImplRsrc.VAL_NET_CONFIG_DNS_ADDRS,
    CompSpiImplRsrc.VAL_NET_CONFIG_HOST_PATTERN,
    CompSpiImplRsrc.VAL_NET_CONFIG_IP_ADDRESS,
    CompSpiImplRsrc.VAL_NET_CONFIG_ALL 
  };

  /** 
   * Default constructor.
   */
  public NetConfigValueGeneratorMetadataImpl()
  {
    // A dictionary that fails to build is stored as null; getValueType then answers null for every
    // category instead of throwing.
    _propDict = null;
    try {
      PropertyDictionaryFactory factory = 
                                PropertyDictionaryFactory.getInstance();
      _propDict = factory.getDefaultDictionary().newDictionary();
    }
    catch (PropertyException e) {
      _propDict = null;
    }
  }


  /**
   * This method returns the supported categories of <code>ValueGenerator</code>.
   *
   * @return An array of supported categories.
   */
  public ResourceKey[] getSupportedCategoryNames()
  {
  	// The internal array is returned as it is, so changes made by a caller would change the
  	// categories seen by every later call.
  	return _categories;
  }

  /**
   * This method returns the property type for the
   * <code>ValueGenerator</code>-specific output object for a supported 
   * category.
   *
   * @param name A category name.
   * @return The <code>PropertyType</code> associated with the named
   *         category or <code>null</code> if the category name is not
   *         supported.
   */
  public PropertyType getValueType(ResourceKey name)
  {
    // take care of pathological case when dictionary does not
    // initialize
    if (null == _propDict)
      return null;
 
    // a map of all net config values 
    if (CompSpiImplRsrc.VAL_NET_CONFIG_ALL.equals(name)) {
      // Any failure while building the combined map type yields null, the same answer given for an
      // unsupported category.
      Class mapClass = null;
      try
      {
        mapClass = Class.forName("java.util.HashMap");
      } 
      catch (ClassNotFoundException e)
      {
        return null;
      }

      // The combined map gets one String child per supported category, keyed by the category's
      // toString. The ALL category is itself included as one of these children.
      NamedChildType[] children = new NamedChildType[_categories.length];
      
      for(int i = 0 ; i < _categories.length; i++) {
        try {
          children[i] = 
              NamedChildType.newNamedChildType
                 (_categories[i].toString(),
                  _propDict.getType("TYPE_String"));
        }
        catch (PropertyException e) {
          return null;
        }
      }

      PropertyType valueType = null;
      try {
         valueType = _propDict.declareMap(mapClass,children);
      }
      catch (PropertyException e) {
         return null;
      }
      return valueType; 
    }
    // net config name
    else if (CompSpiImplRsrc.VAL_NET_CONFIG_NAME.equals(name)) {
      // Every single category is a plain String. The separate branches keep each category open to
      // a type of its own.
      return _propDict.getType("TYPE_String");
    }
    // net config Domain Name
    else if (CompSpiImplRsrc.VAL_NET_CONFIG_DOMAIN_NAME.equals(name)) {
      return _propDict.getType("TYPE_String");
    }
    
    // net config subnet mask
    else if (CompSpiImplRsrc.VAL_NET_CONFIG_SUBNET_MASK.equals(name)) {
      return _propDict.getType("TYPE_String");
    }

    // net config gateway address
    else if (CompSpiImplRsrc.VAL_NET_CONFIG_GATEWAY_ADDRS.equals(name)) {
      return _propDict.getType("TYPE_String");
    }
    
    // net config dns addresses
    else if (CompSpiImplRsrc.VAL_NET_CONFIG_DNS_ADDRS.equals(name)) {
      return _propDict.getType("TYPE_String");
    }
        
    // hostname pattern string
    else if (CompSpiImplRsrc.VAL_NET_CONFIG_HOST_PATTERN.equals(name)) {
      return _propDict.getType("TYPE_String");
    }
       
    // ip address string
    else if (CompSpiImplRsrc.VAL_NET_CONFIG_IP_ADDRESS.equals(name)) {
      return _propDict.getType("TYPE_String");
    }
    
    // no such category found
    return null;
  }
}

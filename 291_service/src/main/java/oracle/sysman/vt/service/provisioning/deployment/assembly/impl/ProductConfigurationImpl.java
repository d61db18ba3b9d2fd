/*
 * Holds the property values of one product in a deployment request. Values start from the
 * product's defaults for a deployment option, leaving out a fixed set of sensitive keys, and
 * secret defaults are decrypted when a key from the OVF base product is available on the current
 * thread. setValue validates a value and records the property as overridden. Outside callers get a
 * read-only view of the values, while package code can reach the live map and the overridden set.
 * createCopy gives an independent map and set but shares the Product.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.vt.service.provisioning.deployment.common.util.OVABCryptoUtils;

public class ProductConfigurationImpl implements ProductConfiguration
{
  private static final long serialVersionUID = 2985885332729174713l;
  private Product backendObject;
  private Map<Product.ProductProperty,String> mapOfPropertyValues;
  private Set<Product.ProductProperty> setOfOverriddenProps;
  /**
   * Set when a product of class com.oracle.ovab.ovf that has a uuid property is constructed, and
   * read by every later construction on the same thread. It is never cleared here, so the base
   * product must be built first on that thread, and its key stays in place for later products.
   */
  private static ThreadLocal<String> encryptionKey = new ThreadLocal<String>();
  public static final String UUID="uuid";
  public static final String BASECLASS="com.oracle.ovab.ovf";
  
  /**
   * These keys get no entry in the value map, so getValue returns null for them.
   */
  private static Set<String> unconfigurableKeys = new HashSet<String>();
  
  static
  { 
    unconfigurableKeys.add("template-root-user-password");
    unconfigurableKeys.add("template-vnc-console-password");
    unconfigurableKeys.add("template-encryption-key");
    unconfigurableKeys.add("agent-registration-password");
  }
  
  protected ProductConfigurationImpl(Product backendObject, DeploymentOption depOption)
  {
    this.backendObject = backendObject;
    mapOfPropertyValues = new HashMap<Product.ProductProperty, String>();
    setOfOverriddenProps = new HashSet<Product.ProductProperty>();
    List<Product.ProductProperty> secretProperties = new ArrayList<Product.ProductProperty>(); 
    if (backendObject.getProperties() != null)
    {
      for (Product.ProductProperty prop : backendObject.getProperties())
      {
        if (!unconfigurableKeys.contains(prop.getKey()))
        {
          mapOfPropertyValues.put(prop, prop.getDefaultValue(depOption));
          // Only secret properties with a non-empty default are queued for decryption.
          if( prop.isSecret())
          {
              String val = prop.getDefaultValue(depOption);
              if( val != null && !"".equals(val))
              {
                  secretProperties.add(prop);
              }
          }
        }
        // This check does not depend on the exclusion above, and it reads the default without the
        // deployment option.
        if( UUID.equals(prop.getKey()) && BASECLASS.equals(backendObject.getProductClass()))
        {
            encryptionKey.set(prop.getDefaultValue());
        }
      }
      
      // Without a key on this thread, secret defaults stay in the map exactly as supplied.
      if( secretProperties.size() > 0 && encryptionKey.get()!=null)
      {
          //there are properties that need decrypting.
          for( Product.ProductProperty prop : secretProperties)
          {
             String encrypted_value = mapOfPropertyValues.get(prop);
             try
             {
                 // The key is stored as hex and converted to bytes first. Any failure is caught,
                 // and that property keeps its undecrypted default.
                 char[] value = OVABCryptoUtils.decryptChar(encrypted_value, OVABCryptoUtils.fromHex(encryptionKey.get()));
                 if( value != null)
                 {
                     String plain_val = new String(value);
                     if( plain_val != null)
                     {
                         mapOfPropertyValues.put(prop,plain_val);
                     }
                 }
             }
             catch( Throwable t)
             {
                 //nothing to do.
             }
          }
      }
    }
  }
  
  //whenever whole system config data is given out as part of out api,
  //it is important to make copies of the system config data so that the
  //user cannot modify the request object maintained internally.
  private ProductConfigurationImpl()
  {
    
  }
  
  /**
   * The map and the set are copied into new collections, so edits to the copy do not reach this
   * object, but Product and ProductProperty instances are shared. A null collection stays null in
   * the copy.
   */
  protected ProductConfigurationImpl createCopy()
  {
    ProductConfigurationImpl rtnObj = new ProductConfigurationImpl();
    rtnObj.backendObject = backendObject; //Intentionally shallow copy
    
    if(mapOfPropertyValues!=null) {
      rtnObj.mapOfPropertyValues = new HashMap<Product.ProductProperty, String>();
      for(Product.ProductProperty prop : mapOfPropertyValues.keySet())
      {
        rtnObj.mapOfPropertyValues.put(prop, mapOfPropertyValues.get(prop));
      }
    }
    if(setOfOverriddenProps!=null) {
      rtnObj.setOfOverriddenProps = new HashSet<Product.ProductProperty>();
      for(Product.ProductProperty prop : setOfOverriddenProps) {
        rtnObj.setOfOverriddenProps.add(prop);
      }
    }
    return rtnObj;
  }

  @Override
  public Product getBackendObject()
  {
    return backendObject;
  }

  @Override
  public Map<Product.ProductProperty, String> getMapOfPropertyValues()
  {
    // A read-only view of the live map, so later setValue changes show through it.
    return Collections.unmodifiableMap(mapOfPropertyValues);
  }
  
  /**
   * Gives package code the live map, which skips both validation and override tracking.
   */
  Map<Product.ProductProperty, String> getModifiableMapOfPropertyValues() {
    return mapOfPropertyValues;
  }

  @Override
  public String getValue(Product.ProductProperty prop)
  {
    return mapOfPropertyValues.get(prop);
  }

  @Override
  public boolean setValue(Product.ProductProperty prop, String value)
  {
    // A rejected value leaves both the map and the overridden set unchanged. An accepted value is
    // marked as overridden even when it equals the default.
    if(prop.validate(value)==false) {
      return false;
    }
    mapOfPropertyValues.put(prop, value);
    setOfOverriddenProps.add(prop);
    return true;
  }
  
  Set<Product.ProductProperty> getSetOfOverriddenProps() {
    return setOfOverriddenProps;
  }

}

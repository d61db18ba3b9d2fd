package oracle.sysman.vt.ovm.integration.beans.deployment;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A bean holding the inputs used to configure network and/or product for a
 * VM.
 */
public class VMProductConfigurationBean implements Serializable
{
   /**
    * Serial version UID.
    */
   private static final long               serialVersionUID          = -4496951556599884300L;

   /**
    * Mode for product and OS configuration
    */
   public static final String              MODE_PRODUCT_AND_OS       = "productAndOS";

   /**
    * Mode for network configuration
    */
   public static final String              MODE_NETWORK              = "network";

   /**
    * Default timeout in minute to perform network configuration
    */
   public static final int                 DEFAULT_NETWORK_TIMEOUT_IN_MINUTE = 60;

   /**
    * Default timeout in minute to perform product configuration
    */
   public static final int                 DEFAULT_PRODUCT_TIMEOUT_IN_MINUTE = 60;

   /**
    * Holds properties for network configuration
    */
   private LinkedHashMap<String, String>   networkConfigurationProps;

   /**
    * Holds properties for product configuration
    */
   private LinkedHashMap<String, String>   productConfigurationProps;

   /**
    * Holds mode of operation (network or productAndOS)
    */
   private String                          mode;
   
   /**
    * Used to specify the way properties are retrieved for network and/or
    * product configuration.
    * 
    * @see NetworkAndProductInfoRetrievalType
    */
   private NetworkAndProductInfoRetrievalType  networkProductInfoRetrievalType;
   
   /**
    * Holds map entries between input properties to retrieve and the
    * corresponding properties to read from the configured VM after the network
    * configuration has been done.
    */
   private LinkedHashMap<String, String>   interfaceInfoRetrievalAfterNetworkConfigMap;

   /**
    * Holds map entries between input properties to retrieve and the
    * corresponding properties to read from the configured VM after the product
    * configuration has been done.
    */
   private LinkedHashMap<String, String>   propertyRetrievalAfterProductConfigMap;

   /**
    * Timeout in minutes to configure network.
    */
   private int                             networkTimeout            = DEFAULT_NETWORK_TIMEOUT_IN_MINUTE;

   /**
    * Timeout in minutes to configure product.
    */
   private int                             productTimeout            = DEFAULT_PRODUCT_TIMEOUT_IN_MINUTE;

   /**
    * Root password.
    */
   private String                          rootPassword;

   /**
    * Log location.
    */
   private String                          logLocation;

   /**
    * This map holds the mapping between interface name and its target
    * hostname (assigned by user)
    */
   private LinkedHashMap<String, String>   interfaceAssignedHostNameMap;
   
   /**
    * set of properties which are 'secret' (i.e. should be obscured).
    */
   private Set<String>                     secretProps;

   /**
    * Adds a configuration property for network configuration.
    */
   public void setNetworkConfigProperty(String fqpn, String value)
   {
      // The map is created lazily on first put, so the getter returns null until some property has
      // been set.
      if (networkConfigurationProps == null)
      {
         networkConfigurationProps = new LinkedHashMap<String, String>();
      }
      // LinkedHashMap keeps insertion order; putting an existing key replaces its value but keeps
      // its original position.
      networkConfigurationProps.put(fqpn, value);
   }

   /**
    * Adds a configuration property for product configuration, remembering
    * whether it is secret.
    */
   public void setProductConfigProperty(String fqpn, String value, boolean isSecret)
   {
      // Created lazily, so getProductConfigurationProps returns null until a property is added.
      if (productConfigurationProps == null)
      {
         productConfigurationProps = new LinkedHashMap<String, String>();
      }
      productConfigurationProps.put(fqpn, value);
      // A secret flag is only ever added, never cleared: re-setting the same key with isSecret
      // false leaves it marked secret.
      if(isSecret)
      {
         if(secretProps == null)
         {
            // Set is created only on the first secret property, so a null set means no secrets.
            secretProps = new HashSet<String>();
         }
         secretProps.add(fqpn);
      }
   }

   /**
    * Check if a property is secret (which implies it should be obscured)
    * @param fqpn
    * @return true if the property is secret
    */
   public boolean isPropertySecret(String fqpn)
   {
      // The null check covers beans that never received a secret property.
      return (secretProps != null) && (secretProps.contains(fqpn)) ;
   }
   
   /**
    * @return the networkConfigurationProps
    */
   public Map<String, String> getNetworkConfigurationProps()
   {
      // Returns the internal map itself, or null, so changes by the caller affect this bean.
      return networkConfigurationProps;
   }

   /**
    * @return the productConfigurationProps
    */
   public Map<String, String> getProductConfigurationProps()
   {
      return productConfigurationProps;
   }

	/**
	 * @param mode
	 *            the mode to set
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * @return the mode
	 */
	public String getMode() {
		return mode;
	}

   /**
    * @param networkProductInfoRetrievalType
    *           the networkProductInfoRetrievalType to set
    */
   public void setNetworkProductInfoRetrievalType(NetworkAndProductInfoRetrievalType networkProductInfoRetrievalType)
   {
      this.networkProductInfoRetrievalType = networkProductInfoRetrievalType;
   }

   /**
    * @return the networkProductInfoRetrievalType
    */
   public NetworkAndProductInfoRetrievalType getNetworkProductInfoRetrievalType()
   {
      return networkProductInfoRetrievalType;
   }

   /**
    * @param networkConfigurationProps
    *           the networkConfigurationProps to set
    */
   public void setNetworkConfigurationProps(LinkedHashMap<String, String> networkConfigurationProps)
   {
      // Replacing the whole map does not touch secretProps, so earlier secret marks remain even
      // for keys no longer present.
      this.networkConfigurationProps = networkConfigurationProps;
   }

   /**
    * @param productConfigurationProps
    *           the productConfigurationProps to set
    */
   public void setProductConfigurationProps(LinkedHashMap<String, String> productConfigurationProps)
   {
      // Replacing the product map leaves secretProps untouched; stale keys stay marked as secret.
      this.productConfigurationProps = productConfigurationProps;
   }

   /**
    * @param interfaceInfoRetrievalAfterNetworkConfigMap
    *           the
    *           interfaceInfoRetrievalAfterNetworkConfigMap
    *           to set
    */
   public void setInterfaceInfoRetrievalAfterNetworkConfigMap(LinkedHashMap<String, String> interfaceInfoRetrievalAfterNetworkConfigMap)
   {
      this.interfaceInfoRetrievalAfterNetworkConfigMap = interfaceInfoRetrievalAfterNetworkConfigMap;
   }

   /**
    * @return the
    *         interfaceInfoRetrievalAfterNetworkConfigMap
    */
   public LinkedHashMap<String, String> getInterfaceInfoRetrievalAfterNetworkConfigMap()
   {
      return interfaceInfoRetrievalAfterNetworkConfigMap;
   }

   /**
    * @param propertyRetrievalAfterProductConfigMap
    *           the
    *           propertyRetrievalAfterProductConfigMap to set
    */
   public void setPropertyRetrievalAfterProductConfigMap(LinkedHashMap<String, String> propertyRetrievalAfterProductConfigMap)
   {
      this.propertyRetrievalAfterProductConfigMap = propertyRetrievalAfterProductConfigMap;
   }

   /**
    * @return the propertyRetrievalAfterProductConfigMap
    */
   public LinkedHashMap<String, String> getPropertyRetrievalAfterProductConfigMap()
   {
      return propertyRetrievalAfterProductConfigMap;
   }

   /**
    * @param rootPassword
    *           the rootPassword to set
    */
   public void setRootPassword(String rootPassword)
   {
      this.rootPassword = rootPassword;
   }

   /**
    * @return the rootPassword
    */
   public String getRootPassword()
   {
      return rootPassword;
   }

   /**
    * @param logLocation
    *           the logLocation to set
    */
   public void setLogLocation(String logLocation)
   {
      this.logLocation = logLocation;
   }

   /**
    * @return the logLocation
    */
   public String getLogLocation()
   {
      return logLocation;
   }

   /**
    * @param networkTimeout
    *           the networkTimeout to set
    */
   public void setNetworkTimeout(int networkTimeout)
   {
      // No range check; any int, including zero or negative, is stored as the timeout in minutes.
      this.networkTimeout = networkTimeout;
   }

   /**
    * @return the networkTimeout
    */
   public int getNetworkTimeout()
   {
      return networkTimeout;
   }

   /**
    * @param productTimeout
    *           the productTimeout to set
    */
   public void setProductTimeout(int productTimeout)
   {
      // No range check; the default stays 60 minutes only if this is never called.
      this.productTimeout = productTimeout;
   }

   /**
    * @return the productTimeout
    */
   public int getProductTimeout()
   {
      return productTimeout;
   }

   /**
    * @param interfaceAssignedHostName
    *           the interfaceAssignedHostNameMap to set
    */
   public void setInterfaceAssignedHostNameMap(LinkedHashMap<String, String> interfaceAssignedHostName)
   {
      this.interfaceAssignedHostNameMap = interfaceAssignedHostName;
   }

   /**
    * @return the interfaceAssignedHostNameMap
    */
   public LinkedHashMap<String, String> getInterfaceAssignedHostNameMap()
   {
      return interfaceAssignedHostNameMap;
   }

   /**
    * Enum to be used to specify how to get network and product properties for
    * the host for which network/product configuration has been done.
    */
   public enum NetworkAndProductInfoRetrievalType implements Serializable
   {
      /**
       * Get properties as late-binding properties after configuring
       * network/product.
       */
      TYPE_LATE_BINDING_PROP {},
      /**
       * Get properties from the VM object after configuring network/product.
       */
      TYPE_VM_OBJECT {};
   }

}

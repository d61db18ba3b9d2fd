package oracle.sysman.emgc.provision.component.properties;

import java.util.Map;

/**
 * This interface allows navigation and decomposition of a structured property. The get methods are essentially the complement of the set methods
 * supported by PropertySetter.
 * 
 * @see PropertySetter
 */
@Deprecated
public interface PropertyGetter
{

   // get the underlying dict
   public PropertyDictionary getPropertyDictionary();

   /**
    * Returns the value of this node as a string.
    */
   public String getAsString() throws PropertyException;

   /**
    * Returns the value of the node at the given path as a string.
    */
   public String getAsString(String path) throws PropertyException;

   /**
    * Returns a new deep copy of this property tree, allowing the client to modify the returned object without affecting this tree.
    */
   public PropertySetter getDeepCopy() throws PropertyException;

   /**
    * Returns the type of this property.
    */
   public PropertyType getType();

   /**
    * Returns the type of the property at the given path.
    */
   public PropertyType getType(String path) throws PropertyException;

   /**
    * Returns a getter for the property at the given path.
    */
   public PropertyGetter getPropertyGetter(String path) throws PropertyException;

   /**
    * Returns the contents of the property tree.
    */
   public Object get() throws PropertyException;

   /**
    * Returns the contents of the property.
    */
   public Object get(String path) throws PropertyException;

   /**
    * If this node is a property map, return the key names that are used to access the immediate children of this node.
    */
   public String[] getMapElementNames() throws PropertyException;

   /**
    * If the node at the given path is a property map, return the key names that are used to access the immediate children of that node.
    */
   public String[] getMapElementNames(String path) throws PropertyException;

   /**
    * Returns the size of this property.
    */
   public int size() throws PropertyException;

   /**
    * Returns the size of the property at the given path.
    */
   public int size(String path) throws PropertyException;

   /**
    * Allows the user to probe the property and determine the completeness of the data present.
    */
   public ConfigurationStatusType getConfigurationStatus();

   /**
    * Captures the property tree value as an XML document.
    */
   public String toXml() throws PropertyException;

   /**
    * Returns a string representation of the leaf-values stored in the underlying PropertyGetter.
    */
   public String toNamedValues() throws PropertyException;

   /**
    * Roughly similar to toNamedValues but uses the PSM to output any eligiable secret properties as encrypted values
    */
   public String toNamedSecretPropValues() throws PropertyException;

   /**
    * Returns secret properties which have been encrypted and then converted to GUID's by this PropertyGetters's guid proxies
    * 
    * @return a Map that has values that are the key-guids/value to an encrypted secret
    */
   public Map getGuidEncryptedValSecretProps();
}

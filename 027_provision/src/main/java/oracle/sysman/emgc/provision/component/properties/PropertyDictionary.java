package oracle.sysman.emgc.provision.component.properties;

import java.util.Map;

import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorID;

/**
 * Provides access to the core configuration-property data structure. The property dictionary (PD) holds a hierarchy of statically bound and dynamic
 * (extensible) property types, all described within the PD's type model (or lexicon). The PD incorporates a lexicon service, allowing the user to
 * create new property types and property sets based on them.
 * 
 * @see ConstraintConfig
 * @see DynamicType
 */
@Deprecated
public interface PropertyDictionary extends Cloneable
{
   /** basic atomic types */
   public static final String STRING = "TYPE_String"; // any sized string

   /**
    * These constants are the bundle keys for the type labels, so each value must match a TYPE_ key
    * in the PropertiesProperties locale bundles.
    */
   public static final String BOOLEAN = "TYPE_Boolean"; // a java boolean

   /**
    * Key for the localized byte type label.
    */
   public static final String BYTE = "TYPE_Byte"; // a byte

   /**
    * Key for the localized short type label.
    */
   public static final String SHORT = "TYPE_Short"; // a short

   /**
    * Key for the localized long type label.
    */
   public static final String LONG = "TYPE_Long"; // a long

   /**
    * Key for the localized integer type label.
    */
   public static final String INTEGER = "TYPE_Integer"; // int or integer

   /**
    * Key for the localized float type label.
    */
   public static final String FLOAT = "TYPE_Float"; // a float

   /**
    * Key for the localized double type label.
    */
   public static final String DOUBLE = "TYPE_Double"; // and the double

   // the Big set
   public static final String BIG_INTEGER = "TYPE_BigInteger";

   /**
    * Key for the localized BigDecimal type label, matching the TYPE_BigDecimal bundle entry.
    */
   public static final String BIG_DECIMAL = "TYPE_BigDecimal";

   // date type
   public static final String DATE = "TYPE_Date";

   /**
    * Creates a new dictionary; whether it shares this one's types is up to the implementation.
    */
   public PropertyDictionary newDictionary();

   /**
    * Builds a dictionary from the given path; throws PropertyException when it cannot be loaded.
    */
   public PropertyDictionary newDictionary(String path) throws PropertyException;

   /**
    * Builds a dictionary from an XML description with the given properties; throws
    * PropertyException when the description cannot be used.
    */
   public PropertyDictionary newDictionary(String xmlDesc, Map props) throws PropertyException;

   /** Generates an XML document that describes this property dictionary. */
   public String toXml() throws PropertyException;

   /**
    * Returns secret properties which have been encrypted and then converted to GUID's by this PD's guid proxies
    * 
    * @return a Map that has values that are the key-guids/value to a clear-text secret
    */
   public Map getGuidClearValueSecretProps();

   // overrides Object.clone
   public Object clone();

   /**
    * Returns the parent PD in a nested PD heirarchy.
    */
   public PropertyDictionary getParent();

   /**
    * Lookup the property type by identifier.
    * 
    * @param typeIdentifier
    *           name of type instantiation to find.
    */
   public PropertyType getType(String typeIdentifier);

   /**
    * Lookup the property type by identifier for the given purpose.
    * 
    * @param typeIdentifier
    *           name of type instantiation to find.
    * @param purpose
    *           the purpose the type is registered under.
    */
   public PropertyType getType(String typeIdentifier, PropertyPurposeType purpose);

   /**
    * Store the specified type in this dictionary with a corresponding recall name.
    */
   public void putType(String typeIdentifier, PropertyType refType) throws PropertyException;

   /**
    * Store the specified type in this dictionary with a corresponding recall name for the given purpose.
    */
   public void putType(String typeIdentifier, PropertyType refType, PropertyPurposeType purpose) throws PropertyException;

   /**
    * Remove the specified type and return it.
    */
   public PropertyType removeType(String typeIdentifier) throws PropertyException;

   /**
    * Remove the specified type for the given purpose and return it.
    */
   public PropertyType removeType(String typeIdentifier, PropertyPurposeType purpose) throws PropertyException;

   /**
    * Declare a dynamic type from meta-data (see ExtensionMetaData and DynamicType) and store it in this dictionary.
    * 
    * @param md
    *           is a standard DTO that comprises the extension-meta data.
    * @param dynType
    *           provides a factory of concrete types that embody the meta-data in a dictionary, in a standard property protocol.
    */
   public void putDynamicType(ExtensionMetadata md, DynamicType dynType) throws PropertyException;

   /**
    * Imports all property types from another property dictionary with an optional prefix to apply.
    * 
    * @param source
    *           the dictionary to import from
    * @param prefix
    *           the name to prefix the imported identifiers
    */
   public void importPropertyTypes(PropertyDictionary source, String prefix) throws PropertyException;

   /**
    * Provides an array of property type names managed locally by this dictionary.
    */
   public String[] getTypeIds();

   /**
    * Provides an array of property type names managed locally by this dictionary for the specified purpose.
    */
   public String[] getTypeIds(PropertyPurposeType purpose);

   // declare pre-built complex data structures onto the same property dictionary
   public PropertyType declareMap(Class keyType, NamedChildType[] listSpec) throws PropertyException;

   /**
    * Declares a type that refers to another type by its identifier; the identifier is not checked
    * here, since the method declares no PropertyException.
    */
   public PropertyType declareReference(String referenceTypeId);

   /**
    * Declares a fixed-size array of the element type, with numElements as its length.
    */
   public PropertyType declareArray(PropertyType arrayElementType, int numElements) throws PropertyException;

   /**
    * Declares a list whose elements use listElementType, held in elementClass.
    */
   public PropertyType declareList(Class elementClass, PropertyType listElementType) throws PropertyException;

   /**
    * Declares an enumerated type whose values are limited to the given symbols.
    */
   public PropertyType declareEnumeration(String[] symbols) throws PropertyException;

   /**
    * Returns a type that is a constrained version of the base type passed in.
    */
   public PropertyType declareConstrainedType(PropertyType baseType, ConstraintConfig[] constraintSpec) throws PropertyException;

   /**
    * Returns a type based on the given type whose values are produced by the given value generator.
    */
   public PropertyType declareValueGeneratorType(PropertyType baseType, ValueGeneratorID valueGeneratorID) throws PropertyException;

   /**
    * Returns a type that declares the initial value for properties that use this type.
    */
   public PropertyType setInitialValue(PropertyType type, Object initialValue) throws PropertyException;

   // Clears the initial value of the specified type
   public PropertyType clearInitialValue(PropertyType type) throws PropertyException;

   /**
    * Creates and returns a new property set backed by this property dictionary.
    */
   public PropertySetter newProperties() throws PropertyException;

   /**
    * Returns the property set identified by the given id, backed by this property dictionary.
    * 
    * @param propertiesId
    *           - The Map identifier which will be used to group a property set.
    */
   public PropertySetter getProperties(String propertiesId) throws PropertyException;

   /**
    * Returns the property set identified by the given id, backed by this property dictionary.
    * 
    * @param propertiesId
    *           - The Map identifier which will be used to group a property set.
    * @param propExp
    *           - additional properties for the lookup.
    */
   public PropertySetter getProperties(String propertiesId, Map propExp) throws PropertyException;

}

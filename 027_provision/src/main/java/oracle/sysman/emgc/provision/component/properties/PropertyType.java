package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.component.spi.ValueGeneratorID;

/**
   This interface provides metadata access for a property as well as means to instantiate the data.
 * @deprecated
*/
@Deprecated 
public interface PropertyType extends Cloneable
{
  // Constants that may be useful for this implementation.
  public static final String INITIAL_VALUE = "InitialValue";
  /**
   * These are attribute names. Per hasAttribute, names may hold only letters, digits, '.' or '_'.
   */
  public static final String CHOICES = "Choices";
  public static final String CLASS = "Class";
  public static final String ARRAY_SIZE = "ArraySize";
  public static final String ABSTRACT_CLASS = "AbstractClass"; 
  /**
   * This is the reserved child name for an indexed element. PropertySetter getters and setters,
   * and hasChild, accept it in place of a named child.
   */
  public static final String INDEXED_CHILD_NAME = "[]";

  /**
   Creates another instance of this type.
   */
  public Object clone();
  /**
   Gets type code of the type described.
   */
  public TypeCode getTypeCode();

  /** 
   Determines if type is simple or not. Structural and Native types always return false, while Primitive types return true.
   */
  public boolean isSimpleType();

  /** 
   Determines if the property type is a reference for children or grandchildren.
   */
  public boolean isReference();

  /**
   Determines if the property type has an attribute of the given name. Note that names must contain only letters that are alphanumeric or '.' or '_'.
   */
  public boolean hasAttribute(String name);

  /**
   Returns an attribute of the given name that was set during the construction phase. Returns null if the attribute does not exist.
   */
  public Object getAttribute(String name) throws PropertyException;

  /** 
   Determines if the property type has an initial value. Note that simple types may not have a value, e.g., local file reference. Also see ValueGeneratorId.
   */
  public boolean hasInitialValue();
  /** 
   Determines if the property type has a value generation id. Reference types may not have a value generation id. Also see hasInitialValue.
   */
  public ValueGeneratorID getValueGeneratorId() throws PropertyException;
  /** 
   The reserved attributes of a type cannot be changed and can be accessed only through the proper access functions and not as attributes.
   @return A list of attribute names that are currently valid and not reserved.
   */
  public String[] getAttributeNames();
  /**
   Returns true if the UI design hint says that the property for this type should be read-only. This does not impact the read-only data api.
   */
  public boolean isUiHintReadOnly();
  /**
   Sets the UI design hint that the property for this type should be made read-only. This does not impact the read-only data api. This call can be made only if the object is in construction mode and should not be used later.
   */
  public void setUiHintReadOnly(boolean hint);
  /**
   Returns true if the UI design hint says that the property for this type should be hidden. Read-only data api does not impact this value.
   */
  public boolean isUiHintHidden();
  /**
   * This is set and read like the UI hints. Types marked secret are the ones
   * PropertySetter.getGuidClearValSecretProps can report.
   */
  public void setSecret(boolean hint);
  public boolean isSecret();
  /**
   Sets the UI design hint that the property for this type should be hidden. Read-only data api does not impact this value. This call can be made only if the object is in construction mode and should not be used later.
   */
  public void setUiHintHidden(boolean hint);
 
  /**
   Returns true if the property type is a user-given name that must be unique.
   */
  public boolean isGuidValue();

  /**
   Determines if the property type is the same or equal as the given object. The object may be a property type or property. The primary use case for this is to match types during xml parsing.
   */
  @Override
  public boolean equals(Object o);

  /**
   Creates a new value for the type. This applies to primitive types only. The primary use case for this are lists.
   @exception PropertyException If the value was already set on this instance. Or if there was some error while getting the value initialized.
   */
  public Object createValue() throws PropertyException;

  /**
   Return a new property for the type.
   */
  public PropertySetter newProperty() throws PropertyException;

  /**
   Converts an xml to a property in the context of said type. The persistent state must be imported. Note that this relies on the type instance <typename> element. 
   @exception PropertyException If there was an error in getting the metadata or an error in creating or importing the property. Also if the property is not valid.
   */
  public PropertySetter propertyFromXml(String xml) throws PropertyException;

  /**
   Validates data. This function will throw a PropertyException, of ERR_FAILED_VALIDATION if the data is not valid.
   @exception PropertyException If the property does not match its type, as per multiple rules defined in the type definition. For example, it could fail a range check on a numeric type.
   */
  public void assertValid(Object value) throws PropertyException;

  // These final few are mostly used for structural type validation. The child names may be arbitrary or the special name specified using INDEXED_CHILD_NAME.

  /**
   Returns the list of immediate children names. For a primitive type, it will return an empty list.
   */
  public String[] getChildrenNames();

  /**
   Returns the number of immediate children. For a primitive type, it will return zero.
   */
  public int getChildTypeCount();

  /**
   Returns the type of the given child.
   */
  public PropertyType getChildType(String name) throws PropertyException;

  /**
   Returns true if the type has the given child. The child name can be the special name specified using INDEXED_CHILD_NAME.
   */
  public boolean hasChild(String name);

  /**
   Query to get the list of constraints that are supported by the implementation of the property type.
   @return The array of supported constraint definitions.
   */
  public ConstraintDefinition[] getSupportedConstraints();

  /**
   Query to get the currently active constraints for the property type.
   @return The array of active constraint configurations.
   */
  public ConstraintConfig[] getActualConstraints();
}

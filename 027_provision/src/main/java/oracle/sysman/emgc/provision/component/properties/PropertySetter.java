package oracle.sysman.emgc.provision.component.properties;

import java.util.Locale;
import java.util.Map;

import oracle.sysman.emgc.provision.URN;

/**
 This interface provides access to set (and merge and also validate) the value for the property. It also inherits the PropertyGetter interface.
 * @deprecated  
 */
@Deprecated
public interface PropertySetter extends PropertyGetter
{
  /**
   Get a child property setter using its name. If the name is '[]' then the child property for the indexed value will be returned.
   @param name name of child property. 
   @return The named child property setter
   @exception PropertyException If a property type for the name could not be found or a property could not be found or a property value has not been initialized.
   */
  public PropertySetter getPropertySetter(String name) throws PropertyException;

  /**
   Set the property data from a string. The string should be in the parsable form for the data type as returned by PropertyType.getString(). This function will only work on properties that have only one data value, possibly complex, i.e., this can be called for a Property of type Numeric Range if it is created by the owner by Property_util.create(). 
   @param value Value to set. 
   @exception PropertyException Thrown if a value already exists, or if the property is a list or if value is not valid.
   */
  public void setFromString(String value) throws PropertyException;
  /**
   Set a child property value to for a child property data from a string value. The string should be in the parsable form for the data type as returned by PropertyType.getString().  If the name is '[]' then the child property for the indexed value will be returned.
   @param name Property name.
   @param value Value to set. 
   @exception PropertyException Thrown if a property type for the name could not be found or a property could not be found or a property is not in right state to set the value (e.g. could be list with value already set) or the value is not acceptable.
   @exception IllegalArgumentException If the name is null.
   */
  public void setFromString(String name, String value) throws PropertyException;
  /**
   set the property data. Note that PropertyType.createValue allow the object to be created in specific ways without calling this class. This function is mostly useful for types that are primitive like numbers.
   @param value Value to set. 
   @exception PropertyException Thrown if a value already exists, or if the property is a list or if value is not valid.
   */
  public void set(Object value) throws PropertyException;
  /**
   Set a child property value for the data. Note that PropertyType.createValue allow the object to be created in specific ways without calling this class. This function is mostly useful for types that are primitive like numbers. If the name is '[]' then the child property for the indexed  value will be returned.
   @param name Property name.
   @param value Value to set. 
   @exception PropertyException Thrown if a property type for the name could not be found or a property could not be found or a property is not in right state to set the value (e.g. could be list with value already set) or the value is not acceptable.
   @exception IllegalArgumentException If the name is null.
   */
  public void set(String name, Object value) throws PropertyException;
  /**
   Copies values from the input object property into this property object. The property objects must be of same type. Property must not already be initialized. The entire tree is copied.
   @param p2 The input property to copy from
   @exception PropertyException If this object already has a value or if the type of p2 is incompatible or if p2 is in a state that prevents reading.
  */
  public void importPropertyValues(PropertySetter p2) throws PropertyException;
  /**
   Generate a unique value for this property using the value generator called with the given identifier. 
   @param valueGeneratorId value generator that will be used to generate the value.
   @exception PropertyException If the operation is not supported or value is already initialized or the property object is not in right state to get the value. 
   @exception UnsupportedOperationException Thrown if the value generation is not supported.
   */
  public void generateValue(URN valueGeneratorId) throws PropertyException;
  /**
   Generate a unique value for this property using the value generator called with the given identifier. 
   @param valueGeneratorId value generator that will be used to generate the value.
   @param lockSubtree name of subtree that will be locked.
   @exception PropertyException If the operation is not supported or value is already initialized or the property object is not in right state to get the value. 
   @exception UnsupportedOperationException Thrown if the value generation is not supported.
   */
  public void generateValue(String lockSubtree, URN valueGeneratorId) throws PropertyException;  
  /**
   Extends the list property by a single empty child. This function will only work on lists and also on properties that have only one data value, possibly complex, i.e., this can be called for a Property of type Numeric Range if it is created by the owner by Property_util.create(). For example, if a list can normally hold two values but in this state can hold three values. It can be one time operation on some UIs, e.g., clicking button 'Add Another Command ...'. This must be called on lists that can be extended. Note that this will presumably create an empty child.
   @exception PropertyException If the value is already set, or the property is not a list or if it cannot be extended.
   */
  public void extendList() throws PropertyException;

  /**
   Extends a list property by a single empty child. This can be a one time operation, e.g., clicking button 'Add Another Command ...'. Calling this will extend an existing array of maximum size with just one extra value, potentially breaking a previously matching set operation. We will only support append i.e. the empty value is added at the end.   If the name is '[]' then the child property for the indexed value will be set.This is useful to add childs to an arbitrarily depth list property when the leaf list is indicated by its name.
   @param name Property name.
   @exception PropertyException If the property name cannot be found, or if the property is not a list or if the property cannot be extended.
   @exception IllegalArgumentException If the name is null.
   */
  public void extendList(String name) throws PropertyException;

  /**
   Adds an element to the list.
   @param name Property name of the list element.
   @param element Element to add.
   @exception PropertyException Thrown if the name could not be found or the property is not a list property or if the element type does not match or if the element is already present. It also fails if the property was not instantiated as a list.
   @exception IllegalArgumentException If the name is null.
   */
  public void addElement(String name, Object element) throws PropertyException;

  /**
   Removes the first instance of the element from the list (if present). Only the first entry is removed. Returns null if the item was not removed. Throws an exception only if another problem prevented the operation.
   @param name Property name of the list.
   @return The removed element
   @exception PropertyException Thrown if the name could not be found or the property is not a list property or if the element type does not match.
   @exception IllegalArgumentException If the name is null.
   */
  public Object removeElement(String name) throws PropertyException;

  /**
   Validates the data for correct type.  Any errors are added to the specified map from property names to errors.  This function is intended for non-primitive types.
   @param locale Locale of the client.
   @param errors Place where errors are inserted. They may include errors specific to this type and also constraints.
   @exception NullPointerException If any parameter is null or if any of the keys are null.
   */
  public void validateData(Locale locale, Map errors);

  /**
   Validates the data for correct type.  This function will throw a PropertyException, of ERR_FAILED_VALIDATION if the data is not valid.
   @exception PropertyException If the property does not match its type, as per multiple rules defined in the type definition. For example, it could fail a range check on a numeric type. Also if the property is not set and it is required.
   */
  public void assertValidData() throws PropertyException;

  /**
   Get all the properties which are secret and GUID attributes.
   @return the property names to constraint values secret map.
   */
  public Map getGuidClearValSecretProps();

  /**
   Returns true if we need to save this object since either we have an updated value or someone initialized something along the tree below this node.
   @return true if the object needs to be updated.
   */
  public boolean isDirty();

}

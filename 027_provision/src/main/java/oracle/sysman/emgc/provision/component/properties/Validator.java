package oracle.sysman.emgc.provision.component.properties;

import java.util.Map;

/**
   This interface provides a contract for implementing just some specific functions for Constraints, such as Range and Pattern.
 * @deprecated
*/
@Deprecated 
public interface Validator
{
  /**
   Initializes the validation plugin.
   @param validationInfo Map of information to that govern this plugin instance.
   @exception IllegalArgumentException If any of the inputs are illegal for the plugin. For example, missing some needed data in validationInfo. 
   */
  public void initialize(Map validationInfo);

  /**
   Validates data.
   @param value Data to validate.
   @exception PropertyException If the property does not match its type, as per multiple rules defined in the type definition. For example, it could fail a range check on a numeric type.
   */
  public void assertValid(Object value) throws PropertyException;
}

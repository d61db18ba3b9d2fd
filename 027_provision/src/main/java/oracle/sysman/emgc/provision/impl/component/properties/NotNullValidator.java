package oracle.sysman.emgc.provision.impl.component.properties;

import oracle.sysman.emgc.provision.component.properties.PropertyException;

/**
 * Not null value validator.
 *
 */
@Deprecated
public class NotNullValidator extends BasicValidator
{

  /**
   * Fully qualified name of this class
   */
  public static final String CLASSNAME = "oracle.sysman.emgc.provision.impl.component.properties.NotNullValidator";

  /**
   * Default Constructor.  Nothing.
   */
  public NotNullValidator()
  {
  }

  /**
   * Copy Constructor.  Performs a shallow copy of the other instance.
   *
   * @param other another valiator instance to copy from.
   */
  public NotNullValidator(NotNullValidator other)
  {
    super(other);
  }

  /**
   * This method is implemented to validate the input value. If the value is valid, nothing will happen. Otherwise,
   * an exception will be thrown.
   *
   * @param value the property value to be checked.
   * @throws PropertyException
   *                             If the value is not valid.
   */
  public void assertValid(Object value) throws PropertyException
  {
    if (_config == null)
    { return; }
    // Only the presence of the key matters and its mapped value is ignored, so even a null entry
    // enables the check.
    if (_config.containsKey(NOT_NULL_VALUE.getKey().toString()))
    {
      if (value == null)
      { throw new PropertyException(PropImplRsrc.ERR_EMPTY_VALUE); }
    }
  }
}

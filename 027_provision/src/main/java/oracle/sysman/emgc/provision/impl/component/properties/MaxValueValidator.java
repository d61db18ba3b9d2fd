package oracle.sysman.emgc.provision.impl.component.properties;

import oracle.sysman.emgc.provision.component.properties.PropertyException;

/**
 * Max value validator.
 *
 */
@Deprecated
public class MaxValueValidator extends BasicValidator
{

  /**
   * Fully qualified name of this class
   */
  public static final String CLASSNAME = "oracle.sysman.emgc.provision.impl.component.properties.MaxValueValidator";

  /**
   * Default Constructor.  Nothing.
   */
  public MaxValueValidator()
  {
  }

  /**
   * Copy Constructor.  Performs a shallow copy of the other instance.
   *
   * @param other another valiator instance to copy from.
   */
  public MaxValueValidator(MaxValueValidator other)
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
    if ((_config == null) || (value == null))
    { return; }
    // Null values and missing limits pass, and checking null belongs to NotNullValidator.
    Object maxValue = _config.get(MAX_VALUE.getKey().toString());
    if (maxValue != null)
    {
      if (!(maxValue instanceof Comparable))
      { throw new PropertyException(PropImplRsrc.ERR_INVALID_NO_FORMAT, new Object[] {maxValue.toString()}); }
      if (!(value instanceof Comparable))
      { throw new PropertyException(PropImplRsrc.ERR_INVALID_NO_FORMAT, new Object[] {value.toString()}); }
      // The check fails when max is below value, so a value equal to the max passes. Both must be
      // mutually comparable, or compareTo throws ClassCastException.
      int result = ((Comparable) maxValue).compareTo(value);
      if (result < 0)
      { throw new PropertyException(PropImplRsrc.ERR_MAX_VALUE, new Object[] {maxValue, value}); }
    }
  }
}

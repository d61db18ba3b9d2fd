package oracle.sysman.emgc.provision.impl.component.properties;

import oracle.sysman.emgc.provision.component.properties.PropertyException;

/**
 * Min value validator.
 *
 */
@Deprecated
public class MinValueValidator extends BasicValidator
{

  /**
   * Fully qualified name of this class
   */
  public static final String CLASSNAME = "oracle.sysman.emgc.provision.impl.component.properties.MinValueValidator";

  /**
   * Default Constructor.  Nothing.
   */
  public MinValueValidator()
  {
  }

  /**
   * Copy Constructor.  Performs a shallow copy of the other instance.
   *
   * @param other another valiator instance to copy from.
   */
  public MinValueValidator(MinValueValidator other)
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
    Object minValue = _config.get(MIN_VALUE.getKey().toString());
    if (minValue != null)
    {
      if (!(minValue instanceof Comparable))
      { throw new PropertyException(PropImplRsrc.ERR_INVALID_NO_FORMAT, new Object[] {minValue.toString()}); }
      if (!(value instanceof Comparable))
      { throw new PropertyException(PropImplRsrc.ERR_INVALID_NO_FORMAT, new Object[] {value.toString()}); }
      // The check fails when min is above value, so a value equal to the min passes. The types
      // must be mutually comparable.
      int result = ((Comparable) minValue).compareTo(value);
      if (result > 0)
      { throw new PropertyException(PropImplRsrc.ERR_MIN_VALUE, new Object[] {minValue, value}); }
    }
  }
}

package oracle.sysman.emgc.provision.impl.component.properties;

import oracle.sysman.emgc.provision.component.properties.PropertyException;

/**
 * Min length validator.
 *
 */
@Deprecated
public class MinLengthValidator extends BasicValidator
{

  /**
   * Fully qualified name of this class
   */
  public static final String CLASSNAME = "oracle.sysman.emgc.provision.impl.component.properties.MinLengthValidator";

  /**
   * Default Constructor.  Nothing.
   */
  public MinLengthValidator()
  {
  }

  /**
   * Copy Constructor.  Performs a shallow copy of the other instance.
   *
   * @param other another valiator instance to copy from.
   */
  public MinLengthValidator(MinValueValidator other)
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
    // The limit is looked up under the MIN_LENGTH key's string form, and non-numeric limits are
    // rejected.
    final Object minLength = _config.get(MIN_LENGTH.getKey().toString());
    if (minLength != null)
    {
      if (!(minLength instanceof Number))
      { throw new PropertyException(PropImplRsrc.ERR_INVALID_NO_FORMAT, new Object[] {minLength.toString()}); }
      // For example, a minimum of 3 rejects "ab" (length 2) and accepts "abc". The value is cast
      // to String.
      if ((value == null) || (((Number) minLength).doubleValue() > ((String) value).length()))
      { throw new PropertyException(PropImplRsrc.ERR_MIN_LEN, new Object[] {minLength, new Integer(((String) value).length()), value}); }
    }
  }
}

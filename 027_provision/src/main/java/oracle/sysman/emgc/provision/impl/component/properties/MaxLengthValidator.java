package oracle.sysman.emgc.provision.impl.component.properties;

import oracle.sysman.emgc.provision.component.properties.PropertyException;

/**
 * Max length validator.
 *
 */
@Deprecated
public class MaxLengthValidator extends BasicValidator
{

  /**
   * Fully qualified name of this class
   */
  public static final String CLASSNAME = "oracle.sysman.emgc.provision.impl.component.properties.MaxLengthValidator";

  /**
   * Default Constructor.  Nothing.
   */
  public MaxLengthValidator()
  {
  }

  /**
   * Copy Constructor.  Performs a shallow copy of the other instance.
   *
   * @param other another valiator instance to copy from.
   */
  public MaxLengthValidator(MaxLengthValidator other)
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
    // The limit is looked up under the MAX_LENGTH key's string form. For example, a limit of 5
    // rejects "abcdef" (length 6) and accepts "abcde".
    final Object maxLength = _config.get(MAX_LENGTH.getKey().toString());
    if (maxLength != null)
    {
      if (!(maxLength instanceof Number))
      { throw new PropertyException(PropImplRsrc.ERR_INVALID_NO_FORMAT, new Object[] {maxLength.toString()}); }
      // The value is cast to String, so only string properties can carry this constraint.
      if (((Number) maxLength).doubleValue() < ((String) value).length())
      { throw new PropertyException(PropImplRsrc.ERR_MAX_LEN, new Object[] {maxLength, new Integer(((String) value).length()), value}); }
    }
  }
}

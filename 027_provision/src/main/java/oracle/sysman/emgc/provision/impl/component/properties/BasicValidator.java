package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.Map;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.emgc.provision.component.properties.Validator;

/**
 * Base class for validators plugged into the property manager.
 *
 */
@Deprecated
public abstract class BasicValidator implements Validator
{

  /**Fully qualified name of this class
   */
  public static final String CLASSNAME = "oracle.sysman.emgc.provision.impl.component.properties.BasicValidator";

  /**
   * Each constraint is uniquely identified by a certain type.
   */
  public static class ConstraintType extends Enumerated
  {
    /**
     * Codes must be unique across constraint types. They need not be contiguous, since
     * VALUE_PATTERN uses 15.
     */
    ConstraintType(int code, ResourceKey key)
    {
      super(code, key);
    }
  }

  public static final ConstraintType NOT_NULL_VALUE = new ConstraintType(0, PropImplRsrc.LBL_NOT_NULL_VALUE);
  public static final ConstraintType MIN_VALUE = new ConstraintType(1, PropImplRsrc.LBL_MIN_VALUE);
  public static final ConstraintType MAX_VALUE = new ConstraintType(2, PropImplRsrc.LBL_MAX_VALUE);
  public static final ConstraintType MIN_LENGTH = new ConstraintType(3, PropImplRsrc.LBL_MIN_LEN);
  public static final ConstraintType MAX_LENGTH = new ConstraintType(4, PropImplRsrc.LBL_MAX_LEN);
  public static final ConstraintType VALUE_PATTERN = new ConstraintType(15, PropImplRsrc.LBL_VALUE_PETTERN);

  /**
   * This is the shared array returned by getAllConstraintTypes, so changing an element changes it
   * for every caller.
   */
  public static final ConstraintType[] ALL = new ConstraintType[] {NOT_NULL_VALUE, MIN_VALUE, MAX_VALUE, MIN_LENGTH, MAX_LENGTH, VALUE_PATTERN};

  /**
   * Configuration property list for this validator.
   */
  protected Map _config = null;

  /**
   * Default Constructor.  Nothing.
   */
  public BasicValidator()
  {
  }

  /**
   * Copy Constructor.  Performs a shallow copy of the other instance.
   *
   * @param other another valiator instance to copy from.
   */
  public BasicValidator(BasicValidator other)
  {
    // The config map is shared by reference and not copied, so changes through either validator
    // are seen by both.
    _config = other._config;
  }

  /**
   * @return all the constraint types known to the basic validators.
   */
  public ConstraintType[] getAllConstraintTypes()
  {
    return ALL;
  }

  /**
   * Initialize this validator with its configuration properties.
   */
  public void initialize(Map config)
  {
    // A null config turns every basic validator into a no-op, since each assertValid returns early
    // when _config is null.
    _config = config;
  }
}

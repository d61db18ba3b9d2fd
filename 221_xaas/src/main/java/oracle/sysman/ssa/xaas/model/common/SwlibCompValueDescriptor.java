package oracle.sysman.ssa.xaas.model.common;

import java.io.Serializable;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.util.SwlibCompUtil;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueValidator;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * SwlibCompValueDescriptor extends <code>ValueDescriptor</code> with <code>String</code> generic type
 * The value of descriptor should be the URN of a software library component.
 * <br>Refer to documentation {@link ValueDescriptor}
 */
public class SwlibCompValueDescriptor extends ValueDescriptor<String> implements Cloneable
{
  /**
   * Constructor for one selector value descriptor.
   *
   * @param purposeId String which would be used for storing this value.
   * @param name Display name for the value.
   * @param desc Description for the value.
   * @param defaultVal default string value.
   * @param selValues Entries for screening on menu list of choices.
   * @param selector Specify a selector for the descriptor for special display
   * @param required Indicate whether it's required value or not.
   * @param secret Sensitive data flag
   * @param valueValidator Value to verify Runtime value itself vs. the rules provided by the component.
   * @param limits [minNum, maxNum] The minimum and maximum number of values to be provided by this descriptor.
   */
  public SwlibCompValueDescriptor(
    final Serializable purposeId,
    final LocalizableString name,
    final LocalizableString desc,
    final String defaultVal,
    final Set<SelectableValue<String>> selValues,
    final Selector selector,
    final boolean required,
    final boolean secret,
    final ValueValidator valueValidator,
    final int... limits)
  {
    super(purposeId, name, desc, defaultVal, selValues, selector, required, secret, valueValidator, limits);
  }

  /**
   * Constructor which would allow to pass rendered and disabled states.
   *
   * @param purposeId String which would be used for storing this value.
   * @param name Display name for the value.
   * @param desc Description for the value.
   * @param defaultVal Default string value.
   * @param selValues Entries for screening on menu list of choices.
   * @param selector Specify a selector for the descriptor for special display
   * @param required Indicate whether it's required value or not.
   * @param secret Sensitive data flag
   * @param valueValidator Value to verify Runtime value itself vs. the rules provided by the component.
   * @param rendered Whether to render this value in the view
   * @param disabled Whether to disable this value in the view
   * @param limits [minNum, maxNum] The minimum and maximum number of values to be provided by this descriptor.
   */
  public SwlibCompValueDescriptor(
    final Serializable purposeId,
    final LocalizableString name,
    final LocalizableString desc,
    final String defaultVal,
    final Set<SelectableValue<String>> selValues,
    final Selector selector,
    final boolean required,
    final boolean secret,
    final ValueValidator valueValidator,
    final boolean rendered,
    final boolean disabled,
    final int... limits)
  {
    super(
        purposeId,
        name,
        desc,
        defaultVal,
        selValues,
        selector,
        required,
        secret,
        valueValidator,
        rendered,
        disabled,
        limits);
  }

  /**
   * Create deep copy to the given value descriptor.
   *
   * @param descriptor The value descriptor to make a copy.
   */
  protected SwlibCompValueDescriptor(SwlibCompValueDescriptor descriptor)
  {
    // The superclass copy may leave the selector shared, so it is replaced by a clone below.
    super(descriptor);

    //Make copy for selector if selector exists
    if (selector != null && selector instanceof SwlibCompValueSelector) {
      SwlibCompValueSelector mySelector = (SwlibCompValueSelector) selector;
      // If cloning fails the copy keeps the shared selector and no error is raised.
      try {
        SwlibCompValueSelector cloneSelector = (SwlibCompValueSelector) mySelector.clone();
        setSelector(cloneSelector);
      }
      catch (Exception exp) {

      }
    }
  }

  /**
   * Retrieve the value as name to which it references.
   * @param compUrn Swlib component URN
   * @return The value of SwlibComp for display purpose
   */
  @Override
  public String getValueAsString(String compUrn)
  {
    // Starts blank so an unknown URN or a failed lookup shows an empty string, unlike
    // GUIDValueDescriptor, which falls back to the raw value.
    String value = "";
    try {
      // Uses the security context connection, not the execution context one that
      // GUIDValueDescriptor uses.
      value = SwlibCompUtil.getComponentSummary(EMSecurityContext.getConnection(), compUrn).getDisplayName();
    }
    catch (Exception exp) {
      // Blank is returned when the component is not available
    }
    return value;
  }

  /**
   * Make a deep copy of this value descriptor 
   * @throws CloneNotSupportedException if this object's class does not
   * implement the <code>Cloneable</code> interface
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Goes through the copy constructor so the selector is cloned as well.
    return new SwlibCompValueDescriptor(this);
  }

}

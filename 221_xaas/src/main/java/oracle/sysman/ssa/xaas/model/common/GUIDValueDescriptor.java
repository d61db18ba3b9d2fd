package oracle.sysman.ssa.xaas.model.common;

import java.io.Serializable;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueValidator;
import oracle.sysman.emSDK.app.EMExecutionContext;

/**
 * GUIDValueDescriptor extends <code>ValueDescriptor</code> with <code>String</code> generic type
 * The value of descriptor should be the guid of <code>ManageableEntity</code> EM Object.
 */
public class GUIDValueDescriptor extends ValueDescriptor<String> implements Cloneable
{
  /**
   * Constructor for one selector value descriptor.
   * 
   * @param purposeId String which would be used for storing this value.
   * @param name Display name for the value.
   * @param desc Description for the value.
   * @param defaultVal Default string value.
   * @param selValues Entries for screening on menu list of choices.
   * @param selector Specify a selector for the descriptor for special display.
   * @param required Indicate whether it's required for a value or not.
   * @param secret Sensitive data flag.
   * @param valueValidator Value to verify the value against the rules provided by the component.
   * @param limits [minNum, maxNum] The minimum and maximum number of values to be provided by this descriptor.
   */
  public GUIDValueDescriptor(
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
   * @param selector Specify a selector for the descriptor for special display.
   * @param required Indicate whether it's required for a value or not.
   * @param secret Sensitive data flag.
   * @param valueValidator Value to verify the value against the rules provided by the component.
   * @param rendered Whether to render this value in the view
   * @param disabled Whether to disable this value in the view
   * @param limits [minNum, maxNum] The minimum and maximum number of values to be provided by this descriptor.
   */
  public GUIDValueDescriptor(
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
   * @param descriptor the value descriptor to make a copy.
   */
  protected GUIDValueDescriptor(GUIDValueDescriptor descriptor)
  {
    // The superclass copy may leave the selector shared with the source, so it is replaced by a
    // clone below.
    super(descriptor);

    //Make copy for selector if selector exists
    if (selector != null && selector instanceof GUIDValueSelector) {
      GUIDValueSelector mySelector = (GUIDValueSelector) selector;
      // If cloning fails the copy keeps the shared selector and no error is raised.
      try {
        GUIDValueSelector cloneSelector = (GUIDValueSelector) mySelector.clone();
        setSelector(cloneSelector);
      }
      catch (Exception exp) {

      }
    }
  }

  /**
   * Get the corresponding ManageableEntity name. 
   * If unable to retrieve value, then return the guid as value itself.
   * @param value GUID to retrieve the ManageableEntity.
   * @return The name of ManageableEntity for this target GUID.
   */
  @Override
  public String getValueAsString(String value)
  {
    try {
      return ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), value)
          .getName();
    }
    catch (Exception exp) {
      // Returning value will suffice
      return value;
    }
  }


  /**
   * Make a deep copy of this value descriptor 
   * @throws CloneNotSupportedException if this object's class does not
   *             implement the <code>Cloneable</code> interface
   */
  @Override
  public Object clone() throws CloneNotSupportedException
  {
    // Goes through the copy constructor instead of Object.clone so the selector is cloned as well.
    return new GUIDValueDescriptor(this);
  }
}

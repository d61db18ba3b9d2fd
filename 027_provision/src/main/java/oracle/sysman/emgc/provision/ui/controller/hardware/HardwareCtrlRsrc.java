/*
 * Defines the resource keys for hardware controller messages. Each one is a HardwareCtrlRsrc
 * wrapping an ERR_ key string, and all of them are tied to one MessageLocalizer created from the
 * HardwareCtrlProperties bundle. Code in this package uses the ResourceKey constants, and
 * getMessageLocalizer hands every key that same localizer, so its text is read from that bundle.
 */
package oracle.sysman.emgc.provision.ui.controller.hardware;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Resource keys for the hardware controller message resource bundle.
 *
 */
public class HardwareCtrlRsrc
  extends ResourceKey
{
  /**
   * The bundle name passed to the localizer, together with the bundle class's own class loader.
   */
  private static final String          RSRC_BUNDLE =
    HardwareCtrlProperties.class.getName();
  static final         MessageLocalizer     LOCALIZER =
    MessageLocalizer.createMessageLocalizer(
                        RSRC_BUNDLE,
                        HardwareCtrlProperties.class.getClassLoader()
                        );

  /**
   * Every key string is built from this prefix. For example, ERR_PREFIX + "NoSelection" yields
   * "ERR_NoSelection", the key of the "No selection in the table." entry in
   * HardwareCtrlProperties.
   */
  private static final String ERR_PREFIX = "ERR_";
  static final String ERR_UNKNOWN_FILTER_CHOICE_KEY               = ERR_PREFIX + "UnknownFilterChoice";
  static final String ERR_NULL_HARDWARE_MANAGER_KEY                 = ERR_PREFIX + "NullHardwareManager";
  static final String ERR_NULL_ASSIGNMENT_MANAGER_KEY                 = ERR_PREFIX + "NullAssignmentManager";
  static final String ERR_HARDWARE_EXCEPTION_KEY               = ERR_PREFIX + "HardwareException";
  static final String ERR_ASSIGNMENT_EXCEPTION_KEY               = ERR_PREFIX + "AssignmentException";
  static final String ERR_NULL_COMPONENT_MANAGER_KEY            = ERR_PREFIX + "NullComponentManager";
  static final String ERR_COMPONENT_EXCEPTION_KEY                    = ERR_PREFIX + "ComponentException";
  static final String ERR_NUMBER_FORMAT_EXCEPTION_KEY                     = ERR_PREFIX + "NumberFormatException";
  static final String ERR_NULL_SELECTION_ITEM_KEY                     = ERR_PREFIX + "NoSelection";

  /**
   * A new key needs both a string constant here and a matching row in HardwareCtrlProperties.
   */
  static final ResourceKey ERR_UNKNOWN_FILTER_CHOICE =
    new HardwareCtrlRsrc(ERR_UNKNOWN_FILTER_CHOICE_KEY);

  static final ResourceKey ERR_NULL_HARDWARE_MANAGER =
    new HardwareCtrlRsrc(ERR_NULL_HARDWARE_MANAGER_KEY);

  static final ResourceKey ERR_HARDWARE_EXCEPTION =
    new HardwareCtrlRsrc(ERR_HARDWARE_EXCEPTION_KEY);

  static final ResourceKey ERR_ASSIGNMENT_EXCEPTION =
    new HardwareCtrlRsrc(ERR_ASSIGNMENT_EXCEPTION_KEY);

  static final ResourceKey ERR_NULL_COMPONENT_MANAGER =
    new HardwareCtrlRsrc(ERR_NULL_COMPONENT_MANAGER_KEY);

  static final ResourceKey ERR_NULL_ASSIGNMENT_MANAGER =
      new HardwareCtrlRsrc(ERR_NULL_ASSIGNMENT_MANAGER_KEY);

  static final ResourceKey ERR_COMPONENT_EXCEPTION =
    new HardwareCtrlRsrc(ERR_COMPONENT_EXCEPTION_KEY);
  
  static final ResourceKey ERR_NUMBER_FORMAT_EXCEPTION =
      new HardwareCtrlRsrc(ERR_NUMBER_FORMAT_EXCEPTION_KEY);

  static final ResourceKey ERR_NULL_SELECTION_ITEM =
      new HardwareCtrlRsrc(ERR_NULL_SELECTION_ITEM_KEY);
  
  /**
   * The constructor is private, so the constants declared in this class are the only instances.
   */
  private HardwareCtrlRsrc(String key)
  {
    super(key);
  }

  protected final MessageLocalizer getMessageLocalizer()
  {
    return ( LOCALIZER );
  }
}

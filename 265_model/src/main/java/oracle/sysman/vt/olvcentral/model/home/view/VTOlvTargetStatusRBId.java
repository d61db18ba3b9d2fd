/*
 * Holds the name of the bundle with the status display text and the keys looked up in it.
 * VTOlvTargetStatus passes one key and RESOURCE_BUNDLE_NAME to each of its constants.
 */
package oracle.sysman.vt.olvcentral.model.home.view;

/**
 * Only constants. Each key's text equals its field name, so renaming a field alone keeps lookups
 * working, but changing a literal needs the same change to the matching entry in the bundle.
 */
public class VTOlvTargetStatusRBId
{
  /** The name of the resource bundle containing the status messages. */
  public static final String RESOURCE_BUNDLE_NAME        = "oracle.sysman.vt.olvcentral.model.VtOlvcentralModelMsg";

  /** The resource bundle ids for status. */
  public static final String STATUS_RUNNING              = "STATUS_RUNNING"; //$NON-NLS-1$

  /**
   * The trailing marker tells string-externalization checks that the literal is a lookup key, not
   * text to translate.
   */
  public static final String STATUS_PAUSED               = "STATUS_PAUSED"; //$NON-NLS-1$

  public static final String STATUS_SUSPENDED            = "STATUS_SUSPENDED"; //$NON-NLS-1$

  /**
   * This is the key for the constant whose status name is "Stopped"; the key and the status text
   * do not share a word.
   */
  public static final String STATUS_HALTED               = "STATUS_HALTED"; //$NON-NLS-1$

  public static final String STATUS_ERROR                = "STATUS_ERROR"; //$NON-NLS-1$

  public static final String STATUS_UNKNOWN              = "STATUS_UNKNOWN"; //$NON-NLS-1$

  public static final String STATUS_STARTING             = "STATUS_STARTING"; //$NON-NLS-1$

  public static final String STATUS_PAUSING              = "STATUS_PAUSING"; //$NON-NLS-1$

  public static final String STATUS_UNPAUSING            = "STATUS_UNPAUSING"; //$NON-NLS-1$

  public static final String STATUS_SUSPENDING           = "STATUS_SUSPENDING"; //$NON-NLS-1$

  public static final String STATUS_RESUMING             = "STATUS_RESUMING"; //$NON-NLS-1$

  public static final String STATUS_STOPPING             = "STATUS_STOPPING"; //$NON-NLS-1$

  public static final String STATUS_REBOOTING            = "STATUS_REBOOTING"; //$NON-NLS-1$

  public static final String STATUS_DELETING             = "STATUS_DELETING"; //$NON-NLS-1$

  public static final String STATUS_CREATING             = "STATUS_CREATING"; //$NON-NLS-1$

  public static final String STATUS_DISCOVERING          = "STATUS_DISCOVERING"; //$NON-NLS-1$

  public static final String STATUS_CLONING              = "STATUS_CLONING"; //$NON-NLS-1$

  public static final String STATUS_MIGRATING            = "STATUS_MIGRATING"; //$NON-NLS-1$

  public static final String STATUS_EDITING              = "STATUS_EDITING"; //$NON-NLS-1$

  public static final String STATUS_OPERATION_ERROR      = "STATUS_OPERATION_ERROR"; //$NON-NLS-1$

  public static final String STATUS_SAVING               = "STATUS_SAVING"; //$NON-NLS-1$

  
  // EM status strings
  public static final String STATUS_DOWN                 = "STATUS_DOWN"; //$NON-NLS-1$

  /**
   * The summary codes themselves are the digits "0" to "6", so these keys are the only readable
   * names for them.
   */
  public static final String STATUS_UP                   = "STATUS_UP"; //$NON-NLS-1$

  public static final String STATUS_METRIC_ERROR         = "STATUS_METRIC_ERROR"; //$NON-NLS-1$

  public static final String STATUS_AGENT_DOWN           = "STATUS_AGENT_DOWN"; //$NON-NLS-1$

  public static final String STATUS_UNREACHABLE          = "STATUS_UNREACHABLE"; //$NON-NLS-1$

  public static final String STATUS_BLACKOUT             = "STATUS_BLACKOUT"; //$NON-NLS-1$

  /**
   * This is also the key shown for any input VTOlvTargetStatus.getTargetStatus cannot match, null
   * included, because that method falls back to the pending constant.
   */
  public static final String STATUS_PENDING              = "STATUS_PENDING"; //$NON-NLS-1$

  public static final String STATUS_REGISTERING          = "STATUS_REGISTERING"; //$NON-NLS-1$

  /**
   * A new status needs a key here, a matching entry in the bundle, and both a constant and a
   * statusMap entry in VTOlvTargetStatus.
   */
  public static final String STATUS_DEREGISTERING        = "STATUS_DEREGISTERING"; //$NON-NLS-1$

}

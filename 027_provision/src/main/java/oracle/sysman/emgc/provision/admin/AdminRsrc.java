package oracle.sysman.emgc.provision.admin;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Resource key constants for the provisioning administration package.
 */
public class AdminRsrc extends ResourceKey
{

  /** The class used internally by this package to get
   *  resource bundles appropriate for the locale.
   */
  private static final Class RSRC_BNDL_CLASS = AdminProperties.class;

  /** The default resource bundle for this package.
   */
  private static final String RSRC_BUNDLE = RSRC_BNDL_CLASS.getName();

  /** Localizer
   */
  protected static final MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(RSRC_BUNDLE, RSRC_BNDL_CLASS.getClassLoader());

      /** prefix for staging states */
  private static final String STAGE_PREFIX = "STAGE_";
  /**
   * Prefix for error message keys, kept apart from the STAGE_ keys.
   */
  private static final String ERR_PREFIX = "ERR_";

  /**
   * Each key string must appear in every AdminProperties bundle, or lookup fails for that locale.
   */
  static final String STAGE_NOT_STAGED_KEY = STAGE_PREFIX + "NotStaged" ;
  static final String STAGE_STAGING_KEY = STAGE_PREFIX + "Staging";
  static final String STAGE_STAGED_KEY = STAGE_PREFIX + "Staged";
  static final String STAGE_ERROR_KEY = STAGE_PREFIX + "Error";
  static final String ERR_INVALID_IP_ADDRESS_KEY = ERR_PREFIX + "InvalidIPAddress";

  /**
   * Names are kept as spelled because other code refers to them, and each one resolves through
   * LOCALIZER.
   */
  static final ResourceKey STATGE_NOT_STAGED = new AdminRsrc(STAGE_NOT_STAGED_KEY);
  static final ResourceKey STATGE_STAGING = new AdminRsrc(STAGE_STAGING_KEY);
  static final ResourceKey STATGE_STAGED = new AdminRsrc(STAGE_STAGED_KEY);
  static final ResourceKey STATGE_ERROR = new AdminRsrc(STAGE_ERROR_KEY);
  static final ResourceKey ERR_INVALID_IP_ADDRESS = new AdminRsrc(ERR_INVALID_IP_ADDRESS_KEY);

  /** Constructor
   *  @param key The resource bundle key.
   */
  private AdminRsrc(String key)
  {
    // Private constructor, so the only keys are the constants declared in this class.
    super(key);
  }

  /** Returns the default message localizer associated with this class of resources.
   *  @return The default message localizer associated with this class of resources.
   */
  @Override
  protected final MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }

}

/*
 * Ties this package's resource keys to the UIUtilProperties bundle: each key built here resolves
 * its text through the shared LOCALIZER, which getMessageLocalizer hands to ResourceKey.
 */
package oracle.sysman.emgc.provision.ui.util;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Resource keys for the UI utility classes
 */
public class UIUtilRsrc extends ResourceKey
{
  private static final Class THIS_CLASS = UIUtilRsrc.class;
  private static final String RSRC_BUNDLE = UIUtilProperties.class.getName();
  /**
   * Created once at class initialization, from the bundle's class name and this class's class
   * loader.
   */
  protected static final MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(RSRC_BUNDLE,THIS_CLASS.getClassLoader());

  private static final String LBL_PREFIX = "LBL_";

  /**
   * Key text is "LBL_Any", matching the only entry in UIUtilProperties.
   */
  static final String LBL_ANY_OPTION_KEY = LBL_PREFIX + "Any";
  static final ResourceKey LBL_ANY_OPTION =
    new UIUtilRsrc(LBL_ANY_OPTION_KEY);

  protected UIUtilRsrc(String key)
  {
    super(key);
  }

  /*
   * (non-Javadoc)
   *
   * @see oracle.sysman.emgc.provision.util.ResourceKey#getMessageLocalizer()
   */
  @Override
  protected MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }
}

/*
 * Declares the error-message keys for this controller package as ResourceKey constants, each
 * resolved through one MessageLocalizer built over the ProvCtrlProperties bundle with that class's
 * loader. The private constructor limits instances to the constants declared here.
 */
package oracle.sysman.emgc.provision.ui.controller;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ProvCtrlRsrc extends ResourceKey
{

  // Name of the resource bundle
  private static final String RSRC_BUNDLE = ProvCtrlProperties.class.getName();

  // The MessageLocalizer for this package's resource bundle. This belongs in the subclass.
  static final MessageLocalizer LOCALIZER = MessageLocalizer.createMessageLocalizer(RSRC_BUNDLE,
                                                                                   ProvCtrlProperties.class.getClassLoader());

  // Key prefix of the resources in this resource bundle.
  private static final String ERR_PREFIX = "ERR_";

  /**
   * Each key string is the ERR_ prefix plus a suffix, so this one is "ERR_DatabaseCommit".
   */
  static final String ERR_DATABASE_COMMIT_KEY = ERR_PREFIX + "DatabaseCommit";

  static final String ERR_DATABASE_ROLLBACK_KEY = ERR_PREFIX + "DatabaseRollback";

  static final String ERR_RETREIVING_COMP_KEY = ERR_PREFIX + "retrievingComp";

  static final String ERR_SWLIB_LOC_KEY = ERR_PREFIX + "SwlibLocNotSet";

  /**
   * LOCALIZER is declared above these constants, so static initialization has already set it when
   * they are built.
   */
  static final ResourceKey ERR_DATABASE_COMMIT = new ProvCtrlRsrc(ERR_DATABASE_COMMIT_KEY);

  /**
   * Only this key is public, so it alone is usable outside the package.
   */
  public static final ResourceKey ERR_SWLIB_LOC = new ProvCtrlRsrc(ERR_SWLIB_LOC_KEY);
  
  static final ResourceKey ERR_DATABASE_ROLLBACK = new ProvCtrlRsrc(ERR_DATABASE_ROLLBACK_KEY);

  static final ResourceKey ERR_RETREIVING_COMP = new ProvCtrlRsrc(ERR_RETREIVING_COMP_KEY);

  private ProvCtrlRsrc(String key)
  {
    super(key);
  }

  /**
   * Every key returns the same shared localizer, so all of them resolve against the
   * ProvCtrlProperties bundle.
   */
  protected final MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }

}

package oracle.sysman.platform.emuishell.repository.internal;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

/**
 * Holds the identifiers used to tag database connections for this module.
 */
public class ConnectionUtil
{
  /** Logger for ConnectionUtil */
  private static final Logger logger = LoggerFactory.getLogger(ConnectionUtil.class);

  /**
   * Static DM client identifier for all DM connect calls
   */
  public static final String CLIENT_ID = "uishell_rest";

  /**
   * Static module name for DM connect call
   */
  public static final String MODULE = "DefaultPool";

  /**
   * Static action name for all DM connect calls
   */
  public static final String ACTION = "uishell_rest";

}

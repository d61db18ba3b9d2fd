package oracle.sysman.fa.patch.dpIntg;

import oracle.sysman.emInternalSDK.core.patch.dpIntg.DpIntgConstants;

/**
 * The Class FAIntgConstants.
 *
 */
public class FAIntgConstants extends DpIntgConstants
{

  /** The FA Target Type. */
  public static final String TARGET_TYPE_FA = "fusion_apps_instance";

  /**
   * The property specifying instances selected by user for patch analysis OR
   * deployment
   */
  public static final String INSTANCE_NAME = "instanceName";

}

package oracle.sysman.ssa.taas.model.report.oft.util;

/**
 * Constants relative to OFT Report Pages.
 */
public class OFTConstants
{
  /**
   * The application module that used to query OFT result.
   */
  public static final String TAAS_OFT_APPLICATION_MODULE = "oracle.sysman.ssa.taas.model.report.oft.applicationModule.OFTResultAM";

  /**
   * The application module config that used to query OFT result.
   */
  public static final String TAAS_OFT_APPLICATION_MODULE_CONFIG = "OFTResultAMLocal";
}

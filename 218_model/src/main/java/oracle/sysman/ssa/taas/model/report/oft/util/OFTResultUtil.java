package oracle.sysman.ssa.taas.model.report.oft.util;

import java.math.BigDecimal;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.Configuration;
import oracle.sysman.ssa.taas.model.report.oft.applicationModule.OFTResultAMImpl;

/**
 * The utility class used to operate functional test report.
 */
public class OFTResultUtil
{
  /**
   * Retrieve the application module used to query OFT result.
   *
   * @return the OFT result application module.
   */
  public static OFTResultAMImpl getOftResultApplicationModule()
  {
    String amDef = OFTConstants.TAAS_OFT_APPLICATION_MODULE;
    String config = OFTConstants.TAAS_OFT_APPLICATION_MODULE_CONFIG;
    // Each call creates a new root application module, which the caller must hand back to
    // releaseApplicationModule.
    ApplicationModule am = Configuration.createRootApplicationModule(amDef, config);
    return (OFTResultAMImpl) am;
  }

  /**
   * Release the provided application module.
   *
   * @param am the application module to release.
   */
  public static void releaseApplicationModule(ApplicationModule am)
  {
    if (am != null) {
      // A null module is ignored; the false flag passed here goes to
      // Configuration.releaseRootApplicationModule unchanged.
      Configuration.releaseRootApplicationModule(am, false);
    }
  }

  /**
   * Format the rate value.
   * @param rate - the rate value of the pass/fail/warning/notRun script
   * @return the formatted rate.
   */
  public static String formatRateString(float rate) {
    // The fraction is scaled to a percentage before rounding, so 0.12345 becomes 12.345 and then
    // rounds half up to 12.35 (as a float, so trailing digits may vary).
    BigDecimal b = new BigDecimal(rate*100);
    rate = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    // Float-to-string concatenation drops trailing zeros, so 50% prints as "50.0%" and not
    // "50.00%".
    return rate+"%";
  }
}

package oracle.sysman.si.server.ui.intg;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.intg.VCCalculator;
import oracle.sysman.si.server.model.service.impl.SiServerSF;

/**
 * Reports whether an SI Server target is realized, so the framework can pick the matching URL for
 * its home page.
 */
public class ServerVCCalculator implements VCCalculator {
  private static final String NOT_REALIZED_VERSION = "notrealized";
  private static final String REALIZED_VERSION = "realized";

  /** Unmodifiable list of the non-realized version categories of the server. */
  public static final List<String> VERSIONS = Collections.unmodifiableList(Arrays.asList(NOT_REALIZED_VERSION, 
                                                                                         "oracle.sysman.emSDK.intg.dyn_prop_not_uploaded"));

  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(ServerVCCalculator.class);

  /**
   * Returns the version category of the SI Server target. The version category is based on the
   * target realization.
   * 
   *  @param targetName : Name of the target instance
   *  @param targetType : Type of the target instance
   *  @return the version category of the target
   *  
   */
  public String getVersionCategory(String targetName, String targetType) {
    // Stays "notrealized" if any lookup throws.
    String version = NOT_REALIZED_VERSION;
    try {
      SiServerSF serverSF = new SiServerSF();
      boolean ilomAPPresent = serverSF.isILOMAPPresent(targetName, targetType);
      // A server with no ILOM access point counts as realized without checking uploaded data.
      if(ilomAPPresent) {
        boolean svrDataAvailable = serverSF.checkServerDataAvailability(targetName, targetType);
        if(svrDataAvailable) {
          version = REALIZED_VERSION;
        }
        else {
          // The ILOM access point exists but server data has not arrived yet; this value is also
          // in VERSIONS.
          version = "oracle.sysman.emSDK.intg.dyn_prop_not_uploaded";
        }
      }
      else {
        version = REALIZED_VERSION;
      }
    } catch(Exception e) {
      LOGGER.severe("Failed to compute realized version. Fallback to unrealized version", e);
    }
    return version;
  }
}

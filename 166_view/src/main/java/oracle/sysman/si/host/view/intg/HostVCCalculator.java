/*
 * Classifies a host target into a version category. The category is "realized" when the OS
 * property is uploaded and the host is a new SI host, the not-uploaded category when the OS
 * property is missing, and "notrealized" in every other case, including any exception.
 */
package oracle.sysman.si.host.view.intg;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emSDK.intg.VCCalculator;
import oracle.sysman.si.host.model.service.impl.SiHostSF;

public class HostVCCalculator implements VCCalculator
{
  private static final String NOT_REALIZED_VERSION = "notrealized";
  private static final String REALIZED_VERSION = "realized";
  /**
   * Categories published with this calculator when SiHostIntg registers the host URL generator.
   */
  public static final List<String> VERSIONS = Collections.unmodifiableList(Arrays.asList(NOT_REALIZED_VERSION,
                                                                                         "oracle.sysman.emSDK.intg.dyn_prop_not_uploaded"));
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(HostVCCalculator.class);

  public String getVersionCategory(String targetName, String targetType)
  {
    String version = NOT_REALIZED_VERSION;
    try
    {
      SiHostSF hostSF = new SiHostSF();
      boolean isOSPropertyUploaded = hostSF.isOSPropertyUploaded(targetName, targetType);
      if (isOSPropertyUploaded)
      {
        boolean isNewSIHost = hostSF.isNewSIHost(targetName, targetType);
        if (isNewSIHost)
        {
          version = REALIZED_VERSION;
        }
      }
      else
      {
        version = "oracle.sysman.emSDK.intg.dyn_prop_not_uploaded";
      }
    }
    catch (Exception e)
    {
      // Any lookup failure keeps the default "notrealized" category, so callers always get a
      // non-null category.
      LOGGER.fine("Failed to compute realized version. Fallback to unrealized version");
    }
    return version;
  }
}

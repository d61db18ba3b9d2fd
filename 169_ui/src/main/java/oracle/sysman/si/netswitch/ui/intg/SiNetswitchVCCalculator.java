/*
 * Picks the home page version category for a switch target by looking the switch up by name in the
 * repository. It returns "emsi" for a realizable switch and a not-uploaded marker for a switch
 * that isn't realizable. It returns "default" when no switch has that name. SiNetSwitchIntg
 * registers it together with VERSIONS.
 */
package oracle.sysman.si.netswitch.ui.intg;

import java.util.Collections;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.intg.VCCalculator;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.netswitch.model.repository.SiNetSwitchRepository;

public class SiNetswitchVCCalculator implements VCCalculator
{
  private static final String DEFAULT_EM_VERSION = "default";
  private static final String EMSI_VERSION = "emsi";

  /**
   * The version list given at registration, holding the single entry "default".
   */
  public static final List<String> VERSIONS = Collections.singletonList(DEFAULT_EM_VERSION);

  private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiNetswitchVCCalculator.class);

  @Override
  public String getVersionCategory(String targetName, String targetType)
  {
    // Stays "default" when the lookup returns null.
    String version = DEFAULT_EM_VERSION;
    XNetSwitch netswitch = null;
    LOGGER.fine("Compute the home page version for: " + targetName + " (" + targetType + ")...");

    // a realizable switch gets the EMSI home page, otherwise the dynamic properties are not uploaded yet
    netswitch = new SiNetSwitchRepository(PersistenceManager.getEntityManager())
                 .getNetSwitchByTargetName(targetName);
    if (netswitch != null)
    {
      if (netswitch.isRealizable())
        version = EMSI_VERSION;
      else
        version = "oracle.sysman.emSDK.intg.dyn_prop_not_uploaded";
    }
    LOGGER.fine("... computed home page version: " + version + " - " + targetName + "(" + targetType + ") - " + netswitch);
    return version;
  }
}

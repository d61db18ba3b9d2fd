/*
 * Picks the home page version for a virtual server map target, so the integration layer can choose
 * between the normal page and the one registered for the not-uploaded version. The answer is
 * "realized" unless all of these checks hold: the target exists, it has one of the zone or LDOM
 * access points, and it implements IRealizableTarget but is currently not realizable.
 */
package oracle.sysman.si.virtserver.ui.intg;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.intg.VCCalculator;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.uifwk.intg.WhenNotRealizedVCCalculator;
import oracle.sysman.si.uifwk.model.repository.SiFwkRepository;

public class SiVirtServerVCCalculator
                                    implements
                                      VCCalculator {

  /**
   * Access point types tested by hasOneOfTheAccessPoints; a map target with neither always gets
   * the realized version.
   */
  private static String[] VIRTUAL_SERVER_ACCESSPOINTS = new String[] {"oracle_si_virtual_server_zone", "oracle_si_virtual_server_ldom"};

  private static final String REALIZED_VERSION = "realized";
  /**
   * The single non-default version, registered with the URL generator in SiVirtServerIntg and
   * returned when a target is not realizable.
   */
  public static final List<String> VERSIONS =
    Collections.singletonList("oracle.sysman.emSDK.intg.dyn_prop_not_uploaded");

  @Override
  public String getVersionCategory(final String targetName, final String targetType) {
    LOGGER.fine("Compute the home page version for: " + targetName + " (" + targetType + ")...");
    String version = REALIZED_VERSION;
    final SiFwkRepository repository =
        new SiFwkRepository(PersistenceManager.getEntityManager());
    final Target target = repository.getTarget(targetName, targetType);
    // The access point query runs even when target is null, so each call makes two repository
    // lookups.
    boolean notorphan =
      repository.hasOneOfTheAccessPoints(targetName, "oracle_si_virtual_server_map", 
                                         Arrays.asList(VIRTUAL_SERVER_ACCESSPOINTS));
    // Example: a map target present in the repository, linked to a zone access point, implementing
    // IRealizableTarget and reporting isRealizable false, yields the not-uploaded version; the
    // same target with no zone or LDOM access point stays "realized".
    if (target != null && notorphan &&
      target instanceof IRealizableTarget && !((IRealizableTarget) target).isRealizable()) {
      version = "oracle.sysman.emSDK.intg.dyn_prop_not_uploaded";
    }
    LOGGER.fine("... computed home page version: " + version + " - " + targetName + "(" +
      targetType + ") - " + target);
    return version;
  }

  private static final ADFLogger LOGGER =
    ADFLogger.createADFLogger(WhenNotRealizedVCCalculator.class);

}

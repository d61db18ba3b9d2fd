package oracle.sysman.si.pdu.model.provider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.pdu.entity.Pdu;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModuleConfig;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseConfig;
import oracle.sysman.si.extension.model.pdu.XPdu;
import oracle.sysman.si.pdu.model.service.SiPduSF;
import oracle.sysman.si.pdu.model.service.impl.SiPduSFsFactory;

/**
 * Helper for obtaining data needed for the PDU main tile.
 */
public class SiPduDataProviderHelper {

  /**
   * Anchored by matches(), so a phase id such as "Module 1 Phase 2" does not match this module
   * pattern.
   */
  private static final Pattern MODULE_EXTRACT = Pattern.compile("Module\\s(\\d+)");
  private static final Pattern MODULE_PHASE_EXTRACT = Pattern.compile("Module\\s(\\d+)\\sPhase\\s(\\d+)");


  private SiPduDataProviderHelper() {
    // Do nothing (hidden utility constructor )
  }

  public static XPdu getPdu(final HwViewContextParameters context) {
    SiPduSFsFactory factory = new SiPduSFsFactory(PersistenceManager.getEntityManager());
    SiPduSF bean = factory.createSiPduSF();
    // The target name is based on what type of target is being displayed.
    // The tile is on the PDU itself, the target name is the target name.
    // When referring to the Module target, the target name will be the name of the parent
    String pduName = ("oracle_si_pdu".equals(context.getTargetType()))
      ? context.getTargetName()
      : context.getTopologyParentTargetName();
    XPdu pdu = bean.findPduByTargetName(pduName);
    if (pdu == null) {
      // Fails fast rather than returning null, so callers never receive a null PDU.
      throw new IllegalArgumentException("Unable to find PDU for name " + pduName);
    }

    return pdu;
  }

  public static PduModulePhaseConfig getPduModulePhaseConfig(final Pdu pdu, final int moduleNumber,
                                                             final int phaseNumber) {

    for (PduModulePhaseConfig config : pdu.getPduModulePhaseConfigList()) {
      Matcher m = MODULE_PHASE_EXTRACT.matcher(config.getComponentId());

      // matches() requires the whole component id to fit, so "Module 1 Phase 2" matches but
      // "Module 1 Phase 2 extra" does not. groupCount is fixed by the pattern at 2.
      if (m.matches() && m.groupCount() == 2) {
        // Numbers are compared as integers, so "Module 01" matches module 1. A value beyond int
        // range throws NumberFormatException.
        if (moduleNumber == Integer.parseInt(m.group(1)) &&
            phaseNumber == Integer.parseInt(m.group(2))) {
          return config;
        }
      }
    }

    return null;
  }

  public static PduModuleConfig getPduModuleConfig(final Pdu pdu, final int moduleNumber) {

    // Returns the first matching config, so if two ids parse to the same number, the later one is
    // ignored.
    for (PduModuleConfig config : pdu.getPduModuleConfigList()) {
      Matcher m = MODULE_EXTRACT.matcher(config.getComponentId());

      if (m.matches() && (moduleNumber == Integer.parseInt(m.group(1)))) {
        return config;
      }
    }

    return null;
  }
}

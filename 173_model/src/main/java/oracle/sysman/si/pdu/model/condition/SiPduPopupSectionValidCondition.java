/*
 * Decides whether a PDU popup section is shown for the module at the view context's position. init
 * loads the PDU once, and evaluate then admits the section only when the requested
 * "phaseAvailable" number fits within that module's phase count.
 */
package oracle.sysman.si.pdu.model.condition;

import java.util.Map;

import oracle.sysman.emInternalSDK.core.hwview.template.engine.transformer.xml.condition.HwViewCondition;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModuleConfig;
import oracle.sysman.si.extension.model.pdu.XPdu;
import oracle.sysman.si.pdu.model.provider.SiPduDataProviderHelper;

/**
 * Determines if the PDU phase section should be rendered.
 */
public class SiPduPopupSectionValidCondition extends HwViewCondition {

  private static final String PARAM_PHASE_AVAILABLE = "phaseAvailable";
  /**
   * Set by init and read by evaluate, so init must run before evaluate.
   */
  private XPdu pdu;


  @Override
  public void init() {
    this.pdu = SiPduDataProviderHelper.getPdu(getContext());
  }

  @Override
  public boolean evaluate(final Map<String, String> params) {
    String phaseParam = params.get(PARAM_PHASE_AVAILABLE);
    // Not asking about phaseAvailable, so there is nothing to check
    if (phaseParam == null) {
      return true;
    }

    PduModuleConfig entityPduConfig = SiPduDataProviderHelper.getPduModuleConfig(this.pdu,
                                                                                 getContext().getPosition());

    // this shouldn't happen, but;
    if (entityPduConfig == null) {
      return false;
    }

    int numberOfPhases = entityPduConfig.getNumberOfPhases().intValue();
    // A non-numeric parameter makes Integer.valueOf throw NumberFormatException.
    int phase = Integer.valueOf(phaseParam).intValue();
    // For example, phase 3 on a three-phase module gives true, phase 3 on a one-phase module gives
    // false, and a module reporting 0 phases hides every phase.
    return phase <= numberOfPhases && numberOfPhases > 0;
  }
}

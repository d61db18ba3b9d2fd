/*
 * Lists which of the PDUs named in the page flow scope entry "targetNames" have no current
 * per-phase load summary, joined with ", ". The list is built on the first call and kept in a
 * field for later calls.
 */
package oracle.sysman.si.pdu.ui.dashlet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.core.utils.agent.pojo.utils.StringUtils;
import oracle.sysman.si.extension.model.pdu.PhaseAmpereLevel;
import oracle.sysman.si.pdu.model.service.impl.SiPduSFsFactory;

public class SiPduPhaseLoadDashletBean
{
  private String pdusWithoutLoad = null;

  public String getPdusNotReportingLoad()
  {
    if (pdusWithoutLoad != null) {
      return pdusWithoutLoad;
    }
    Collection<String> pduNames = (Collection<String>) AdfUtil.pageFlowScope().get("targetNames");
    if (pduNames == null || pduNames.isEmpty()) {
      return null;
    }
    
    List<String> pdusWithoutLoadList = new ArrayList<String>();
    for (String pduName : pduNames) {
      // Runs one query per PDU. A null or empty summary marks the PDU as not reporting load, so
      // for PDUs A and B where only B lacks data the result is "B".
      List<PhaseAmpereLevel> currentSummary = new SiPduSFsFactory(PersistenceManager.getEntityManager()).createSiPduSF()
      .findCurrentSummaryPerPduPhasesOfPdus(null, pduName);
      if (currentSummary == null || currentSummary.isEmpty()) {
        pdusWithoutLoadList.add(pduName);
      }
    }
    this.pdusWithoutLoad = StringUtils.joinStrings(", ", pdusWithoutLoadList);
    return pdusWithoutLoad;
  }
}

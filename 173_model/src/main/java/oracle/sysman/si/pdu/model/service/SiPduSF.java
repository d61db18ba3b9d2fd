/*
 * Declares the PDU lookups the model uses. They find one PDU or its summary by target name, list
 * all PDUs, fetch per-phase current levels and power issues for a set of GUIDs, and run a ranged
 * JPQL query.
 */
package oracle.sysman.si.pdu.model.service;

import java.util.Collection;
import java.util.List;

import oracle.sysman.si.extension.model.pdu.PduPowerIssue;
import oracle.sysman.si.extension.model.pdu.PduSummary;
import oracle.sysman.si.extension.model.pdu.PhaseAmpereLevel;
import oracle.sysman.si.extension.model.pdu.XPdu;

/**
 * PDU service interface.
 */
public interface SiPduSF {

  public Object queryByRange(java.lang.String jpqlStmt, int firstResult, int maxResults);

  public XPdu findPduByTargetName(String name);

  public List<XPdu> getPduFindAll();

  /**
   * Each GUID in the collection names one PDU; the implementation forwards the qualifier argument
   * unchanged.
   */
  public List<PhaseAmpereLevel> findCurrentSummaryPerPduPhasesOfPdus(Collection<String> guids, String qualifier);

  public List<PduPowerIssue> findPowerIssuesOfPdus(Collection<String> guids, String qualifier);

  public PduSummary findPduSummaryByTargetName(String pduName);

}

/*
 * Serves PDU data in two ways. Lookups by a single target name go to the repository after the name
 * is checked to be non-null and non-empty. The multi-PDU methods fetch targets of type
 * "oracle_si_pdu" through the target facade and combine their phase currents or power issues in
 * memory. The public constructor builds the repository from the same entity manager, while the
 * package-level constructor accepts any repository.
 */
package oracle.sysman.si.pdu.model.service.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.persistence.EntityManager;

import oracle.sysman.si.extension.model.pdu.PduPowerIssue;
import oracle.sysman.si.extension.model.pdu.PduSummary;
import oracle.sysman.si.extension.model.pdu.PhaseAmpereLevel;
import oracle.sysman.si.extension.model.pdu.XPdu;
import oracle.sysman.si.model.utils.CollectionUtils;
import oracle.sysman.si.model.utils.ValidationUtils;
import oracle.sysman.si.omsjpa.model.service.SiTargetSF;
import oracle.sysman.si.pdu.model.service.SiPduSF;
import oracle.sysman.si.pdu.model.service.repository.SiPduRepository;

/**
 * Provides PDU metadata from Enterprise Manager repository.
 * 
 */
public class SiPduSFImplInternal implements SiPduSF
{
  final private EntityManager em;
  final private SiTargetSF targetSF;
  final private SiPduRepository repository;
  
  
  public SiPduSFImplInternal(final EntityManager em, final SiTargetSF targetSF)
  {
    // Arguments are evaluated left to right, so a null em or targetSF throws NullPointerException
    // before the repository is built.
    this(Objects.requireNonNull(em), Objects.requireNonNull(targetSF), new SiPduRepository(em));
  }

  /**
   * Performs no null checks, so callers of this constructor must pass usable collaborators.
   */
  SiPduSFImplInternal(final EntityManager em, final SiTargetSF targetSF,
                      final SiPduRepository repository)
  {
    this.em = em;
    this.targetSF = targetSF;
    this.repository = repository;
  }

  @Override
  public Object queryByRange(final String jpqlStmt, final int firstResult, final int maxResults)
  {
    return this.repository.queryByRange(jpqlStmt, firstResult, maxResults);
  }

  @Override
  public XPdu findPduByTargetName(final String targetName)
  {
    // A null or empty name is rejected here before any query runs.
    ValidationUtils.checkNotNullEmpty("Target name", targetName);
    return repository.findPduByTargetName(targetName);
  }
  

  @Override
  public List<XPdu> getPduFindAll()
  {
    return repository.getPduFindAll();
  }

  @Override
  public List<PhaseAmpereLevel> findCurrentSummaryPerPduPhasesOfPdus(final Collection<String> targetNamesIn, final String targetName)
  {
    final Collection<String> targetNames = CollectionUtils.selectCollectionOrSingleItem(targetNamesIn, targetName);
    
    // Resolves the chosen names to PDU entities, which are the only source for the aggregation
    // below.
    final List<XPdu> pdus = this.targetSF.getTargetsFindByTypeAndNames(XPdu.class, "oracle_si_pdu", targetNames);
    
    
    // Sum the ampere levels of each phase over all PDUs
    final double [] phaseValue = new double [3];
    final boolean [] hasPhase = new boolean [3];
    
    for(int i = 0 ; i < 3 ; ++i)
    {
      phaseValue[i] = 0.0;
      hasPhase[i] = false;
    }
   
    for(XPdu pdu : pdus)
    {
      for(PhaseAmpereLevel ampLev : pdu.getCurrentSummaryPerPhases())
      {
        // Phase numbers must be 1 to 3, or indexing throws ArrayIndexOutOfBoundsException; e.g.
        // two PDUs reporting phase 1 at 2.5 A and 4.0 A give 6.5.
        phaseValue[ampLev.getPhaseNumber()-1] += ampLev.getAmpereLevel();
        // Tracks reporting separately so a phase measured at 0.0 A is still returned, unlike an
        // unreported one.
        hasPhase[ampLev.getPhaseNumber()-1] = true;
      }
    }

    // Collect the levels of phases reported by any PDU
    final List<PhaseAmpereLevel> result = new ArrayList<>(phaseValue.length);
    
    for(int i = 0 ; i < phaseValue.length;  ++i)
    {
      // Output stays ordered by phase number; with no PDUs or no readings the list is empty.
      if(hasPhase[i])
        result.add(new PhaseAmpereLevel(phaseValue[i], (i+1)));
    }
   
    return result;
   }

  @Override
  public List<PduPowerIssue> findPowerIssuesOfPdus(final Collection<String> targetNamesIn, final String targetName)
  {
    final Collection<String> targetNames = CollectionUtils.selectCollectionOrSingleItem(targetNamesIn, targetName);

    final List<XPdu> pdus = this.targetSF.getTargetsFindByTypeAndNames(XPdu.class, "oracle_si_pdu", targetNames);
    
    final List<PduPowerIssue> result = new ArrayList<PduPowerIssue>();
    
    for(XPdu pdu : pdus)
    {
      // Issues are appended in PDU order without removing duplicates.
      result.addAll(pdu.getPowerIssues());
    }
    return result;
  }
  
  
  @Override
  public PduSummary findPduSummaryByTargetName(final String targetName)
  {
    ValidationUtils.checkNotNullEmpty("Target name", targetName);
    return repository.findPduSummaryByTargetName(targetName);
  }
  
}

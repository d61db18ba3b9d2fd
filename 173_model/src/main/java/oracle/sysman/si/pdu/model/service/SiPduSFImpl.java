/*
 * Implements the PDU service by handing each call to a bean from SiPduSFsFactory, run through an
 * InDatabaseContextRunner without a transaction. Each method wraps its arguments in an anonymous
 * WorkToExecute. That object's createBean builds a bean for the EntityManager it is given, and its
 * execute forwards the same call to that bean and returns the result unchanged. A shared instance
 * is available through getInstance.
 */
package oracle.sysman.si.pdu.model.service;

import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.model.persistence.EmCoreEntityManagerFactory;
import oracle.sysman.emInternalSDK.core.model.persistence.InDatabaseContextRunner;
import oracle.sysman.si.extension.model.pdu.PduPowerIssue;
import oracle.sysman.si.extension.model.pdu.PduSummary;
import oracle.sysman.si.extension.model.pdu.PhaseAmpereLevel;
import oracle.sysman.si.extension.model.pdu.XPdu;
import oracle.sysman.si.pdu.model.service.impl.SiPduSFsFactory;

/**
 * Implementation of the SiPduSF interface.
 */
public class SiPduSFImpl implements SiPduSF {

  /**
   * Created when the class loads and returned by getInstance.
   */
  private static final SiPduSF INSTANCE = new SiPduSFImpl();
  /**
   * Built from the core entity manager factory and reused by every method of this instance.
   */
  private final InDatabaseContextRunner dbRun = new InDatabaseContextRunner(EmCoreEntityManagerFactory.getInstance());

  public static SiPduSF getInstance() {
    return INSTANCE;
  }

  /**
   * Binds a new factory bean to the given EntityManager, so delegated calls run on the runner's
   * EntityManager.
   */
  private static SiPduSF createBean(final EntityManager em) {
    return new SiPduSFsFactory(em)
      .createSiPduSF();
  }

  @Override
  public Object queryByRange(final String jpqlStmt, final int firstResult, final int maxResults) {
    // The range arguments and the statement go to the bean untouched, and the untyped result is
    // passed straight back.
    return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiPduSF, Object>() {
      @Override
      public Object execute(final SiPduSF bean) {
        return bean.queryByRange(jpqlStmt, firstResult, maxResults);
      }

      @Override
      public SiPduSF createBean(final EntityManager em) {
        // The class name is needed here, because an unqualified createBean(em) would resolve to
        // this anonymous class's own createBean and recurse forever.
        return SiPduSFImpl.createBean(em);
      }
    });
  }

  @Override
  public XPdu findPduByTargetName(final String targetName) {
    return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiPduSF, XPdu>() {
      @Override
      public XPdu execute(final SiPduSF bean) {
        return bean.findPduByTargetName(targetName);
      }

      @Override
      public SiPduSF createBean(final EntityManager em) {
        return SiPduSFImpl.createBean(em);
      }
    });
  }

  @Override
  public List<XPdu> getPduFindAll() {
    return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiPduSF, List<XPdu>>() {
      @Override
      public List<XPdu> execute(final SiPduSF bean) {
        return bean.getPduFindAll();
      }

      @Override
      public SiPduSF createBean(final EntityManager em) {
        return SiPduSFImpl.createBean(em);
      }
    });
  }

  /**
   * The parameter named targetName fills the interface's qualifier slot and is forwarded as is.
   */
  @Override
  public List<PhaseAmpereLevel> findCurrentSummaryPerPduPhasesOfPdus(final Collection<String> pduGuids,
                                                                     final String targetName) {
    return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiPduSF, List<PhaseAmpereLevel>>() {
      @Override
      public List<PhaseAmpereLevel> execute(final SiPduSF bean) {
        return bean.findCurrentSummaryPerPduPhasesOfPdus(pduGuids, targetName);
      }

      @Override
      public SiPduSF createBean(final EntityManager em) {
        return SiPduSFImpl.createBean(em);
      }
    });
  }

  @Override
  public List<PduPowerIssue> findPowerIssuesOfPdus(final Collection<String> pduGuids, final String targetName) {
    return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiPduSF, List<PduPowerIssue>>() {
      @Override
      public List<PduPowerIssue> execute(final SiPduSF bean) {
        return bean.findPowerIssuesOfPdus(pduGuids, targetName);
      }

      @Override
      public SiPduSF createBean(final EntityManager em) {
        return SiPduSFImpl.createBean(em);
      }
    });
  }

  @Override
  public PduSummary findPduSummaryByTargetName(final String targetName) {
    return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiPduSF, PduSummary>() {
      @Override
      public PduSummary execute(final SiPduSF bean) {
        return bean.findPduSummaryByTargetName(targetName);
      }

      @Override
      public SiPduSF createBean(final EntityManager em) {
        return SiPduSFImpl.createBean(em);
      }
    });
  }
}
